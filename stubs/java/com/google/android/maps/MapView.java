// A plain stand-in for the Google Maps v1 add-on's MapView, which can't be had here: it draws no
// map, it keeps the overlays, the controller's center and zoom, and the views added to it.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map view, declared in a layout.
 */
public class MapView extends FrameLayout {

	/** The overlays on the map. */
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	/** The controller of the map's center and zoom. */
	private final MapController controller = new MapController();

	public MapView(Context context, AttributeSet attrs) {
		// The add-on's MapView needs a MapActivity context and an apiKey attribute; this stub
		// takes any context and reads no key.
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * The live list of overlays: what is added to it is on the map.
	 */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * Chooses the satellite view; this stand-in draws no map, so there is nothing to change.
	 */
	public void setSatellite(boolean on) {
	}

	/**
	 * The point the controller last moved the map to, or null before any move.
	 */
	public GeoPoint getMapCenter() {
		return controller.center;
	}

	public int getZoomLevel() {
		return controller.zoom;
	}
}
