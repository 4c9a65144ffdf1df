/*
 * Builds a year, month and day picker from the mydatepicker_view layout and keeps the chosen date
 * in selectedYear, a zero-based selectedMonth and selectedDay, all seeded from the device clock
 * when the view is built. Construction inflates the layout, fills the year, month and day arrays,
 * wires an ArrayAdapter and a selection handler to each Switcher, then starts two background
 * tasks. fillDays and fillThirtyDays swap in a fresh 31- or 30-item day adapter and re-sync the
 * day selection. Dates leave the view as a Calendar message to the Handler given to setCallback,
 * or through getSelectedTime.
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

/**
 * <p><b>DatePickerView4</b>は年・月・日を選択するビューです。<br/>
 * Date、Month、Yearの情報を取得する際に使用します。
 * </p>
 *
 */
public class DatePickerView4 extends LinearLayout {
	public Switcher yearSwitcher; 
	public Switcher monthSwitcher;
	public Switcher daySwitcher;

	String[] years;

	String[] months;

	String[] days;

	ArrayAdapter yearAdapter;

	ArrayAdapter monthAdapter; 

	public ArrayAdapter dayAdapter;

	Context context;

	Handler callback;

	boolean ready = false;
	
	long createdAt = System.currentTimeMillis();
	
	/**
	 * The text has the form yyyy/MM/dd, so characters 0-3 hold the year, 5-6 the month and 8-9 the
	 * day; the fields below cut out those ranges.
	 */
	String today = new SimpleDateFormat("yyyy/MM/dd")
			.format(new Date(createdAt));

	final String currentYearText = today.substring(0, 4); 
	
	final int currentYear = Integer.parseInt(currentYearText);
	
	final int currentMonth = Integer.parseInt(today.substring(5, 7));
	
	int loadCount = 0;
	
	Handler syncHandler = new DatePickerRefreshHandler(this);

	private Runnable loadTask = new DelayedFlagSetRunnable(this);

	private Runnable refreshTask = new DelayedPostRunnable(this);
	
	int selectedYear = Integer.parseInt(today.substring(0, 4));
	
	/**
	 * Starts zero-based, such as 2 for March, matching the zero-based values month handlers
	 * store.
	 */
	int selectedMonth = Integer.parseInt(today.substring(5, 7)) - 1;
	
	int selectedDay = Integer.parseInt(today.substring(8, 10));
	
	boolean dataReady = false;
	
	/**
	 * constructor
	 * @param context Context
	 */
	public DatePickerView4(Context context) {
		// Field initializers, including adapterObserver and the three switcher handlers declared
		// further down, run before this body, so initViews finds them already set.
		super(context);
		this.context = context;
		initViews(context);
	}
	
	/**
	 * 일 목록을 1~31로 채운다.
	 * 
	 * @param list
	 *            List
	 */
	void fillDays(List list) {
		// Installs a new adapter on the day switcher; unlike the first one built in initViews, it
		// does not get adapterObserver.
		list.clear();
		for (int i = 1; i <= 31; i++)
			list.add(String.valueOf(i));
		days = (String[]) list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter(context,
				R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		syncDaySwitcher();
	}
	
	private void syncDaySwitcher() {
		// Keeps the day selection inside the new list: index 30 (day 31) against a 30-item list
		// gives 30 > 29, so the selection falls back to index 0; otherwise it is set to dayOffset.
		if(daySwitcher.getSelection()> days.length-1) {
			daySwitcher.setSelection(0,  true);
		} else {
			daySwitcher.setSelection(dayOffset, false);
		}
	}
	
	final void fillThirtyDays(List list) {
		list.clear();
		for (int i = 1; i <= 30; i++)
			list.add(String.valueOf(i));
		days = (String[]) list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter(context,
				R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		syncDaySwitcher();
	}

	/**
	 * Each call starts two new threads, one per task; initViews calls it once, after every
	 * switcher has its adapter and callback.
	 */
	public void startTasks() {
		new Thread(refreshTask).start();
		new Thread(loadTask).start();
	}

	/**
	 * 사용하려는 layout을 설정한다
	 * 
	 * @param context
	 *            Context
	 */
	void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with attachToRoot true, so the switchers become children of this layout and the
		// findViewById calls below can reach them.
		inflater.inflate(R.layout.mydatepicker_view, this, true);
		yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher); 
		monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
		daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);

		initItems();
		yearAdapter = new ArrayAdapter(context,
				R.layout.mydatepicker_switcher_view, years);
		monthAdapter = new ArrayAdapter(context,
				R.layout.mydatepicker_switcher_view, months);
		dayAdapter = new ArrayAdapter(context,
				R.layout.mydatepicker_switcher_view, days);
		// Only this first day adapter carries the observer, so only its changes reset the day
		// switcher to index 0.
		dayAdapter.registerDataSetObserver(adapterObserver);
		yearSwitcher.setAdapter(yearAdapter);
		monthSwitcher.setAdapter(monthAdapter);
		daySwitcher.setAdapter(dayAdapter);
		yearSwitcher.setCallback(yearHandler);
		monthSwitcher.setCallback(monthHandler);
		daySwitcher.setCallback(dayHandler);
		startTasks();
	}

	/**
	 * 년,월,일 목록을 초기화한다.
	 */
	void initItems() {
		// Years hold the current year and the two before it, months "1" to "12" and days "1" to
		// "31", so for months and days item i is the number i + 1.
		List list = new ArrayList();
		list.clear();
		list.add(String.valueOf(Integer.parseInt(currentYearText) - 2));
		list.add(String.valueOf(Integer.parseInt(currentYearText) - 1));
		list.add(currentYearText);
		years = (String[]) list.toArray(new String[list.size() - 1]);

		list.clear();
		for (int i = 1; i <= 12; i++)
			list.add(String.valueOf(i));
		months = (String[]) list.toArray(new String[list.size() - 1]);
		list.clear();
		for (int i = 1; i <= 31; i++)
			list.add(String.valueOf(i));
		days = (String[]) list.toArray(new String[0]);
	}

	void notifySelection() {
		// clear() leaves the time fields unset, so they read as midnight; Calendar is lenient by
		// default, so day 31 with selectedMonth 3 rolls into the next month when the fields are
		// recomputed.
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(cal.YEAR, selectedYear);
		cal.set(cal.MONTH, selectedMonth);
		cal.set(cal.DAY_OF_MONTH, selectedDay);
		// Selections made before setCallback is called are not reported anywhere.
		if (callback != null) {
			Message msg = Message.obtain();
			msg.obj = cal;
			callback.sendMessage(msg);
		}
	}

	/**
	 * Selection한 날자를 Calendar Type로 돌려준다.
	 * 
	 * @return Calendar 조회조건
	 */
	public Calendar getSelectedTime() {
		// Returns a new Calendar on each call, built the same way as in notifySelection.
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(cal.YEAR, selectedYear); 
		cal.set(cal.MONTH, selectedMonth);
		cal.set(cal.DAY_OF_MONTH, selectedDay);
		
		return cal;
	}

	public void setCallback(final Handler callback) {
		this.callback = callback;
	}

	private DataSetObserver adapterObserver = new DayChangeObserver(
			this);

	Handler yearHandler = new ValueSelectHandler(this);

	Handler monthHandler = new MonthChangeHandler(this);

	/**
	 * The index syncDaySwitcher selects when the current day selection still fits the new list.
	 */
	int dayOffset = 0;
	
	/**
	 * 일 스위처의 선택을 처리하는 핸들러.
	 */
	Handler dayHandler = new ValueChangeHandler(this);

}
