// A small working replacement of ksoap2's SoapFault for running the app on this machine; not the real
// ksoap2: the fault a server answered with, which the transport leaves in bodyIn.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP 1.1 fault: its code (e.g. "S:Client") and its text.
 */
public class SoapFault extends IOException {

	public final String faultcode;
	public final String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		// ksoap2's SoapFault gives only the faultstring as its message.
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
