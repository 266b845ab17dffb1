/*
 * Holds one advertisement as four strings. VedicWelcome builds one per row of the
 * vedicAdvertisementsList SOAP response, filling each field from the toString of the property with
 * the same name, and stores the list through VedicConfigUrl.setAdvertisementsListStore. No field
 * is checked, and any unset field reads as null.
 */
package com.belvetec.jaxws;

public class VedicAdvertisementsList_ReturnType {
	private String advertisementId;
	private String advertisementImage;
	private String advertisementUrl;
	private String advertisementFileName;
	public String getAdvertisementId() {
		return advertisementId;
	}
	public void setAdvertisementId(String advertisementId) {
		this.advertisementId = advertisementId;
	}
	public String getAdvertisementImage() {
		return advertisementImage;
	}
	public void setAdvertisementImage(String advertisementImage) {
		this.advertisementImage = advertisementImage;
	}
	public String getAdvertisementUrl() {
		return advertisementUrl;
	}
	public void setAdvertisementUrl(String advertisementUrl) {
		this.advertisementUrl = advertisementUrl;
	}
	public String getAdvertisementFileName() {
		return advertisementFileName;
	}
	public void setAdvertisementFileName(String advertisementFileName) {
		this.advertisementFileName = advertisementFileName;
	}
}
