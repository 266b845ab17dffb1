// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// a place's images, audio and video, the More links and About.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;

class MediaOps {
	static void register() {
	}
}
