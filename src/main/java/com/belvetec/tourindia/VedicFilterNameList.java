package com.belvetec.tourindia;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers names in insertion order; duplicates and null are kept as given.
 */
public class VedicFilterNameList  
{
	
	 private List <VedicFilterName> list01 = new ArrayList<VedicFilterName>() ;
	
	public void add( VedicFilterName p )
	{
		list01.add( p ) ;
	}
	
}
