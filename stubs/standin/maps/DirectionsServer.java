/*
 * Stand-in for the directions web service (maps/api/directions/json), which can't be had: an HTTP
 * server on 127.0.0.1 that answers a driving route it computes between origin and destination.
 */
package standin.maps;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class DirectionsServer {
	/** Farther than this no road leads (the island's length and more): ZERO_RESULTS. */
	static final double MAX_METRES = 500000;
	private final HttpServer http;

	private DirectionsServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/maps/api/directions/json", this::serve);
	}

	public static DirectionsServer start(int port) throws IOException {
		DirectionsServer server = new DirectionsServer(port);
		server.http.start();
		return server;
	}

	/** What the app puts in place of the service's scheme, host and port. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		// Only origin and destination are read; key, mode and waypoints are ignored, while the
		// real service denies a request without a valid key and honours mode.
		String reply = answer(q.get("origin"), q.get("destination"));
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A route along the streets' grid: first north or south, then east or west. */
	static String answer(String origin, String destination) {
		double[] a = point(origin), b = point(destination);
		if (a == null || b == null) {
			return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
		}
		double[] corner = { b[0], a[1] };
		double leg1 = metres(a, corner), leg2 = metres(corner, b), total = leg1 + leg2;
		if (total > MAX_METRES) {
			return "{\"status\":\"ZERO_RESULTS\",\"routes\":[]}";
		}
		// 40 km/h in town
		long seconds = Math.round(total / (40000.0 / 3600));
		return "{\"status\":\"OK\",\"routes\":[{\"summary\":\"直行後轉彎\",\"legs\":[{"
				+ "\"distance\":{\"value\":" + Math.round(total) + ",\"text\":\"" + String.format("%.1f 公里", total / 1000) + "\"},"
				+ "\"duration\":{\"value\":" + seconds + ",\"text\":\"" + Math.max(1, seconds / 60) + " 分\"},"
				+ "\"steps\":[" + step(a, corner, leg1, a[0] < b[0] ? "往北行駛" : "往南行駛") + ","
				+ step(corner, b, leg2, a[1] < b[1] ? "往東行駛" : "往西行駛") + "]}]}]}";
	}

	static String step(double[] from, double[] to, double metres, String text) {
		return "{\"start_location\":{\"lat\":" + from[0] + ",\"lng\":" + from[1] + "},\"end_location\":{\"lat\":" + to[0] + ",\"lng\":"
				+ to[1] + "},\"distance\":{\"value\":" + Math.round(metres) + "},\"html_instructions\":\"" + text + "\"}";
	}

	/**
	 * Only "lat,lng" text parses, so an address gives INVALID_REQUEST here; the real service
	 * geocodes addresses.
	 */
	static double[] point(String text) {
		try {
			String[] p = text.split(",");
			return new double[] { Double.parseDouble(p[0]), Double.parseDouble(p[1]) };
		} catch (RuntimeException x) {
			return null;
		}
	}

	static double metres(double[] a, double[] b) {
		double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]);
		double dp = p2 - p1, dl = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}
}
