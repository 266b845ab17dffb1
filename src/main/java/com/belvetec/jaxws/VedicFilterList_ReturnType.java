/*
 * Mutable holder for one filter entry: an image string, its name, an int id and a checked flag.
 * Setters store values unchanged and getters return them.
 */
package com.belvetec.jaxws;

public class VedicFilterList_ReturnType {
	private String filterImage ;
	private String filterImageName ;
	/**
	 * Primitive int, so an id that was never set reads as 0, not null.
	 */
	private int filterImageId ;
	/**
	 * Starts false, so a new entry reads as unchecked until setChecked(true) is called.
	 */
	private boolean checked = false ;
	public String getFilterImage() {
		return filterImage;
	}
	public void setFilterImage(String filterImage) {
		this.filterImage = filterImage;
	}
	public String getFilterImageName() {
		return filterImageName;
	}
	public void setFilterImageName(String filterImageName) {
		this.filterImageName = filterImageName;
	}
	public int getFilterImageId() {
		return filterImageId;
	}
	public void setFilterImageId(int filterImageId) {
		this.filterImageId = filterImageId;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
}
