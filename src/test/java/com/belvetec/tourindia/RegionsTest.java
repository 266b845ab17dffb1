/*
 * Opens the regions list, the areas and sites it leads to, the special attractions and the region
 * details, each with the extras its calling screen passes. regionsList builds the home button's
 * extras, clickRow clicks a list row and opens the screen it started, and menu clicks the three
 * items of the custom menu and checks their targets. openOffline points the server URL at an
 * unreachable address for one open and restores it afterwards. setUp starts the servers and
 * empties the banner's advertisement list, which these screens read without the welcome screen
 * having run.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.stubs.Screens;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The regions list, the special attractions and region details. */
// A tall screen, so that every row of the lists is laid out.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RegionsTest {

	@Before
	public void setUp() {
		// The servers must be up before any screen is opened.
		Screens.startServers();
		// The welcome screen, which every user passes first, leaves the banner's list set.
		VedicConfigUrl.setAdvertisementsListStore(new ArrayList<VedicAdvertisementsList_ReturnType>());
	}

	/** The regions list as the welcome screen's home button opens it. */
	static VedicRegionsList regionsList() {
		Bundle extras = new Bundle();
		extras.putInt("enterpriseId", 0);
		// The extras match what the welcome screen's home button puts in its intent, as
		// WelcomeTest checks.
		extras.putString("headerLogoStringStore", "");
		extras.putString("entityLevel", "ENTERPRISES");
		extras.putString("entityLevelId", "0");
		extras.putString("pageTitle", "Tour India");
		extras.putString("pageTitleStore", "Tour India");
		return Screens.open(VedicRegionsList.class, extras);
	}

	/** Opens the screen while the server can't be reached. */
	static <T extends Activity> T openOffline(Class<T> screen, Bundle extras) {
		String url = System.getProperty("tourindia.url");
		// The system property is changed only while this one screen opens, and it is restored in
		// finally even if opening throws.
		System.setProperty("tourindia.url", "http://127.0.0.1:1/TourIndia/MapAppWebServices");
		try {
			return Screens.open(screen, extras);
		} finally {
			System.setProperty("tourindia.url", url);
		}
	}

	static Activity clickRow(Activity screen, int listId, int position) throws Exception {
		ListView list = (ListView) screen.findViewById(listId);
		// The row's child view must exist, which holds only for rows that are laid out. That is
		// why the class runs on a tall screen.
		list.performItemClick(list.getChildAt(position), position, position);
		return Screens.next(screen);
	}

	/** Clicks Home, Map and More in the menu that the screen shows once loaded; the intents they start. */
	static Intent[] menu(Activity screen) {
		// The menu is the application's latest popup. The first child of its content is the row of
		// items, in the order Home, Map, More.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup row = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
		Intent[] started = new Intent[3];
		for (int i = 0; i < 3; i++) {
			// Each click is followed at once by taking its intent from the queue, so started[i]
			// belongs to item i.
			row.getChildAt(i).performClick();
			started[i] = shadowOf(screen).getNextStartedActivity();
		}
		assertEquals(VedicWelcome.class.getName(), started[0].getComponent().getClassName());
		assertEquals(VedicMapsView.class.getName(), started[1].getComponent().getClassName());
		assertEquals(VedicMoreList.class.getName(), started[2].getComponent().getClassName());
		return started;
	}

	@Test
	public void regionsListShowsTheEnterprisesRegionsAndARowOpensItsAreas() throws Exception {
		VedicRegionsList list = regionsList();
		String shown = Screens.describe(list);
		// The title joins the enterprise name and "Regions". The last row is the extra All Regions
		// entry.
		assertTrue(shown, shown.startsWith("Tour India/ Regions\n"));
		assertTrue(shown, shown.contains("North India\nDelhi, Agra and Jaipur\nSouth India\nBengaluru and Mysuru\n"
				+ "West India\nMumbai and Goa\nEast India\nBhubaneswar and Puri\nAll Regions\n"));
		assertFalse(shown.contains("Rajasthan"));

		// Row 1 is South India, which opens the areas list with regionId 2 and only that region's
		// areas.
		Activity areas = clickRow(list, R.id.citylistt, 1);
		assertTrue(areas instanceof VedicAreasList);
		assertEquals(2, areas.getIntent().getIntExtra("regionId", -1));
		shown = Screens.describe(areas);
		assertTrue(shown, shown.startsWith("Bengaluru and Mysuru/ Areas\n") && shown.contains("Bengaluru\nMysuru\n"));
		assertFalse(shown.contains("Delhi"));
	}

	@Test
	public void allRegionsRowOpensEveryAreaOfTheEnterprise() throws Exception {
		// Row 4 is All Regions. It opens the areas list with regionId 0, which lists the areas of
		// every region.
		Activity areas = clickRow(regionsList(), R.id.citylistt, 4);
		assertEquals(0, areas.getIntent().getIntExtra("regionId", -1));
		String shown = Screens.describe(areas);
		assertTrue(shown, shown.contains("Delhi\nAgra\nJaipur\nBengaluru\nMysuru\nMumbai\nGoa\n"));
		assertFalse(shown.contains("Jodhpur"));
	}

	@Test
	public void specialAttractionsOpenASitesDetailsOrAnAreasSites() throws Exception {
		VedicRegionsList list = regionsList();
		// Special attractions mix sites and areas: Taj Mahal is a site, while Goa and Jaipur are
		// areas.
		assertTrue(Screens.describe(list).contains("Special Attractions\nTaj Mahal\nGoa\nMysore Palace\nJaipur\n"));

		// Row 0, Taj Mahal, is a site, so it opens the site's details.
		Activity site = clickRow(list, R.id.specialattrlist, 0);
		assertTrue(site instanceof VedicSiteDetails);
		assertTrue(Screens.describe(site).contains("Taj Mahal, one of the sights of Agra."));
		// Home from there goes back to the enterprise, not to enterprise "121".
		assertEquals(0, menu(site)[0].getIntExtra("enterpriseId", -1));

		// Row 1, Goa, is an area, so it opens that area's sites list.
		Activity sites = clickRow(list, R.id.specialattrlist, 1);
		assertTrue(sites instanceof VedicSitesList);
		String shown = Screens.describe(sites);
		assertTrue(shown, shown.startsWith("Goa/ Sites\n") && shown.contains("Basilica of Bom Jesus\nGoa State Museum\n"));
	}

	@Test
	public void regionDetailsShowsTheRegionAndOpensItsImagesAndMedia() throws Exception {
		// As the regions list's description button opens it.
		Bundle extras = new Bundle();
		extras.putString("filterStatus", "BEFOREFILTER");
		extras.putString("entityLevel", "REGIONS");
		extras.putInt("enterpriseId", 0);
		extras.putInt("regionId", 3);
		extras.putString("entityLevelId", "3");
		extras.putString("pageTitle", "Mumbai and Goa");
		VedicRegionDetails details = Screens.open(VedicRegionDetails.class, extras);
		String shown = Screens.describe(details);
		// The page title comes from the pageTitle extra, followed by the region's description.
		assertTrue(shown, shown.startsWith("Mumbai and Goa\n") && shown.contains("West India: Mumbai and Goa.\n"));
		assertTrue(shown.contains("West India\n"));
		// The support button is present but invisible on region details.
		assertEquals(View.INVISIBLE, details.findViewById(R.id.supportparkid).getVisibility());

		details.findViewById(R.id.linktext).performClick();
		Activity images = Screens.next(details);
		assertTrue(images instanceof VedicMainImageSlideShow);
		// The images link passes the region's id on as siteId.
		assertEquals(3, images.getIntent().getIntExtra("siteId", -1));

		details.findViewById(R.id.videolinktext).performClick();
		Dialog media = ShadowDialog.getLatestDialog();
		// The media dialog's video button opens the video slide show for the region at REGIONS
		// level.
		media.findViewById(R.id.vid).performClick();
		Intent video = shadowOf(details).getNextStartedActivity();
		assertEquals(VedicMainVideoSlideShow.class.getName(), video.getComponent().getClassName());
		assertEquals(3, video.getIntExtra("siteId", -1));
		assertEquals("REGIONS", video.getStringExtra("entityLevelStore"));
		details.findViewById(R.id.videolinktext).performClick();
		// The dialog is opened again because the earlier button press used it up. Its audio button
		// also passes regionId 3 as siteId.
		ShadowDialog.getLatestDialog().findViewById(R.id.auid).performClick();
		assertEquals(3, shadowOf(details).getNextStartedActivity().getIntExtra("siteId", -1));
	}

	@Test
	public void menuOfBothScreensOpensHomeMapAndMore() throws Exception {
		VedicRegionsList list = regionsList();
		ListView regions = (ListView) list.findViewById(R.id.citylistt);
		regions.performItemClick(regions.getChildAt(1), 1, 1);
		// The row click's intent is taken from the queue here, so that menu() finds only its own
		// three intents.
		assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("regionId", -1));
		Intent[] started = menu(list);
		assertEquals(0, started[0].getIntExtra("enterpriseId", -1));
		// The map is given the enterprise's id, not that of the region chosen last.
		assertEquals("0", started[1].getStringExtra("enterpriseId"));
		assertEquals("REGIONS", started[1].getStringExtra("entityLevel"));

		Bundle extras = new Bundle();
		extras.putInt("enterpriseId", 0);
		extras.putInt("regionId", 1);
		extras.putString("entityLevelId", "1");
		VedicRegionDetails details = Screens.open(VedicRegionDetails.class, extras);
		started = menu(details);
		// From region details the map opens at REGIONSDESC, with the region's id as a String, and
		// More gets the same id.
		assertEquals("REGIONSDESC", started[1].getStringExtra("entityLevel"));
		assertEquals("1", started[1].getStringExtra("entityLevelId"));
		assertEquals("1", started[2].getStringExtra("entityLevelId"));
	}

	@Test
	public void theMapFromTheRegionsListKeepsTheEnterpriseForHome() throws Exception {
		Bundle extras = regionsList().getIntent().getExtras();
		// The regions list is reopened with enterprise 7 in place of 0. The map it opens and that
		// map's Home must both keep 7.
		extras.putInt("enterpriseId", 7);
		Intent map = menu(Screens.open(VedicRegionsList.class, extras))[1];
		Intent home = MapTest.choose(Screens.open(VedicMapsView.class, map.getExtras()), "Home");
		assertEquals(7, home.getIntExtra("enterpriseId", -1));
	}

	@Test
	public void withoutTheServerTheRegionsListOpensEmptyAndRegionDetailsLeaveNoSpinner() {
		String shown = Screens.describe(openOffline(VedicRegionsList.class, regionsList().getIntent().getExtras()));
		// With the server unreachable the list still opens with its title, and no regions are
		// shown.
		assertTrue(shown, shown.startsWith("Tour India/ Regions\n") && !shown.contains("North India"));

		// Closed (or turned) while the region is still loading.
		Bundle extras = new Bundle();
		extras.putInt("regionId", 1);
		extras.putString("entityLevelId", "1");
		ActivityController<VedicRegionDetails> details = Robolectric.buildActivity(VedicRegionDetails.class,
				new Intent().putExtras(extras)).create();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		details.destroy();
		assertFalse(spinner.isShowing());
		// Idling lets the pending load finish after destruction without failing the test.
		Screens.idle();
	}
}
