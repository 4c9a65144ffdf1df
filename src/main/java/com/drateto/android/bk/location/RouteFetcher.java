package com.drateto.android.bk.location;

import com.google.android.maps.GeoPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a driving route from the directions web service's JSON reply: the route's summary, the
 * first leg's distance and duration, and each step's start and end as the points of the line.
 */
public class RouteFetcher {
	private static final String SERVICE = "http://maps.googleapis.com";
	/** Where the directions service is reached instead of SERVICE, or null for SERVICE itself. */
	private static String urlOverride;
	private final String url;

	public RouteFetcher(String url) {
		this.url = url;
	}

	/** Points the route requests at another host (scheme, host and port, e.g. a local stand-in). */
	public static void setUrlOverride(String baseUrl) {
		urlOverride = baseUrl;
	}

	/** The route, or null when the service can't be reached or finds no route. */
	public RouteData fetch() {
		String address = url;
		// Only the SERVICE prefix is swapped; the path and query stay as given.
		if (urlOverride != null && address.startsWith(SERVICE)) {
			address = urlOverride + address.substring(SERVICE.length());
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			// Allows 15 s to connect and 15 s for each read.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the body.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			// The reply is decoded as UTF-8.
			return parse(new JSONObject(out.toString("UTF-8")));
		} catch (Exception e) {
			// Any failure, network or JSON, gives null, the same as when no route is found.
			return null;
		}
	}

	static RouteData parse(JSONObject json) throws Exception {
		// Any status but OK, such as ZERO_RESULTS, means no route.
		if (!"OK".equals(json.optString("status"))) {
			return null;
		}
		// Only the first route and its first leg are used. Empty arrays throw, and fetch turns
		// that into null.
		JSONObject route = json.getJSONArray("routes").getJSONObject(0);
		JSONObject leg = route.getJSONArray("legs").getJSONObject(0);
		JSONArray steps = leg.getJSONArray("steps");
		RouteData data = new RouteData();
		data.setStatus(0);
		data.setSummary(route.optString("summary"));
		data.setDistance(leg.getJSONObject("distance").optString("text"));
		data.setDuration(leg.getJSONObject("duration").optString("text"));
		List points = new ArrayList();
		for (int i = 0; i < steps.length(); i++) {
			JSONObject step = steps.getJSONObject(i);
			GeoPoint start = point(step.getJSONObject("start_location"));
			// The first step's start opens the line and each step adds its end, so n steps give n
			// + 1 points.
			if (i == 0) {
				points.add(start);
			}
			points.add(point(step.getJSONObject("end_location")));
			RouteStep routeStep = new RouteStep();
			routeStep.setIndex(i);
			routeStep.setLocation(start);
			routeStep.setLabel(step.optString("html_instructions"));
			// The step's numeric distance, not its display text.
			routeStep.setDistance(step.getJSONObject("distance").optDouble("value"));
			data.addPoint(routeStep);
		}
		data.addSteps(points);
		return data;
	}

	private static GeoPoint point(JSONObject location) throws Exception {
		// Degrees are scaled to microdegrees as GeoPoint needs.
		return new GeoPoint((int) Math.round(location.getDouble("lat") * 1E6), (int) Math.round(location.getDouble("lng") * 1E6));
	}
}
