// A small working replacement of ksoap2's HttpTransportSE for running the app on this machine; not the real
// ksoap2: it POSTs the SOAP 1.1 envelope to the URL and reads the reply (a fault too) into the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Calls a SOAP service over HTTP.
 */
public class HttpTransportSE {

	private final String url;

	/** Set by the callers; changes nothing here. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * POSTs the envelope with the given SOAPAction and parses the reply into its bodyIn. A fault
	 * (HTTP 500) is parsed too; other HTTP errors throw.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Always text/xml with a SOAPAction header; ksoap2 uses application/soap+xml for SOAP
			// 1.2 envelopes.
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// A null action goes out as "null" in quotes; ksoap2 sends an empty quoted value.
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			envelope.write(out);
			out.close();
			try (InputStream in = connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
					? connection.getErrorStream() : connection.getInputStream()) {
				envelope.parse(in);
			}
		} finally {
			connection.disconnect();
		}
	}
}
