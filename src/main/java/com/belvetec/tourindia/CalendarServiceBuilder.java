/*
 * Creates a Google Calendar API client over NetHttpTransport with Jackson JSON parsing, attaching
 * a bearer token to every request through an HttpRequestInitializer. Each call builds a new
 * transport and client, and nothing is cached between calls.
 */
package com.belvetec.tourindia;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.Calendar;

/**
 * Builds the Google Calendar client that sends the given OAuth token with every request. The
 * server's root URL is the system property "tourindia.calendar.url", Google's by default.
 */
public class CalendarServiceBuilder {

	/** The application name sent to the server. */
	private static final String applicationName = "TourIndia";

	/**
	 * Builds the calendar client.
	 * 
	 * @param authToken
	 *            the OAuth token, sent as "Authorization: Bearer authToken"
	 * @return the calendar client
	 */
	public static Calendar build(final String authToken) {
		// The token is captured once by this initializer, so the client keeps sending the same
		// value; to use a different token, build a new client.
		HttpRequestInitializer requestInitializer = new HttpRequestInitializer() {
			public void initialize(HttpRequest request) {
				request.getHeaders().setAuthorization("Bearer " + authToken);
			}
		};
		// The system property is read when build runs, so setting it afterwards affects only
		// clients built later.
		return new Calendar.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), requestInitializer)
				.setApplicationName(applicationName)
				.setRootUrl(System.getProperty("tourindia.calendar.url", Calendar.DEFAULT_ROOT_URL)).build();
	}
}
