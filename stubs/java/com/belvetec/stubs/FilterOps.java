// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// filter kinds and the filtered lists.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class FilterOps {
	static void register() {
	}
}
