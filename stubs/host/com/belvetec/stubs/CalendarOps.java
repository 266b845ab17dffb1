// Part of the small working replacement of the Tour India SOAP server (TourIndiaServer): the operations of
// the events calendar: events lists, date marks and the view toggle.
package com.belvetec.stubs;

import static com.belvetec.stubs.TourIndiaServer.OPS;
import static com.belvetec.stubs.TourIndiaServer.filterIds;
import static com.belvetec.stubs.TourIndiaServer.pick;
import static com.belvetec.stubs.TourIndiaServer.rows;
import static com.belvetec.stubs.TourIndiaServer.select;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * A single level call names a level entity (ENTERPRISES, REGIONS, AREAS or SITES and its id) and
 * gets the events of that entity and of the entities in it; a global call gets all the
 * enterprise's events. An event counts on the day it starts.
 */
class CalendarOps {

	/** The id column of each level, and the level's table is its name in lower case. */
	private static final Map<String, String> ID_COLUMNS = Map.of("ENTERPRISES", "enterpriseId", "REGIONS", "regionId",
			"AREAS", "areaId", "SITES", "siteId");

	static void register() {
		// The events of day arg0 (yyyy-M-d) in level entity arg1, arg2 of enterprise arg3.
		OPS.put("vedicEventsListSingleLevel", args -> events(args.get("arg3"), args.get("arg1"), args.get("arg2"),
				onDay(args.get("arg0")), null));
		OPS.put("vedicEventsListGlobal", args -> events(args.get("arg3"), null, null, onDay(args.get("arg0")), null));
		// The same, of the kinds in the filter XML arg3 only; the enterprise moves to arg4.
		OPS.put("vedicFilterListCalendarViewSingleLevel", args -> events(args.get("arg4"), args.get("arg1"),
				args.get("arg2"), onDay(args.get("arg0")), filterIds(args.get("arg3"))));
		OPS.put("vedicFilterListCalendarViewGlobal", args -> events(args.get("arg4"), null, null, onDay(args.get("arg0")),
				filterIds(args.get("arg3"))));
		// The events of month arg2 (1 to 12) of year arg3 in level entity arg0, arg1 of enterprise arg4.
		OPS.put("vedicDateMarksMonthViewSingleLevel", args -> events(args.get("arg4"), args.get("arg0"), args.get("arg1"),
				inMonth(args.get("arg2"), args.get("arg3")), null));
		OPS.put("vedicDateMarksMonthViewGlobal", args -> events(args.get("arg4"), null, null,
				inMonth(args.get("arg2"), args.get("arg3")), null));
		// The same for week arg2 of year arg3.
		OPS.put("vedicDateMarksWeekViewSingleLevel", args -> events(args.get("arg4"), args.get("arg0"), args.get("arg1"),
				inWeek(args.get("arg2"), args.get("arg3")), null));
		OPS.put("vedicDateMarksWeekViewGlobal", args -> events(args.get("arg4"), null, null,
				inWeek(args.get("arg2"), args.get("arg3")), null));
		// The calendar's view types (month, week).
		OPS.put("vedicCalendarViewToggleButton", args -> pick(rows("calendarViewTypes"), "viewTypeId", "viewTypeName",
				"viewTypeDescription"));
	}

	/**
	 * The enterprise's events whose start day passes the test, in the level entity (a null level:
	 * any) and of the kinds (null: any), by start time: eventId, eventDate (the start), eventDescription.
	 */
	private static List<Map<String, String>> events(String enterpriseId, String level, String levelId,
			Predicate<LocalDate> day, Set<String> kinds) {
		List<Map<String, String>> events = new ArrayList<Map<String, String>>();
		for (Map<String, String> event : select("events", "enterpriseId", enterpriseId))
			if (day.test(LocalDate.parse(event.get("eventStartDateTime").substring(0, 10)))
					&& (kinds == null || kinds.contains(event.get("filterImageId")))
					&& (level == null || within(event, level, levelId)))
				events.add(event);
		events.sort(Comparator.comparing(event -> event.get("eventStartDateTime")));
		List<Map<String, String>> answer = new ArrayList<Map<String, String>>();
		for (Map<String, String> event : events) {
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("eventId", event.get("eventId"));
			row.put("eventDate", event.get("eventStartDateTime"));
			row.put("eventDescription", event.get("eventDescription"));
			answer.add(row);
		}
		return answer;
	}

	/** Whether the event's entity is the level entity or lies in it (its row names the entity's id). */
	private static boolean within(Map<String, String> event, String level, String levelId) {
		String type = event.get("eventLevelType");
		return ID_COLUMNS.containsKey(type) && ID_COLUMNS.containsKey(level) && !select(type.toLowerCase(),
				ID_COLUMNS.get(type), event.get("eventLevelId"), ID_COLUMNS.get(level), levelId).isEmpty();
	}

	/** The day "yyyy-M-d" (no zero padding needed). */
	private static Predicate<LocalDate> onDay(String date) {
		String[] parts = date.trim().split("-");
		LocalDate day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		return day::equals;
	}

	private static Predicate<LocalDate> inMonth(String month, String year) {
		int m = Integer.parseInt(month.trim()), y = Integer.parseInt(year.trim());
		return day -> day.getMonthValue() == m && day.getYear() == y;
	}

	/**
	 * Week of the year as the app's calendar counts it: weeks run Sunday to Saturday and week 1 is
	 * the one that holds 1 January.
	 */
	private static Predicate<LocalDate> inWeek(String week, String year) {
		LocalDate sunday = LocalDate.of(Integer.parseInt(year.trim()), 1, 1)
				.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusWeeks(Integer.parseInt(week.trim()) - 1);
		return day -> !day.isBefore(sunday) && day.isBefore(sunday.plusDays(7));
	}
}
