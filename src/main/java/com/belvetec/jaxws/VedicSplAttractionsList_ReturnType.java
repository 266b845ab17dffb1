/*
 * Mutable holder for an attraction entry with a name, an id and a level. Setters store values
 * unchanged and getters return them.
 */
package com.belvetec.jaxws;

public class VedicSplAttractionsList_ReturnType {
	private String splAttractionName;
	/**
	 * Both the id and the level are strings, so nothing here enforces a numeric form or an order
	 * between levels.
	 */
	private String splAttractionID;
	private String splAttractionLevel; 
	public String getSplAttractionName() {
		return splAttractionName;
	}
	public void setSplAttractionName(String splAttractionName) {
		this.splAttractionName = splAttractionName;
	}
	public String getSplAttractionID() {
		return splAttractionID;
	}
	public void setSplAttractionID(String splAttractionID) {
		this.splAttractionID = splAttractionID;
	}
	public String getSplAttractionLevel() {
		return splAttractionLevel;
	}
	public void setSplAttractionLevel(String splAttractionLevel) {
		this.splAttractionLevel = splAttractionLevel;
	} 
	
	

}
