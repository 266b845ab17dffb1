/*
 * Holds one entry of the more list: a string id, a display name and a URL, each null until set and
 * stored unchecked.
 */
package com.belvetec.jaxws;

public class VedicMoreList_ReturnType {
	private String moreId;
	private String moreName;
	private String moreUrl;
	public String getMoreId() {
		return moreId;
	}
	public void setMoreId(String moreId) {
		this.moreId = moreId;
	}
	public String getMoreName() {
		return moreName;
	}
	public void setMoreName(String moreName) {
		this.moreName = moreName;
	}
	public String getMoreUrl() {
		return moreUrl;
	}
	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}
}
