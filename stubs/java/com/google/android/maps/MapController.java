// A plain stand-in for the Google Maps v1 add-on's MapController, which can't be had here: it keeps
// the map's center and zoom level, which MapView reports.
package com.google.android.maps;

/**
 * Moves and zooms a {@link MapView}.
 */
public class MapController {

	/** The highest zoom level (the lowest is 1). */
	private static final int MAX_ZOOM = 21;

	/** The map's center, null before any move. */
	GeoPoint center;

	/** The map's zoom level. */
	int zoom = 1;

	MapController() {
	}

	public void animateTo(GeoPoint point) {
		// The add-on pans there over an animation; this stub sets the center at once.
		center = point;
	}

	/**
	 * Sets the zoom level, kept within 1 and 21, and returns the level set.
	 */
	public int setZoom(int zoomLevel) {
		zoom = Math.max(1, Math.min(MAX_ZOOM, zoomLevel));
		return zoom;
	}

	/**
	 * One level in; false when already at the highest level.
	 */
	public boolean zoomIn() {
		if (zoom >= MAX_ZOOM) {
			return false;
		}
		zoom++;
		return true;
	}

	/**
	 * One level out; false when already at the lowest level.
	 */
	public boolean zoomOut() {
		if (zoom <= 1) {
			return false;
		}
		zoom--;
		return true;
	}
}
