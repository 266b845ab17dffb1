// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// event details.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.select;

class EventOps {
	static void register() {
		// The event arg0: its name, notes, place, level entity, and its start and end as xs:dateTime with
		// the offset (2026-12-20T10:00:00+05:30). Its images, audio and video come from vedicEntityObjectsList.
		OPS.put("vedicEventDetails", args -> pick(select("events", "eventId", args.get("arg0")), "eventDescription",
				"eventNotes", "eventLocation", "eventLevelId", "eventLevelType", "eventStartDateTime", "eventEndDateTime"));
	}
}
