// A small working replacement of ksoap2's SoapObject for running the app on this machine; not the real
// ksoap2: a named element with ordered, named properties (a request's arguments or a reply's children).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element: its namespace, its name, and its properties in order. A property is a
 * {@link SoapPrimitive} (text), a nested SoapObject, or, in a request, any value.
 */
public class SoapObject {

	final String namespace;
	final String name;
	final List<String> names = new ArrayList<String>();
	final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a property after the others; a name may repeat. */
	public void addProperty(String name, Object value) {
		// ksoap2's addProperty returns the SoapObject itself for chaining; this one returns
		// nothing.
		names.add(name);
		values.add(value);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	/** The first property with this name; throws when there is none. */
	public Object getProperty(String name) {
		int index = names.indexOf(name);
		if (index < 0)
			throw new RuntimeException("illegal property: " + name);
		return values.get(index);
	}

	public int getPropertyCount() {
		return values.size();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++)
			text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		return text.append('}').toString();
	}
}
