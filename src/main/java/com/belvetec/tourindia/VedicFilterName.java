package com.belvetec.tourindia;

/**
 * An element of VedicFilterNameList: one chosen filter, sent as a "filtername" element.
 */
public class VedicFilterName extends VedicFilterImageId {
}
