/*
 * Robolectric tests that build each date picker by class name with the application context, then
 * read its private wheel arrays through reflection or call its public methods to check which dates
 * it offers and which date it starts on. Several tests read the clock themselves and compare it
 * with the picker's values, so they assume the date does not change while a test runs.
 */
package com.drateto.android.bk.genview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The date pickers offer only the dates their screens allow, and start on today.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerRangeTest {

	/**
	 * Fails the test with an AssertionError naming the class when it cannot be loaded; the class
	 * must have a public constructor that takes a Context.
	 */
	private static Object picker(String name) throws Exception {
		Class<?> cls;
		try {
			cls = Class.forName("com.drateto.android.bk.genview." + name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not built", e);
		}
		return cls.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
	 * raises NoSuchFieldException here.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void recentPickerOffersThisMonthAndTheThreeBefore() throws Exception {
		Object picker = picker("DatePickerView");
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH) + 1;
		List<String> months = new ArrayList<String>();
		for (int back = 3; back >= 0; back--) {
			// Wraps month minus back into 1 to 12: in February (month 2), back 3 gives
			// (2-3+11)%12+1 = 11, and back 0 gives 13%12+1 = 2, so the expected list is 11, 12, 1,
			// 2.
			months.add(String.valueOf((month - back + 11) % 12 + 1));
		}
		// From January to March the four months cross into last year, so last year is expected
		// before this year; from April on, only this year is.
		String[] years = month <= 3 ? new String[] { String.valueOf(year - 1), String.valueOf(year) }
				: new String[] { String.valueOf(year) };
		assertArrayEquals(years, (String[]) field(picker, "years"));
		assertArrayEquals(months.toArray(), (String[]) field(picker, "months"));
	}

	@Test
	public void restrictedPickerOffersTheYearsOfItsRange() throws Exception {
		Object picker = picker("RestrictDatePicker");
		Calendar before = Calendar.getInstance();
		before.add(Calendar.YEAR, -2);
		Calendar after = Calendar.getInstance();
		after.add(Calendar.YEAR, 1);
		// A range from two years back to one year ahead should list four years in ascending order.
		picker.getClass().getMethod("setRange", Calendar.class, Calendar.class).invoke(picker, before, after);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertArrayEquals(new String[] { String.valueOf(year - 2), String.valueOf(year - 1), String.valueOf(year),
				String.valueOf(year + 1) }, (String[]) field(picker, "yearItems"));
	}

	/** The three-wheel picker (paid treatment fees) stands on today before any wheel reports. */
	@Test
	public void threeWheelPickerStartsOnToday() throws Exception {
		Object picker = picker("DatePickerView3");
		Calendar now = Calendar.getInstance();
		// Read before any wheel has moved, so this is the picker's starting date.
		Calendar shown = (Calendar) picker.getClass().getMethod("getSelectedTime").invoke(picker);
		assertEquals(now.get(Calendar.YEAR), shown.get(Calendar.YEAR));
		assertEquals(now.get(Calendar.MONTH), shown.get(Calendar.MONTH));
		assertEquals(now.get(Calendar.DAY_OF_MONTH), shown.get(Calendar.DAY_OF_MONTH));
	}

	/** The scheduled-transfer picker stands on tomorrow before its wheels are moved there. */
	@Test
	public void scheduledTransferPickerStartsOnTomorrow() throws Exception {
		Object picker = picker("RecentDatePickerView");
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		Calendar shown = (Calendar) picker.getClass().getMethod("getSelectedTime").invoke(picker);
		assertEquals(tomorrow.get(Calendar.YEAR), shown.get(Calendar.YEAR));
		// Comparing YEAR and DAY_OF_YEAR rather than MONTH and DAY_OF_MONTH still holds when
		// tomorrow falls in the next month or year.
		assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
	}

	/** The foreign-deposit period picker stands on today, before and after its month wheel reports. */
	@Test
	public void recentPickerStandsOnToday() throws Exception {
		DatePickerView picker = (DatePickerView) picker("DatePickerView");
		Calendar now = Calendar.getInstance();
		// The first pass checks the starting date; the second checks it again after the last month
		// is selected and the main looper has run the handlers that selection posted.
		for (int report = 0; report < 2; report++) {
			Calendar shown = picker.getSelectedTime();
			assertEquals(now.get(Calendar.MONTH), shown.get(Calendar.MONTH));
			assertEquals(now.get(Calendar.DAY_OF_MONTH), shown.get(Calendar.DAY_OF_MONTH));
			picker.monthSwitcher.setSelection(picker.months.length - 1, false);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The birth-date picker gives February the length of the year on its year wheel, not of this year. */
	@Test
	public void birthDatePickerGivesFebruaryTheLengthOfTheChosenYear() throws Exception {
		ExtendedDatePickerView picker = (ExtendedDatePickerView) picker("ExtendedDatePickerView");
		int index = picker.years.length - 1;
		// Steps back from the last year on the wheel to the first whose leap status differs from
		// currentYear, so a February length taken from the current year would give the wrong
		// count.
		while (new java.util.GregorianCalendar().isLeapYear(Integer.parseInt(picker.years[index]))
				== new java.util.GregorianCalendar().isLeapYear(picker.currentYear)) {
			index--;
		}
		int year = Integer.parseInt(picker.years[index]);
		// Message.obtain(null, index) sets what to index, so the handlers are fed the wheel
		// positions directly: the year first, then month position 1.
		picker.yearHandler.handleMessage(Message.obtain(null, index));
		picker.monthSwitcher.setSelection(1, false);
		picker.monthHandler.handleMessage(Message.obtain(null, 1));
		assertEquals(new java.util.GregorianCalendar().isLeapYear(year) ? 29 : 28, picker.days.length);
	}

	/** The range picker reports today's date, month included, to its listener. */
	@Test
	public void restrictedPickerReportsToday() throws Exception {
		RestrictDatePicker picker = (RestrictDatePicker) picker("RestrictDatePicker");
		Calendar before = Calendar.getInstance();
		before.add(Calendar.YEAR, -1);
		Calendar after = Calendar.getInstance();
		after.add(Calendar.MONTH, 1);
		picker.setRange(before, after);
		Calendar[] told = new Calendar[1];
		// The one-element array lets the lambda store the reported calendar, since a lambda can
		// only capture effectively final locals.
		picker.setListener(0, (index, valid, calendar) -> told[0] = calendar);
		// Called with no wheel moved, so the listener should receive the starting date.
		picker.notifyDateChanged();
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), told[0].get(Calendar.YEAR));
		assertEquals(now.get(Calendar.MONTH), told[0].get(Calendar.MONTH));
		assertEquals(now.get(Calendar.DAY_OF_MONTH), told[0].get(Calendar.DAY_OF_MONTH));
	}

	/** Before its range is set, the range picker lists last year and this year once each. */
	@Test
	public void restrictedPickerListsEachYearOnce() throws Exception {
		RestrictDatePicker picker = (RestrictDatePicker) picker("RestrictDatePicker");
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// No setRange call has been made, so this checks the default year list.
		assertArrayEquals(new String[] { String.valueOf(year - 1), String.valueOf(year) }, picker.yearItems);
	}
}
