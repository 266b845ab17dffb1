/*
 * Opens the media screens (image, audio and video slide shows), the More list with its link pages,
 * and About, each with the extras an earlier screen would pass. Each test checks what the screen
 * loads for the place and level it is given, and what it shows when the server has nothing. The
 * place helper builds those extras, and shownColour reads the large image back as an RGB value so
 * that the selected picture can be identified. setUp starts the servers that every screen here
 * loads from.
 */
package com.belvetec.tourindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvetec.stubs.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	@Before
	public void setUp() {
		Screens.startServers();
	}

	private static Bundle place(int id, String type, String level) {
		Bundle extras = new Bundle();
		extras.putInt("siteId", id);
		extras.putString("entityObjectType", type);
		extras.putString("entityLevelStore", level);
		// The title is "Place " followed by the id, for example "Place 1", which is what
		// describe() is checked to start with.
		extras.putString("pageTitle", "Place " + id);
		return extras;
	}

	/**
	 * The colour of the picture in the large switcher. Robolectric's ViewAnimator shadow keeps its own shown
	 * index, so ImageSwitcher puts every picture into the same one of its two views: the one with a picture.
	 */
	private static int shownColour(Activity screen) {
		ImageSwitcher switcher = (ImageSwitcher) screen.findViewById(R.id.switcher);
		Drawable picture = null;
		// The loop stops at the first child that has a drawable, so the empty view of the switcher
		// is skipped.
		for (int i = 0; i < switcher.getChildCount() && picture == null; i++)
			picture = ((ImageView) switcher.getChildAt(i)).getDrawable();
		// Pixel (4,4) is read and the alpha byte is masked off, so the result compares directly
		// with six-digit RGB literals.
		return ((BitmapDrawable) picture).getBitmap().getPixel(4, 4) & 0xffffff;
	}

	@Test
	public void imageSlideShowShowsThePlacesImagesAndTheSelectedOneLarge() {
		VedicMainImageSlideShow screen = Screens.open(VedicMainImageSlideShow.class, place(1, "IMAGE", "REGIONS"));
		Gallery gallery = (Gallery) screen.findViewById(R.id.gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		assertTrue(Screens.describe(screen).startsWith("Place 1\n"));
		assertEquals(0xc0392b, shownColour(screen));
		// The selection is set without animation, and idling lets the selection listener swap the
		// large picture before it is read.
		gallery.setSelection(2, false);
		Screens.idle();
		assertEquals(0xf1c40f, shownColour(screen));

		// The answer follows the place and its level: area 11 has two images, region 3 none.
		assertEquals(2, ((Gallery) Screens.open(VedicMainImageSlideShow.class, place(11, "IMAGE", "AREAS"))
				.findViewById(R.id.gallery)).getAdapter().getCount());
		VedicMainImageSlideShow none = Screens.open(VedicMainImageSlideShow.class, place(3, "IMAGE", "REGIONS"));
		// Region 3 has no images, so the screen shows its notice and an empty gallery.
		assertEquals("Sorry, No Images Available", ((TextView) none.findViewById(R.id.tvimagedesplay)).getText().toString());
		assertEquals(0, ((Gallery) none.findViewById(R.id.gallery)).getAdapter().getCount());
	}

	@Test
	public void audioSlideShowLoadsThePlacesAudioOrSaysThereIsNone() {
		VedicMainAudioSlideShow screen = Screens.open(VedicMainAudioSlideShow.class, place(111, "AUDIO", "SITES"));
		assertEquals("http://www.example.com/media/red-fort-sound-and-light.mp3",
				shadowOf((WebView) screen.findViewById(R.id.websurface)).getLastLoadedUrl());
		// When audio is found, the no-audio notice must not appear.
		assertFalse(Screens.describe(screen).contains("No Audios"));

		VedicMainAudioSlideShow none = Screens.open(VedicMainAudioSlideShow.class, place(2, "AUDIO", "REGIONS"));
		assertTrue(Screens.describe(none).contains("Sorry, No Audios are Available"));
	}

	@Test
	public void videoSlideShowListsThePlacesVideosAndLoadsTheChosenOne() {
		VedicMainVideoSlideShow screen = Screens.open(VedicMainVideoSlideShow.class, place(1, "VIDEO", "REGIONS"));
		Gallery gallery = (Gallery) screen.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		// Selecting the second video and idling makes the screen load that video's URL into its
		// WebView.
		gallery.setSelection(1, false);
		Screens.idle();
		assertEquals("http://www.example.com/media/north-india-food.mp4",
				shadowOf((WebView) screen.findViewById(R.id.websurface)).getLastLoadedUrl());
		// A tap on the video (down, move, up) opens it outside once.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			screen.findViewById(R.id.websurface).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		assertEquals("http://www.example.com/media/north-india-food.mp4", shadowOf(screen).getNextStartedActivity().getDataString());
		// A second null proves that the down, move and up sequence started exactly one activity.
		assertNull(shadowOf(screen).getNextStartedActivity());

		VedicMainVideoSlideShow none = Screens.open(VedicMainVideoSlideShow.class, place(2, "VIDEO", "REGIONS"));
		assertTrue(Screens.describe(none).contains("Sorry, No Videos are Available"));
	}

	@Test
	public void moreListsTheLinksAndOpensOneWhereBackGoesBackInThePageFirst() throws Exception {
		Bundle extras = new Bundle();
		extras.putInt("enterpriseId", 0);
		VedicMoreList more = Screens.open(VedicMoreList.class, extras);
		String shown = Screens.describe(more);
		// The links appear in the served order. The shown text is passed as the message so that a
		// failure prints it.
		assertTrue(shown, shown.contains("Visa and Entry\nTravel Tips\nWeather\nContact Us\n"));
		// Links outside this enterprise's list must not appear.
		assertFalse(shown.contains("Walk Timings"));

		ListView links = (ListView) more.findViewById(R.id.listoflinks);
		// Row 1 is the second link, Travel Tips, which opens a VedicOpenUrl page.
		links.performItemClick(links.getChildAt(1), 1, 1);
		Activity page = Screens.next(more);
		assertTrue(page instanceof VedicOpenUrl);
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webviewlinks));
		assertEquals("http://www.example.com/more/travel-tips", web.getLastLoadedUrl());

		web.setCanGoBack(true);
		// While the WebView can go back, Back is consumed. The page goes back once and the
		// activity stays open.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());
		web.setCanGoBack(false);
		// With no history left, the down and up pair goes through dispatch, so the activity's
		// default Back handling runs and finishes it.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The count stays at 1, which shows that this Back did not go back in the page.
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void aboutFromTheTitleBarShowsNotesEmailLogoAndReleaseDate() throws Exception {
		// An empty bundle is enough to open the More list for reaching About.
		VedicMoreList more = Screens.open(VedicMoreList.class, new Bundle());
		more.findViewById(R.id.title1).performClick();
		Activity about = Screens.next(more);
		assertTrue(about instanceof VedicAbout);
		String shown = Screens.describe(about);
		assertTrue(shown, shown.startsWith("About "));
		assertTrue(shown, shown.contains("Tour India shows the regions, areas, sites and events of India"));
		assertTrue(shown, shown.contains("info@example.com"));
		// The release date is shown exactly as the server sends it.
		assertEquals("2012-05-14 02:35:09PM", ((TextView) about.findViewById(R.id.abouttext3)).getText().toString());
		// The header logo must be present on About.
		assertNotNull(((ImageView) about.findViewById(R.id.navigationlogoid)).getDrawable());
		// Without the server it still opens.
		assertTrue(Screens.describe(RegionsTest.openOffline(VedicAbout.class, null)).startsWith("About "));
	}
}
