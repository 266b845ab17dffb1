/*
 * Holds one menu entry as three plain fields. CustomMenu.show reads the icon resource id and the
 * caption to draw the entry, and hands the whole object back when it is selected.
 */
package com.belvetec.tourindia;

/**
 * One entry of the custom menu: its caption, its icon and the id that MenuItemSelectedEvent
 * switches on.
 */
public class CustomMenuItem {
	/**
	 * Defaults to 0 until set; CustomMenu itself never reads it.
	 */
	private int id;
	private String caption;
	private int imageResourceId;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public int getImageResourceId() {
		return imageResourceId;
	}
	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}
}
