/*
 * A compound view with three Switcher columns for year, month and day, inflated from a layout and
 * fed by string arrays: the previous and current year, months 1 to 12 and days 1 to 31. Each
 * switcher reports a chosen index to its own Handler, which updates selectedYear, selectedMonth or
 * selectedDay. The month handler also rebuilds the day list to fit that month's length. After each
 * change the selection becomes a Calendar and goes to the Handler set with setCallback. Two
 * threads started from initViews post a delayed message to initHandler, which moves the switchers
 * to today, and set ready after one second.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.drateto.android.bk.tcb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView3 extends LinearLayout {

	Context context;
	Handler callback;
	public Switcher yearSwitcher;
	public Switcher monthSwitcher;
	public Switcher daySwitcher;

	String[] years;
	String[] months;
	String[] days;

	ArrayAdapter yearAdapter;
	ArrayAdapter monthAdapter;
	public ArrayAdapter dayAdapter;

	long curdateMillis;
	String today;

	final String currentYearText;
	final int currentYear;
	final int currentMonth;

	/**
	 * Counts handled month messages; DaysRefreshHandler fires the initial-date message only when
	 * this reaches 1.
	 */
	int changeCount;

	Handler initHandler;
	private Runnable startupRunnable;
	private Runnable refreshRunnable;

	int selectedYear;
	int selectedMonth;
	int selectedDay;

	boolean ready;

	private DataSetObserver dataObserver;

	Handler yearHandler;

	Handler monthHandler;

	Handler dayHandler;

	/**
	 * Index that syncDaySelection restores on the day switcher after the day list is rebuilt; it
	 * starts at 0.
	 */
	int previousDay;

	boolean loading = false;

	public DatePickerView3 (Context context) {
		super (context);
		changeCount = 0;
		initHandler = new InitialDateHandler (this);
		startupRunnable = new StartupDelayRunnable (this);
		refreshRunnable = new DelayedRefreshRunnable (this);
		dataObserver = new DataChangeObserver (this);
		yearHandler = new YearValueHandler (this);
		monthHandler = new DaysRefreshHandler (this);
		dayHandler = new DayValueHandler (this);
		previousDay = 0;
		curdateMillis = System.currentTimeMillis ();
		// The fixed pattern lets later lines cut fields by offset: characters 0 to 3 are the year,
		// 5 to 6 the month and 8 to 9 the day.
		today = new SimpleDateFormat ("yyyy/MM/dd").format (new Date (curdateMillis));
		currentYearText = today.substring (0, 4);
		currentYear = Integer.parseInt (currentYearText);
		currentMonth = Integer.parseInt (today.substring (5, 7));
		this.selectedYear = Integer.parseInt (today.substring (0, 4));
		// selectedMonth is zero-based, as Calendar.MONTH expects, while currentMonth stays
		// one-based.
		this.selectedMonth = Integer.parseInt (today.substring (5, 7)) - 1;
		this.selectedDay = Integer.parseInt (today.substring (8, 10));
		this.ready = false;
		this.context = context;
		initViews (context);
	}

	// Lets the month handler refill the day list with 31 days.
	static void fillDaysOf (final DatePickerView3 view, final List<String> days) {
		view.fillDays (days);
	}

	/**
	 * Refills the caller's list as scratch, swaps in a new adapter for days 1 to 31, and then
	 * fixes the day index.
	 */
	private void fillDays (final List<String> days) {
		days.clear ();
		for (int i = 1; i <= 31; i++) {
			days.add (String.valueOf (i));
		}
		this.days = days.toArray (new String[0]);
		dayAdapter = new ArrayAdapter (context, R.layout.mydatepicker_switcher_view, this.days);
		daySwitcher.setAdapter (dayAdapter);
		dayAdapter.notifyDataSetChanged ();
		syncDaySelection ();
	}

	final void fillThirtyDays (final List<String> days) {
		days.clear ();
		for (int i = 1; i <= 30; i++) {
			days.add (String.valueOf (i));
		}
		this.days = days.toArray (new String[0]);
		dayAdapter = new ArrayAdapter (context, R.layout.mydatepicker_switcher_view, this.days);
		daySwitcher.setAdapter (dayAdapter);
		dayAdapter.notifyDataSetChanged ();
		syncDaySelection ();
	}

	/**
	 * If the current index is past the new list's end, for example index 30 after a move to a
	 * 30-day month whose last index is 29, the switcher goes to index 0. Otherwise it is set to
	 * previousDay.
	 */
	private void syncDaySelection () {
		if (daySwitcher.getSelection () > this.days.length - 1) {
			daySwitcher.setSelection (0, true);
		}
		else {
			daySwitcher.setSelection (previousDay, false);
		}
	}

	/**
	 * Each call starts two new threads. They touch the view only through initHandler, whose
	 * Handler() constructor tied it to the looper of the thread that built this view.
	 */
	public void startTimers () {
		new Thread (refreshRunnable).start ();
		new Thread (startupRunnable).start ();
	}

	/**
	 * The switchers must be found and the arrays loaded before the adapters are built. Adapters
	 * and callbacks are in place before startTimers, so the delayed message finds them.
	 */
	void initViews (final Context context) {
		LayoutInflater inflater;
		inflater = (LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate (R.layout.mydatepicker_view, this, true);
		yearSwitcher = (Switcher)this.findViewById (R.id.datepicker_view_year_switcher);
		monthSwitcher = (Switcher)this.findViewById (R.id.datepicker_view_month_switcher);
		daySwitcher = (Switcher)this.findViewById (R.id.datepicker_view_day_switcher);
		loadItems ();
		yearAdapter = new ArrayAdapter (context, R.layout.mydatepicker_switcher_view, years);
		monthAdapter = new ArrayAdapter (context, R.layout.mydatepicker_switcher_view, months);
		dayAdapter = new ArrayAdapter (context, R.layout.mydatepicker_switcher_view, days);
		dayAdapter.registerDataSetObserver (dataObserver);
		yearSwitcher.setAdapter (yearAdapter);
		monthSwitcher.setAdapter (monthAdapter);
		daySwitcher.setAdapter (dayAdapter);
		yearSwitcher.setCallback (yearHandler);
		monthSwitcher.setCallback (monthHandler);
		daySwitcher.setCallback (dayHandler);
		startTimers ();
	}

	/**
	 * years holds the previous year and then the current one, so index years.length - 1 is the
	 * current year; InitialDateHandler relies on this.
	 */
	void loadItems () {
		List<String> items = new ArrayList<String> ();
		items.clear ();
		items.add (String.valueOf (Integer.parseInt (currentYearText) - 1));
		items.add (currentYearText);
		years = items.toArray (new String[items.size () - 1]);
		items.clear ();
		for (int i = 1; i <= 12; i++) {
			items.add (String.valueOf (i));
		}
		months = items.toArray (new String[items.size () - 1]);
		items.clear ();
		for (int i = 1; i <= 31; i++) {
			items.add (String.valueOf (i));
		}
		days = items.toArray (new String[0]);
	}

	/**
	 * The Calendar is cleared first, so time-of-day fields are zero. Nothing is sent until
	 * setCallback has given a Handler; the message carries the Calendar in obj and leaves what at
	 * 0.
	 */
	void postSelectedTime () {
		Calendar calendar = Calendar.getInstance ();
		calendar.clear ();
		calendar.set (Calendar.YEAR, selectedYear);
		calendar.set (Calendar.MONTH, selectedMonth);
		calendar.set (Calendar.DAY_OF_MONTH, selectedDay);
		if (callback != null) {
			Message msg = Message.obtain ();
			msg.obj = calendar;
			callback.sendMessage (msg);
		}
	}

	/**
	 * Uses the same fields as postSelectedTime. The default Calendar is lenient, so a day beyond
	 * the month's length would roll into the following month.
	 */
	public Calendar getSelectedTime () {
		Calendar calendar = Calendar.getInstance ();
		calendar.clear ();
		calendar.set (Calendar.YEAR, selectedYear);
		calendar.set (Calendar.MONTH, selectedMonth);
		calendar.set (Calendar.DAY_OF_MONTH, selectedDay);
		return calendar;
	}

	public void setCallback (final Handler callback) {
		this.callback = callback;
	}
}
