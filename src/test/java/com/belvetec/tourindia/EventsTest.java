/*
 * Robolectric tests for the event details screen, opened with the extras a calendar view gives,
 * its image slideshow and menu, and the add-to-calendar flow against the stub CalendarServer.
 * Accounts and tokens are registered in the shadow AccountManager; a token not passed to
 * allowToken is refused, and the screen then finishes with RESULT_FIRST_USER and the server's
 * message. The insert runs on its own thread, so tests poll until the screen finishes before
 * reading its result. The auth manager's static instance is cleared before each test so no account
 * chosen earlier carries over.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.belvetec.stubs.CalendarServer;
import com.belvetec.stubs.Screens;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** An event's details, adding it to the Google calendar, its images and its menu. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * Passed as the header logo; the menu's home intent must carry it back unchanged.
	 */
	private static final String LOGO = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4P9MYK2IYWhIACWtywe4yu+oAAAAASUVORK5CYII=";
	/**
	 * The token type the test tokens are stored under in the shadow AccountManager.
	 */
	private static final String SCOPE = "oauth2:https://www.googleapis.com/auth/calendar";

	@Before
	public void setUp() throws Exception {
		Screens.startServers();
		// The auth manager is a process-wide singleton: each test starts with no account or token chosen.
		Field instance = VedicGoogleCalendarAuthManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so the target object is null.
		instance.set(null, null);
	}

	/** The details of an event as the calendar views open them. */
	private static VedicEventDetails details(int eventId) {
		// eventId chooses which event the stub service returns; the other keys mirror what a
		// calendar row sends.
		Bundle extras = new Bundle();
		extras.putInt("eventId", eventId);
		extras.putString("headerLogoStringStore", LOGO);
		extras.putInt("enterpriseId", 0);
		extras.putString("pageTitle", "Calendar");
		extras.putString("entityLevel", "ENTERPRISES");
		extras.putString("entityLevelId", "0");
		return Screens.open(VedicEventDetails.class, extras);
	}

	private static Account account(String name, String token) {
		// Adding to the shadow makes the account visible to the screen's account lookup, and the
		// stored token lets the lookup complete without a prompt.
		Account account = new Account(name, "com.google");
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		shadowOf(accounts).addAccount(account);
		accounts.setAuthToken(account, SCOPE, token);
		return account;
	}

	/** Clicks "Add to Calendar" and waits for the insert's thread to close the screen. */
	private static void addToCalendar(Activity screen) throws InterruptedException {
		screen.findViewById(R.id.addtocalendar).performClick();
		waitUntilFinished(screen);
	}

	private static void waitUntilFinished(Activity screen) throws InterruptedException {
		// Polls at most 200 times with 25 ms sleeps, about five seconds, idling the main looper
		// each time so the thread's posted finish can run.
		for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
			Screens.idle();
			Thread.sleep(25);
		}
		// Fails here if the bound ran out before the screen finished.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void detailsShowTheEventAndItsLinksOpenImagesMediaAndRegister() throws Exception {
		VedicEventDetails screen = details(2);
		String shown = Screens.describe(screen);
		assertTrue(shown, shown.startsWith("Event Details\n"));
		assertTrue(shown, shown.contains("Location\nNational Museum, Delhi\nStarts\nDec 20, 2026 06:30:00PM\n"
				+ "Ends\nDec 20, 2026 09:00:00PM\nEvent\nQawwali Evening\nDetails\nQawwali Evening at National Museum, Delhi.\n"));

		screen.findViewById(R.id.registerEv).performClick();
		assertEquals("Comming Soon", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		screen.findViewById(R.id.imgEv).performClick();
		Intent images = shadowOf(screen).getNextStartedActivity();
		assertEquals(VedicEventImageSlideShow.class.getName(), images.getComponent().getClassName());
		// The image screen receives the event id as siteId and the raw start timestamp with its
		// offset, not the formatted start.
		assertEquals(2, images.getIntExtra("siteId", 0));
		assertEquals("2026-12-20T18:30:00+05:30", images.getStringExtra("sdate"));

		// The media link is hidden by VedicConfigUrl's default ("No"); the dialog it opens offers the event's video.
		View media = screen.findViewById(R.id.videolinkEv);
		assertEquals(View.INVISIBLE, media.getVisibility());
		media.performClick();
		// The dialog opened by the media link has a vid button that starts the video slideshow.
		ShadowDialog.getLatestDialog().findViewById(R.id.vid).performClick();
		Intent video = shadowOf(screen).getNextStartedActivity();
		assertEquals(VedicMainVideoSlideShow.class.getName(), video.getComponent().getClassName());
		// The video screen is opened at the EVENTS level for this event's id.
		assertEquals("EVENTS", video.getStringExtra("entityLevelStore"));
		assertEquals(2, video.getIntExtra("siteId", 0));
	}

	@Test
	public void minutesBelowTenShowWithTwoDigitsAndAnUnknownEventOpensEmpty() throws Exception {
		// Minutes below ten show padded to two digits in both start and end.
		assertTrue(Screens.describe(details(12)).contains("Starts\nDec 05, 2026 09:05:00AM\nEnds\nDec 05, 2026 11:07:00AM\n"));
		VedicEventDetails none = details(99); // the service answers with no event
		// The labels still appear, with nothing between them.
		assertTrue(Screens.describe(none).contains("Location\nStarts\nEnds\nEvent\nDetails\n"));
	}

	@Test
	public void eventImagesShowNamePlaceTimesLogoAndTheEventsImages() throws Exception {
		VedicEventDetails screen = details(1);
		screen.findViewById(R.id.imgEv).performClick();
		Activity images = Screens.next(screen);
		String shown = Screens.describe(images);
		assertTrue(shown, shown.startsWith("Event Images\n"));
		assertTrue(shown, shown.contains("Delhi Winter Carnival\nIndia Gate lawns, Delhi\n"
				+ "Dec 20, 2026 10:00:00AM\nDec 20, 2026 04:00:00PM\n"));
		// Event 1 has three images; event 3 below has none, so its slideshow shows the no-images
		// text.
		assertEquals(3, ((Gallery) images.findViewById(R.id.gallery)).getAdapter().getCount());
		// The header logo passed to the details reaches the image screen.
		assertNotNull(((ImageView) images.findViewById(R.id.navigationlogoid)).getDrawable());

		VedicEventDetails none = details(3);
		none.findViewById(R.id.imgEv).performClick();
		assertTrue(Screens.describe(Screens.next(none)).contains("Sorry, No Images Available"));
	}

	@Test
	public void addToCalendarInsertsTheEventWithItsOwnStartAndEndAndFinishesOk() throws Exception {
		// A single account with an allowed token: the test handles no account picker before the
		// insert.
		account("visitor@example.com", "token-visitor");
		CalendarServer.allowToken("token-visitor");
		// Counting first lets the new event be found at index before, whatever earlier tests left
		// in the server's primary calendar.
		int before = CalendarServer.events("primary").size();
		VedicEventDetails screen = details(1);
		addToCalendar(screen);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		List<String> events = CalendarServer.events("primary");
		assertEquals(before + 1, events.size());
		// The stored body is parsed as JSON with the client's own Jackson factory into the API's
		// Event model.
		Event event = JacksonFactory.getDefaultInstance().fromString(events.get(before), Event.class);
		assertEquals("Delhi Winter Carnival", event.getSummary());
		assertEquals("India Gate lawns, Delhi", event.getLocation());
		assertEquals("Delhi Winter Carnival at India Gate lawns, Delhi.", event.getDescription());
		// The seconds' fraction is the moment's own (getParameters sets fields down to the second).
		assertEquals(DateTime.parseRfc3339("2026-12-20T10:00:00+05:30").getValue() / 1000,
				event.getStart().getDateTime().getValue() / 1000);
		// Dividing by 1000 compares whole seconds only.
		assertEquals(DateTime.parseRfc3339("2026-12-20T16:00:00+05:30").getValue() / 1000,
				event.getEnd().getDateTime().getValue() / 1000);
	}

	@Test
	public void severalAccountsAndNoneSavedAskWhichOneAndSaveTheChoice() throws Exception {
		account("first@example.com", "token-first");
		account("second@example.com", "token-second");
		// Only the second account's token is allowed, so the insert succeeds only if the picked
		// account is the one used.
		CalendarServer.allowToken("token-second");
		VedicEventDetails screen = details(2);
		screen.findViewById(R.id.addtocalendar).performClick();
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Tour India", picker.getTitle().toString());
		assertEquals("second@example.com", picker.getItems()[1].toString());
		// Picks the second item of the dialog's list.
		picker.clickOnItem(1);
		waitUntilFinished(screen);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The choice is stored under selected_account_preference, so a later add can find a saved
		// account.
		assertEquals("second@example.com", PreferenceManager.getDefaultSharedPreferences(screen)
				.getString("selected_account_preference", null));
	}

	@Test
	public void noAccountOrARefusedTokenEndsWithFirstUserAndTheServersMessage() throws Exception {
		VedicEventDetails screen = details(1);
		// With no account registered the screen still finishes, reporting a message that starts
		// with the server's 401 status.
		addToCalendar(screen);
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).getResultCode());
		String message = shadowOf(screen).getResultIntent().getStringExtra(VedicEventDetails.staticMessageStore);
		assertTrue(message, message.startsWith("401"));

		// Clearing the auth manager again keeps the first half's outcome from leaking into the
		// second.
		setUp();
		// This token is never allowed, so the server refuses the insert.
		account("visitor@example.com", "token-refused");
		screen = details(1);
		addToCalendar(screen);
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).getResultCode());
		message = shadowOf(screen).getResultIntent().getStringExtra(VedicEventDetails.staticMessageStore);
		assertTrue(message, message.startsWith("401"));
	}

	@Test
	public void menuOpensHomeTheEventsPlaceOnTheMapAndMore() {
		// The intents for Home, Map and More, in that order.
		Intent[] started = RegionsTest.menu(details(1));
		assertEquals(0, started[0].getIntExtra("enterpriseId", -1));
		assertEquals(LOGO, started[0].getStringExtra("headerLogoStringStore"));
		// The map opens at the event's area level, titled with its location; enterpriseId is a
		// string here but an int for Home and More, so each is read with its own getter.
		assertEquals("AREAS", started[1].getStringExtra("entityLevel"));
		assertEquals("11", started[1].getStringExtra("entityLevelId"));
		assertEquals("India Gate lawns, Delhi", started[1].getStringExtra("pageTitle"));
		assertEquals("0", started[1].getStringExtra("enterpriseId"));
		assertEquals("ENTERPRISES", started[2].getStringExtra("entityLevel"));
		assertEquals(0, started[2].getIntExtra("enterpriseId", -1));
	}
}
