// A small working replacement of the Google Calendar server's events insert, which can't be had
// here: an HTTP server on 127.0.0.1 that takes POST {root}calendar/v3/calendars/{calendarId}/events
// with a bearer token it was told to accept, keeps the event's JSON with an id added, and answers
// it back; a missing or unknown token gets 401, any other request 404.
package com.belvetec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class CalendarServer {

	/** The path before the calendar id; the client's service path is "calendar/v3/". */
	private static final String CALENDARS_PATH = "/calendar/v3/calendars/";

	private static String rootUrl;

	private static final Set<String> tokens = new HashSet<String>();

	/** The stored events of each calendar id, in the order they came. */
	private static final Map<String, List<String>> events = new HashMap<String, List<String>>();

	private static int lastId;

	/**
	 * Starts the server once on an ephemeral port, points the system property
	 * "tourindia.calendar.url" at it and returns that root URL.
	 */
	public static synchronized String start() {
		if (rootUrl == null) {
			try {
				HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
				server.createContext("/", CalendarServer::handle);
				server.start();
				rootUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		System.setProperty("tourindia.calendar.url", rootUrl);
		return rootUrl;
	}

	/** Accepts "Authorization: Bearer token" from now on. */
	public static synchronized void allowToken(String token) {
		tokens.add(token);
	}

	/** The events stored in the calendar, each the JSON answered for it. */
	public static synchronized List<String> events(String calendarId) {
		List<String> stored = events.get(calendarId);
		return stored == null ? new ArrayList<String>() : new ArrayList<String>(stored);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (!exchange.getRequestMethod().equals("POST") || !path.startsWith(CALENDARS_PATH)
				|| !path.endsWith("/events")) {
			answer(exchange, 404, error(404, "Not Found"));
			return;
		}
		// Any calendar id is accepted and gets its own list, whereas Google Calendar answers 404
		// for a calendar that does not exist or that the token cannot reach.
		String calendarId = path.substring(CALENDARS_PATH.length(), path.length() - "/events".length());
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String event;
		synchronized (CalendarServer.class) {
			if (authorization == null || !authorization.startsWith("Bearer ")
					|| !tokens.contains(authorization.substring("Bearer ".length()))) {
				event = null;
			} else {
				// Only a made-up id and a fixed "confirmed" status are added to the answer,
				// without the other fields Google Calendar puts in it, such as kind and etag. The
				// body is never checked for the start and end that Google Calendar requires.
				event = withId(read(exchange), "tourindia" + (++lastId));
				events.computeIfAbsent(calendarId, id -> new ArrayList<String>()).add(event);
			}
		}
		if (event == null) {
			answer(exchange, 401, error(401, "Invalid Credentials"));
		} else {
			answer(exchange, 200, event);
		}
	}

	/** The request body; the client sends it gzipped. */
	private static String read(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		return body.toString(StandardCharsets.UTF_8);
	}

	/** The event's JSON object with "id" and "status" put first. */
	private static String withId(String json, String id) {
		String rest = json.trim().substring(1).trim();
		return "{\"id\":\"" + id + "\",\"status\":\"confirmed\"" + (rest.startsWith("}") ? "" : ",") + rest;
	}

	private static String error(int code, String message) {
		return "{\"error\":{\"errors\":[{\"domain\":\"global\",\"reason\":\"" + (code == 401 ? "authError" : "notFound")
				+ "\",\"message\":\"" + message + "\"}],\"code\":" + code + ",\"message\":\"" + message + "\"}}";
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
