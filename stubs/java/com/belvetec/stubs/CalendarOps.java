// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// the events calendar: events lists, date marks and the view toggle.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class CalendarOps {
	static void register() {
	}
}
