// A plain stand-in for the Google Maps v1 add-on's ItemizedOverlay, which can't be had here: it
// draws no marker; it keeps the items that populate() reads, and a tap on item i is a call of onTap(i).
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of pins that its subclass supplies through createItem(int) and size().
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/** The items read by the last populate(). */
	private final List<Item> items = new ArrayList<Item>();

	/**
	 * @param defaultMarker
	 *            the marker of every item (not drawn by this stand-in)
	 */
	public ItemizedOverlay(Drawable defaultMarker) {
	}

	/**
	 * Sets the marker's bounds so that its centre is on the item's point, and returns it.
	 */
	protected static Drawable boundCenter(Drawable balloon) {
		int width = balloon.getIntrinsicWidth();
		int height = balloon.getIntrinsicHeight();
		balloon.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
		return balloon;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/**
	 * Reads the items again, createItem(0) to createItem(size() - 1).
	 */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	/**
	 * Called when item index is tapped; true when the tap was handled.
	 */
	protected boolean onTap(int index) {
		return false;
	}
}
