/*
 * Robolectric tests for the four filter screens (sites, main, calendar, map), which list the same
 * kinds and on OK start the screen that fits the level they were given, passing the chosen kind
 * ids as filterIdListSelected with filterStatus AFTERFILTER. Every test builds its extras on top
 * of what the welcome screen's sites button sends. The adapters keep their select-all mode in a
 * static field, so setUp resets all four to -1 before each test. Some tests follow the result into
 * the list it opens.
 */
package com.belvetec.tourindia;

import static com.belvetec.tourindia.RegionsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetec.stubs.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three filter screens list the kinds, send the chosen ones on, and show the menu. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

	/**
	 * Leaves out the map filter; ALL_SCREENS adds it for the select-all tests.
	 */
	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(VedicFilterListSitesView.class,
			VedicFilterListMainView.class, VedicFilterListCalendarView.class);

	private static final List<Class<? extends Activity>> ALL_SCREENS = Arrays.asList(VedicFilterListSitesView.class,
			VedicFilterListMainView.class, VedicFilterListCalendarView.class, VedicFilterListMapView.class);

	/** What the welcome screen's sites button sends to the sites filter. */
	private Bundle fromWelcome;

	@Before
	public void setUp() {
		Screens.startServers();
		// The app starts at the welcome screen, which loads the advertisements that every screen shows.
		Activity welcome = Screens.open(VedicWelcome.class, null);
		welcome.findViewById(R.id.sites).performClick();
		// Taking the intent removes it from the shadow's queue; its extras become the base of
		// every filter's bundle.
		fromWelcome = shadowOf(welcome).getNextStartedActivity().getExtras();
		// The adapters' select-all mode is static: start each test as a fresh app would.
		VedicFilterListSitesView.CustomAdptr.allFilterCheckboxStatus = -1;
		VedicFilterListMainView.CustomAdptr.allFilterCheckboxStatus = -1;
		VedicFilterListCalendarView.CustomAdptr.allFilterCheckboxStatus = -1;
		VedicFilterListMapView.CustomAdptr.allFilterCheckboxStatus = -1;
	}

	@Test
	public void sitesFilterSendsTheTickedKindsAndTheSitesListShowsExactlyThem() throws Exception {
		Activity filter = Screens.open(VedicFilterListSitesView.class, fromWelcome);
		ListView rows = filter.findViewById(R.id.listm);
		// Kind ids follow this order from 1, so ticking Parks and Museums sends [2, 3].
		assertEquals(Arrays.asList("Monuments", "Parks", "Museums", "Festivals", "Music"), texts(rows, R.id.title));
		// getChildAt needs the rows to be laid out after the screen opens.
		assertNotNull(((ImageView) rows.getChildAt(0).findViewById(R.id.img)).getDrawable());

		tick(filter, "Parks", "Museums");
		Intent sent = ok(filter);
		assertEquals(VedicSitesList.class.getName(), sent.getComponent().getClassName());
		assertEquals(Arrays.asList(2, 3), sent.getIntegerArrayListExtra("filterIdListSelected"));
		assertEquals("AFTERFILTER", sent.getStringExtra("filterStatus"));

		Activity sites = Screens.next(filter);
		// Only the parks and museums across all regions are listed, in the order the list shows
		// them.
		assertEquals(Arrays.asList("Lodhi Garden", "National Museum", "Mehtab Bagh", "Albert Hall Museum", "Lalbagh",
				"Sanjay Gandhi National Park", "Goa State Museum"), texts(sites.findViewById(R.id.ListView01), R.id.list1rowtext));

		// A site opened from here is at the site level: Near by shows where it is.
		Activity site = clickRow(sites, R.id.ListView01, 0);
		site.findViewById(R.id.nearby).performClick();
		WebView nearBy = (WebView) Screens.next(site).findViewById(R.id.webviewlinks);
		// Near by loads a map query holding the site's coordinates and name.
		assertTrue(shadowOf(nearBy).getLastLoadedUrl().contains("q=28.593,+77.219+(Lodhi Garden)"));
	}

	@Test
	public void sitesFilterSelectAllPassesTheEnterpriseOn() throws Exception {
		Bundle extras = extras("ENTERPRISES", "7");
		// The enterprise id goes in as an int and must come out unchanged; select-all sends every
		// id from 1 to 5.
		extras.putInt("enterpriseId", 7);
		Activity filter = Screens.open(VedicFilterListSitesView.class, extras);
		filter.findViewById(R.id.radioselectall).performClick();
		Intent sent = ok(filter);
		assertEquals(7, sent.getIntExtra("enterpriseId", -1));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), sent.getIntegerArrayListExtra("filterIdListSelected"));
		// The opened list includes a site of enterprise 7.
		assertTrue(Screens.describe(Screens.next(filter)).contains("Mehrangarh"));
	}

	@Test
	public void areasFilterOpensTheAreasHoldingTheChosenKinds() throws Exception {
		Bundle extras = extras("AREAS", "1");
		// OK opens the areas list, which needs the region's id and description.
		extras.putInt("regionId", 1);
		extras.putString("regionDescription", "North India");
		Activity filter = Screens.open(VedicFilterListMainView.class, extras);
		tick(filter, "Museums");
		Intent sent = ok(filter);
		assertEquals(VedicAreasList.class.getName(), sent.getComponent().getClassName());
		assertEquals(Arrays.asList(3), sent.getIntegerArrayListExtra("filterIdListSelected"));
		String areas = Screens.describe(Screens.next(filter));
		// Only the areas that hold a museum are listed.
		assertTrue(areas, areas.contains("Delhi") && areas.contains("Jaipur") && !areas.contains("Agra"));

		// Select-all sends every kind, and the region's description under the key the areas list reads.
		filter.findViewById(R.id.radioselectall).performClick();
		sent = ok(filter);
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), sent.getIntegerArrayListExtra("filterIdListSelected"));
		assertEquals("North India", sent.getStringExtra("regionDescription"));
	}

	@Test
	public void areaSitesFilterOpensTheAreasSitesOfTheChosenKinds() throws Exception {
		Bundle extras = extras("SITES", "11");
		// At the SITES level with an area id, OK opens that area's sites list and forwards
		// regionId.
		extras.putInt("areaId", 11);
		extras.putInt("regionId", 1);
		extras.putString("areaDescription", "Delhi");
		Activity filter = Screens.open(VedicFilterListMainView.class, extras);
		tick(filter, "Monuments");
		Intent sent = ok(filter);
		assertEquals(VedicSitesList.class.getName(), sent.getComponent().getClassName());
		assertEquals(1, sent.getIntExtra("regionId", -1));
		assertEquals(Arrays.asList(1), sent.getIntegerArrayListExtra("filterIdListSelected"));
		Activity sites = Screens.next(filter);
		assertEquals(Arrays.asList("Red Fort"), texts(sites.findViewById(R.id.ListView01), R.id.list1rowtext));
	}

	@Test
	public void calendarFilterOpensTheCalendarViewItCameFrom() {
		Bundle extras = extras("ENTERPRISES", "0");
		// Names the view class OK returns to, here the week view.
		extras.putString("calendarViewTypeStore", "VedicCalendarWeekView");
		Activity filter = Screens.open(VedicFilterListCalendarView.class, extras);
		tick(filter, "Festivals");
		Intent sent = ok(filter);
		assertEquals(VedicCalendarWeekView.class.getName(), sent.getComponent().getClassName());
		assertEquals(Arrays.asList(4), sent.getIntegerArrayListExtra("filterIdListSelected"));
		assertEquals("AFTERFILTER", sent.getStringExtra("filterStatus"));
	}

	@Test
	public void okIsGrayAndDoesNothingWhileNothingIsChosen() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity filter = Screens.open(screen, extras("AREAS", "1"));
			assertEquals(View.VISIBLE, filter.findViewById(R.id.okbuttongray).getVisibility());
			// Ticking the same row twice leaves nothing chosen, so OK stays hidden and the gray
			// button shown in its place starts nothing.
			tick(filter, "Parks");
			tick(filter, "Parks");
			assertEquals(View.INVISIBLE, filter.findViewById(R.id.okbutton).getVisibility());
			assertEquals(View.VISIBLE, filter.findViewById(R.id.okbuttongray).getVisibility());
			filter.findViewById(R.id.okbuttongray).performClick();
			assertNull(screen.getSimpleName(), shadowOf(filter).getNextStartedActivity());
		}
	}

	@Test
	public void untickingOneRowAfterSelectAllKeepsTheOthersChosen() {
		for (Class<? extends Activity> screen : ALL_SCREENS) {
			Activity filter = Screens.open(screen, extras("AREAS", "1"));
			filter.findViewById(R.id.radioselectall).performClick();
			// Idling between clicks lets the list redraw with the select-all state before the
			// single row is unticked.
			Screens.idle();
			tick(filter, "Parks");
			Screens.idle();
			// Unticking Parks, id 2, after select-all leaves the other four chosen.
			assertEquals(screen.getSimpleName(), Arrays.asList(1, 3, 4, 5), ok(filter).getIntegerArrayListExtra("filterIdListSelected"));
		}
	}

	@Test
	public void rowsTickedAfterSelectAllWasClearedStayTickedWhenTheListRedraws() {
		for (Class<? extends Activity> screen : ALL_SCREENS) {
			Activity filter = Screens.open(screen, extras("AREAS", "1"));
			filter.findViewById(R.id.radioselectall).performClick();
			// Pressed twice, select-all ends up cleared.
			filter.findViewById(R.id.radioselectall).performClick();
			Screens.idle();
			tick(filter, "Parks");
			ListView rows = filter.findViewById(R.id.listm);
			((ArrayAdapter<?>) rows.getAdapter()).notifyDataSetChanged();
			Screens.idle();
			// Child 1 is the Parks row.
			assertTrue(screen.getSimpleName(), ((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
			assertEquals(screen.getSimpleName(), Arrays.asList(2), ok(filter).getIntegerArrayListExtra("filterIdListSelected"));
		}
	}

	@Test
	public void enterpriseFilterSendsTheChosenKindsToTheMap() throws Exception {
		Bundle extras = extras("ENTERPRISES", "0");
		// At the enterprise level the main filter opens the map.
		Activity filter = Screens.open(VedicFilterListMainView.class, extras);
		tick(filter, "Museums");
		Intent sent = ok(filter);
		assertEquals(VedicMapsView.class.getName(), sent.getComponent().getClassName());
		assertEquals("AFTERFILTER", sent.getStringExtra("filterStatus"));
		assertEquals(Arrays.asList(3), sent.getIntegerArrayListExtra("filterIdListSelected"));
		assertNotNull(Screens.next(filter));

		filter = Screens.open(VedicFilterListMainView.class, extras);
		filter.findViewById(R.id.radioselectall).performClick();
		// Select-all also sends AFTERFILTER.
		assertEquals("AFTERFILTER", ok(filter).getStringExtra("filterStatus"));
	}

	@Test
	public void menuOpensHomeMapAndMore() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity filter = Screens.open(screen, extras("AREAS", "1"));
			List<String> opened = new ArrayList<String>();
			for (String item : new String[] { "Home", "Map", "More" }) {
				Intent intent = MapTest.choose(filter, item);
				// String.valueOf on get() accepts enterpriseId whether a screen sends it as an int
				// or as a string.
				assertEquals("0", String.valueOf(intent.getExtras().get("enterpriseId")));
				opened.add(intent.getComponent().getShortClassName());
			}
			assertEquals(screen.getSimpleName(), Arrays.asList(".VedicWelcome", ".VedicMapsView", ".VedicMoreList"), opened);
		}
	}

	private Bundle extras(String level, String levelId) {
		// Copied so changes made here never reach fromWelcome, which later calls reuse.
		Bundle extras = new Bundle(fromWelcome);
		extras.putString("calendarViewTypeStore", "VedicCalendarWeekView");
		extras.putString("entityLevel", level);
		extras.putString("entityLevelId", levelId);
		extras.putString("filterStatus", "BEFOREFILTER");
		return extras;
	}

	/** The texts of the given view in each row of the list. */
	private static List<String> texts(ListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		return texts;
	}

	/** Taps the rows with the given kind names. */
	private static void tick(Activity filter, String... names) {
		ListView rows = filter.findViewById(R.id.listm);
		// Unlike texts, only the laid-out children are searched, and a name that matches no row is
		// ignored without failing; the position is passed as the id too.
		for (String name : names)
			for (int i = 0; i < rows.getChildCount(); i++)
				if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(name))
					rows.performItemClick(rows.getChildAt(i), i, i);
	}

	/** Presses the (enabled) OK button and returns the intent it started. */
	private static Intent ok(Activity filter) {
		View ok = filter.findViewById(R.id.okbutton);
		// Fails here if OK is hidden; peeking leaves the intent queued so Screens.next can still
		// start it.
		assertEquals(View.VISIBLE, ok.getVisibility());
		ok.performClick();
		return shadowOf(filter).peekNextStartedActivity();
	}
}
