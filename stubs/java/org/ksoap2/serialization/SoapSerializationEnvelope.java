// A small working replacement of ksoap2's SoapSerializationEnvelope for running the app on this machine;
// not the real ksoap2: it writes a SoapObject request and reads the reply into SoapObjects.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

/**
 * Writes the request {@link SoapObject} as {@code <n0:method xmlns:n0="namespace"><arg0>value</arg0>...}
 * and reads the reply's first Body element into a SoapObject: a child with child elements becomes a
 * nested SoapObject, any other child a {@link SoapPrimitive}.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	@Override
	protected void writeBody(StringBuilder xml) {
		SoapObject request = (SoapObject) bodyOut;
		xml.append("<n0:").append(request.name).append(" xmlns:n0=\"")
				.append(escape(request.namespace).replace("\"", "&quot;")).append("\">");
		for (int i = 0; i < request.values.size(); i++) {
			Object value = request.values.get(i);
			// Bare argument elements only; ksoap2 by default also writes an xsi:type attribute on
			// each.
			xml.append('<').append(request.names.get(i)).append('>');
			if (value != null)
				xml.append(escape(String.valueOf(value)));
			xml.append("</").append(request.names.get(i)).append('>');
		}
		xml.append("</n0:").append(request.name).append('>');
	}

	@Override
	protected Object readBody(Element content) {
		SoapObject object = new SoapObject(content.getNamespaceURI(), content.getLocalName());
		for (Element child = firstElement(content); child != null; child = nextElement(child)) {
			if (firstElement(child) != null)
				object.addProperty(child.getLocalName(), readBody(child));
			else
				object.addProperty(child.getLocalName(),
						new SoapPrimitive(child.getNamespaceURI(), child.getLocalName(), child.getTextContent()));
		}
		return object;
	}
}
