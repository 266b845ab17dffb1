/*
 * Mutable holder for one nearby place: a latitude, a longitude and a BigDecimal id. Setters store
 * values as given and getters return them, with no range checks.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicNearByPlacesList_ReturnType {
	/**
	 * Wrapper Double, so an unset coordinate reads as null, and unboxing that null to double
	 * throws a NullPointerException.
	 */
	private Double nearByPlaceLatitude;
	private Double nearByPlaceLongitude;
	private BigDecimal nearByPlaceId;
	
	
	public Double getNearByPlaceLatitude() {
		return nearByPlaceLatitude;
	}
	public void setNearByPlaceLatitude(Double nearByPlaceLatitude) {
		this.nearByPlaceLatitude = nearByPlaceLatitude;
	}
	public Double getNearByPlaceLongitude() {
		return nearByPlaceLongitude;
	}
	public void setNearByPlaceLongitude(Double nearByPlaceLongitude) {
		this.nearByPlaceLongitude = nearByPlaceLongitude;
	}
	
	
	public BigDecimal getNearByPlaceId() {
		return nearByPlaceId;
	}
	public void setNearByPlaceId(BigDecimal nearByPlaceId) {
		this.nearByPlaceId = nearByPlaceId;
	}
	
	
	

}
