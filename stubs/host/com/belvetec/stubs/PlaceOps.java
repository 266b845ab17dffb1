// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// regions, areas and sites (lists, details, special attractions).
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.select;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlaceOps {
	static void register() {
		// The regions of enterprise arg0, then its "all regions" entry (id 273).
		OPS.put("vedicRegionsList", args -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>(select("regions", "enterpriseId", args.get("arg0")));
			found.addAll(select("allRegions", "enterpriseId", args.get("arg0")));
			return pick(found, "regionId", "regionName", "regionDescription");
		});
		// The special attractions (sites and areas) of enterprise arg0.
		OPS.put("vedicSplAttractionsList", args -> pick(select("splAttractions", "enterpriseId", args.get("arg0")),
				"splAttractionName", "splAttractionID", "splAttractionLevel"));
		// Region arg0's name, notes and image.
		OPS.put("vedicRegionDetails", args -> rename(select("regions", "regionId", args.get("arg0")),
				"entityName", "regionName", "entityNotes", "notes", "entityImage", "image"));
		// The areas of region arg0 in enterprise arg1; region 0: all the enterprise's areas.
		OPS.put("vedicAreasList", args -> pick("0".equals(args.get("arg0")) ? select("areas", "enterpriseId", args.get("arg1"))
				: select("areas", "regionId", args.get("arg0"), "enterpriseId", args.get("arg1")), "areaId", "areaName", "areaIcon"));
		// Area arg0's name, notes and image.
		OPS.put("vedicAreaDetails", args -> rename(select("areas", "areaId", args.get("arg0")),
				"entityName", "areaName", "entityNotes", "notes", "entityImage", "image"));
		// What lies below the entity arg1 of level arg0: an area's sites, a region's areas.
		OPS.put("vedicSitesButtonAreaView", args -> "AREAS".equals(args.get("arg0"))
				? pick(select("sites", "areaId", args.get("arg1")), "siteId", "siteName")
				: "REGIONS".equals(args.get("arg0")) ? pick(select("areas", "regionId", args.get("arg1")), "areaId", "areaName")
				: new ArrayList<Map<String, String>>());
		// The sites of area arg1 in enterprise arg2; area 0: those of region arg3, or all when that is 0 too.
		OPS.put("vedicSitesList", args -> pick(!"0".equals(args.get("arg1")) ? select("sites", "areaId", args.get("arg1"), "enterpriseId", args.get("arg2"))
				: !"0".equals(args.get("arg3")) ? select("sites", "regionId", args.get("arg3"), "enterpriseId", args.get("arg2"))
				: select("sites", "enterpriseId", args.get("arg2")), "siteId", "siteName", "siteIcon"));
		// Site arg0's name, notes and image.
		OPS.put("vedicSiteDetails", args -> rename(select("sites", "siteId", args.get("arg0")),
				"siteName", "siteName", "siteNotes", "notes", "siteImage", "image"));
	}

	/** Each row's columns under the names the reply uses: pairs (reply name, column, reply name, column, ...). */
	private static List<Map<String, String>> rename(List<Map<String, String>> rows, String... pairs) {
		List<Map<String, String>> renamed = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows) {
			Map<String, String> out = new LinkedHashMap<String, String>();
			for (int i = 0; i < pairs.length; i += 2)
				out.put(pairs[i], row.get(pairs[i + 1]));
			renamed.add(out);
		}
		return renamed;
	}
}
