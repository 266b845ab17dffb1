// A plain stand-in for the Google Maps v1 add-on's MapActivity, which can't be had here.
package com.google.android.maps;

import android.app.Activity;

/**
 * An activity that holds a {@link MapView}.
 */
public abstract class MapActivity extends Activity {

	/**
	 * Tells whether the activity shows a route; every map activity answers it.
	 */
	protected abstract boolean isRouteDisplayed();
}
