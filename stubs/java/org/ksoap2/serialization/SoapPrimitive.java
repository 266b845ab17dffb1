// A small working replacement of ksoap2's SoapPrimitive for running the app on this machine; not the real
// ksoap2: an element of a reply that holds only text.
package org.ksoap2.serialization;

/**
 * A text-only element; {@link #toString()} gives its text ("" for an empty element).
 */
public class SoapPrimitive {

	final String namespace;
	final String name;
	final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	/**
	 * No equals override here; ksoap2's SoapPrimitive compares name, namespace and value.
	 */
	@Override
	public String toString() {
		return value;
	}
}
