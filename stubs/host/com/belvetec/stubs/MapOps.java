// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// the map: places, event locations, image pins and nearby places.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.filterIds;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.rows;
import static com.belvetec.stubs.TourIndiaServer.select;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MapOps {
	/** How far a near-by place may be, in km. */
	private static final double NEAR_KM = 25;

	static void register() {
		// The pins of level arg0 under entity arg1 (enterprise arg2, region arg3): see places().
		OPS.put("vedicLocateEntities", args -> pins(places(args.get("arg0"), args.get("arg1"), args.get("arg2"), args.get("arg3")),
				kind(args.get("arg0"))));
		// Where the events at entity arg1 of level arg0 (enterprise arg2) take place; each pin is that entity's.
		OPS.put("vedicLocateEventLocation", args -> {
			List<Map<String, String>> pins = new ArrayList<Map<String, String>>();
			for (Map<String, String> event : select("events", "eventLevelType", args.get("arg0"), "eventLevelId", args.get("arg1"),
					"enterpriseId", args.get("arg2")))
				pins.add(pin(event.get("eventLevelId"), event.get("eventLocation"), event.get("latitude"), event.get("longitude")));
			return pins;
		});
		// The image pins around the single entity arg1 of level arg0.
		OPS.put("vedicLocateUnivImages", args -> pick(select("univImages", "entityLevel", kind(args.get("arg0")).toUpperCase(),
				"entityId", args.get("arg1")), "univImageId", "univImageDescription", "univImageIcon", "univImageLatitude", "univImageLongitude"));
		// The sites within NEAR_KM of entity arg1 of level arg0, farthest first: the list ends with the nearest (a
		// site itself), on which the screen centres its map page.
		OPS.put("vedicNearByPlacesList", args -> {
			String table = kind(args.get("arg0"));
			List<Map<String, String>> near = new ArrayList<Map<String, String>>();
			for (Map<String, String> place : "enterprises".equals(table) ? enterprise(args.get("arg1"))
					: select(table, idColumn(table), args.get("arg1"))) {
				List<Map<String, String>> sites = new ArrayList<Map<String, String>>();
				for (Map<String, String> site : rows("sites"))
					if (km(place, site) <= NEAR_KM)
						sites.add(site);
				sites.sort(Comparator.comparingDouble((Map<String, String> site) -> km(place, site)).reversed());
				for (Map<String, String> site : sites) {
					Map<String, String> row = new LinkedHashMap<String, String>();
					row.put("nearByPlaceId", site.get("siteId"));
					row.put("nearByPlaceLatitude", site.get("latitude"));
					row.put("nearByPlaceLongitude", site.get("longitude"));
					near.add(row);
				}
			}
			return near;
		});
		// The pins of level arg1 under entity arg0 (enterprise arg3) that are, or hold, a site of the kinds in arg2.
		OPS.put("vedicFilterListMapView", args -> {
			Set<String> kinds = filterIds(args.get("arg2"));
			String id = idColumn(kind(args.get("arg1")));
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> place : places(args.get("arg1"), args.get("arg0"), args.get("arg3"), "0"))
				if (rows("sites").stream().anyMatch(site -> kinds.contains(site.get("filterImageId")) && site.get(id).equals(place.get(id))))
					found.add(place);
			return pins(found, kind(args.get("arg1")));
		});
	}

	/**
	 * The entities that a map of the given level shows: ENTERPRISES the enterprise, REGIONS its regions, AREAS
	 * the areas of region id (0: all), SITES the sites of area id (0: of the region, or all when that is 0 too);
	 * REGIONSDESC, AREADESC and SITES1 the one region, area or site id.
	 */
	private static List<Map<String, String>> places(String level, String id, String enterprise, String region) {
		switch (level == null ? "" : level) {
		case "ENTERPRISES":
			return enterprise(enterprise);
		case "REGIONS":
			return select("regions", "enterpriseId", enterprise);
		case "AREAS":
			return "0".equals(id) ? select("areas", "enterpriseId", enterprise) : select("areas", "regionId", id, "enterpriseId", enterprise);
		case "SITES":
			return !"0".equals(id) ? select("sites", "areaId", id, "enterpriseId", enterprise)
					: !"0".equals(region) ? select("sites", "regionId", region, "enterpriseId", enterprise)
					: select("sites", "enterpriseId", enterprise);
		case "REGIONSDESC":
			return select("regions", "regionId", id);
		case "AREADESC":
			return select("areas", "areaId", id);
		case "SITES1":
			return select("sites", "siteId", id);
		default:
			return new ArrayList<Map<String, String>>();
		}
	}

	/** The enterprise's row, placed at the middle of its regions; none when it has no regions. */
	private static List<Map<String, String>> enterprise(String enterpriseId) {
		List<Map<String, String>> regions = select("regions", "enterpriseId", enterpriseId);
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : select("enterprises", "enterpriseId", enterpriseId))
			if (!regions.isEmpty()) {
				Map<String, String> placed = new LinkedHashMap<String, String>(row);
				placed.put("latitude", String.valueOf(regions.stream().mapToDouble(r -> Double.parseDouble(r.get("latitude"))).average().getAsDouble()));
				placed.put("longitude", String.valueOf(regions.stream().mapToDouble(r -> Double.parseDouble(r.get("longitude"))).average().getAsDouble()));
				found.add(placed);
			}
		return found;
	}

	/** The table of the entities of a level: REGIONS, REGIONSDESC: regions; AREAS, AREADESC: areas; SITES, SITES1: sites. */
	private static String kind(String level) {
		return level == null ? "" : level.startsWith("ENTERPRISES") ? "enterprises" : level.startsWith("REGIONS") ? "regions"
				: level.startsWith("AREA") ? "areas" : level.startsWith("SITES") ? "sites" : "";
	}

	/** The id column of a table: enterpriseId, regionId, areaId, siteId. */
	private static String idColumn(String table) {
		return table.isEmpty() ? "" : table.substring(0, table.length() - 1) + "Id";
	}

	/** The rows of a table as pins: id, name, latitude and longitude. */
	private static List<Map<String, String>> pins(List<Map<String, String>> rows, String table) {
		List<Map<String, String>> pins = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows)
			pins.add(pin(row.get(idColumn(table)), row.get("enterprises".equals(table) ? "welcomePageName"
					: table.substring(0, table.length() - 1) + "Name"), row.get("latitude"), row.get("longitude")));
		return pins;
	}

	private static Map<String, String> pin(String id, String description, String latitude, String longitude) {
		Map<String, String> pin = new LinkedHashMap<String, String>();
		pin.put("entityId", id);
		pin.put("entityDescription", description);
		pin.put("entityLatitude", latitude);
		pin.put("entityLongitude", longitude);
		return pin;
	}

	/** The great-circle distance between two rows' latitude and longitude, in km. */
	private static double km(Map<String, String> a, Map<String, String> b) {
		double lat1 = Math.toRadians(Double.parseDouble(a.get("latitude"))), lat2 = Math.toRadians(Double.parseDouble(b.get("latitude")));
		double dLng = Math.toRadians(Double.parseDouble(b.get("longitude")) - Double.parseDouble(a.get("longitude")));
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}
}
