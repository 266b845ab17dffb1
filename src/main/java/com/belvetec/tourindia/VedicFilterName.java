package com.belvetec.tourindia;

/**
 * An element of VedicFilterNameList: one filter id, held as in VedicFilterImageId.
 */
public class VedicFilterName extends VedicFilterImageId {
}
