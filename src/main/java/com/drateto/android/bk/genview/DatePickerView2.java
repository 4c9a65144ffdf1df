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

/**
 * This class is used to display an recent year/month/day date picker window, so
 * that one is able to select a recent date.
 * 
 */
public class DatePickerView2 extends LinearLayout {

	/**
	 * Year switcher.
	 */
	public Switcher yearSwitcher;

	/**
	 * Month switcher.
	 */
	public Switcher monthSwitcher;

	/**
	 * Day switcher.
	 */
	public Switcher daySwitcher;

	/**
	 * The current application context.
	 */
	Context context;

	/**
	 * The pre-initialized years list.
	 */
	String[] years;

	/**
	 * The pre-initialized months list.
	 */
	String[] months;

	/**
	 * The pre-initialized days list.
	 */
	String[] days;

	/**
	 * Used to display the years.
	 */
	ArrayAdapter yearAdapter;

	/**
	 * Used to display the months (contains the current and the two previous months).
	 */
	ArrayAdapter monthAdapter;

	/**
	 * Used to display the days of the specific month.
	 */
	ArrayAdapter dayAdapter;
	
	Handler callback;

	boolean dayListLoading = false;

	boolean monthReady = false;

	boolean dayReady = false;

	boolean yearReady = false;
	
	boolean initialized = false;

	/** Used to store the start time. */
	long startMillis = System.currentTimeMillis();

	/** Used to store the formated start time. */
	String todayText = new SimpleDateFormat("yyyy/MM/dd")
			.format(new Date(startMillis));

	/** Used to store the formated current year. */
	final String currentYearText = todayText.substring(0, 4);

	/** Used to store the current year. */
	final int currentYear = Integer.parseInt(currentYearText);

	/** Used to store the current month. */
	final int currentMonth = Integer.parseInt(todayText.substring(5, 7));

	int selectedDayValue = 0;

	int selectedYear = Integer.parseInt(todayText.substring(0, 4));

	int selectedMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;

	int selectedDay = Integer.parseInt(todayText.substring(8, 10));

	/** Initial synch handler. */
	Handler initHandler = new InitHandler(this);

	private Runnable readyRunnable = new DelayedReadyRunnable(this);
	
	private Runnable initRunnable = new DelayedInitRunnable(this);

	boolean ready = false;

	private DataSetObserver dayObserver = new DayObserver(this);

	/** Year selection handler. */
	Handler yearHandler = new YearSelectionHandler(this);

	/** Month selection handler. */
	Handler monthHandler = new MonthSelectionHandler2(this);
	
	int pendingDayIndex = 0;

	/** Day selection handler. */
	Handler dayHandler = new MonthRangeHandler(this);

	/**
	 * Builds a new {@link DatePickerView2} with given context.
	 * 
	 * @param newContext
	 *            The application context.
	 */
	public DatePickerView2(final Context newContext) {
		super(newContext);
		context = newContext;
		initView(newContext);
	}
	
	/**
	 * Replaces the day list with 1 to 31 and puts a new adapter on the switcher.
	 */
	void populateDays(List<String> list) {
		list.clear();
		for (int i = 1; i <= 31; i++) {
			list.add(String.valueOf(i));
		}
		days = list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		updateDaySelection();
	}

	final void populateFebruary(List<String> list, int year) {
		// The leap test uses currentYear, not the year parameter.
		if ((currentYear % 4) == 0 && (currentYear % 100) != 0) {
			list.clear();
			for (int i = 1; i <= 29; i++) {
				list.add(String.valueOf(i));
			}
		} else if ((currentYear % 400) == 0) {
			list.clear();
			for (int i = 1; i <= 29; i++) {
				list.add(String.valueOf(i));
			}
		} else {
			list.clear();
			for (int i = 1; i <= 28; i++) {
				list.add(String.valueOf(i));
			}
		}
		days = list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		// When two years are shown and the February belongs to the earlier one, the year switcher
		// is moved to index 1.
		if(years.length == 2 && year == (selectedYear - 1)) {
			this.yearSwitcher.setSelection(1, true);
		}
		updateDaySelection();
	}

	final void populateDays30(List<String> list) {
		list.clear();
		for (int i = 1; i <= 30; i++) {
			list.add(String.valueOf(i));
		}
		days = list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		updateDaySelection();
	}

	/**
	 * If the old selection no longer fits the shorter day list, the switcher goes back to day 1.
	 * Otherwise pendingDayIndex is applied without notifying.
	 */
	private void updateDaySelection() {
		if (daySwitcher.getSelection() > (days.length - 1)) {
			this.daySwitcher.setSelection(0, true);
		} else {
			this.daySwitcher.setSelection(pendingDayIndex, false);
		}
	}

	/**
	 * Two background threads post the initial selection and later set ready. They must not touch
	 * views directly.
	 */
	public void startUpdates() {
		new Thread(initRunnable).start();
		new Thread(readyRunnable).start();
	}

	void initView(final Context context) {
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(infService);
		li.inflate(R.layout.mydatepicker_view, this, true);
		
		
			
		yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher);
		monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
		daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);

		loadLists();

		yearAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, years);
		monthAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, months);
		dayAdapter = new ArrayAdapter<String>(context,
				R.layout.mydatepicker_switcher_view, days);

		// The observer is registered only on this first day adapter, and adapters created later do
		// not have it.
		dayAdapter.registerDataSetObserver(dayObserver);

		yearSwitcher.setAdapter(yearAdapter);
		monthSwitcher.setAdapter(monthAdapter);
		daySwitcher.setAdapter(dayAdapter);

		yearSwitcher.setCallback(yearHandler);
		monthSwitcher.setCallback(monthHandler);
		daySwitcher.setCallback(dayHandler);

		// Starts the delayed initialisation as the last step, after adapters and callbacks are in
		// place.
		this.startUpdates();
	}

	/**
	 * Creates the year/month list, so they can be assigned to the specific
	 * switcher and data-adapter later.
	 */
	void loadLists() {

		// use a {@code List} to build an array correctly
		List<String> list = new ArrayList<String>();

		// initialize year
		list.clear();
		// In January and February the three-month window reaches into the previous year, so that
		// year is listed first.
		if (currentMonth == 2 || currentMonth == 1) {
			list.add(String.valueOf(Integer.parseInt(currentYearText) - 1));
			list.add(currentYearText);
		} else {
			list.add(currentYearText);
		}
		// toArray allocates a correctly sized array when the given one is too small, so the size
		// argument does not matter.
		years = list.toArray(new String[list.size() - 1]);

		// initialize month
		list.clear();
		// The window is always the current month and the two before it, in order. February gives
		// 12, 1, 2.
		if (currentMonth == 2) {
			list.add(String.valueOf(12));
			list.add(String.valueOf(1));
			list.add(String.valueOf(currentMonth));
		} else if (currentMonth == 1) {
			list.add(String.valueOf(11));
			list.add(String.valueOf(12));
			list.add(String.valueOf(currentMonth));
		} else {
			for (int i = (currentMonth - 2); i <= currentMonth; i++) {
				list.add(String.valueOf(i));
			}
		}
		months = list.toArray(new String[list.size() - 1]);

		// initialize day (1 -> 31)
		list.clear();
		for (int i = 1; i <= 31; i++) {
			list.add(String.valueOf(i));
		}
		days = list.toArray(new String[0]);
	}

	/**
	 * Sends the selected year/month/day to the callback.
	 */
	void notifyCallback() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();

		calendar.set(Calendar.YEAR, this.selectedYear);
		// selectedMonth is zero-based, as Calendar.MONTH counts January as 0.
		calendar.set(Calendar.MONTH, this.selectedMonth);
		calendar.set(Calendar.DAY_OF_MONTH, this.selectedDay);

		if (callback != null) {
			Message msg = Message.obtain();
			msg.obj = calendar;
			this.callback.sendMessage(msg);
		}
	}

	public Calendar getSelectedTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();

		// The year is read from the switcher, not from selectedYear.
		int year = Integer.parseInt(years[yearSwitcher.getSelection()]);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, selectedMonth);
		calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

		return calendar;
	}

	/**
	 * Sets the output callback.
	 * 
	 * @param newCallback
	 *            The callback.
	 */
	public void setCallback(final Handler newCallback) {
		this.callback = newCallback;
	}
}
