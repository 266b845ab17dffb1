package com.belvetec.tourindia;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * Itemized overlay that shows a balloon (layout vedicballoonoverlay) with the title and snippet of
 * the tapped item on the map view. A tap on the balloon goes to onBalloonTap, and its close button
 * hides it.
 */
public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	/** The map view the balloon is shown on. */
	private MapView mapView;

	/** The balloon, inflated on the first tap. */
	private View balloonView;

	/** The index of the item the balloon shows. */
	private int currentFocussedIndex;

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
		this.mapView = mapView;
	}

	/**
	 * Called when the balloon of item index is tapped.
	 * 
	 * @return true when the tap was handled
	 */
	protected abstract boolean onBalloonTap(int index);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.android.maps.ItemizedOverlay#onTap(int)
	 */
	@Override
	protected boolean onTap(int index) {
		currentFocussedIndex = index;
		if (balloonView == null) {
			balloonView = LayoutInflater.from(mapView.getContext()).inflate(R.layout.vedicballoonoverlay, mapView, false);
			balloonView.findViewById(R.id.balloon_inner_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBalloonTap(currentFocussedIndex);
				}
			});
			balloonView.findViewById(R.id.close_img_button).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					balloonView.setVisibility(View.GONE);
				}
			});
			mapView.addView(balloonView);
		}
		Item item = getItem(index);
		((TextView) balloonView.findViewById(R.id.balloon_item_title)).setText(item.getTitle());
		((TextView) balloonView.findViewById(R.id.balloon_item_snippet)).setText(item.getSnippet());
		balloonView.setVisibility(View.VISIBLE);
		return (true);
	}

}
