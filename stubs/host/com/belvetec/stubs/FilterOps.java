// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// filter kinds and the filtered lists.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.filterIds;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.rows;
import static com.belvetec.stubs.TourIndiaServer.select;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FilterOps {
	static void register() {
		// The filter kinds of enterprise arg0.
		OPS.put("vedicFilterList", args -> pick(select("filters", "enterpriseId", args.get("arg0")),
				"filterImageId", "filterImageName", "filterImage"));
		// AREAS: the areas of region arg0 that hold a site of the kinds in arg2; SITES: the sites of those
		// kinds in area arg0, or in region arg4 when the area is 0.
		OPS.put("vedicFilterListMainView", args -> "AREAS".equals(args.get("arg1"))
				? pick(areasWith(select("areas", "regionId", args.get("arg0")), ofKinds(rows("sites"), args.get("arg2"))),
						"areaId", "areaName", "areaIcon")
				: pick(ofKinds("0".equals(args.get("arg0")) ? select("sites", "regionId", args.get("arg4"))
						: select("sites", "areaId", args.get("arg0")), args.get("arg2")), "siteId", "siteName", "siteIcon"));
		// The sites of the kinds in arg2 under the entity arg0 of level arg1 (ENTERPRISES, REGIONS, or
		// AREAS and SITES: an area).
		OPS.put("vedicFilterListSitesView", args -> pick(ofKinds(select("sites", levelColumn(args.get("arg1")),
				args.get("arg0")), args.get("arg2")), "siteId", "siteName", "siteIcon"));
	}

	/** The sites' column that holds the id of an entity of the given level. */
	private static String levelColumn(String level) {
		return "ENTERPRISES".equals(level) ? "enterpriseId" : "REGIONS".equals(level) ? "regionId" : "areaId";
	}

	/** The rows whose filterImageId is one of the ids in the filter XML. */
	private static List<Map<String, String>> ofKinds(List<Map<String, String>> rows, String xml) {
		Set<String> ids = filterIds(xml);
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows)
			if (ids.contains(row.get("filterImageId")))
				found.add(row);
		return found;
	}

	/** The areas that one of the sites lies in. */
	private static List<Map<String, String>> areasWith(List<Map<String, String>> areas, List<Map<String, String>> sites) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> area : areas)
			if (sites.stream().anyMatch(site -> site.get("areaId").equals(area.get("areaId"))))
				found.add(area);
		return found;
	}
}
