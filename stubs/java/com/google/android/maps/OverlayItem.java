// A plain stand-in for the Google Maps v1 add-on's OverlayItem, which can't be had here.
package com.google.android.maps;

/**
 * One pin of an {@link ItemizedOverlay}: its point, title and snippet.
 */
public class OverlayItem {

	private final GeoPoint point;

	private final String title;

	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
