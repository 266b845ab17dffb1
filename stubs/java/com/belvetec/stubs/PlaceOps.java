// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// regions, areas and sites (lists, details, special attractions).
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class PlaceOps {
	static void register() {
	}
}
