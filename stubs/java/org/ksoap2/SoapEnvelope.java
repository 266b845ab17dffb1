// A small working replacement of ksoap2's SoapEnvelope for running the app on this machine; not the real
// ksoap2 (no registry serves it): it writes a SOAP 1.1 envelope around the request and reads the reply's Body.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP envelope: {@link #bodyOut} is what goes out, {@link #bodyIn} what came back (a
 * {@link SoapFault} when the server answered with a fault).
 */
public abstract class SoapEnvelope {

	/** SOAP 1.1, the only version spoken here. */
	public static final int VER11 = 110;

	/** The SOAP 1.1 envelope namespace. */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The reply's body, set by {@link #parse}. */
	public Object bodyIn;

	/** The request's body. */
	public Object bodyOut;

	/**
	 * The version is ignored and SOAP 1.1 is always written, while ksoap2's SoapEnvelope sets its
	 * envelope and encoding namespaces from it.
	 */
	public SoapEnvelope(int version) {
	}

	/** Writes the whole envelope, UTF-8. */
	public void write(OutputStream out) throws IOException {
		// ksoap2 writes the envelope through an XmlSerializer; this stub builds it as one string
		// and writes that to a stream.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>");
		writeBody(xml);
		xml.append("</soap:Body></soap:Envelope>");
		out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Reads a reply envelope into {@link #bodyIn}. */
	public void parse(InputStream in) throws IOException, XmlPullParserException {
		Element envelope;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new XmlPullParserException(e.getMessage());
		}
		// A Header element is passed over here, where ksoap2 reads it into headerIn.
		Element body = firstElement(envelope);
		while (body != null && !"Body".equals(body.getLocalName()))
			body = nextElement(body);
		if (body == null)
			throw new XmlPullParserException("no SOAP Body in the reply");
		Element content = firstElement(body);
		if (content == null)
			bodyIn = null;
		else if (ENV.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName()))
			bodyIn = new SoapFault(childText(content, "faultcode"), childText(content, "faultstring"));
		else
			bodyIn = readBody(content);
	}

	/** Appends {@link #bodyOut} as XML. */
	protected abstract void writeBody(StringBuilder xml);

	/** Turns the Body's first element into the object {@link #bodyIn} holds. */
	protected abstract Object readBody(Element content);

	protected static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	protected static Element nextElement(Node node) {
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	/** Escapes text for an element's content. */
	protected static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String childText(Element parent, String localName) {
		for (Element e = firstElement(parent); e != null; e = nextElement(e))
			if (localName.equals(e.getLocalName()))
				return e.getTextContent();
		return null;
	}
}
