/*
 * Mutable holder pairing a numeric entity object id with URL and image strings. Each setter stores
 * its argument as given and each getter returns it, with no checks.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicEntityObjectsList_ReturnType {
	/**
	 * BigDecimal, so it reads as null until set rather than zero.
	 */
	private BigDecimal entityObjectId;
	private String entityObjectUrl;
	private String entityObjectImage;
	public BigDecimal getEntityObjectId() {
		return entityObjectId;
	}
	public void setEntityObjectId(BigDecimal entityObjectId) {
		this.entityObjectId = entityObjectId;
	}
	public String getEntityObjectUrl() {
		return entityObjectUrl;
	}
	public void setEntityObjectUrl(String entityObjectUrl) {
		this.entityObjectUrl = entityObjectUrl;
	}
	public String getEntityObjectImage() {
		return entityObjectImage;
	}
	public void setEntityObjectImage(String entityObjectImage) {
		this.entityObjectImage = entityObjectImage;
	}

}
