// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// event details.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class EventOps {
	static void register() {
	}
}
