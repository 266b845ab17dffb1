/*
 * Robolectric tests that open the areas list, area details, the sites list and site details with
 * the extras their callers send, then check the text Screens.describe reports, the row icons and
 * the intents each screen starts. Helpers build those extras once: areasList as the regions list
 * sends them, and filtered as a filter screen sends them, while showsIcon checks that a row's icon
 * is a BitmapDrawable. The tests reuse RegionsTest's clickRow, menu and openOffline, so a change
 * to those helpers affects these tests too.
 */
package com.belvetec.tourindia;

import static com.belvetec.tourindia.RegionsTest.clickRow;
import static com.belvetec.tourindia.RegionsTest.menu;
import static com.belvetec.tourindia.RegionsTest.openOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.stubs.Screens;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The areas list, area details, the sites list and site details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AreasSitesTest {

	/**
	 * Runs before each test: Screens.startServers, then an empty advertisements store, so no
	 * banner carries data left by an earlier test or a welcome screen.
	 */
	@Before
	public void setUp() {
		Screens.startServers();
		VedicConfigUrl.setAdvertisementsListStore(new ArrayList<VedicAdvertisementsList_ReturnType>());
	}

	/** The areas list as a row of the regions list opens it. */
	private static VedicAreasList areasList(int regionId, String description) {
		// Uses enterprise 0 and level REGIONS, and gives the region id both as an int and as the
		// string entityLevelId.
		Bundle extras = new Bundle();
		extras.putString("filterStatus", "BEFOREFILTER");
		extras.putString("entityLevel", "REGIONS");
		extras.putInt("enterpriseId", 0);
		extras.putInt("regionId", regionId);
		extras.putString("entityLevelId", String.valueOf(regionId));
		extras.putString("regionDescription", description);
		return Screens.open(VedicAreasList.class, extras);
	}

	/** The sites list after a filter screen: the kinds chosen there, and its other extras. */
	private static VedicSitesList filtered(String level, String levelId, int areaId, int regionId, Integer... kinds) {
		// The kinds are copied into filterIdListSelected: filtered("SITES", "11", 11, 1, 1, 3)
		// passes the list [1, 3] with area 11 and region 1.
		Bundle extras = new Bundle();
		extras.putString("filterStatus", "AFTERFILTER");
		extras.putString("entityLevel", level);
		extras.putString("entityLevelId", levelId);
		extras.putInt("areaId", areaId);
		extras.putInt("regionId", regionId);
		extras.putString("pageTitle", "Tour India");
		extras.putIntegerArrayList("filterIdListSelected", new ArrayList<Integer>(Arrays.asList(kinds)));
		return Screens.open(VedicSitesList.class, extras);
	}

	/**
	 * ListView.getChildAt returns only rows that have been laid out, which is why the class runs
	 * on an h1000dp screen. row is a position among those visible rows.
	 */
	private static boolean showsIcon(Activity screen, int listId, int row) {
		ListView list = (ListView) screen.findViewById(listId);
		return ((ImageView) list.getChildAt(row).findViewById(R.id.list1rowimg)).getDrawable() instanceof BitmapDrawable;
	}

	/**
	 * A single areas list covers the header, the row icons, the filter button and a row click, in
	 * that order.
	 */
	@Test
	public void areasListShowsTheRegionsAreasAndOpensDetailsOrTheFilter() throws Exception {
		VedicAreasList areas = areasList(1, "Delhi, Agra and Jaipur");
		String shown = Screens.describe(areas);
		// The describe text must start with the description plus "/ Areas", then list the filter
		// button before the three area rows.
		assertTrue(shown, shown.startsWith("Delhi, Agra and Jaipur/ Areas\n") && shown.contains("Filter\nDelhi\nAgra\nJaipur\n"));
		// Row 2 is Jaipur, whose icon must have decoded into a bitmap.
		assertTrue(showsIcon(areas, R.id.parkslist, 2));

		// The filter button must pass level AREAS and region 1 on to the main filter screen.
		areas.findViewById(R.id.filterparks).performClick();
		Intent filter = shadowOf(areas).getNextStartedActivity();
		assertEquals(VedicFilterListMainView.class.getName(), filter.getComponent().getClassName());
		assertEquals("AREAS", filter.getStringExtra("entityLevel"));
		assertEquals(1, filter.getIntExtra("regionId", -1));

		// Row 1 is Agra, whose area id is 12.
		Activity details = clickRow(areas, R.id.parkslist, 1);
		assertTrue(details instanceof VedicAreaDetails);
		assertEquals(12, details.getIntent().getIntExtra("areaId", -1));
		assertTrue(Screens.describe(details).startsWith("Agra\n"));

		// A region without areas (enterprise 7's, asked for enterprise 0) says so and offers no filter.
		VedicAreasList none = areasList(9, "The desert state");
		assertTrue(Screens.describe(none).contains("Sorry, No Areas Available"));
		assertEquals(View.INVISIBLE, none.findViewById(R.id.filterparks).getVisibility());
		assertEquals(View.INVISIBLE, none.findViewById(R.id.filterparksgray).getVisibility());
		// So does one whose areas can't be loaded.
		assertTrue(Screens.describe(openOffline(VedicAreasList.class, areas.getIntent().getExtras())).contains("Sorry, No Areas Available"));
	}

	@Test
	public void areaDetailsShowsTheAreaAndOpensImagesSitesAndNearby() throws Exception {
		// Row 0 is Delhi, area 11, so each intent checked below carries 11.
		Activity details = clickRow(areasList(1, "Delhi, Agra and Jaipur"), R.id.parkslist, 0);
		String shown = Screens.describe(details);
		assertTrue(shown, shown.startsWith("Delhi\n") && shown.contains("The city of Delhi.\n") && shown.contains("\nSites\n"));
		assertTrue(((ImageView) details.findViewById(R.id.imgdesc)).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.INVISIBLE, details.findViewById(R.id.supportparkid).getVisibility());

		// From area details, the images link sends the area id as siteId and AREAS as
		// entityLevelStore.
		details.findViewById(R.id.linktext).performClick();
		Intent images = shadowOf(details).getNextStartedActivity();
		assertEquals(VedicMainImageSlideShow.class.getName(), images.getComponent().getClassName());
		assertEquals(11, images.getIntExtra("siteId", -1));
		assertEquals("AREAS", images.getStringExtra("entityLevelStore"));

		// Nearby receives the area id as the string entityLevelId.
		details.findViewById(R.id.nearby).performClick();
		Intent nearBy = shadowOf(details).getNextStartedActivity();
		assertEquals(VedicNearByPlacesView.class.getName(), nearBy.getComponent().getClassName());
		assertEquals("11", nearBy.getStringExtra("entityLevelId"));

		// videolinktext1 opens this area's sites list, titled with the area name.
		details.findViewById(R.id.videolinktext1).performClick();
		Activity sites = Screens.next(details);
		assertTrue(sites instanceof VedicSitesList);
		assertTrue(Screens.describe(sites).startsWith("Delhi/ Sites\n"));
	}

	@Test
	public void sitesListShowsTheAreasSitesAndARowOpensItsDetails() throws Exception {
		// These are the extras area details would send for Agra, area 12, before any filter.
		Bundle extras = new Bundle();
		extras.putString("filterStatus", "BEFOREFILTER");
		extras.putString("entityLevel", "SITES");
		extras.putInt("areaId", 12);
		extras.putString("entityLevelId", "12");
		extras.putString("areaDescription", "Agra");
		VedicSitesList sites = Screens.open(VedicSitesList.class, extras);
		String shown = Screens.describe(sites);
		// endsWith pins the order as well as the members: Taj Mahal first, Mehtab Bagh last.
		assertTrue(shown, shown.startsWith("Agra/ Sites\n") && shown.endsWith("Taj Mahal\nMehtab Bagh\n"));
		assertTrue(showsIcon(sites, R.id.ListView01, 1));

		// Row 1 is Mehtab Bagh, whose site id reaches details as eventId 122.
		Activity site = clickRow(sites, R.id.ListView01, 1);
		assertTrue(site instanceof VedicSiteDetails);
		assertEquals(122, site.getIntent().getIntExtra("eventId", -1));
		assertTrue(Screens.describe(site).startsWith("Mehtab Bagh\n"));
	}

	@Test
	public void sitesListAfterTheSitesFilterShowsOnlyTheChosenKinds() {
		// As the welcome screen's sites button and its filter screen open it: every site of the kinds.
		String shown = Screens.describe(filtered("ENTERPRISES", "0", 0, 0, 2, 3));
		// Level ENTERPRISES with kinds 2 and 3 spans every region, and the expected string fixes
		// both membership and order.
		assertTrue(shown, shown.endsWith("Lodhi Garden\nNational Museum\nMehtab Bagh\nAlbert Hall Museum\nLalbagh\n"
				+ "Sanjay Gandhi National Park\nGoa State Museum\n"));
	}

	@Test
	public void sitesListFilteredFromTheMainFilterScreenShowsThatAreasSitesOfTheChosenKinds() {
		// Area 11 of region 1 with kinds 1 and 3 leaves exactly two sites.
		String shown = Screens.describe(filtered("SITES", "11", 11, 1, 1, 3));
		assertTrue(shown, shown.endsWith("Red Fort\nNational Museum\n"));
		// Area 22 of region 2 has no site of kind 2, so the empty message shows.
		assertTrue(Screens.describe(filtered("SITES", "22", 22, 2, 2)).contains("Sorry, No Sites Available"));
		// From the region's all-areas row: area 0, the region's sites.
		shown = Screens.describe(filtered("SITES", "0", 0, 1, 1, 3));
		assertTrue(shown, shown.endsWith("Red Fort\nNational Museum\nTaj Mahal\nHawa Mahal\nAlbert Hall Museum\n"));
	}

	@Test
	public void siteDetailsShowsTheSiteAndOpensImagesAndNearby() {
		// As the sites list opens it.
		Bundle extras = new Bundle();
		// eventId carries the site id 311, which is also sent as entityLevelId.
		extras.putInt("eventId", 311);
		extras.putString("siteName", "Gateway of India");
		extras.putInt("areaId", 31);
		extras.putString("entityLevel", "SITES");
		extras.putString("entityLevelId", "311");
		VedicSiteDetails site = Screens.open(VedicSiteDetails.class, extras);
		String shown = Screens.describe(site);
		assertTrue(shown, shown.startsWith("Gateway of India\n") && shown.contains("Gateway of India, one of the sights of Mumbai.\n"));
		assertTrue(((ImageView) site.findViewById(R.id.imgdesc)).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.INVISIBLE, site.findViewById(R.id.supportparkid).getVisibility());
		assertEquals(View.INVISIBLE, site.findViewById(R.id.videolinktext).getVisibility());

		site.findViewById(R.id.linktext).performClick();
		Intent images = shadowOf(site).getNextStartedActivity();
		assertEquals(VedicMainImageSlideShow.class.getName(), images.getComponent().getClassName());
		assertEquals(311, images.getIntExtra("siteId", -1));
		assertEquals("SITES", images.getStringExtra("entityLevelStore"));

		site.findViewById(R.id.nearby).performClick();
		Intent nearBy = shadowOf(site).getNextStartedActivity();
		assertEquals(VedicNearByPlacesView.class.getName(), nearBy.getComponent().getClassName());
		assertEquals("311", nearBy.getStringExtra("entityLevelId"));

		// The media dialog (shown when the config allows) names the level under the key the slide shows read.
		site.onClick(site.findViewById(R.id.videolinktext));
		ShadowDialog.getLatestDialog().findViewById(R.id.vid).performClick();
		assertEquals("SITES", shadowOf(site).getNextStartedActivity().getStringExtra("entityLevelStore"));
		site.onClick(site.findViewById(R.id.videolinktext));
		ShadowDialog.getLatestDialog().findViewById(R.id.auid).performClick();
		assertEquals("SITES", shadowOf(site).getNextStartedActivity().getStringExtra("entityLevelStore"));
	}

	@Test
	public void menuOfTheFourScreensOpensHomeMapAndMore() throws Exception {
		// For each screen, menu gives the intents its menu items started. The areas list must pass
		// level AREAS and the region id as a string.
		Intent[] started = menu(areasList(2, "Bengaluru and Mysuru"));
		assertEquals("AREAS", started[1].getStringExtra("entityLevel"));
		assertEquals("2", started[1].getStringExtra("entityLevelId"));

		Bundle extras = new Bundle();
		extras.putInt("areaId", 21);
		extras.putString("entityLevel", "AREAS");
		extras.putString("entityLevelId", "21");
		// Area details passes AREADESC rather than AREAS, with the area id as a string.
		started = menu(Screens.open(VedicAreaDetails.class, extras));
		assertEquals("AREADESC", started[1].getStringExtra("entityLevel"));
		assertEquals("21", started[2].getStringExtra("entityLevelId"));

		extras.putString("entityLevel", "SITES");
		extras.putString("filterStatus", "BEFOREFILTER");
		// The sites list reuses the same extras with level SITES, and passes area 21 on.
		started = menu(Screens.open(VedicSitesList.class, extras));
		assertEquals("21", started[1].getStringExtra("entityLevelId"));

		extras.putInt("eventId", 212);
		extras.putString("entityLevelId", "212");
		// Site details passes SITES1, with event id 212 as entityLevelId.
		started = menu(Screens.open(VedicSiteDetails.class, extras));
		assertEquals("SITES1", started[1].getStringExtra("entityLevel"));
		assertEquals("212", started[1].getStringExtra("entityLevelId"));
		// started[0] carries enterprise id 0 even though none of these extras named one.
		assertEquals(0, started[0].getIntExtra("enterpriseId", -1));
	}
}
