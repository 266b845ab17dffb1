/*
 * Holds one nullable Integer filter image id behind a plain getter and setter.
 */
package com.belvetec.tourindia;

public class VedicFilterImageId
{

  //all getters and setters     
	
	private Integer filterImageId;	
	
	public Integer getFilterImageId() {
		return filterImageId;
	}
	public void setFilterImageId(Integer filterImageId) {
		this.filterImageId = filterImageId;
	}
		
}
