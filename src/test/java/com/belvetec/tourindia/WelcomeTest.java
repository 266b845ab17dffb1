/*
 * Opens the welcome screen and the screens that share its banner, menu and title bar, and checks
 * what they show and which intents their controls start. Pictures are compared by their width and
 * height, whether they come as bitmaps or as Base64 strings in extras. The welcome screen fills
 * VedicConfigUrl's advertisement store, and every later screen builds its banner from that store.
 * That is why several tests open the welcome screen first, and one test replaces the store to
 * check every banner. setUp starts the servers that the screens load from.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.stubs.Screens;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome screen, the advertisements, and the banner, menu and title bar every screen shares. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Before
	public void startServers() {
		Screens.startServers();
	}

	private static Intent click(Activity screen, View view) {
		view.performClick();
		// The click's intent is taken from the shadow's queue, so each call returns what that
		// click started.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String size(Bitmap bitmap) {
		return bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	private static String size(String base64) {
		// The string is decoded to bytes and then to a bitmap, so an extra can be compared by its
		// picture's size, such as "16x8".
		byte[] bytes = Base64.decode(base64);
		return size(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
	}

	private static String headerLogo(Activity screen) {
		return size(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.navigationlogoid)).getDrawable()).getBitmap());
	}

	/** The More screen as a user reaches it: from the welcome screen, with the extras every screen passes on. */
	private static VedicMoreList moreList() {
		VedicWelcome welcome = Screens.open(VedicWelcome.class, null);
		// The More list gets the extras of the welcome screen's home button, the same set that
		// each screen passes to the next.
		Bundle extras = click(welcome, welcome.findViewById(R.id.home)).getExtras();
		return Screens.open(VedicMoreList.class, extras);
	}

	@Test
	public void welcomeShowsTheEnterpriseAndHandsItsHeaderLogoOn() {
		VedicWelcome welcome = Screens.open(VedicWelcome.class, null);
		// The welcome text runs: title, About, the enterprise's facts, then Regions.
		assertTrue(Screens.describe(welcome).startsWith("Tour India\nAbout\nIndia has 22 officially recognised languages."
				+ "\nThe Taj Mahal took about 22 years to build.\nChess has its roots in the Indian game chaturanga.\nRegions\n"));
		assertEquals("16x8", headerLogo(welcome));
		assertEquals("16x16", size(((BitmapDrawable) welcome.findViewById(R.id.lyoutid).getBackground()).getBitmap()));
		// The logo handed on in headerLogoStringStore decodes to the same 16x8 picture that the
		// title bar shows.
		assertEquals("16x8", size(click(welcome, welcome.findViewById(R.id.home)).getStringExtra("headerLogoStringStore")));
	}

	@Test
	public void homeShowsTheEnterpriseItIsGivenWithoutRelyingOnTheLogoExtra() {
		Bundle extras = new Bundle();
		extras.putInt("enterpriseId", 7);
		extras.putString("headerLogoStringStore", null); // as the map's Back at enterprise level puts it
		VedicWelcome welcome = Screens.open(VedicWelcome.class, extras);
		// Enterprise 7's own title and facts appear even though the logo extra is null, and its
		// logo is still 16x8.
		assertTrue(Screens.describe(welcome).startsWith("Golden Triangle Walks\nAbout\nJaipur is called the Pink City."));
		assertEquals("16x8", headerLogo(welcome));
		assertEquals("pink-city.png", VedicConfigUrl.getAdvertisementsListStore().get(0).getAdvertisementFileName());
		// Opening enterprise 7 replaces the advertisement store with its one advertisement.
		assertEquals(1, VedicConfigUrl.getAdvertisementsListStore().size());
	}

	@Test
	public void anEnterpriseWithoutDataLeavesAnEmptyAdvertisementListNotNull() {
		Bundle extras = new Bundle();
		extras.putInt("enterpriseId", 99);
		VedicWelcome welcome = Screens.open(VedicWelcome.class, extras);
		// Enterprise 99 has no data: the title is empty.
		assertEquals("", ((TextView) welcome.findViewById(R.id.title)).getText().toString());
		// size() would throw on a null store, so this checks that the store is an empty list.
		assertEquals(0, VedicConfigUrl.getAdvertisementsListStore().size());
	}

	@Test
	public void welcomeButtonsOpenTheirScreensWithTheirExtras() {
		VedicWelcome welcome = Screens.open(VedicWelcome.class, null);
		Intent regions = click(welcome, welcome.findViewById(R.id.home));
		assertEquals(VedicRegionsList.class.getName(), regions.getComponent().getClassName());
		Bundle extras = regions.getExtras();
		// One joined string checks five extras at once, with -1 marking a missing enterpriseId.
		assertEquals("Tour India|Tour India|0|ENTERPRISES|0", extras.getString("pageTitleStore") + "|" + extras.getString("pageTitle")
				+ "|" + extras.getInt("enterpriseId", -1) + "|" + extras.getString("entityLevel") + "|" + extras.getString("entityLevelId"));
		// The home intent must carry the logo on to the next screen.
		assertNotNull(extras.getString("headerLogoStringStore"));

		Intent sites = click(welcome, welcome.findViewById(R.id.sites));
		assertEquals(VedicFilterListSitesView.class.getName(), sites.getComponent().getClassName());
		assertEquals("Tour India", sites.getStringExtra("siteNameStore"));
		assertEquals("ENTERPRISES", sites.getStringExtra("entityLevel"));

		Intent map = click(welcome, welcome.findViewById(R.id.map));
		assertEquals(VedicMapsView.class.getName(), map.getComponent().getClassName());
		assertEquals("ENTERPRISES|0|BEFOREFILTER|Tour India", map.getStringExtra("entityLevel") + "|" + map.getStringExtra("entityLevelId")
				+ "|" + map.getStringExtra("filterStatus") + "|" + map.getStringExtra("pageTitle"));

		// calendar_Type_Default is "No": the week view.
		Intent calendar = click(welcome, welcome.findViewById(R.id.calender));
		assertEquals(VedicCalendarWeekView.class.getName(), calendar.getComponent().getClassName());
		assertEquals("ENTERPRISES", calendar.getStringExtra("entityLevel"));

		Intent about = click(welcome, welcome.findViewById(R.id.title1));
		assertEquals(VedicAbout.class.getName(), about.getComponent().getClassName());

		// support_Enterprise_Button is "No": the button is hidden; its action opens the support URL.
		View support = welcome.findViewById(R.id.supportid);
		assertEquals(View.GONE, support.getVisibility());
		// onClick is called directly with the hidden view to reach the support action.
		welcome.onClick(support);
		Intent openUrl = shadowOf(welcome).getNextStartedActivity();
		assertEquals(VedicOpenUrl.class.getName(), openUrl.getComponent().getClassName());
		// The opened URL is whatever VedicConfigUrl returns for support, so the test follows that
		// config value.
		assertEquals(new VedicConfigUrl().getSupport_Enterprise_Url(), openUrl.getStringExtra("urlSelectedStore"));
	}

	@Test
	public void welcomeStoresTheEnterprisesAdvertisements() {
		Screens.open(VedicWelcome.class, null);
		StringBuilder stored = new StringBuilder();
		for (VedicAdvertisementsList_ReturnType ad : VedicConfigUrl.getAdvertisementsListStore()) {
			stored.append(ad.getAdvertisementId()).append(' ').append(ad.getAdvertisementFileName()).append(' ')
					.append(ad.getAdvertisementUrl()).append(' ').append(!ad.getAdvertisementImage().isEmpty()).append('\n');
		}
		// Each line holds id, file name, URL and whether an image was stored. All three are kept,
		// the swf among them, even though the banner later leaves it out.
		assertEquals("1 monsoon-offer.png http://www.example.com/monsoon-offer true\n"
				+ "2 festival.gif http://www.example.com/festival true\n"
				+ "3 heritage-tour.swf http://www.example.com/heritage-tour true\n", stored.toString());
	}

	@Test
	public void bannerFlipsThePngAndGifAdvertisementsAndATapOpensTheirUrl() {
		VedicMoreList more = moreList();
		ViewFlipper flip = (ViewFlipper) more.findViewById(R.id.flip);
		assertEquals(2, flip.getChildCount()); // the swf advertisement is left out
		assertEquals("16x8", size(((BitmapDrawable) ((ImageView) flip.getChildAt(1)).getDrawable()).getBitmap()));
		assertEquals(View.VISIBLE, more.findViewById(R.id.line).getVisibility());
		// The flipper first shows the first advertisement. A tap opens its URL in VedicOpenUrl.
		Intent first = click(more, flip);
		assertEquals(VedicOpenUrl.class.getName(), first.getComponent().getClassName());
		assertEquals("http://www.example.com/monsoon-offer", first.getStringExtra("urlSelectedStore"));
		flip.showNext();
		// After showNext, a tap on the flipper opens the second advertisement's URL.
		assertEquals("http://www.example.com/festival", click(more, flip).getStringExtra("urlSelectedStore"));
	}

	@Test
	public void theBannersPageKeepsTheEnterprise() throws Exception {
		Bundle home = new Bundle();
		home.putInt("enterpriseId", 7);
		VedicWelcome welcome = Screens.open(VedicWelcome.class, home);
		// The regions list is opened with the extras of enterprise 7's home button, so its banner
		// is enterprise 7's only advertisement.
		Activity regions = Screens.open(VedicRegionsList.class, click(welcome, welcome.findViewById(R.id.home)).getExtras());
		regions.findViewById(R.id.flip).performClick();
		VedicOpenUrl page = (VedicOpenUrl) Screens.next(regions);
		assertEquals("http://www.example.com/pink-city", page.getIntent().getStringExtra("urlSelectedStore"));
		CustomMenuItem map = new CustomMenuItem();
		map.setId(VedicOpenUrl.menuItem02);
		// The menu handler is called directly with an item carrying menuItem02's id. Both items
		// must keep enterprise 7.
		page.MenuItemSelectedEvent(map);
		assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra("enterpriseId", -1));
		CustomMenuItem homeItem = new CustomMenuItem();
		homeItem.setId(VedicOpenUrl.menuItem01);
		page.MenuItemSelectedEvent(homeItem);
		assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra("enterpriseId", -1));
	}

	@Test
	public void menuKeyShowsHomeMapMoreAndEachOpensItsScreen() {
		VedicMoreList more = moreList();
		PopupWindow shownOnLoad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The menu that the screen shows when it loads is dismissed, so that the MENU key has to
		// show a new one.
		shownOnLoad.dismiss();
		assertTrue(more.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu != shownOnLoad && menu.isShowing());
		more.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// A second MENU press leaves the same menu showing and does not close it.
		assertTrue(menu.isShowing()); // a second press leaves it showing

		ViewGroup row = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
		String[] captions = { "Home", "Map", "More" };
		int[] icons = { R.drawable.home, R.drawable.gmap, R.drawable.more };
		Class<?>[] screens = { VedicWelcome.class, VedicMapsView.class, VedicMoreList.class };
		assertEquals(3, row.getChildCount());
		for (int i = 0; i < 3; i++) {
			View item = row.getChildAt(i);
			assertEquals(captions[i], ((TextView) item.findViewById(R.id.custom_menu_item_caption)).getText().toString());
			ImageView icon = (ImageView) item.findViewById(R.id.custom_menu_item_icon);
			// The icon is identified by the resource it was created from.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			Intent started = click(more, item);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(0, started.getIntExtra("enterpriseId", -1)); // Home too: the list's own enterprise
		}
	}

	@Test
	public void titleBarShowsTitleAndHeaderLogoAndAboutOpensVedicAbout() {
		VedicMoreList more = moreList();
		assertEquals("Tour India/ Info", ((TextView) more.findViewById(R.id.title)).getText().toString());
		assertEquals("16x8", headerLogo(more));
		Intent about = click(more, more.findViewById(R.id.title1));
		assertEquals(VedicAbout.class.getName(), about.getComponent().getClassName());
	}

	/** The extras that a screen of each kind gets from the one before it, at region 1. */
	private static Bundle regionOne(VedicWelcome welcome) {
		Bundle extras = click(welcome, welcome.findViewById(R.id.home)).getExtras();
		// Extras are added so that every screen kind finds its level, ids, title and URL, at
		// region 1.
		extras.putString("filterStatus", "BEFOREFILTER");
		extras.putString("entityLevel", "REGIONS");
		extras.putString("entityLevelId", "1");
		extras.putInt("regionId", 1);
		extras.putInt("areaId", 1);
		extras.putInt("eventId", 1);
		extras.putString("pageTitle", "Tour India");
		extras.putString("urlSelectedStore", "http://www.example.com/");
		return extras;
	}

	@Test
	public void everyBannerOpensTheAdvertisementItShowsWhatEverComesBeforeIt() throws Exception {
		VedicWelcome welcome = Screens.open(VedicWelcome.class, null);
		Bundle extras = regionOne(welcome);
		ArrayList<VedicAdvertisementsList_ReturnType> ads = VedicConfigUrl.getAdvertisementsListStore();
		VedicAdvertisementsList_ReturnType leaflet = new VedicAdvertisementsList_ReturnType();
		leaflet.setAdvertisementId("5");
		// A file name with no extension is not shown.
		leaflet.setAdvertisementFileName("leaflet"); // no extension: not shown
		leaflet.setAdvertisementUrl("http://www.example.com/leaflet");
		leaflet.setAdvertisementImage(ads.get(2).getAdvertisementImage());
		// The store becomes leaflet, the swf and then the gif. Only the gif can be shown, so each
		// banner must hold exactly one picture and open the gif's URL.
		VedicConfigUrl.setAdvertisementsListStore(new ArrayList<VedicAdvertisementsList_ReturnType>(Arrays.asList(leaflet, ads.get(2), ads.get(1))));
		Class<?>[] screens = { VedicAreaDetails.class, VedicAreasList.class, VedicCalendarMonthView.class, VedicCalendarWeekView.class,
				VedicEventDetails.class, VedicFilterListCalendarView.class, VedicFilterListMainView.class, VedicFilterListMapView.class,
				VedicFilterListSitesView.class, VedicMapsView.class, VedicMoreList.class, VedicNearByPlacesView.class, VedicOpenUrl.class,
				VedicRegionDetails.class, VedicRegionsList.class, VedicSiteDetails.class, VedicSitesList.class };
		for (Class<?> screen : screens) {
			Activity shown = Screens.open(screen.asSubclass(Activity.class), extras);
			// Any intents the screen started while loading are drained, so the banner click's
			// intent is the one read below.
			while (shadowOf(shown).getNextStartedActivity() != null) {
			}
			ViewFlipper flip = (ViewFlipper) shown.findViewById(R.id.flip);
			// The class name is the failure message, so a failure names the screen.
			assertEquals(screen.getSimpleName(), 1, flip.getChildCount());
			assertEquals(screen.getSimpleName(), "http://www.example.com/festival", click(shown, flip).getStringExtra("urlSelectedStore"));
		}
	}

	@Test
	public void theMenuKeyBeforeAScreenHasLoadedShowsNothingAndAfterwardsTheMenu() {
		Bundle extras = regionOne(Screens.open(VedicWelcome.class, null));
		Class<?>[] screens = { VedicAreaDetails.class, VedicAreasList.class, VedicMapsView.class, VedicMoreList.class,
				VedicRegionDetails.class, VedicRegionsList.class, VedicSitesList.class };
		for (Class<?> screen : screens) {
			// Only create() runs, so the screen has not loaded when the MENU key arrives.
			Activity loading = Robolectric.buildActivity(screen.asSubclass(Activity.class), new Intent().putExtras(extras)).create().get();
			// The MENU key is consumed even before loading.
			assertTrue(loading.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
			// Once idling lets loading finish, the menu must be showing.
			Screens.idle();
			assertTrue(screen.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		}
	}
}
