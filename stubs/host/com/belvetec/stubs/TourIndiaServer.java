// A small working replacement of the Tour India SOAP server (MapAppWebServices) for running the app on this
// machine; not the real server. It answers SOAP 1.1 calls by operation name from tourindia-data.xml.
package com.belvetec.stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves {@code /TourIndia/MapAppWebServices} on 127.0.0.1. The request's operation is the local
 * name of the Body's first element, its arguments that element's children (arg0, arg1, ...). Each
 * row an operation returns becomes one {@code <return>}; a wrong namespace or an unknown operation
 * gets a SOAP fault, as a JAX-WS server would.
 */
public class TourIndiaServer {

	static final String NAMESPACE = "http://tourindia.com/";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String PATH = "/TourIndia/MapAppWebServices";

	/** The operations by name: arguments in, rows out. */
	static final Map<String, Function<Map<String, String>, List<Map<String, String>>>> OPS =
			new HashMap<String, Function<Map<String, String>, List<Map<String, String>>>>();

	static {
		// The welcome screen's logo, name, fun facts and header logo of enterprise arg0.
		OPS.put("vedicFunfactsList", args -> pick(select("enterprises", "enterpriseId", args.get("arg0")),
				"welcomePageLogo", "welcomePageName", "welcomePageFunfacts", "headerLogo"));
		// The advertisements of enterprise arg0.
		OPS.put("vedicAdvertisementsList", args -> pick(select("advertisements", "enterpriseId", args.get("arg0")),
				"advertisementId", "advertisementFileName", "advertisementImage", "advertisementUrl"));
		PlaceOps.register();
		FilterOps.register();
		MapOps.register();
		CalendarOps.register();
		EventOps.register();
		MediaOps.register();
	}

	/** The data files; a table named in several of them holds the rows of all. */
	private static final String[] DATA_FILES = { "/tourindia-data.xml", "/data-places.xml",
			"/data-map.xml", "/data-calendar.xml", "/data-events.xml", "/data-media.xml" };

	/** The tables of the data files, read once. */
	private static Map<String, List<Map<String, String>>> data;

	private static String url;

	/**
	 * Starts the server once (port from system property tourindia.port, else any free one), sets
	 * system property tourindia.url to its address and returns it.
	 */
	public static synchronized String start() {
		if (url == null) {
			try {
				HttpServer server = HttpServer.create(
						new InetSocketAddress("127.0.0.1", Integer.getInteger("tourindia.port", 0)), 0);
				server.createContext(PATH, TourIndiaServer::handle);
				server.start();
				// The address ends in ?wsdl, but a GET of it is answered with a Client fault here,
				// since the handler parses every request body as SOAP, where a JAX-WS endpoint
				// would return its WSDL.
				url = "http://127.0.0.1:" + server.getAddress().getPort() + PATH + "?wsdl";
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			System.setProperty("tourindia.url", url);
		}
		return url;
	}

	/** Runs the server on the port args[0] (default 8180) until stopped. */
	public static void main(String[] args) {
		System.setProperty("tourindia.port", args.length > 0 ? args[0] : "8180");
		System.out.println(start());
	}

	/** The rows of a table, each a map of its columns in the file's order; none for an unknown table. */
	static synchronized List<Map<String, String>> rows(String table) {
		if (data == null)
			data = load();
		List<Map<String, String>> rows = data.get(table);
		return rows == null ? Collections.<Map<String, String>>emptyList() : rows;
	}

	/**
	 * The rows of a table whose columns equal the given values, as pairs (column, value, column,
	 * value, ...). Values are compared trimmed, and as numbers when both are numbers ("3" = "3.0").
	 */
	static List<Map<String, String>> select(String table, String... keyValuePairs) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows(table)) {
			boolean match = true;
			for (int i = 0; i < keyValuePairs.length && match; i += 2)
				match = same(row.get(keyValuePairs[i]), keyValuePairs[i + 1]);
			if (match)
				found.add(row);
		}
		return found;
	}

	/** The given columns of each row, in the given order; a column the row lacks is left out. */
	static List<Map<String, String>> pick(List<Map<String, String>> rows, String... columns) {
		List<Map<String, String>> picked = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows) {
			Map<String, String> out = new LinkedHashMap<String, String>();
			for (String column : columns)
				if (row.containsKey(column))
					out.put(column, row.get(column));
			picked.add(out);
		}
		return picked;
	}

	/** The ids in the filterImageId elements of the XStream XML that the filtered operations take. */
	static Set<String> filterIds(String xml) {
		Set<String> ids = new HashSet<String>();
		Matcher m = Pattern.compile("<filterImageId>\\s*(\\d+)\\s*</filterImageId>").matcher(xml == null ? "" : xml);
		while (m.find())
			ids.add(m.group(1));
		return ids;
	}

	private static boolean same(String a, String b) {
		if (a == null || b == null)
			return false;
		a = a.trim();
		b = b.trim();
		if (a.equals(b))
			return true;
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static Map<String, List<Map<String, String>>> load() {
		final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
		for (String file : DATA_FILES)
		try (InputStream in = TourIndiaServer.class.getResourceAsStream(file)) {
			if (in == null)
				continue;
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				private List<Map<String, String>> table;

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					if (qName.equals("table")) {
						table = tables.computeIfAbsent(attributes.getValue("name"), name -> new ArrayList<Map<String, String>>());
					} else if (qName.equals("row")) {
						Map<String, String> row = new LinkedHashMap<String, String>();
						for (int i = 0; i < attributes.getLength(); i++)
							row.put(attributes.getQName(i), attributes.getValue(i));
						table.add(row);
					}
				}
			});
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + file, e);
		}
		return tables;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element operation = null;
			try {
				Element envelope = factory.newDocumentBuilder()
						.parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
				for (Element e = firstElement(envelope); e != null; e = nextElement(e))
					if (ENV.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName()))
						operation = firstElement(e);
			} catch (Exception e) {
				throw new ClientFault("Couldn't parse the request: " + e.getMessage());
			}
			if (operation == null)
				throw new ClientFault("No operation in the request's SOAP Body");
			String name = operation.getLocalName();
			Function<Map<String, String>, List<Map<String, String>>> op = OPS.get(name);
			if (!NAMESPACE.equals(operation.getNamespaceURI()) || op == null)
				throw new ClientFault("Cannot find dispatch method for {"
						+ operation.getNamespaceURI() + "}" + name);
			Map<String, String> args = new HashMap<String, String>();
			for (Element e = firstElement(operation); e != null; e = nextElement(e))
				args.put(e.getLocalName(), e.getTextContent());
			StringBuilder xml = new StringBuilder("<ns2:" + name + "Response xmlns:ns2=\"" + NAMESPACE + "\">");
			for (Map<String, String> row : op.apply(args)) {
				xml.append("<return>");
				if (row.size() == 1 && row.containsKey(""))
					xml.append(escape(row.get("")));
				else
					for (Map.Entry<String, String> column : row.entrySet())
						if (column.getValue() != null)
							xml.append('<').append(column.getKey()).append('>').append(escape(column.getValue()))
									.append("</").append(column.getKey()).append('>');
				xml.append("</return>");
			}
			body = xml.append("</ns2:").append(name).append("Response>").toString();
		} catch (ClientFault e) {
			status = 500;
			body = fault("S:Client", e.getMessage());
		} catch (RuntimeException e) {
			status = 500;
			body = fault("S:Server", String.valueOf(e));
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><S:Envelope xmlns:S=\"" + ENV + "\"><S:Body>"
				+ body + "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/** A request the server can't take: a fault whose code is S:Client. */
	private static class ClientFault extends RuntimeException {
		ClientFault(String message) {
			super(message);
		}
	}

	private static String fault(String code, String text) {
		return "<S:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring></S:Fault>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element nextElement(Node node) {
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}
}
