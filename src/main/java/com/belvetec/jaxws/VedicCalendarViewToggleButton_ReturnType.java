/*
 * Plain mutable holder for three string values about a calendar view type: each setter stores its
 * argument unchanged and each getter returns it, with no checks on null or empty input.
 */
package com.belvetec.jaxws;

public class VedicCalendarViewToggleButton_ReturnType {
	private String viewTypeName ;
	private String viewTypeDescription ;
	/**
	 * The id is held as text rather than a number, and nothing here parses or validates it.
	 */
	private String viewTypeId ;
	public String getViewTypeName() {
		return viewTypeName;
	}
	public void setViewTypeName(String viewTypeName) {
		this.viewTypeName = viewTypeName;
	}
	public String getViewTypeDescription() {
		return viewTypeDescription;
	}
	public void setViewTypeDescription(String viewTypeDescription) {
		this.viewTypeDescription = viewTypeDescription;
	}
	public String getViewTypeId() {
		return viewTypeId;
	}
	public void setViewTypeId(String viewTypeId) {
		this.viewTypeId = viewTypeId;
	} 
	
}
