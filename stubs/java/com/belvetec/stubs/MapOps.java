// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// the map: places, event locations, image pins and nearby places.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class MapOps {
	static void register() {
	}
}
