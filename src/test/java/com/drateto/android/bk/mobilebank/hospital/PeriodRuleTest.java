package com.drateto.android.bk.mobilebank.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paid-fee query's dates: a day in the future is refused, and a day more than a year back is
 * moved to one year ago plus a day.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodRuleTest {
	private Activity screen;
	private Object picker;
	private Handler handler;

	/**
	 * A missing class fails the test as an AssertionError.
	 */
	private static Class<?> cls(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Before
	public void setUp() throws Exception {
		Class<?> search = cls("com.drateto.android.bk.mobilebank.hospital.SearchTreatmentPay");
		Class<?> pickerClass = cls("com.drateto.android.bk.genview.DatePickerView3");
		// A plain started activity supplies the Context the picker view is built with.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// get() without setup(): the screen is constructed but none of its lifecycle runs.
		screen = Robolectric.buildActivity(cls("com.drateto.android.bk.mobilebank.hospital.pay.PayPeriod")
				.asSubclass(Activity.class)).get();
		picker = pickerClass.getConstructor(Context.class).newInstance(host);
		// This is a static field, hence the null owner.
		cls("com.drateto.android.bk.genview.DialogContainerFactory").getField("selectedTimeView").set(null,
				new TextView(host));
		// The constructor is not public and takes SearchTreatmentPay. newInstance accepts the
		// PayPeriod screen only because it is of that type.
		Constructor<?> c = cls("com.drateto.android.bk.mobilebank.hospital.DateSelectHandler")
				.getDeclaredConstructor(search, pickerClass);
		c.setAccessible(true);
		handler = (Handler) c.newInstance(screen, picker);
	}

	private Object field(Object owner, String name) throws Exception {
		// getDeclaredField sees only one class's own fields, so the search walks up through the
		// superclasses.
		for (Class<?> k = owner.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look further up
			}
		}
		throw new NoSuchFieldException(name);
	}

	private void set(String name, int value) throws Exception {
		// Unlike field(), this looks only at the picker's own class.
		Field f = picker.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(picker, value);
	}

	/** Picks the day on the wheels and lets the handler judge it: true when the query may go on. */
	private boolean pick(Calendar day) throws Exception {
		set("selectedYear", day.get(Calendar.YEAR));
		set("selectedMonth", day.get(Calendar.MONTH));
		set("selectedDay", day.get(Calendar.DAY_OF_MONTH));
		// The handler is called directly, not through a Looper, so it judges the day before this
		// returns.
		handler.handleMessage(Message.obtain());
		// The screen's flag that the query may go on.
		return (Boolean) field(screen, "searching");
	}

	/**
	 * The switchers' selections are 0-based indexes.
	 */
	private int selection(String switcher) throws Exception {
		Object s = field(picker, switcher);
		return (Integer) s.getClass().getMethod("getSelection").invoke(s);
	}

	@Test
	public void periodReachesBackOneYearAndNotIntoTheFuture() throws Exception {
		Calendar day = Calendar.getInstance();
		// 300 days back lies inside the year allowed.
		day.add(Calendar.DAY_OF_MONTH, -300);
		assertTrue(pick(day));

		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertFalse(pick(tomorrow));

		Calendar tooOld = Calendar.getInstance();
		// 400 days back is more than a year, so the wheels are moved, not refused.
		tooOld.add(Calendar.DAY_OF_MONTH, -400);
		pick(tooOld);
		Calendar limit = Calendar.getInstance();
		limit.add(Calendar.YEAR, -1);
		limit.add(Calendar.DAY_OF_MONTH, 1);
		// The limit's year is the wheel's first entry. The month index is Calendar's 0-based
		// month, and the day index is the day minus one, e.g. the 15th is index 14.
		assertEquals(0, selection("yearSwitcher"));
		assertEquals(limit.get(Calendar.MONTH), selection("monthSwitcher"));
		assertEquals(limit.get(Calendar.DAY_OF_MONTH) - 1, selection("daySwitcher"));
	}
}
