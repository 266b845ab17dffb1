/*
 * Mutable holder for one located entity: a BigDecimal id, a description and a latitude and
 * longitude pair. Setters store values unchanged, and no range check is made on the coordinates.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicLocateEntities_ReturnType {
	private BigDecimal entityId;
	private String entityDescription;
	/**
	 * Double wrappers rather than primitives, so an unset coordinate is null, and unboxing it to
	 * double throws a NullPointerException.
	 */
	private Double entityLatitude;
	private Double entityLongitude; 
	public Double getEntityLatitude() {
		return entityLatitude;
	}
	public void setEntityLatitude(Double entityLatitude) {
		this.entityLatitude = entityLatitude;
	}
	public Double getEntityLongitude() {
		return entityLongitude;
	}
	public void setEntityLongitude(Double entityLongitude) {
		this.entityLongitude = entityLongitude;
	}
	public String getEntityDescription() {
		return entityDescription;
	}
	public void setEntityDescription(String entityDescription) {
		this.entityDescription = entityDescription;
	}
	public BigDecimal getEntityId() {
		return entityId;
	}
	public void setEntityId(BigDecimal entityId) {
		this.entityId = entityId;
	}

}
