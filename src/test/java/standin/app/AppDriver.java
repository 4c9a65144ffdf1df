/*
 * Drives the app under Robolectric the way a phone and its user would, and reads back what each
 * screen shows. host() sets up static, process-wide state and must run before start(). An instance
 * then keeps its own stack of activity controllers. start(), open() and follow() push onto that
 * stack, and follow() also pops finished screens. Every user action first waits through await()
 * for its target, then acts, then calls settle(). settle() runs posted work and follows new
 * screens until the app goes quiet. Finding, typing and describing all look at root(): the showing
 * dialog of a visible screen, or else the top screen's window.
 */
package standin.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.phone.app.childactivity.LocalActivityGroup;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's part for the app under Robolectric, as a phone would: gives the device an id,
 * lets ActivityGroups start their children, starts the activities the app asks for, and acts as a
 * user would: tap a text or an id, type into a field, Back, choose a list row, save a PNG. Each
 * screen is told as its visible texts, control ids, dialogs and toasts.
 */
public final class AppDriver {
	/**
	 * The same id is set on the application's TelephonyManager and, through ParentTeller, on each
	 * activity's own TelephonyManager.
	 */
	public static final String DEVICE_ID = "351756051523999";

	/**
	 * Ordered bottom to top, with the top screen last. Group children are not entries here; they
	 * are reached through child(). push() adds entries, and only follow() removes them, once they
	 * are finishing.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Counts the toasts screen() has already reported. When several arrive between calls, only the
	 * latest one's text is printed, and the count jumps to the new total.
	 */
	private int toasts;
	/**
	 * The URL override captured by start(). It stays empty until then, so keepBank() before
	 * start() can only write an empty override back.
	 */
	private String bank = "";

	/** The host's part: a device id, and a system context that LocalActivityManager can launch with. */
	@SuppressWarnings("removal")
	public static void host() {
		// an earlier test's app is gone, as a closed app's process is: its real-time timers (a quote's
		// countdown, which cancels the deal on screen when it runs out) stop with it
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Matches by thread name, not by owner, so every such thread in the JVM is stopped,
			// including one started by a test.
			if (t.getName().startsWith("Timer-")) {
				t.stop();
			}
		}
		// Each permission is granted before the service that needs it is configured. The location
		// is fed to the shadow manager as the GPS provider's last fix.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		// the device's position, as its GPS gives it: Taipei
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(25.0500);
		here.setLongitude(121.5300);
		here.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(here);
		// the device's storage, as a phone's: 32 GB, 8 GB of it free
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
		// Robolectric's getParent() answers its own field: tell it a group's child's parent before the
		// child's onCreate, as a phone's attach() does
		app.registerActivityLifecycleCallbacks(new ParentTeller());
		// Swaps the system context's package manager for an ApplicationPackageManager built over a
		// proxy. The proxy answers one method and forwards every other call to the real
		// IPackageManager. A framework field or constructor that is not found surfaces as an
		// IllegalStateException, which fails the test's setup.
		try {
			// ActivityThread.startActivityNow asks the system context's package manager about the SDK
			// sandbox, which Robolectric's package manager does not answer: answer it as a phone does.
			Class<?> threadClass = Class.forName("android.app.ActivityThread");
			// currentActivityThread and getPackageManager are static, hence the null receivers.
			Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
			Context system = (Context) threadClass.getMethod("getSystemContext").invoke(thread);
			Class<?> pmInterface = Class.forName("android.content.pm.IPackageManager");
			Object pm = threadClass.getMethod("getPackageManager").invoke(null);
			Object answering = Proxy.newProxyInstance(pmInterface.getClassLoader(), new Class<?>[] {pmInterface},
					(proxy, method, args) -> {
						// Answers by method name alone, so any overload of that name gets the same
						// string.
						if (method.getName().equals("getSdkSandboxPackageName")) {
							return "com.android.sdksandbox";
						}
						try {
							return method.invoke(pm, args);
						} catch (InvocationTargetException e) {
							// Unwraps the reflective wrapper so callers see the exception the real
							// package manager threw, not an InvocationTargetException.
							throw e.getCause();
						}
					});
			Class<?> contextImpl = Class.forName("android.app.ContextImpl");
			Constructor<?> appPm = Class.forName("android.app.ApplicationPackageManager")
					.getDeclaredConstructor(contextImpl, pmInterface);
			appPm.setAccessible(true);
			Field field = contextImpl.getDeclaredField("mPackageManager");
			field.setAccessible(true);
			// The private constructor takes the ContextImpl and the IPackageManager. Writing the
			// new instance into mPackageManager makes the system context's later
			// getPackageManager() calls use the proxy.
			field.set(system, appPm.newInstance(system, answering));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Registered once per host() call. Only onActivityPreCreated does anything: it runs after the
	 * framework has attached the activity (so mParent is set) and before onCreate reads its
	 * parent.
	 */
	private static final class ParentTeller implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityPreCreated(Activity activity, Bundle state) {
			// each screen's context has its own TelephonyManager: the same device id
			shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
			try {
				Field parent = Activity.class.getDeclaredField("mParent");
				parent.setAccessible(true);
				// Top-level activities have a null mParent, so their shadow parent and task-root
				// state are left as they are.
				if (parent.get(activity) != null) {
					shadowOf(activity).setParent((Activity) parent.get(activity));
					// nor is a group's child its task's root: Back finishes it
					shadowOf(activity).setIsTaskRoot(false);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		public void onActivityCreated(Activity a, Bundle b) {}
		public void onActivityStarted(Activity a) {}
		public void onActivityResumed(Activity a) {}
		public void onActivityPaused(Activity a) {}
		public void onActivityStopped(Activity a) {}
		public void onActivitySaveInstanceState(Activity a, Bundle b) {}
		public void onActivityDestroyed(Activity a) {}
	}

	/**
	 * As on a phone, a group's child's finish() goes to its group (finishFromChild): a tab's page
	 * closes and its group shows the page before it (Robolectric's finish() only marks it). Set for
	 * every test in robolectric.properties.
	 */
	@Implements(Activity.class)
	public static class ChildFinish extends ShadowActivity {
		/**
		 * getParent() here returns the parent that ParentTeller wrote into the shadow. A child
		 * created without that callback registered takes the super path, and Robolectric only
		 * marks it finishing.
		 */
		@Override
		@Implementation
		protected void finish() {
			if (getParent() != null) {
				getParent().finishFromChild(realActivity);
			} else {
				super.finish();
			}
		}
	}

	/** Starts the first screen as the launcher does, and lets it settle. */
	public Activity start(Class<? extends Activity> first, Intent intent) {
		// Captured before the first screen exists, so the override in force at launch is the one
		// keepBank() restores later.
		bank = ConnectionTask.urlOverride;
		push(Robolectric.buildActivity(first, intent));
		settle();
		return top();
	}

	/**
	 * The screen below is paused and stopped unless it is already finishing; a finishing one is
	 * torn down by follow() instead. setup() takes the new controller through create, start,
	 * post-create, resume and visible.
	 */
	private void push(ActivityController<? extends Activity> controller) {
		if (!stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			if (!below.get().isFinishing()) {
				below.pause().stop();
			}
		}
		stack.add(controller);
		controller.setup();
		// as a window's first traversal does: the first focusable view takes the focus
		View decor = controller.get().getWindow().getDecorView();
		// Only when no view took focus during setup, so focus the app requested itself is kept.
		if (decor.findFocus() == null) {
			decor.requestFocus(View.FOCUS_FORWARD);
		}
	}

	/** An activity tells the focused view of its window as its current focus, as on a phone. */
	private void tellFocus() {
		// Walks every stacked screen and its chain of group children. Each one is told the focus
		// found in its own window's decor view; a null there clears it.
		for (ActivityController<? extends Activity> c : stack) {
			for (Activity a = c.get(); a != null; a = child(a)) {
				shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
			}
		}
	}

	/**
	 * Opens an address in the app as another app does (an implicit VIEW the system hands to the
	 * screen whose intent filter takes it), e.g. the mATM app's return.
	 */
	public void open(String address) {
		// NEW_TASK and BROWSABLE are added so the intent resolves against browsable intent
		// filters, and only an activity of this app's own package is accepted.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (to == null || !to.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
			throw new IllegalArgumentException("the app opens no such address: " + address);
		}
		try {
			// The activity class is loaded by the name the resolver returned, so it must be on the
			// test classpath.
			push(Robolectric.buildActivity(Class.forName(to.activityInfo.name).asSubclass(Activity.class), intent));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		settle();
	}

	/** Runs what the app posted, waits for its network threads, and follows the screens it starts. */
	public void settle() {
		// Bounded by 30 s of wall-clock time. The loop ends after three rounds in a row in which
		// no app thread is busy and nothing moved. Each quiet round idles the main looper 300 ms,
		// so even an idle app's clock advances at least 900 ms per settle. A round that pushes a
		// screen resets the count, and the new screen then gets its own three quiet rounds.
		long end = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			keepBank();
			runPosted();
			// A non-short-circuit | so Browser.load still runs in a round where follow() already
			// moved.
			boolean moved = follow() | Browser.load(windows());
			tellFocus();
			// A busy thread outranks everything else: the round sleeps 20 ms of real time and
			// leaves the app's clock alone.
			if (appThreadsBusy()) {
				quiet = 0;
				sleep(20);
			} else if (moved) {
				quiet = 0;
			} else {
				quiet++;
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			}
		}
	}

	/**
	 * Runs what the app posted, as a phone's main thread does: its clock runs on while it works
	 * (1 ms each 100 messages), so a loop that posts itself till a scroll ends does end.
	 */
	private static void runPosted() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// The counter starts at 1, so the clock advances after the 100th, 200th and so on task.
		// 250 tasks, for example, advance it 2 ms.
		for (int i = 1; !main.isIdle(); i++) {
			main.runOneTask();
			if (i % 100 == 0) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			}
		}
	}

	/** The phone's setting that points the app at the stand-in bank outlives a logout's session reset. */
	private void keepBank() {
		// Only an empty override is restored; a different non-empty one the app set is left alone.
		if (ConnectionTask.urlOverride.isEmpty()) {
			ConnectionTask.setUrlOverride(bank);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag; the sleep simply ends early.
			Thread.currentThread().interrupt();
		}
	}

	/** Lets the app's clock run on, as a user who waits. */
	public void waitFor(long ms) {
		// idleFor runs every task that falls due within ms of the looper's clock; settle() then
		// adds its own quiet rounds on top.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/**
	 * As a user who watches the screen till it shows what the app's real-time timers (a quote's
	 * countdown, the banner's turns) bring, however busy the machine is (up to 20 s).
	 */
	public void waitUntil(java.util.function.BooleanSupplier shown) {
		// The condition is checked before each 100 ms sleep, so it returns at once if already
		// shown. After 20 s of real time it returns without error, so the caller has to check the
		// screen itself.
		for (long end = System.currentTimeMillis() + 20000; !shown.getAsBoolean() && System.currentTimeMillis() < end;) {
			sleep(100);
			settle();
		}
	}

	/**
	 * Runs in two phases. The first drains the intents the app started and pushes those meant for
	 * its own activities. The second removes finishing screens from the stack and resumes the one
	 * that becomes the top. Either phase reports movement.
	 */
	private boolean follow() {
		boolean moved = false;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
			// An intent with no explicit component counts as outside the app even if it would
			// resolve to one of the app's activities. The resolved info is used only for the Matm
			// check below.
			if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
				System.out.println("-> (outside the app) " + next);
				// An explicit intent is judged by its component's package, an implicit one by the
				// package it resolves to.
				if (next.getComponent() != null ? next.getComponent().getPackageName().equals(Matm.PACKAGE)
						: to != null && to.activityInfo.packageName.equals(Matm.PACKAGE)) {
					Matm.receive(next);
				}
				continue;
			}
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				push(Robolectric.buildActivity(cls, next));
				moved = true;
			} catch (ClassNotFoundException e) {
				System.out.println("-> (no such screen) " + next);
			}
		}
		// Walks top down so a removal never shifts an index still to be visited. For example, with
		// [A, B, C] where B and C are finishing, C is removed and B restarted. B is then removed,
		// still as the top, and A is restarted and resumed.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				boolean wasTop = i == stack.size() - 1;
				stack.remove(i);
				c.pause().stop().destroy();
				if (wasTop && !stack.isEmpty()) {
					stack.get(stack.size() - 1).restart().start().resume();
				}
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * An app thread at work: one in the app's code (also one that sleeps before it posts, as the date
	 * pickers' do), or one just started that has not reached its code yet (an AsyncTask's worker
	 * that runs, though not yet or no more in the app's code). The app's endless loop
	 * (the groups' GC thread) is a daemon.
	 */
	private static boolean appThreadsBusy() {
		// Scans every thread in the JVM except the caller's, dead threads and daemons.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t == Thread.currentThread() || !t.isAlive() || t.isDaemon()) {
				continue;
			}
			StackTraceElement[] stack = t.getStackTrace();
			// A default-named runnable thread counts as starting only if every frame on its stack
			// belongs to Thread itself. One frame outside Thread clears the flag, and an empty
			// stack keeps it set.
			boolean starting = t.getState() == Thread.State.RUNNABLE && t.getName().matches("Thread-\\d+");
			// A runnable AsyncTask worker counts as busy whatever its frames show.
			if (t.getState() == Thread.State.RUNNABLE && t.getName().startsWith("AsyncTask #")) {
				return true;
			}
			for (StackTraceElement e : stack) {
				// A frame under either of the app's package prefixes makes the thread busy in any
				// state, sleeping or waiting included.
				if (e.getClassName().startsWith("com.drateto.") || e.getClassName().startsWith("com.miterio.")) {
					return true;
				}
				starting &= e.getClassName().equals(Thread.class.getName());
			}
			if (starting) {
				return true;
			}
		}
		return false;
	}

	/** The windows on screen and under it: each screen's and each dialog's shown. */
	private List<View> windows() {
		// Every stacked screen's decor view comes first, bottom to top, then each dialog that
		// still shows.
		List<View> windows = new ArrayList<>();
		for (ActivityController<? extends Activity> c : stack) {
			windows.add(c.get().getWindow().getDecorView());
		}
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				windows.add(d.getWindow().getDecorView());
			}
		}
		return windows;
	}

	/** The screen on top: a separate activity, or the innermost child of its activity groups. */
	public Activity top() {
		// Skips finishing entries and returns the outermost activity of the first live one. Group
		// children are never stack entries. Returns null when the stack is empty or every entry is
		// finishing.
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).get();
			if (!a.isFinishing()) {
				return a;
			}
		}
		return null;
	}

	/**
	 * With no top screen, child(null) is null, since instanceof fails on null, so this returns
	 * null too.
	 */
	public Activity innermost() {
		Activity a = top();
		while (child(a) != null) {
			a = child(a);
		}
		return a;
	}

	/** The current child of one of the app's activity groups (the tab host, a tab's page stack), or null. */
	private static Activity child(Activity a) {
		try {
			return a instanceof LocalActivityGroup ? ((LocalActivityGroup) a).getCurrentActivity() : null;
		} catch (RuntimeException e) {
			return null; // a tab's page stack before its first page
		}
	}

	/**
	 * The dialog shown last that still shows, or null. As on a phone, a screen's dialogs go with its
	 * window: closed, or covered by another screen (a tab's page: its tab host's window).
	 */
	public static Dialog dialog() {
		// Newest dialog first. Its context is unwrapped through ContextWrappers, such as a theme
		// wrapper, down to an activity. A dialog whose context chain reaches no activity is judged
		// only by isShowing().
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Context owner = shown.get(i).getContext();
			while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			if (shown.get(i).isShowing() && !(owner instanceof Activity && hidden((Activity) owner))) {
				return shown.get(i);
			}
		}
		return null;
	}

	private static boolean hidden(Activity screen) {
		Activity window = screen;
		// Climbs to the outermost parent, whose window is the one actually on screen. That window
		// counts as hidden once push() has stopped it under another screen, or once it or the
		// screen is destroyed.
		while (window.getParent() != null) {
			window = window.getParent();
		}
		try {
			Field stopped = Activity.class.getDeclaredField("mStopped");
			stopped.setAccessible(true);
			return screen.isDestroyed() || window.isDestroyed() || stopped.getBoolean(window);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * While a dialog shows, only the dialog's window is searched, typed into or scanned for web
	 * pages.
	 */
	private View root() {
		Dialog d = dialog();
		if (d != null) {
			return d.getWindow().getDecorView();
		}
		return top() == null ? null : top().getWindow().getDecorView();
	}

	/** Taps the visible view with that text, id name or content description, as a finger would. */
	public void tap(String target) {
		tap(target, 0);
	}

	/**
	 * Taps the n-th (from 1) match in the order the screen lists them, views first, then map pins
	 * (by title) and web page links; with n 0 the one drawn on top.
	 */
	public void tap(String target, int n) {
		// The shared one-element counter carries n across the view, pin and web-page searches, so
		// numbering runs through all three in that order. For example, with n 3 and two matching
		// views, the count falls to 1 among the views, and the first matching pin takes it to 0.
		keepBank();
		Object tapped = await(() -> {
			int[] left = {n};
			View found = find(root(), target, left);
			Runnable other = found != null ? null : pin(root(), target, left);
			// Browser.find gets at least 1, so with n 0 it is asked for the first match.
			other = found != null || other != null ? other : Browser.find(webViews(), target, Math.max(left[0], 1));
			// The list scroll is tried only for n 0 or 1, since it returns the first match it lays
			// out.
			return found != null ? found : other != null ? other : n > 1 ? null : scrollTo(root(), target);
		});
		if (tapped == null) {
			throw new IllegalArgumentException("not on screen: " + target + (n > 1 ? " @" + n : ""));
		}
		if (tapped instanceof Runnable) {
			((Runnable) tapped).run(); // a map pin, or a link or form button on a web page
			settle();
			return;
		}
		View v = (View) tapped;
		// Climbs from the tapped view to the ancestor whose parent is an AdapterView; that
		// ancestor is the row.
		for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) {
				if (ownClick(v, row)) {
					break; // a button in the row with its own click listener takes the tap, as on a phone
				}
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				// The click goes through the list with the adapter's position and item id, as the
				// list's own touch handling would deliver it.
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				settle();
				return;
			}
		}
		long now = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		float y = v.getHeight() / 2f;
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		View receiver = v;
		// The touch goes to the nearest view, starting at the tapped one, that is clickable or has
		// a touch listener. If none does, the top of the tree gets it. The event coordinates stay
		// the tapped view's own centre.
		while (!receiver.isClickable() && !hasTouchListener(receiver) && receiver.getParent() instanceof View) {
			receiver = (View) receiver.getParent();
		}
		receiver.dispatchTouchEvent(down);
		receiver.dispatchTouchEvent(up);
		settle();
	}

	/** A view between the tapped one and its list row (both included) that takes a tap itself. */
	private static boolean ownClick(View v, View row) {
		// The caller passes a row that is an ancestor of v, so the climb always reaches it and
		// ends.
		for (View u = v;; u = (View) u.getParent()) {
			if (u.hasOnClickListeners() || hasTouchListener(u)) {
				return true;
			}
			if (u == row) {
				return false;
			}
		}
	}

	/**
	 * Turns a wheel or switcher (by its id, or a text in it) by n items (back if negative), as a
	 * finger's slow swipe along it does: down, a drag of n item sizes (the wheel's own size), up.
	 */
	public void swipe(String target, int n) {
		keepBank();
		View v = await(() -> find(root(), target));
		if (v == null) {
			throw new IllegalArgumentException("not on screen: " + target);
		}
		// Climbs to the first view that handles its own drags; if none does, the top of the tree
		// gets the swipe.
		while (!turns(v) && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		boolean horizontal = false;
		// Walks the class chain, so a private field declared in a superclass is also found. The
		// first field named orientation decides; with none, the swipe is vertical.
		for (Class<?> c = v.getClass(); c != View.class; c = c.getSuperclass()) {
			try {
				Field orientation = c.getDeclaredField("orientation"); // a switcher's own
				orientation.setAccessible(true);
				horizontal = orientation.getInt(v) == android.widget.LinearLayout.HORIZONTAL;
				break;
			} catch (NoSuchFieldException | IllegalAccessException e) {
				// its parent class's, if any
			}
		}
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		// The finger moves against the turn. For example, n 2 on a vertical wheel 300 px high
		// gives a distance of -600 and 60 steps of -10 px, each 1000 ms of event time apart, with
		// the up event at -600.
		int distance = -n * (horizontal ? v.getWidth() : v.getHeight());
		// At least one move event, even when n is 0 and the distance is 0.
		int steps = Math.max(1, Math.abs(distance) / 10);
		long start = SystemClock.uptimeMillis(), t = start;
		v.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= steps; i++) {
			float d = (float) distance * i / steps;
			// a step a second: too slow for a fling, the wheel settles where the finger leaves it
			v.dispatchTouchEvent(MotionEvent.obtain(start, t += 1000, MotionEvent.ACTION_MOVE, horizontal ? x + d : x,
					horizontal ? y : y + d, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(start, t + 1000, MotionEvent.ACTION_UP, horizontal ? x + distance : x,
				horizontal ? y : y + distance, 0));
		settle();
	}

	/** A view group that takes a finger's drag itself (declares its own onTouchEvent): a wheel, a switcher. */
	private static boolean turns(View v) {
		try {
			// getMethod finds the public onTouchEvent and reports the most derived class that
			// declares it.
			Class<?> by = v.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass();
			return v instanceof ViewGroup && by != View.class && by != ViewGroup.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	/** A row its list has not laid out: scrolls each list on screen row by row, as a finger would, till the target shows. */
	private static View scrollTo(View root, String target) {
		// Lists are visited in tree order and rows from the first. The first match is returned
		// with its list left scrolled to it.
		List<AbsListView> lists = new ArrayList<>();
		collect(root, AbsListView.class, lists);
		for (AbsListView list : lists) {
			for (int position = 0; position < list.getCount(); position++) {
				show(list, position);
				View found = find(list, target);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Scrolls the list to that row, as a finger would, and lays it out. */
	private static void show(AbsListView list, int position) {
		// Measuring and laying out at the list's current size right away creates the row's child
		// views now, rather than at a later layout pass.
		list.setSelection(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	private static boolean hasTouchListener(View v) {
		try {
			// mListenerInfo stays null until some listener is set on the view. Any reflection
			// failure is taken as no touch listener.
			Field info = View.class.getDeclaredField("mListenerInfo");
			info.setAccessible(true);
			Object li = info.get(v);
			if (li == null) {
				return false;
			}
			Field touch = li.getClass().getDeclaredField("mOnTouchListener");
			touch.setAccessible(true);
			return touch.get(li) != null;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	/**
	 * The view once it shows: after the spinner, and on a loaded machine after the app's threads have
	 * caught up (settles again, up to 20 times, before it gives up).
	 */
	private <T> T await(java.util.function.Supplier<T> view) {
		// Gives up after 21 tries, roughly 2 s of sleeps plus the settles between them, and
		// returns null.
		awaitSpinner();
		T found = view.get();
		for (int i = 0; found == null && i < 20; i++) {
			sleep(100);
			settle();
			awaitSpinner();
			found = view.get();
		}
		return found;
	}

	/** As a user waits while the app shows its progress spinner (up to 10 s of the app's clock). */
	private void awaitSpinner() {
		// Up to 20 waits of 500 ms, plus each wait's settle. It stops as soon as the latest
		// showing dialog is not a ProgressDialog.
		for (int i = 0; i < 20 && dialog() instanceof ProgressDialog; i++) {
			waitFor(500);
		}
	}

	/**
	 * Takes the login's offer of the certificate applied for at a branch (立即下載): the apply password
	 * given at the counter, then the new protection password twice. Leaves the app's answer up.
	 */
	public void downloadCertificate(String applyPassword, String protectionPassword) {
		// Each step goes through tap() or type(), so each one waits for its field or button and
		// then settles. The final wait lets the app's clock run 3 s for the answer.
		tap("立即下載");
		type("certificateCode", applyPassword);
		tap("確認");
		type("edit1", protectionPassword);
		type("edit2", protectionPassword);
		tap("確定");
		waitFor(3000);
	}

	/** Signs in with the device certificate through the Starter's certificate dialog; leaves the app's answer up. */
	public void useCertificate(String protectionPassword) {
		// Opens the dialog by a direct call instead of a tap, with no settle before typing;
		// type()'s await settles if the field is not there yet.
		com.drateto.android.bk.tcb.TabNavigator.getStarter().showCertificateInput();
		type("certificateCode", protectionPassword);
		tap("確定使用");
	}

	/** Types into the field with that id name or hint (or the n-th field, from 1). */
	public void type(String target, String text) {
		// Among the fields, the last one whose id name or hint matches wins. A numeric target
		// picks a field by position only when no field matched by name.
		Object typed = await(() -> {
			List<EditText> fields = new ArrayList<>();
			collect(root(), EditText.class, fields);
			EditText named = null;
			for (EditText e : fields) {
				if (target.equals(idName(e)) || (e.getHint() != null && target.equals(e.getHint().toString()))) {
					named = e;
				}
			}
			if (named == null && target.matches("\\d+") && Integer.parseInt(target) <= fields.size()) {
				named = fields.get(Integer.parseInt(target) - 1);
			}
			// else a web page's form field
			return named != null ? named : Browser.type(webViews(), target, text) ? target : null;
		});
		// A String back means a web page's form took the text, so there is no native field to
		// fill.
		if (typed instanceof String) {
			return;
		}
		EditText field = (EditText) typed;
		if (field == null) {
			throw new IllegalArgumentException("no such field: " + target);
		}
		field.requestFocus();
		// Focus, then clearing, come before the keystrokes. Each character goes in at the cursor,
		// or at the end when there is no selection.
		field.setText("");
		for (char c : text.toCharArray()) {
			// one keystroke at a time, so the field's input filters see what a keyboard sends
			field.getText().insert(field.getSelectionStart() < 0 ? field.length() : field.getSelectionStart(), String.valueOf(c));
		}
		settle();
	}

	/** Back, as the phone's key: to the dialog if one shows, else to the screen. */
	public void back() {
		keepBank();
		// A showing dialog takes Back. Otherwise the outermost top activity gets the key's down
		// and up events.
		Dialog d = dialog();
		if (d != null) {
			d.onBackPressed();
		} else if (top() != null) {
			Activity a = top();
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/** Saves the screen, with its dialog over it, as a PNG. */
	public void shot(String file) throws IOException {
		// top() must not be null here. Width and height are at least 1 so createBitmap accepts a
		// window that has not been laid out.
		View screen = top().getWindow().getDecorView();
		int w = Math.max(screen.getWidth(), 1);
		int h = Math.max(screen.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// the page a flip pushed out is drawn until its animation ends, which Robolectric's frames
		// never reach: drop it, as a phone has after 300 ms
		clearLeaving(screen);
		canvas.drawColor(Color.WHITE);
		screen.draw(canvas);
		Dialog d = dialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			// The screen is dimmed with half-opaque black, and the dialog's window is drawn
			// centred over it.
			canvas.drawColor(0x80000000);
			canvas.save();
			canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
			dv.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Recurses through every child group, not only the decor's direct children.
	 */
	private static void clearLeaving(View v) {
		if (v instanceof ViewGroup) {
			((ViewGroup) v).clearDisappearingChildren();
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				clearLeaving(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** The top screen's visible texts and control ids, its dialog, and the toasts shown since last time. */
	public String screen() {
		// The heading shows the top screen's class and, when groups nest, the innermost child's
		// class after " > ".
		StringBuilder out = new StringBuilder();
		Activity a = top();
		out.append("== ").append(a == null ? "(no screen)" : a.getClass().getSimpleName());
		if (a != null && innermost() != a) {
			out.append(" > ").append(innermost().getClass().getSimpleName());
		}
		out.append('\n');
		if (a != null) {
			describe(a.getWindow().getDecorView(), out);
		}
		Dialog d = dialog();
		if (d != null) {
			out.append("-- dialog\n");
			describe(d.getWindow().getDecorView(), out);
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// Shadow toasts are counted for the whole application, so toasts from any screen raise the
		// count.
		if (toasts < shown.size()) {
			toasts = shown.size();
			out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}

	/**
	 * An invisible view is skipped along with its whole subtree. Fields print as [id: text(hint)].
	 * Clickable texts and check boxes go in parentheses, check boxes with ✓ or ☐. Ids follow a #,
	 * and an untexted control that takes taps prints as <#id>.
	 */
	private static void describe(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(v);
		if (v instanceof EditText) {
			out.append("  [").append(id == null ? "" : id).append(": ").append(((EditText) v).getText())
					.append(((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null
							? "(" + ((EditText) v).getHint() + ")" : "").append("]\n");
		} else if (v instanceof WebView) {
			Browser.describe((WebView) v, out);
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append("  ").append(v.isClickable() || v instanceof CompoundButton ? "(" : "")
					.append(((TextView) v).getText().toString().replace('\n', ' '))
					.append(v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " ✓" : " ☐") : "")
					.append(v.isClickable() || v instanceof CompoundButton ? ")" : "")
					.append(id == null ? "" : "  #" + id).append('\n');
		} else if (id != null && (v.isClickable() || hasTouchListener(v))) {
			out.append("  <#").append(id).append(">\n");
		}
		if (v instanceof MapView) {
			for (Object[] pin : pins(v)) {
				out.append("  (").append(label((OverlayItem) pin[1])).append(")  map pin\n");
			}
		}
		if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
			// every row, also those the list has not laid out (as they would show when scrolled to)
			AbsListView list = (AbsListView) v;
			int first = list.getFirstVisiblePosition();
			for (int position = 0; position < list.getCount(); position++) {
				// A row that is not laid out is built fresh by the adapter with no recycled view,
				// so it is described as it would look but is not attached to the list.
				boolean laidOut = position >= first && position - first < list.getChildCount();
				describe(laidOut ? list.getChildAt(position - first) : list.getAdapter().getView(position, null, list), out);
			}
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				describe(g.getChildAt(i), out);
			}
		}
	}

	static String idName(View v) {
		// NO_ID, and any id whose top byte is not 0x7f, get no name. So does an id the resources
		// cannot name.
		if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) {
			return null;
		}
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Count 0 asks for the match drawn on top.
	 */
	private static View find(View v, String target) {
		return find(v, target, new int[] {0});
	}

	/** The view with that text, id name or content description: the one drawn on top (n 0), else the n-th in the screen's order. */
	private static View find(View v, String target, int[] n) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Pre-decrement: with n 2, the first match brings it to 1 and the second to 0, which is
		// returned.
		if (matches(v, target) && (n[0] == 0 || --n[0] == 0)) {
			return v;
		}
		if (n[0] > 0 && v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
			// every row from the list's first, also those it has not laid out (scrolled to when the match is in one)
			AbsListView list = (AbsListView) v;
			for (int position = 0; position < list.getCount(); position++) {
				int first = list.getFirstVisiblePosition(), before = n[0];
				boolean laidOut = position >= first && position - first < list.getChildCount();
				View found = find(laidOut ? list.getChildAt(position - first) : list.getAdapter().getView(position, null, list), target, n);
				// A match found in an adapter-built row is a detached view. The list is scrolled
				// to that row, and the search runs again on the attached child with the count as
				// it was before the row, so the view returned is the one on screen.
				if (found != null && !laidOut) {
					show(list, position);
					found = find(list.getChildAt(position - list.getFirstVisiblePosition()), target, new int[] {before});
				}
				if (found != null) {
					return found;
				}
			}
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				// Reversed child order when the count is 0, so the last-drawn sibling wins.
				View found = find(g.getChildAt(n[0] == 0 ? g.getChildCount() - 1 - i : i), target, n);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Its text (also with its line breaks left out, as a label that wraps is read), id name or content description. */
	private static boolean matches(View v, String target) {
		// The text is trimmed first. A label "Hello\nWorld" matches "Hello\nWorld", "HelloWorld"
		// and "Hello World".
		String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
		return text != null && (target.equals(text) || target.equals(text.replace("\n", ""))
				|| target.equals(text.replace('\n', ' '))) || target.equals(idName(v))
				|| target.equals(String.valueOf(v.getContentDescription()));
	}

	/** The map pins on screen, each as its map and item. */
	private static List<Object[]> pins(View root) {
		// Only ItemizedOverlay items count, listed by map, then by overlay, then by index. This is
		// the same order describe() prints them and tap() numbers them.
		List<MapView> maps = new ArrayList<>();
		collect(root, MapView.class, maps);
		List<Object[]> pins = new ArrayList<>();
		for (MapView map : maps) {
			for (Overlay o : map.getOverlays()) {
				if (o instanceof ItemizedOverlay) {
					for (int i = 0; i < ((ItemizedOverlay<?>) o).size(); i++) {
						pins.add(new Object[] {map, ((ItemizedOverlay<?>) o).getItem(i)});
					}
				}
			}
		}
		return pins;
	}

	/** A pin's title; "pin" if it has none. */
	private static String label(OverlayItem pin) {
		return pin.getTitle() == null || pin.getTitle().isEmpty() ? "pin" : pin.getTitle();
	}

	/** A tap on the map pin with that title (the n-th), as a finger's on the map at the pin; or null. */
	private static Runnable pin(View root, String title, int[] n) {
		// Uses the same shared counter as find(). The returned tap projects the pin's point to
		// pixels when it runs, not when it is found, and touches one pixel above it.
		for (Object[] pin : pins(root)) {
			MapView map = (MapView) pin[0];
			OverlayItem item = (OverlayItem) pin[1];
			if (title.equals(label(item)) && (n[0] == 0 || --n[0] == 0)) {
				return () -> {
					android.graphics.Point at = map.getProjection().toPixels(item.getPoint(), null);
					long now = SystemClock.uptimeMillis();
					map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
					map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
				};
			}
		}
		return null;
	}

	/** The web pages on screen (on the dialog if one shows). */
	private List<WebView> webViews() {
		// Goes through root(), so while a dialog shows only its web pages are returned.
		List<WebView> views = new ArrayList<>();
		collect(root(), WebView.class, views);
		return views;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
		// Pre-order: a match is added before its descendants, and invisible subtrees are skipped.
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}
}
