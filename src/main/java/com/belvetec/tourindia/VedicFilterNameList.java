package com.belvetec.tourindia;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers VedicFilterName entries in insertion order; duplicates and null are kept as given.
 */
public class VedicFilterNameList  
{
	
	 private List <VedicFilterName> list = new ArrayList<VedicFilterName>() ;
	
	public void add( VedicFilterName p )
	{
		list.add( p ) ;
	}
	
}
