/*
 * Mutable holder for one image entry: a BigDecimal id, a description, an icon string, a separator
 * string and a latitude and longitude pair. Each setter stores its argument unchanged and each
 * getter returns it. Nothing links or checks the fields against each other, so any subset may be
 * left null.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicUnivImagesList {
	private BigDecimal univImageId;
	private String univImageDescription;
	private String univImageIcon;
	/**
	 * Stored as given; no code here applies or interprets the separator text.
	 */
	private String univImageSeparator;
	/**
	 * Double wrappers for both coordinates, so unset values are null, and unboxing them to double
	 * throws a NullPointerException. No range check is made on either coordinate.
	 */
	private Double univImageLatitude;
	private Double univImageLongitude;
	public Double getUnivImageLatitude() {
		return univImageLatitude;
	}
	public void setUnivImageLatitude(Double univImageLatitude) {
		this.univImageLatitude = univImageLatitude;
	}
	public Double getUnivImageLongitude() {
		return univImageLongitude;
	}
	public void setUnivImageLongitude(Double univImageLongitude) {
		this.univImageLongitude = univImageLongitude;
	}
	public String getUnivImageDescription() {
		return univImageDescription;
	}
	public void setUnivImageDescription(String univImageDescription) {
		this.univImageDescription = univImageDescription;
	}
	public BigDecimal getUnivImageId() {
		return univImageId;
	}
	public void setUnivImageId(BigDecimal univImageId) {
		this.univImageId = univImageId;
	}
	public String getUnivImageIcon() {
		return univImageIcon;
	}
	public void setUnivImageIcon(String univImageIcon) {
		this.univImageIcon = univImageIcon;
	}
	public String getUnivImageSeparator() {
		return univImageSeparator;
	}
	public void setUnivImageSeparator(String univImageSeparator) {
		this.univImageSeparator = univImageSeparator;
	}

}
