/*
 * Drives the map screen under Robolectric. Each test opens a VedicMapsView with the level, id,
 * filter state and title extras that other screens pass, reads the pins back from the MapView's
 * overlays, and taps them to get the dialogs whose View and Direction buttons start the next
 * screen. The helpers build on one another: tap finds a pin by its snippet and checks the dialog
 * it opened, press and view click a dialog button and return the started intent or the opened
 * screen, and back sends the Back key. setUp must run first, because it starts the servers and
 * resets the filter list's static checkbox state.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.stubs.Screens;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The map's pins and their dialogs, Back, the map filter and nearby places. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@Before
	public void setUp() {
		Screens.startServers();
		// The field is static, so a value set by an earlier filter test in the same class loader
		// would carry over. Setting it to -1 gives every test the same starting point.
		VedicFilterListMapView.CustomAdptr.allFilterCheckboxStatus = -1;
	}

	/** The map that the welcome screen's map button opens. */
	private static VedicMapsView enterpriseMap() throws Exception {
		Activity welcome = Screens.open(VedicWelcome.class, null);
		// The click only starts an intent. Screens.next turns the welcome screen's started intent
		// into the opened activity, and the cast relies on that activity being the map.
		welcome.findViewById(R.id.map).performClick();
		return (VedicMapsView) Screens.next(welcome);
	}

	private static Bundle extras(String level, String levelId, String pageTitle) {
		Bundle extras = new Bundle();
		extras.putString("entityLevel", level);
		extras.putString("entityLevelId", levelId);
		// Every map that these helpers open starts unfiltered. A filtered map is reached only
		// through the filter screen, as filter() does.
		extras.putString("filterStatus", "BEFOREFILTER");
		extras.putString("pageTitle", pageTitle);
		return extras;
	}

	private static VedicMapsView map(String level, String levelId, String pageTitle) {
		return Screens.open(VedicMapsView.class, extras(level, levelId, pageTitle));
	}

	private static MapView mapView(Activity map) {
		return (MapView) map.findViewById(R.id.mapView);
	}

	/** Each pin but the current location's, as "title|snippet|latitudeE6". */
	private static List<String> pins(Activity map) {
		List<String> pins = new ArrayList<String>();
		// Every overlay is cast to VedicMapItemizedOverlay, so a map that carries any other kind
		// of overlay would throw ClassCastException here.
		for (Overlay overlay : mapView(map).getOverlays())
			for (int i = 0; i < ((VedicMapItemizedOverlay) overlay).size(); i++) {
				OverlayItem pin = ((VedicMapItemizedOverlay) overlay).getItem(i);
				// The current location pin is left out so that the asserted lists hold only the
				// places served for the level. A kept pin reads, for example, "121|Taj
				// Mahal|27175000", where the last field is the latitude in microdegrees (27.175
				// degrees).
				if (!pin.getTitle().equals("Current Location"))
					pins.add(pin.getTitle() + "|" + pin.getSnippet() + "|" + pin.getPoint().getLatitudeE6());
			}
		return pins;
	}

	/** Taps the pin with the given snippet and returns the dialog it opened. */
	private static Dialog tap(Activity map, String snippet) {
		// Only item 0 of each overlay is compared and tapped, so a pin is found only when it is
		// the first item of its overlay.
		for (Overlay overlay : mapView(map).getOverlays())
			if (((VedicMapItemizedOverlay) overlay).getItem(0).getSnippet().equals(snippet))
				((VedicMapItemizedOverlay) overlay).onTap(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// If no overlay matched, getLatestDialog still returns whatever dialog opened earlier.
		// Comparing the dialog's text with the snippet proves that the dialog came from this tap.
		assertEquals(snippet, ((TextView) dialog.findViewById(R.id.filterText)).getText().toString());
		return dialog;
	}

	/** Taps a pin, presses a button of its dialog and returns what that started. */
	private static Intent press(Activity map, String snippet, int button) {
		tap(map, snippet).findViewById(button).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each press returns
		// its own intent and not one left over from an earlier press.
		return shadowOf(map).getNextStartedActivity();
	}

	/** Taps a pin, presses View and opens the screen it started. */
	private static Activity view(Activity map, String snippet) throws Exception {
		tap(map, snippet).findViewById(R.id.yes).performClick();
		return Screens.next(map);
	}

	private static Activity back(Activity map) throws Exception {
		// onKeyDown is called directly, so only the activity's own Back handling runs, with no key
		// dispatch around it.
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return Screens.next(map);
	}

	@Test
	public void eachLevelShowsItsPlacesWithTheirDescriptionsAndTheZoomControlsZoom() throws Exception {
		VedicMapsView map = enterpriseMap();
		// At enterprise level the map shows a single pin for the enterprise itself.
		assertEquals(Arrays.asList("0|Tour India|20220000"), pins(map));
		map = map("REGIONS", "0", "Tour India");
		assertEquals(Arrays.asList("1|North India|28610000", "2|South India|12970000", "3|West India|19080000", "4|East India|20220000"), pins(map));
		// The regions map opens at zoom level 10.
		assertEquals(10, mapView(map).getZoomLevel());
		ViewGroup zoom = (ViewGroup) map.findViewById(R.id.zoomcontrols);
		// Child 1 of the zoom controls zooms in and child 0 zooms out, so 10 + 1 + 1 - 1 gives the
		// 11 asserted below.
		zoom.getChildAt(1).performClick();
		zoom.getChildAt(1).performClick();
		zoom.getChildAt(0).performClick();
		assertEquals(11, mapView(map).getZoomLevel());
	}

	@Test
	public void aSinglePlaceShowsItsImagePinsWhoseDialogOffersDirections() {
		// SITES1 is one place: its pins are the place and its images, all sharing id 121. The map
		// zooms to 16 and centres on the place's own latitude.
		VedicMapsView map = map("SITES1", "121", "Taj Mahal");
		assertEquals(Arrays.asList("121|Taj Mahal|27175000", "121|The Taj Mahal from the river|27179500", "121|The Great Gate|27171000"),
				pins(map));
		assertEquals(16, mapView(map).getZoomLevel());
		assertEquals(27175000, mapView(map).getMapCenter().getLatitudeE6());
		Dialog dialog = tap(map, "The Great Gate");
		// The dialog of an image pin has no View button (the lookup returns null). It offers only
		// Direction, on R.id.no.
		assertNull(dialog.findViewById(R.id.yes));
		dialog.findViewById(R.id.no).performClick();
		// The directions intent carries the tapped pin's latitude, The Great Gate's 27171000, and
		// not the place's 27175000.
		assertEquals(27171000, shadowOf(map).getNextStartedActivity().getIntExtra("destinationLatitude", 0));
	}

	@Test
	public void anEventsMapShowsWhereItTakesPlace() {
		// As the event details screen opens it: the level and id of the event's place.
		Bundle extras = extras("AREAS", "11", "India Gate lawns, Delhi");
		extras.putString("EventDetails", "EventDetails");
		extras.putString("activityIdentifier", "ShowEvents");
		VedicMapsView map = Screens.open(VedicMapsView.class, extras);
		assertEquals(Arrays.asList("11|India Gate lawns, Delhi|28613000", "11|India Gate|28612900", "11|Qutub Minar|28524500"), pins(map));
	}

	@Test
	public void viewGoesFromTheEnterpriseThroughRegionsAndAreasToTheSitesDetails() throws Exception {
		// Each view() step goes down one level, from the enterprise to regions, areas and sites,
		// and the new screen's entityLevel extra records the step.
		Activity regions = view(enterpriseMap(), "Tour India");
		assertEquals("REGIONS", regions.getIntent().getStringExtra("entityLevel"));
		Activity areas = view(regions, "North India");
		assertEquals(Arrays.asList("11|Delhi|28650000", "12|Agra|27180000", "13|Jaipur|26920000"), pins(areas));
		Activity sites = view(areas, "Delhi");
		// describe() starts with the page title, so "Delhi\n" shows that the sites screen took the
		// area's name.
		assertTrue(Screens.describe(sites).startsWith("Delhi\n"));
		assertEquals(Arrays.asList("111|Red Fort|28656000", "112|Lodhi Garden|28593000", "113|National Museum|28611000"), pins(sites));
		// At sites level, View leaves the maps for VedicSiteDetails. The site's id goes in an int
		// extra named eventId, here 112 for Lodhi Garden.
		Intent details = press(sites, "Lodhi Garden", R.id.yes);
		assertEquals(VedicSiteDetails.class.getName(), details.getComponent().getClassName());
		assertEquals(112, details.getIntExtra("eventId", 0));
		assertEquals("Lodhi Garden", details.getStringExtra("siteName"));
	}

	@Test
	public void viewOnTheSamePinAgainOpensTheSameLevel() throws Exception {
		VedicMapsView areas = map("AREAS", "1", "North India");
		// View is pressed twice on the same pin. The first press checks the target screen and the
		// second checks the level, so the first press must leave nothing that changes where the
		// second one leads.
		assertEquals(VedicMapsView.class.getName(), press(areas, "Delhi", R.id.yes).getComponent().getClassName());
		assertEquals("SITES", press(areas, "Delhi", R.id.yes).getStringExtra("entityLevel"));
		VedicMapsView regions = map("REGIONS", "0", "Tour India");
		assertEquals("AREAS", press(regions, "North India", R.id.yes).getStringExtra("entityLevel"));
		assertEquals(VedicMapsView.class.getName(), press(regions, "North India", R.id.yes).getComponent().getClassName());
	}

	@Test
	public void theMapStopsAskingForTheLocationWhenItCloses() {
		// The activity is built through a controller rather than Screens.open, so that the test
		// can call destroy() itself.
		ActivityController<VedicMapsView> map = Robolectric.buildActivity(VedicMapsView.class,
				new Intent().putExtras(extras("REGIONS", "0", "Tour India"))).setup();
		// Idling lets any queued work run, so the location request made during startup is in place
		// before the listeners are counted.
		Screens.idle();
		LocationManager location = (LocationManager) map.get().getSystemService(Context.LOCATION_SERVICE);
		assertEquals(1, shadowOf(location).getRequestLocationUpdateListeners().size());
		map.destroy();
		// Exactly one listener was registered, and destroying the activity must remove it.
		assertTrue(shadowOf(location).getRequestLocationUpdateListeners().isEmpty());
	}

	@Test
	public void viewOpensTheDetailsOfAnAreaOrARegionWithNothingBelowIt() throws Exception {
		// At AREADESC level the area has nothing below it, so View opens VedicAreaDetails and
		// passes the id on as a String.
		Intent details = press(map("AREADESC", "92", "Bikaner"), "Bikaner", R.id.yes);
		assertEquals(VedicAreaDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("92", details.getStringExtra("entityLevelId"));

		// East India has no areas below it, so View on its pin opens the region's details and not
		// another map.
		Activity region = view(view(enterpriseMap(), "Tour India"), "East India");
		assertTrue(Screens.describe(region).contains("East India: Bhubaneswar and Puri.\n"));
		region.findViewById(R.id.linktext).performClick();
		// The images link opens a gallery holding the region's single image.
		assertEquals(1, ((Gallery) Screens.next(region).findViewById(R.id.gallery)).getAdapter().getCount());
		region.findViewById(R.id.videolinktext).performClick();
		// The media dialog's audio button (auid) opens a screen whose WebView loads the region's
		// audio file.
		ShadowDialog.getLatestDialog().findViewById(R.id.auid).performClick();
		assertEquals("http://www.example.com/media/east-india-guide.mp3",
				shadowOf((WebView) Screens.next(region).findViewById(R.id.websurface)).getLastLoadedUrl());
	}

	@Test
	public void directionOpensTheMapWithTheRoutesDestination() throws Exception {
		VedicMapsView sites = map("SITES", "11", "Delhi");
		// Direction on R.id.no opens a route map that shows only the destination pin.
		tap(sites, "Red Fort").findViewById(R.id.no).performClick();
		Activity route = Screens.next(sites);
		assertEquals(Arrays.asList("111|Red Fort|28656000"), pins(route));
		Intent google = shadowOf(route).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, google.getAction());
		// The route map then starts an ACTION_VIEW intent. Its daddr holds the pin's latitude
		// 28656000 microdegrees, written as 28.656, followed by the longitude.
		assertTrue(google.getDataString(), google.getDataString().endsWith("&daddr=28.656,77.241"));
	}

	@Test
	public void backGoesOneLevelUpAndFromTheEnterpriseToTheWelcomeScreen() throws Exception {
		// Three View steps go from the enterprise down to Bengaluru's sites, and one Back goes up
		// to South India's areas.
		Activity areas = back(view(view(view(enterpriseMap(), "Tour India"), "South India"), "Bengaluru"));
		assertTrue(Screens.describe(areas).startsWith("South India\n"));
		assertEquals(Arrays.asList("21|Bengaluru|12970000", "22|Mysuru|12300000"), pins(areas));
		Activity regions = back(areas);
		assertEquals(4, pins(regions).size());
		Activity enterprise = back(regions);
		assertEquals(Arrays.asList("0|Tour India|20220000"), pins(enterprise));
		// At enterprise level Back leaves the maps for the welcome screen, passing enterpriseId 0
		// as an int.
		enterprise.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent welcome = shadowOf(enterprise).getNextStartedActivity();
		assertEquals(VedicWelcome.class.getName(), welcome.getComponent().getClassName());
		assertEquals(0, welcome.getIntExtra("enterpriseId", -1));
	}

	/** Opens the map filter from the given map, ticks the kinds and presses OK. */
	private static Activity filter(Activity map, String... kinds) throws Exception {
		map.findViewById(R.id.filter).performClick();
		Activity filter = Screens.next(map);
		ListView rows = filter.findViewById(R.id.listm);
		// Rows are matched by their title text. Only rows already laid out as children of the
		// ListView can be ticked, and a kind with no laid-out row is passed over without failing.
		for (String kind : kinds)
			for (int i = 0; i < rows.getChildCount(); i++)
				if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(kind))
					rows.performItemClick(rows.getChildAt(i), i, i);
		// OK starts the filtered map. The filter screen is returned so that callers can inspect
		// that intent or open it.
		filter.findViewById(R.id.okbutton).performClick();
		return filter;
	}

	@Test
	public void filterShowsOnlyThePlacesOfTheChosenKinds() throws Exception {
		Activity filter = filter(map("AREAS", "1", "North India"), "Museums");
		// peek leaves the intent queued, so Screens.next can still open the same map. Ticking
		// Museums sends the single id 3.
		assertEquals(Arrays.asList(3), shadowOf(filter).peekNextStartedActivity().getIntegerArrayListExtra("filterIdListSelected"));
		// Agra has no museum, so of North India's three areas only Delhi and Jaipur keep a pin.
		assertEquals(Arrays.asList("11|Delhi|28650000", "13|Jaipur|26920000"), pins(Screens.next(filter)));
	}

	@Test
	public void filterWithNothingFoundOffersToFilterAgainOrToShowAll() throws Exception {
		// Agra's sites include no museum, so the filtered map opens with a dialog that reports
		// nothing found.
		Activity map = Screens.next(filter(view(map("AREAS", "1", "North India"), "Agra"), "Museums"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Yes starts the filter screen again and keeps the area title.
		dialog.findViewById(R.id.yes).performClick();
		Intent again = shadowOf(map).getNextStartedActivity();
		assertEquals(VedicFilterListMapView.class.getName(), again.getComponent().getClassName());
		assertEquals("North India", again.getStringExtra("areaTitle"));
		// No starts the map unfiltered (BEFOREFILTER) and keeps the title. Opening that intent
		// shows two pins.
		dialog.findViewById(R.id.no).performClick();
		Intent all = shadowOf(map).getNextStartedActivity();
		assertEquals("BEFOREFILTER|North India", all.getStringExtra("filterStatus") + "|" + all.getStringExtra("areaTitle"));
		assertEquals(2, pins(Screens.open(VedicMapsView.class, all.getExtras())).size());
	}

	@Test
	public void nearByShowsTheSinglePlaceOrTheNearestSiteOnItsMapPage() throws Exception {
		// Opening the welcome screen fills the advertisements store. That is why the near-by
		// screen's banner flipper below holds two pictures.
		Screens.open(VedicWelcome.class, null);
		VedicMapsView map = map("SITES1", "121", "Taj Mahal");
		map.findViewById(R.id.buttonnearby).performClick();
		Activity nearBy = Screens.next(map);
		// The query carries the place's point, 27175000 microdegrees written as 27.175, and its
		// title.
		assertTrue(shadowOf((WebView) nearBy.findViewById(R.id.webviewlinks)).getLastLoadedUrl().contains("q=27.175,+78.042+(Taj Mahal)"));
		assertEquals(2, ((ViewFlipper) nearBy.findViewById(R.id.flip)).getChildCount());

		// As the area details screen opens it: no point, the area's level and id.
		nearBy = Screens.open(VedicNearByPlacesView.class, extras("AREAS", "12", "Agra"));
		// With no point given, the area's own latitude 27180000 is used, written as 27.18.
		assertTrue(shadowOf((WebView) nearBy.findViewById(R.id.webviewlinks)).getLastLoadedUrl().contains("q=27.18,+78.042+(Agra)"));
	}

	/** Picks an item of the custom menu, showing it with the MENU key if it isn't showing; the intent it started. */
	static Intent choose(Activity screen, String caption) {
		PopupWindow menu = shadowOf(screen.getApplication()).getLatestPopupWindow();
		// The menu is shown with the MENU key only when no popup exists yet or the latest one is
		// hidden, so a menu a screen shows when it loads is used as it is.
		if (menu == null || !menu.isShowing()) {
			screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			menu = shadowOf(screen.getApplication()).getLatestPopupWindow();
		}
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches case-insensitively by containment, and the first match is
		// used. Its parent, the menu item, holds the click listener.
		menu.getContentView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
		((View) found.get(0).getParent()).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void menuOpensHomeAndMoreFromTheMapAndItsFilterAndTheFiltersMapShowsTheMap() throws Exception {
		VedicMapsView map = map("SITES", "21", "Bengaluru");
		assertEquals(VedicWelcome.class.getName(), choose(map, "Home").getComponent().getClassName());
		assertEquals(VedicMoreList.class.getName(), choose(map, "More").getComponent().getClassName());
		map.findViewById(R.id.filter).performClick();
		Activity filter = Screens.next(map);
		assertEquals(VedicWelcome.class.getName(), choose(filter, "Home").getComponent().getClassName());
		assertEquals(VedicMoreList.class.getName(), choose(filter, "More").getComponent().getClassName());
		// The filter's Map item carries the map's page title. Opening its extras shows Bengaluru's
		// two sites again.
		Intent mapAgain = choose(filter, "Map");
		assertEquals("Bengaluru", mapAgain.getStringExtra("pageTitle"));
		Activity shown = Screens.open(VedicMapsView.class, mapAgain.getExtras());
		assertEquals(Arrays.asList("211|Lalbagh|12951000", "212|Bangalore Palace|12998000"), pins(shown));
	}
}
