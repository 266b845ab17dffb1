/*
 * Holds one region: a BigDecimal id, a name and a description. The BigDecimal keeps whatever
 * numeric id it is given without rounding; the class checks nothing, and every field reads as null
 * until its setter runs.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicRegionsList_ReturnType {
	private BigDecimal regionId;
	private String regionName;
	private String regionDescription;
	public BigDecimal getRegionId() {
		return regionId;
	}
	public void setRegionId(BigDecimal regionId) {
		this.regionId = regionId;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public String getRegionDescription() {
		return regionDescription;
	}
	public void setRegionDescription(String regionDescription) {
		this.regionDescription = regionDescription;
	}
}
