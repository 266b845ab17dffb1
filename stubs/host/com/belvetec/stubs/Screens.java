/*
 * The host's side of running the app here: Robolectric stands in for the device. It starts a
 * screen as Android would (its AsyncTasks run to the end before the screen is handed back),
 * follows the intent a screen started, and reads what a screen shows.
 */
package com.belvetec.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class Screens {

	/** Starts the local servers and points the app at them. */
	public static void startServers() {
		TourIndiaServer.start();
		CalendarServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
		Intent intent = new Intent();
		if (extras != null) {
			intent.putExtras(extras);
		}
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that the given one started last, with the extras it was given. */
	public static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts that the screen shows, title bar first, one a line. */
	public static String describe(Activity activity) {
		StringBuilder text = new StringBuilder();
		describe(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void describe(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
