/*
 * Mutable holder for an entity's name, notes and image text plus a numeric site count. The setters
 * store values as given and the getters return them, with no validation or defaults.
 */
package com.belvetec.jaxws;

import java.math.BigDecimal;

public class VedicEntityDetails {
	private String entityNotes;
	private String entityImage; 
	private String entityName; 
	/**
	 * A BigDecimal object rather than a primitive, so it stays null until set and any caller doing
	 * arithmetic on it must handle null first.
	 */
	private BigDecimal siteCount;
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public String getEntityNotes() {
		return entityNotes;
	}
	public void setEntityNotes(String entityNotes) {
		this.entityNotes = entityNotes;
	}
	public String getEntityImage() {
		return entityImage;
	}
	public void setEntityImage(String entityImage) {
		this.entityImage = entityImage;
	}
	public BigDecimal getSiteCount() {
		return siteCount;
	}
	public void setSiteCount(BigDecimal siteCount) {
		this.siteCount = siteCount;
	}

}
