package standin.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The phone's browser behind each WebView, as far as plain pages go (no scripts): it fetches the
 * page the app loads from its address (only this machine's, and the app's own assets), tells the
 * page's clients it started, got its title and finished (a page that can't be had, or an answer that
 * is no HTML page, never loads), tells its texts, links and form fields,
 * and follows a tapped link or form as WebView does: a link or a GET form goes to the page's
 * WebViewClient.shouldOverrideUrlLoading first and loads when that returns false; a POST form loads.
 */
public final class Browser {
	/** Each web view's page as last loaded. */
	private static final Map<WebView, Page> pages = Collections.synchronizedMap(new WeakHashMap<>());

	private static final Pattern LINK = Pattern.compile("<a\\b([^>]*)>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern FORM = Pattern.compile("<form\\b([^>]*)>(.*?)</form>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern FIELD = Pattern.compile(
			"<input\\b([^>]*)>|<button\\b([^>]*)>(.*?)</button>|<select\\b([^>]*)>(.*?)</select>|<textarea\\b([^>]*)>(.*?)</textarea>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern OPTION = Pattern.compile("<option\\b([^>]*)>([^<]*)", Pattern.CASE_INSENSITIVE);

	/** The form bodies to POST with the next load of each web view: address, body. */
	private static final Map<WebView, String[]> posts = Collections.synchronizedMap(new WeakHashMap<>());

	private static final class Page {
		final Object data;
		String url, address, title = "", html = "";
		final List<Form> forms = new ArrayList<>();

		Page(Object data) {
			this.data = data;
		}
	}

	private static final class Form {
		String action, method;
		final Map<String, String> fields = new LinkedHashMap<>();
		final Map<String, String> submits = new LinkedHashMap<>(); // label -> name=value (or "")
		final Map<String, String> choices = new LinkedHashMap<>(); // a radio's or box's name=value and name=label -> value
	}

	/** The page a title asks for: WebView.getTitle() answers the page's title, as a browser's does. */
	@Implements(WebView.class)
	public static class TitledWebView extends ShadowWebView {
		@Implementation
		@Override
		protected String getTitle() {
			Page page = pages.get(realView);
			return page != null && !page.title.isEmpty() ? page.title : super.getTitle();
		}
	}

	/** Loads each web view's new page (what the app asked for since), and tells its clients. True if one loaded. */
	static boolean load(List<View> windows) {
		List<WebView> views = new ArrayList<>();
		for (View w : windows) {
			collect(w, views);
		}
		boolean loaded = false;
		for (WebView view : views) {
			ShadowWebView shadow = shadowOf(view);
			Object data = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL() : shadow.getLastLoadData();
			Page old = pages.get(view);
			String url = view.getUrl();
			if (url != null && url.startsWith("javascript:")) {
				url = old == null ? null : old.url; // a script the app runs in the page: no browser here runs it, the page stays
			}
			String[] post = posts.remove(view);
			boolean newData = data != null && (old == null || old.data != data);
			if (!newData && (url == null || old != null && url.equals(old.url)) && post == null) {
				continue;
			}
			Page page = new Page(data);
			page.url = url;
			page.address = url;
			if (newData && data instanceof ShadowWebView.LoadDataWithBaseURL) {
				page.html = ((ShadowWebView.LoadDataWithBaseURL) data).data;
				page.address = ((ShadowWebView.LoadDataWithBaseURL) data).baseUrl;
			} else if (newData) {
				page.html = ((ShadowWebView.LoadData) data).data;
				page.address = null;
			} else {
				page.html = fetch(view, url, post != null && post[0].equals(url) ? post[1] : null);
			}
			pages.put(view, page);
			if (page.html == null) {
				page.html = "<p>(not loaded)</p>";
				read(page);
				continue;
			}
			read(page);
			String at = page.address == null ? "about:blank" : page.address;
			WebViewClient client = shadow.getWebViewClient();
			WebChromeClient chrome = shadow.getWebChromeClient();
			if (client != null) {
				client.onPageStarted(view, at, null);
			}
			if (chrome != null) {
				chrome.onReceivedTitle(view, page.title.isEmpty() ? at : page.title);
				chrome.onProgressChanged(view, 100);
			}
			if (client != null) {
				client.onPageFinished(view, at);
			}
			loaded = true;
		}
		return loaded;
	}

	private static void collect(View v, List<WebView> out) {
		if (v instanceof WebView) {
			out.add((WebView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The page at that address: this machine's over HTTP (a form's POST body with it), the app's assets; no other. */
	private static String fetch(WebView view, String url, String post) {
		try {
			if (url.startsWith("file:///android_asset/")) {
				try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
						.open(url.substring("file:///android_asset/".length()))) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			URL address = new URL(url);
			if (!address.getProtocol().startsWith("http")
					|| !(address.getHost().equals("127.0.0.1") || address.getHost().equals("localhost"))) {
				return null; // not on this machine: it never loads here
			}
			HttpURLConnection c = (HttpURLConnection) address.openConnection();
			c.setRequestProperty("User-Agent", view.getSettings().getUserAgentString());
			if (post != null) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = c.getOutputStream()) {
					out.write(post.getBytes(StandardCharsets.UTF_8));
				}
			}
			InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
			String type = String.valueOf(c.getContentType());
			Matcher charset = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE).matcher(type);
			try (InputStream body = in) {
				byte[] bytes = body == null ? new byte[0] : body.readAllBytes();
				if (c.getResponseCode() >= 400 || !type.contains("html")) {
					return null; // no page there (the stand-in answers a page it does not serve as a telegram): it never loads
				}
				return new String(bytes, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8);
			}
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static void read(Page page) {
		Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(page.html);
		page.title = title.find() ? text(title.group(1)) : "";
		Matcher form = FORM.matcher(page.html);
		while (form.find()) {
			Form f = new Form();
			f.action = attr(form.group(1), "action");
			f.method = attr(form.group(1), "method");
			Matcher field = FIELD.matcher(form.group(2));
			while (field.find()) {
				if (field.group(1) != null) {
					String type = String.valueOf(attr(field.group(1), "type")).toLowerCase();
					String name = attr(field.group(1), "name"), value = attr(field.group(1), "value");
					if (type.equals("submit") || type.equals("image")) {
						f.submits.put(value == null ? "提交" : value, name == null ? "" : name + "=" + value);
					} else if (name != null && !type.equals("button") && !type.equals("reset")
							&& (!type.matches("checkbox|radio") || field.group(1).matches("(?is).*\\bchecked\\b.*"))) {
						f.fields.put(name, value == null ? "" : value);
					}
					if (name != null && type.matches("checkbox|radio")) {
						String v = value == null ? "on" : value;
						f.choices.put(name + "=" + v, v);
						f.choices.put(name + "=" + text(form.group(2).substring(field.end()).split("<", 2)[0]), v);
					}
				} else if (field.group(2) != null) {
					String type = attr(field.group(2), "type"), name = attr(field.group(2), "name");
					if (type == null || type.equalsIgnoreCase("submit")) {
						f.submits.put(text(field.group(3)), name == null ? "" : name + "=" + attr(field.group(2), "value"));
					}
				} else if (field.group(4) != null && attr(field.group(4), "name") != null) {
					String chosen = null;
					Matcher option = OPTION.matcher(field.group(5));
					while (option.find()) {
						String value = attr(option.group(1), "value") != null ? attr(option.group(1), "value") : text(option.group(2));
						if (chosen == null || option.group(1).matches("(?is).*\\bselected\\b.*")) {
							chosen = value;
						}
					}
					f.fields.put(attr(field.group(4), "name"), chosen == null ? "" : chosen);
				} else if (field.group(6) != null && attr(field.group(6), "name") != null) {
					f.fields.put(attr(field.group(6), "name"), text(field.group(7)));
				}
			}
			page.forms.add(f);
		}
	}

	private static String attr(String attrs, String name) {
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE).matcher(attrs);
		return m.find() ? unescape(m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4)) : null;
	}

	private static String text(String html) {
		return unescape(html.replaceAll("<[^>]*>", " ")).replaceAll("[\\s\u00a0]+", " ").trim();
	}

	private static String unescape(String s) {
		return s.replace("&nbsp;", "\u00a0").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&");
	}

	/** The page's texts, one block a line, its links and buttons in brackets and its form fields as [name: value]. */
	static void describe(WebView view, StringBuilder out) {
		Page page = pages.get(view);
		out.append("  [web page ").append(page == null ? view.getUrl() : page.address).append("]\n");
		if (page == null) {
			return;
		}
		String body = page.html.replaceAll("(?is)<(script|style|head|title)\\b.*?</\\1>", "");
		Matcher m = LINK.matcher(body);
		StringBuffer marked = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(marked, Matcher.quoteReplacement("\u0001(" + text(m.group(2)) + ")\u0001"));
		}
		m.appendTail(marked);
		m = FIELD.matcher(marked);
		StringBuffer fields = new StringBuffer();
		while (m.find()) {
			String shown = "";
			if (m.group(1) != null) {
				String type = String.valueOf(attr(m.group(1), "type")).toLowerCase();
				if (type.matches("submit|image|button|reset")) {
					shown = "(" + (attr(m.group(1), "value") == null ? "提交" : attr(m.group(1), "value")) + ")";
				} else if (type.matches("checkbox|radio") && attr(m.group(1), "name") != null) {
					String v = attr(m.group(1), "value") == null ? "on" : attr(m.group(1), "value");
					shown = v.equals(value(page, attr(m.group(1), "name"))) ? "[x]" : "[ ]";
				} else if (!type.equals("hidden") && attr(m.group(1), "name") != null) {
					shown = "[" + attr(m.group(1), "name") + ": " + value(page, attr(m.group(1), "name")) + "]";
				}
			} else if (m.group(2) != null) {
				shown = "(" + text(m.group(3)) + ")";
			} else if (m.group(4) != null || m.group(6) != null) {
				String name = attr(m.group(4) != null ? m.group(4) : m.group(6), "name");
				shown = name == null ? "" : "[" + name + ": " + value(page, name) + "]";
			}
			m.appendReplacement(fields, Matcher.quoteReplacement("\u0001" + shown + "\u0001"));
		}
		m.appendTail(fields);
		String lines = fields.toString().replaceAll("(?i)<(br|p|div|tr|li|h\\d|table|form|/p|/div|/tr|/li|/h\\d|/table|/form)\\b[^>]*>", "\n")
				.replaceAll("<[^>]*>", " ");
		for (String line : unescape(lines).split("\n")) {
			String shown = line.replace('\u0001', ' ').replaceAll("[\\s\u00a0]+", " ").trim();
			if (!shown.isEmpty()) {
				out.append("    ").append(shown).append('\n');
			}
		}
	}

	private static String value(Page page, String name) {
		for (Form f : page.forms) {
			if (f.fields.containsKey(name)) {
				return f.fields.get(name);
			}
		}
		return "";
	}

	/** Types into the page's form field of that name, or ticks its radio or box of that value or label; false if no page on screen has one. */
	static boolean type(List<WebView> views, String name, String text) {
		for (WebView view : views) {
			Page page = pages.get(view);
			for (Form f : page == null ? List.<Form>of() : page.forms) {
				String chosen = f.choices.get(name + "=" + text);
				if (chosen != null || f.fields.containsKey(name)) {
					f.fields.put(name, chosen != null ? chosen : text);
					return true;
				}
			}
		}
		return false;
	}

	/** What tapping that link or form button (the n-th with that text, from 1) does, or null if no page on screen has it. */
	static Runnable find(List<WebView> views, String label, int n) {
		for (WebView view : views) {
			Page page = pages.get(view);
			if (page == null) {
				continue;
			}
			Matcher link = LINK.matcher(page.html);
			while (link.find()) {
				String href = attr(link.group(1), "href");
				if (text(link.group(2)).equals(label) && href != null && --n == 0) {
					return () -> go(view, page, href, null);
				}
			}
			for (Form f : page.forms) {
				if (f.submits.containsKey(label) && --n == 0) {
					return () -> submit(view, page, f, f.submits.get(label));
				}
			}
		}
		return null;
	}

	private static void submit(WebView view, Page page, Form f, String button) {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> e : f.fields.entrySet()) {
			query.append(query.length() == 0 ? "" : "&").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
		}
		if (!button.isEmpty()) {
			String[] nv = button.split("=", 2);
			query.append(query.length() == 0 ? "" : "&").append(enc(nv[0])).append('=').append(enc(nv[1]));
		}
		String action = f.action == null ? page.address : f.action;
		if ("post".equalsIgnoreCase(f.method)) {
			go(view, page, action, query.toString());
		} else {
			go(view, page, action.replaceAll("\\?.*", "") + "?" + query, null);
		}
	}

	private static String enc(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	/**
	 * Goes where a link or form points, as WebView does: a GET asks the page's client first
	 * (shouldOverrideUrlLoading) and loads if it returns false; a POST loads.
	 */
	private static void go(WebView view, Page page, String href, String post) {
		String url = href;
		try {
			url = page.address == null ? href : URI.create(page.address).resolve(href.replace(" ", "%20")).toString();
		} catch (IllegalArgumentException e) {
			// an address URI can't read (a scheme the app handles): handed on as written
		}
		WebViewClient client = shadowOf(view).getWebViewClient();
		if (post == null && client != null && client.shouldOverrideUrlLoading(view, request(url))) {
			return;
		}
		if (post != null) {
			posts.put(view, new String[] {url, post});
		}
		view.loadUrl(url);
	}

	private static WebResourceRequest request(String url) {
		return new WebResourceRequest() {
			public Uri getUrl() {
				return Uri.parse(url);
			}

			public boolean isForMainFrame() {
				return true;
			}

			public boolean isRedirect() {
				return false;
			}

			public boolean hasGesture() {
				return true;
			}

			public String getMethod() {
				return "GET";
			}

			public Map<String, String> getRequestHeaders() {
				return Collections.emptyMap();
			}
		};
	}
}
