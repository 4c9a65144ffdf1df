package com.drateto.android.bk.finacnceinfo;


import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PatternMatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;


import org.robolectric.shadows.ShadowInstrumentation;

import standin.app.AppDriver;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;

/**
 * What the info part's tests share. The app's classes are looked up by name: while they are still
 * left out of the build (pom.xml's excludes), the tests are skipped.
 */
public final class InfoScreens {
	private InfoScreens() {
	}

	/**
	 * Looking the class up by name keeps this file compiling without it. A missing class fails as
	 * an AssertionError that names it.
	 */
	public static Class<?> cls(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not built", e);
		}
	}

	/** The host's part, a fresh session, and the app pointed at the stand-in bank. */
	public static void connect(BankServer server) throws Exception {
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		Class<?> task = cls("com.drateto.android.bk.conn.ConnectionTask");
		// Loading the class runs its static initialisers; the class object is not kept.
		cls("com.drateto.android.bk.tcb.Starter");
		AppDriver.host();
		// reset runs on the singleton; getInstance is static, hence the null target.
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
	}

	/** From the launcher, past a splash with no news, to the main menu; then taps that icon (if any). */
	public static void menu(AppDriver app, BankServer server, String icon) {
		// Set before the splash starts, so the splash finds no news to show.
		CoreTelegrams.of(server).newsNo = "";
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
		app.waitFor(5000); // the banners load behind a progress dialog
		if (icon != null) {
			app.tap(icon);
		}
	}

	/** The view of that id name that shows on the top screen. */
	public static View shown(AppDriver app, String idName) {
		Activity top = app.top();
		// Searches from the decor view, so views of a tab's child screens in the same window are
		// found too.
		return shown(top.getWindow().getDecorView(), top.getResources().getIdentifier(idName, "id", top.getPackageName()));
	}

	private static View shown(View v, int id) {
		// isShown also checks the ancestors, so a hidden view prunes its whole subtree.
		if (!v.isShown()) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof ViewGroup) {
			// Children are walked last to first, so among overlapping matches the one drawn on top
			// wins.
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View f = shown(((ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The screen showing inside the tab's group: the owner of the nav bar that shows. */
	public static Activity current(AppDriver app) {
		// Throws NullPointerException if no nav-bar title shows.
		return (Activity) shown(app, "phone_tab_navbar_center_text").getContext();
	}

	/** Watches for the app handing an address (scheme:rest) to another app, as the system sees it. */
	public static Instrumentation.ActivityMonitor outside(String action, String address) {
		IntentFilter filter = new IntentFilter(action);
		// The address must hold a ':'. Without one, indexOf gives -1 and substring throws.
		filter.addDataScheme(address.substring(0, address.indexOf(':')));
		// Everything after the first ':' must match literally.
		filter.addDataSchemeSpecificPart(address.substring(address.indexOf(':') + 1), PatternMatcher.PATTERN_LITERAL);
		// With block false, the start is recorded but not stopped.
		return ShadowInstrumentation.getInstrumentation().addMonitor(filter, null, false);
	}

	/** The web view of the top screen. */
	public static WebView web(AppDriver app) {
		return web(app.top().getWindow().getDecorView());
	}

	private static WebView web(View v) {
		// Depth first, first child first. This returns the first WebView in tree order, whether it
		// shows or not.
		if (v instanceof WebView) {
			return (WebView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = web(((ViewGroup) v).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}

	/** A field of the app's object, by name. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) throws ReflectiveOperationException {
		// Walks up the superclasses so that a private field of a parent is found; the nearest
		// declaration wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				// The cast is unchecked, so a wrong T fails only where the caller uses the value.
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
