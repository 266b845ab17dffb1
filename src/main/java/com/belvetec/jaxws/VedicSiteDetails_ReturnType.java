/*
 * Mutable holder for a site's name, notes and image as strings, each stored unchanged by its
 * setter and returned by its getter, with no checks.
 */
package com.belvetec.jaxws;

public class VedicSiteDetails_ReturnType {
	private String siteName ;
	private String siteNotes;
	private String siteImage; 
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public String getSiteNotes() {
		return siteNotes;
	}
	public void setSiteNotes(String siteNotes) {
		this.siteNotes = siteNotes;
	}
	public String getSiteImage() {
		return siteImage;
	}
	public void setSiteImage(String siteImage) {
		this.siteImage = siteImage;
	}

}
