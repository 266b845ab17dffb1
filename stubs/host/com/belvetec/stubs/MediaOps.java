// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// a place's images, audio and video, the More links and About.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.rows;
import static com.belvetec.stubs.TourIndiaServer.select;

class MediaOps {
	static void register() {
		// The objects of type arg1 (IMAGE, AUDIO, VIDEO) of the place or event arg0 at level arg2 (REGIONS,
		// AREAS, SITES, EVENTS); audio and video rows have no image.
		OPS.put("vedicEntityObjectsList", args -> pick(select("entityObjects", "entityId", args.get("arg0"),
				"entityObjectType", args.get("arg1"), "entityLevel", args.get("arg2")),
				"entityObjectId", "entityObjectUrl", "entityObjectImage"));
		// The More links of enterprise arg0.
		OPS.put("vedicMoreList", args -> pick(select("moreLinks", "enterpriseId", args.get("arg0")),
				"moreId", "moreName", "moreUrl"));
		// The application's About row; the operation takes no arguments.
		OPS.put("vedicAbout", args -> pick(rows("about"), "appName", "appURL", "appDescription", "appContactEmail",
				"appNotes", "appVersion", "appReleaseYear", "appLogo"));
	}
}
