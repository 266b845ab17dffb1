/*
 * Holds one area: a BigDecimal id, a name and an icon string. Nothing is validated, and each
 * getter returns null until its setter runs.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicAreasList_ReturnType {
	private BigDecimal areaId;
	private String areaName;
	private String areaIcon;
	public BigDecimal getAreaId() {
		return areaId;
	}
	public void setAreaId(BigDecimal areaId) {
		this.areaId = areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaIcon() {
		return areaIcon;
	}
	public void setAreaIcon(String areaIcon) {
		this.areaIcon = areaIcon;
	}
}
