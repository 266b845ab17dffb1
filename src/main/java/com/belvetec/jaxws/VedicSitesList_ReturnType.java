/*
 * Holds one site: an int id, which reads 0 until set, a name and an icon string, all stored
 * without checks.
 */
package com.belvetec.jaxws;

public class VedicSitesList_ReturnType {
	private int siteId;
	private String siteName;
	private String siteIcon;
	public int getSiteId() {
		return siteId;
	}
	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public String getSiteIcon() {
		return siteIcon;
	}
	public void setSiteIcon(String siteIcon) {
		this.siteIcon = siteIcon;
	}
}
