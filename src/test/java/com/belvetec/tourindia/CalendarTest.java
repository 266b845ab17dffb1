/*
 * Robolectric tests that drive the month and week calendar activities through Screens. Each test
 * pages a view to the data's month or week, then reads which grid cells carry an event mark and
 * which rows the events list shows after a day is tapped. The helpers build cell and row views
 * straight from the adapters, so what they read does not depend on which children the list or grid
 * has drawn. Tests also cover toggling between the views, opening an event's details, the round
 * trip through the filter screen and the popup menu.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.stubs.Screens;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The events calendar's month and week views. They open on today, so each test first
 * pages to the month or week of the data (December 2026), whatever the machine's date.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * The day every paging decision is measured against: when today is before it the data lies
	 * ahead and pageTo presses next, otherwise previous.
	 */
	private static final LocalDate DATA_DAY = LocalDate.of(2026, 12, 20);

	@Before
	public void startServers() {
		// Started before any screen opens, so the requests the opened screens make have a server
		// to answer them.
		Screens.startServers();
		// Opening the welcome screen here is what gives the month view's flipper its two children
		// in the first test.
		Screens.open(VedicWelcome.class, null); // loads the advertisements every screen's banner reads
	}

	/** The extras a region's details screen gives the calendar: its areas' level and the region id. */
	private static Bundle regionOne(String filterStatus) {
		Bundle extras = new Bundle();
		// The calendar reads these keys as the level to show; filtered() reuses this bundle and
		// overrides the level, id and status.
		extras.putString("entityLevel", "AREAS");
		extras.putString("entityLevelId", "1");
		extras.putInt("enterpriseId", 0);
		extras.putString("pageTitle", "North India");
		extras.putString("filterStatus", filterStatus);
		return extras;
	}

	private static Bundle regionTwo() {
		// Only the id changes, so region two is always opened before filtering; its events fall on
		// a day other than region one's marked days.
		Bundle extras = regionOne("BEFOREFILTER");
		extras.putString("entityLevelId", "2");
		return extras;
	}

	/** Pages from today to the data's month or week with the given caption. */
	private static void pageTo(Activity calendar, String caption) {
		// Direction is fixed once from today; if today already falls in the data's month or week
		// the caption matches at once and nothing is pressed.
		pageTo(calendar, caption, LocalDate.now().isBefore(DATA_DAY));
	}

	/** Presses next (or previous) until the calendar's caption reads the given one. */
	private static void pageTo(Activity calendar, String caption, boolean next) {
		TextView shown = (TextView) calendar.findViewById(R.id.caltitle);
		View step = calendar.findViewById(next ? R.id.next : R.id.previous);
		// Capped at 600 presses so a caption that never appears ends in the assertion below
		// instead of looping forever. Idling after each click lets the posted redraw and event
		// load run before the caption is read again.
		for (int i = 0; i < 600 && !shown.getText().toString().equals(caption); i++) {
			step.performClick();
			Screens.idle();
		}
		// Fails showing both captions when the cap ran out or the direction pointed away from the
		// data.
		assertEquals(caption, shown.getText().toString());
	}

	private static View cell(Activity calendar, int position) {
		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		// A fresh view with no recycled one is built for the position, so this works whether or
		// not the grid has laid out its children; the view is not attached to the grid.
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String day(View cell) {
		return ((TextView) cell.findViewById(R.id.date)).getText().toString();
	}

	/** The days of the grid that carry an event mark. */
	private static String marks(Activity calendar) {
		StringBuilder marked = new StringBuilder();
		for (int i = 0; i < ((GridView) calendar.findViewById(R.id.gridview)).getCount(); i++) {
			View cell = cell(calendar, i);
			// A cell counts only when its date_icon is visible. Days are joined by single spaces
			// in grid order, so a week crossing a month end reads "29 31 1".
			if (cell.findViewById(R.id.date_icon).getVisibility() == View.VISIBLE)
				marked.append(marked.length() > 0 ? " " : "").append(day(cell));
		}
		return marked.toString();
	}

	private static void tap(Activity calendar, String day) {
		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getCount(); i++)
			if (day(cell(calendar, i)).equals(day)) {
				grid.performItemClick(cell(calendar, i), i, 0);
				// Lets the click's event load finish before events() reads the list.
				Screens.idle();
				return;
			}
		fail("no day " + day);
	}

	/** The rows of the events list: time, description and event id. */
	private static String events(Activity calendar) {
		ListView list = (ListView) calendar.findViewById(R.id.calendarlistview);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row becomes time, description and id, each followed by a bar, then a newline;
			// an empty list yields an empty string.
			for (int id : new int[] { R.id.eventtime, R.id.eventdescription, R.id.rowevent })
				rows.append(((TextView) row.findViewById(id)).getText()).append('|');
			rows.append('\n');
		}
		return rows.toString();
	}

	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Returns the intent the click recorded in the shadow, or null if it started nothing; the
		// activity itself is not launched.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void monthViewMarksTheLevelsEventDaysAndListsTheTappedDay() {
		Activity month = Screens.open(VedicCalendarMonthView.class, regionOne("BEFOREFILTER"));
		// Depends on the welcome screen opened in startServers having loaded the advertisements.
		assertEquals(2, ((ViewFlipper) month.findViewById(R.id.flip)).getChildCount()); // the png and gif advertisements
		pageTo(month, "December 2026");
		assertEquals("20 24", marks(month)); // region 1 only: not the 5th (region 2) nor the 31st (region 3)
		tap(month, "20");
		assertEquals("10:00AM |Delhi Winter Carnival|1|\n06:30PM |Qawwali Evening|2|\n", events(month));
		tap(month, "24"); // a day with fewer events than the one before lists its own
		assertEquals("09:00AM |Taj Mahotsav Preview|3|\n", events(month));
		// From the data's month the next month is always ahead, so next is forced rather than
		// derived from today.
		pageTo(month, "January 2027", true);
		assertEquals("14 26", marks(month));
		tap(month, "14");
		assertEquals("06:00AM |Kite Festival|6|\n", events(month));
	}

	@Test
	public void weekViewFromTheWelcomeScreenPagesByWeekAcrossTheYearsEnd() throws Exception {
		VedicWelcome welcome = Screens.open(VedicWelcome.class, null);
		// The welcome screen's calendar button starts the week view, which the next line asserts.
		welcome.findViewById(R.id.calender).performClick();
		Activity week = Screens.next(welcome);
		assertEquals(VedicCalendarWeekView.class, week.getClass());
		pageTo(week, "DEC 20, 26-DEC 26, 26");
		assertEquals("20 24", marks(week));
		tap(week, "20");
		// Opened from the welcome screen, the week view lists a third event with id 9 on the day
		// that region one's month view lists with two rows.
		assertEquals("10:00AM |Delhi Winter Carnival|1|\n12:00PM |India Heritage Day|9|\n06:30PM |Qawwali Evening|2|\n",
				events(week));
		// Captions show the week's first and last days with two-digit years; from the data's week,
		// next moves one week forward.
		pageTo(week, "DEC 27, 26-JAN 2, 27", true);
		// The marks run into the following month, so the week grid is not cut at the month's end.
		assertEquals("29 31 1", marks(week));
		tap(week, "29"); // a start-of-week day of a week that spans two years takes the start year
		assertEquals("07:00PM |Gateway Music Evening|11|\n", events(week));
		tap(week, "1");
		assertEquals("07:00AM |New Year Sunrise Walk|5|\n", events(week));
	}

	/** What the filter screen gives back to a calendar view: the chosen kinds on the chosen day. */
	private static Bundle filtered(String level, String levelId, String day, int kind) {
		Bundle extras = regionOne("AFTERFILTER");
		extras.putString("entityLevel", level);
		extras.putString("entityLevelId", levelId);
		extras.putString("dateSelectedStore", day);
		extras.putIntegerArrayList("filterIdListSelected", new ArrayList<Integer>(Arrays.asList(kind)));
		return extras;
	}

	@Test
	public void aDecemberDayInWeekOneShowsItsOwnWeekNotOneOfTheYearBefore() {
		// The adapter is built directly to check its day store without any screen: the given day
		// sits in a week that spills into the next year, and the store must hold that week's seven
		// days.
		VedicCalendarAdapterWeekView adapter = new VedicCalendarAdapterWeekView(RuntimeEnvironment.getApplication(),
				new GregorianCalendar(2026, Calendar.DECEMBER, 29), "ENTERPRISES", "0", "BEFOREFILTER", null, null, 0);
		assertEquals("[27, 28, 29, 30, 31, 1, 2]", Arrays.toString(adapter.monthDaysStore));
		// Kind 5 is Music, the fifth in the filter's list order. The view opens on
		// dateSelectedStore's week with that day's list already shown, with no tap.
		Activity week = Screens.open(VedicCalendarWeekView.class, filtered("ENTERPRISES", "0", "2026-12-29", 5));
		assertEquals("DEC 27, 26-JAN 2, 27", ((TextView) week.findViewById(R.id.caltitle)).getText().toString());
		assertEquals("29 31 1", marks(week));
		assertEquals("07:00PM |Gateway Music Evening|11|\n", events(week));
	}

	@Test
	public void bothViewsOpenWithoutExtrasOnTodayAndShowMinutesBelowTenWithTwoDigits() {
		Activity month = Screens.open(VedicCalendarMonthView.class, null);
		// Without extras the month view opens on the current month, compared here in the same
		// "MMMM yyyy" form.
		assertEquals(DateFormat.format("MMMM yyyy", Calendar.getInstance()).toString(),
				((TextView) month.findViewById(R.id.caltitle)).getText().toString());
		assertEquals(View.VISIBLE, month.findViewById(R.id.filtersubtitlegray).getVisibility());
		assertNotNull(Screens.open(VedicCalendarWeekView.class, null).findViewById(R.id.gridview));

		// The expected rows include a minute below ten, checking that both views pad it to two
		// digits and list the same day identically.
		String rows = "09:05AM |Cubbon Park Flower Festival|12|\n07:00PM |Classical Music Night|8|\n";
		month = Screens.open(VedicCalendarMonthView.class, regionTwo());
		pageTo(month, "December 2026", false);
		tap(month, "5");
		assertEquals(rows, events(month));
		Activity week = Screens.open(VedicCalendarWeekView.class, regionTwo());
		pageTo(week, "NOV 29, 26-DEC 5, 26", false);
		tap(week, "5");
		assertEquals(rows, events(week));
		// Kind 4 is Festivals; filtered to it, both views list only the festival row for the
		// selected day, whose string has an unpadded day.
		for (Class<? extends Activity> view : Arrays.asList(VedicCalendarMonthView.class, VedicCalendarWeekView.class))
			assertEquals("09:05AM |Cubbon Park Flower Festival|12|\n",
					events(Screens.open(view, filtered("AREAS", "2", "2026-12-5", 4))));
	}

	@Test
	public void toggleSwitchesBetweenTheViewsKeepingTheLevel() throws Exception {
		Activity week = Screens.open(VedicCalendarWeekView.class, regionOne("BEFOREFILTER"));
		// The toggle's label names the view it switches to.
		assertEquals("Month View", ((TextView) week.findViewById(R.id.spinner)).getText().toString());
		week.findViewById(R.id.spinner).performClick();
		Activity month = Screens.next(week);
		assertEquals(VedicCalendarMonthView.class, month.getClass());
		assertEquals("Week View", ((TextView) month.findViewById(R.id.spinner)).getText().toString());
		pageTo(month, "December 2026");
		assertEquals("20 24", marks(month));
		// Only the intent is taken, so the extras sent back to the week view can be read without
		// starting it.
		Intent back = click(month, R.id.spinner);
		assertEquals(VedicCalendarWeekView.class.getName(), back.getComponent().getClassName());
		// Level, id and filter status must all survive the two toggles.
		assertEquals("AREAS 1 BEFOREFILTER", back.getStringExtra("entityLevel") + " " + back.getStringExtra("entityLevelId")
				+ " " + back.getStringExtra("filterStatus"));
	}

	@Test
	public void eventRowOpensItsDetailsAndTheFilterShowsOnlyTheChosenKinds() throws Exception {
		String[][] views = { { "VedicCalendarMonthView", "December 2026" }, { "VedicCalendarWeekView", "DEC 20, 26-DEC 26, 26" } };
		for (String[] view : views) {
			// Loaded by name so one loop drives both views with their own captions.
			Activity calendar = Screens.open(Class.forName("com.belvetec.tourindia." + view[0]).asSubclass(Activity.class),
					regionOne("BEFOREFILTER"));
			pageTo(calendar, view[1]);
			tap(calendar, "20");
			ListView list = (ListView) calendar.findViewById(R.id.calendarlistview);
			// Position 1 is the tapped day's second row; the details intent must carry that row's
			// event id, 2, not its position.
			list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
			Intent details = shadowOf(calendar).getNextStartedActivity();
			assertEquals(VedicEventDetails.class.getName(), details.getComponent().getClassName());
			assertEquals(2, details.getIntExtra("eventId", 0));

			calendar.findViewById(R.id.filtersubtitle).performClick();
			Activity filter = Screens.next(calendar);
			assertEquals(VedicFilterListCalendarView.class, filter.getClass());
			((CheckBox) filter.findViewById(R.id.radioselectall)).setChecked(false);
			ListView kinds = (ListView) filter.findViewById(R.id.listm);
			for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
				View row = kinds.getAdapter().getView(i, null, kinds);
				if (((TextView) row.findViewById(R.id.title)).getText().toString().equals("Music"))
					kinds.performItemClick(row, i, 0);
			}
			filter.findViewById(R.id.okbutton).performClick();
			Activity filtered = Screens.next(filter);
			// The filter must return to the same view type at the same page, with the day's list
			// narrowed to the music event.
			assertEquals(view[0], filtered.getClass().getSimpleName());
			assertEquals(view[1], ((TextView) filtered.findViewById(R.id.caltitle)).getText().toString());
			assertEquals("06:30PM |Qawwali Evening|2|\n", events(filtered));
		}
	}

	@Test
	public void menuOpensHomeMapAndMoreFromBothViews() {
		for (Class<? extends Activity> view : Arrays.asList(VedicCalendarMonthView.class, VedicCalendarWeekView.class)) {
			Activity calendar = Screens.open(view, regionOne("BEFOREFILTER"));
			// The menu is a popup already shown once the screen opens; the latest one is taken
			// from the application's shadow.
			ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			for (String[] item : new String[][] { { "Home", "VedicWelcome" }, { "Map", "VedicMapsView" },
					{ "More", "VedicMoreList" } }) {
				View caption = find(menu, item[0]);
				assertNotNull(item[0], caption);
				((View) caption.getParent()).performClick();
				Intent next = shadowOf(calendar).getNextStartedActivity();
				// The short class name starts with a dot before the simple name, which
				// substring(1) drops.
				assertEquals(item[1], next.getComponent().getShortClassName().substring(1));
				// The default of -1 tells a missing extra apart from the enterprise id 0.
				assertEquals(0, next.getIntExtra("enterpriseId", -1));
			}
		}
	}

	private static View find(View view, String text) {
		// Depth-first in child order: returns the first TextView whose text equals the argument
		// exactly, or null when none does.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
