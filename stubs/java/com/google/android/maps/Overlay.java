// A plain stand-in for the Google Maps v1 add-on's Overlay, which can't be had here: it draws
// nothing.
package com.google.android.maps;

/**
 * Something laid over a {@link MapView}, held in its overlay list.
 */
public abstract class Overlay {
}
