/*
 * Base for map overlays whose items react to a tap on their balloon. The constructor passes the
 * default marker up to ItemizedOverlay, and each subclass supplies onBalloonTap to handle the
 * tapped item by its index.
 */
package com.belvetec.tourindia;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * Itemized overlay whose subclasses answer a tap on an item's balloon in onBalloonTap.
 */
public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	/**
	 * Instantiates a new balloon overlay.
	 * 
	 * @param defaultMarker
	 *            the default marker
	 * @param mapView
	 *            the map view
	 */
	public BalloonItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker);
	}

	/**
	 * Called when the balloon of item index is tapped.
	 * 
	 * @return true when the tap was handled
	 */
	protected abstract boolean onBalloonTap(int index);

}
