/*
 * Builds a PopupWindow anchored to the bottom of the screen from a list of CustomMenuItem, laying
 * the items into TableRows with a per-row count chosen by the current orientation. Callers set the
 * items and options first, then call show(anchor). Each item's click optionally hides the popup
 * and then reports the item to the OnMenuItemSelectedListener given at construction. The popup
 * exists only between show and hide, and the item list may be replaced only while nothing is
 * showing.
 */
package com.belvetec.tourindia;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * The pop-up menu that the screens show on the MENU key: a table of items (icon and caption) at
 * the bottom of the screen. Choosing an item hands it to the screen's MenuItemSelectedEvent.
 */
public class CustomMenu {

	/** Implemented by the screens that show the menu. */
	public interface OnMenuItemSelectedListener {
		public void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	private final Context context;
	private final OnMenuItemSelectedListener listener;
	private final LayoutInflater layoutInflater;
	/**
	 * setMenuItems replaces this reference rather than copying the list, so later changes to the
	 * caller's list appear on the next show().
	 */
	private List<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();
	private PopupWindow popupWindow;
	/**
	 * When true, a tap closes the popup before the listener runs.
	 */
	private boolean hideOnSelect = true;
	private int itemsPerLineInPortraitOrientation = 3;
	private int itemsPerLineInLandscapeOrientation = 6;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener, LayoutInflater layoutInflater) {
		this.context = context;
		this.listener = listener;
		this.layoutInflater = layoutInflater;
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void setHideOnSelect(boolean hideOnSelect) {
		this.hideOnSelect = hideOnSelect;
	}

	public void setItemsPerLineInPortraitOrientation(int itemsPerLine) {
		this.itemsPerLineInPortraitOrientation = itemsPerLine;
	}

	public void setItemsPerLineInLandscapeOrientation(int itemsPerLine) {
		this.itemsPerLineInLandscapeOrientation = itemsPerLine;
	}

	/** The items can't be changed while the menu is showing. */
	public void setMenuItems(List<CustomMenuItem> items) throws Exception {
		// The table is built from the list only inside show(), so this check stops the list from
		// being swapped while a menu drawn from it is showing.
		if (isShowing()) {
			throw new Exception("The menu can't be changed while it is showing.");
		}
		menuItems = items;
	}

	/** Shows the menu at the bottom of the window that holds the given view; while it shows, a call leaves it so. */
	public synchronized void show(View anchor) {
		if (isShowing()) {
			return;
		}
		View menuView = layoutInflater.inflate(R.layout.custommenu, null);
		TableLayout table = (TableLayout) menuView.findViewById(R.id.custom_menu_table);
		// Orientation is read each time show() builds the table, so turning the device takes
		// effect on the next show, not on a menu that is already open.
		int itemsPerLine = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? itemsPerLineInLandscapeOrientation : itemsPerLineInPortraitOrientation;
		TableRow row = null;
		for (int i = 0; i < menuItems.size(); i++) {
			// A new row starts at every multiple of itemsPerLine: with 7 items and 3 per line,
			// rows start at 0, 3 and 6, giving rows of 3, 3 and 1. An itemsPerLine of 0 throws
			// ArithmeticException here, and with no items no row is made and the popup is empty.
			if (i % itemsPerLine == 0) {
				row = new TableRow(context);
				table.addView(row);
			}
			// Declared final so the click listener below captures this item rather than the loop
			// index.
			final CustomMenuItem item = menuItems.get(i);
			View itemView = layoutInflater.inflate(R.layout.custommenuitem, null);
			((ImageView) itemView.findViewById(R.id.custom_menu_item_icon)).setImageResource(item.getImageResourceId());
			((TextView) itemView.findViewById(R.id.custom_menu_item_caption)).setText(item.getCaption());
			itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// hide() runs before the listener, so a listener that calls show() again finds
					// the old popup dismissed and builds a fresh one.
					if (hideOnSelect) {
						hide();
					}
					listener.MenuItemSelectedEvent(item);
				}
			});
			row.addView(itemView);
		}
		// The false focusable flag keeps key focus with the screen rather than the popup.
		popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void hide() {
		// popupWindow is kept after dismiss. isShowing() then reports false, so show() rebuilds
		// the popup, and a repeated hide() simply calls dismiss again.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
