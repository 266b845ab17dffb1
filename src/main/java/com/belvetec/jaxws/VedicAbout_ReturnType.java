/*
 * Carries the application's about details (name, URL, description, contact email, notes and
 * version) as six independent strings. There is no constructor logic or validation: every field
 * starts null and each setter stores exactly what it is given, so a missing value surfaces as null
 * from its getter.
 */
package com.belvetec.jaxws;

public class VedicAbout_ReturnType {
	private String appName;
	private String appURL;
	private String appDescription;
	private String appContactEmail;
	private String appNotes;
	private String appVersion;
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppURL() {
		return appURL;
	}
	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}
	public String getAppDescription() {
		return appDescription;
	}
	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}
	public String getAppContactEmail() {
		return appContactEmail;
	}
	public void setAppContactEmail(String appContactEmail) {
		this.appContactEmail = appContactEmail;
	}
	public String getAppNotes() {
		return appNotes;
	}
	public void setAppNotes(String appNotes) {
		this.appNotes = appNotes;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
