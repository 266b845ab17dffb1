/*
 * Collects VedicFilterImageId objects in a private list that only offers adding, kept in insertion
 * order.
 */
package com.belvetec.tourindia;

import java.util.ArrayList;
import java.util.List;

public class VedicFilterImageIdList  
{
	
	 private List <VedicFilterImageId> list = new ArrayList<VedicFilterImageId>() ;
	
	public void add( VedicFilterImageId p )
	{
		list.add( p ) ;
	}
	
}
