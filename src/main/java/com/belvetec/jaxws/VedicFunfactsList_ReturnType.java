/*
 * Mutable holder for four strings: a welcome page logo, name and fun-facts text, plus a header
 * logo. Each setter stores its argument as given and each getter returns it, without validation.
 */
package com.belvetec.jaxws;

public class VedicFunfactsList_ReturnType {
	private String welcomePageLogo;
	private String welcomePageName;
	private String welcomePageFunfacts;
	/**
	 * Independent of the three welcome page fields; setting one leaves the others unchanged.
	 */
	private String headerLogo;
	public String getWelcomePageLogo() {
		return welcomePageLogo;
	}
	public void setWelcomePageLogo(String welcomePageLogo) {
		this.welcomePageLogo = welcomePageLogo;
	}
	public String getWelcomePageName() {
		return welcomePageName;
	}
	public void setWelcomePageName(String welcomePageName) {
		this.welcomePageName = welcomePageName;
	}
	public String getWelcomePageFunfacts() {
		return welcomePageFunfacts;
	}
	public void setWelcomePageFunfacts(String welcomePageFunfacts) {
		this.welcomePageFunfacts = welcomePageFunfacts;
	}
	public String getHeaderLogo() {
		return headerLogo;
	}
	public void setHeaderLogo(String headerLogo) {
		this.headerLogo = headerLogo;
	}
	
}
