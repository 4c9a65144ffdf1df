/*
 * Three Switcher wheels pick a year, month and day inside a range from beforeDate to afterDate,
 * which by default runs from one year back to now. Construction reads today's date as text and
 * builds handlers and runnables bound to this view. initView then inflates the layout, fills
 * string items via loadItems, wraps them in ArrayAdapters and starts two background threads.
 * setRange swaps the bounds and rebuilds everything through refresh. notifyDateChanged compares
 * selYear, selMonth and selDay with the bounds, snaps the wheels to a bound when the selection
 * lies outside, and tells the DateChangeListener once isValid holds.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RestrictDatePicker extends LinearLayout
{

	/**
	 * day of the month
	 */
	public Switcher daySwitcher;
	/**
	 * month of the year
	 */
	public Switcher monthSwitcher;
	/**
	 * year
	 */
	public Switcher yearSwitcher;
	/**
	 * adapter for year
	 */
	private ArrayAdapter yearAdapter;
	/**
	 * adapter for month data
	 */
	private ArrayAdapter monthAdapter;
	/**
	 * adapter for day data
	 */
	public ArrayAdapter dayAdapter;
	/**
	 * year data
	 */
	String[] yearItems;
	/**
	 * month data
	 */
	String[] monthItems;
	/**
	 * day data
	 */
	String[] dayItems;
	/**
	 * date data
	 */
	Calendar beforeDate;
	/**
	 * Upper bound, the construction instant by default; when null, notifyDateChanged skips the
	 * range check and loadItems adds no later years.
	 */
	Calendar afterDate;
	boolean ready = false;
	/**
	 * for getting time
	 */
	private long timeMillis;
	/**
	 * Today in the default time zone, formatted once at construction; yearText and the first
	 * selection are cut from it and never re-read, so the listed current year stays fixed for the
	 * life of the view.
	 */
	private String todayText;
	private final String yearText;
	final int yearValue;
	Handler yearHandler;
	private Runnable dataTask;
	private Runnable timeTask;

	/**
	 * initiaolize start time
	 */
	int selYear;
	int selMonth;
	int selDay;
	boolean dirty;

	/**
	 * Set by notifyDateChanged when the selection is in range or has been snapped to a bound;
	 * isValid reads it.
	 */
	private boolean inRange = false;

	private DataSetObserver dataObserver;

	private Handler yearCallback;
	private Handler monthCallback;
	/**
	 * Index fixDaySelection restores when the current day selection still fits the list; starts at
	 * 0.
	 */
	int dayIndex;
	private Handler dayCallback;
	Context context;

	/**
	 * Every field initView relies on is assigned first: loadItems reads beforeDate, afterDate and
	 * yearText, and the switchers receive the callbacks and dataObserver, so initView has to stay
	 * the last step.
	 */
	public RestrictDatePicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		// initialize start time
		this.beforeDate = this.createDefaultBefore();
		this.afterDate = Calendar.getInstance();
		this.ready = false;
		this.timeMillis = System.currentTimeMillis();
		this.todayText = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
		// Fixed offsets in the yyyy/MM/dd text: 0-4 is the year, 5-7 the month and 8-10 the day.
		this.yearText = todayText.substring(0, 4);
		this.yearValue = Integer.parseInt(yearText);
		this.yearHandler = new RestrictCalendarHandler(this);
		this.dataTask = new RestrictStartupRunnable(this);
		this.timeTask = new RestrictRefreshRunnable(this);

		this.selYear = Integer.parseInt(todayText.substring(0, 4));
		// Holds the 0-based month (e.g. "2024/03/15" gives 2), as Calendar.MONTH and the month
		// handler count it.
		this.selMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;
		this.selDay = Integer.parseInt(todayText.substring(8, 10));
		this.dirty = false;
		this.dataObserver = new RestrictDataObserver(this);
		this.yearCallback = new RestrictYearHandler(this);
		this.monthCallback = new RestrictMonthHandler(this);
		this.dayIndex = 0;
		this.dayCallback = new RestrictDayHandler(this);

		initView();
	}

	/**
	 * Same setup as the attribute constructor, for creation from code.
	 */
	public RestrictDatePicker(Context context)
	{
		super(context);
		this.context = context;

		// initialize start time
		this.beforeDate = this.createDefaultBefore();
		this.afterDate = Calendar.getInstance();
		this.ready = false;
		this.timeMillis = System.currentTimeMillis();
		this.todayText = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
		this.yearText = todayText.substring(0, 4);
		this.yearValue = Integer.parseInt(yearText);
		this.yearHandler = new RestrictCalendarHandler(this);
		this.dataTask = new RestrictStartupRunnable(this);
		this.timeTask = new RestrictRefreshRunnable(this);

		this.selYear = Integer.parseInt(todayText.substring(0, 4));
		this.selMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;
		this.selDay = Integer.parseInt(todayText.substring(8, 10));
		this.dirty = false;
		this.dataObserver = new RestrictDataObserver(this);
		this.yearCallback = new RestrictYearHandler(this);
		this.monthCallback = new RestrictMonthHandler(this);
		this.dayIndex = 0;
		this.dayCallback = new RestrictDayHandler(this);

		initView();
	}

	/**
	 * Uses list only as a scratch buffer, puts a new 1..31 ArrayAdapter on the day switcher and
	 * lets fixDaySelection pull the selection back into range; this new adapter has no
	 * dataObserver registered.
	 */
	void populateDays(List list)
	{
		list.clear();
		for (int i = 1; i <= 31; i++)
		{
			list.add(String.valueOf(i));
		}
		dayItems = (String[]) list.toArray(new String[] {});
		dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, dayItems);

		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();

		fixDaySelection();
	}

	/**
	 * Sizes the day list by calendar's month, e.g. 29 for February 2024 or 30 for April, then
	 * checks the selection against the bounds through notifyDateChanged.
	 */
	void populateDaysOfMonth(List list, Calendar calendar)
	{
		list.clear();
		for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
		{
			list.add(String.valueOf(i));
		}
		dayItems = (String[]) list.toArray(new String[] {});
		dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, dayItems);

		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		this.notifyDateChanged();
	}

	/**
	 * Only fills yearItems, monthItems and dayItems; callers wrap them in adapters. Years ascend
	 * from beforeDate's year to afterDate's year around yearText, e.g. bounds in 2021 and 2026
	 * with yearText 2024 give 2021 through 2026.
	 */
	private void loadItems(boolean initDay)
	{
		List list = new ArrayList();
		list.clear();
		if (beforeDate != null)
		{
			int diffYear = beforeDate.get(Calendar.YEAR);
			diffYear = Integer.parseInt(yearText) - diffYear;

			// A beforeDate in yearText's year or later adds no earlier years.
			if (diffYear > 0)
			{
				int absoluteDay = diffYear;
				while (absoluteDay > 0)
				{
					list.add(String.valueOf(Integer.parseInt(yearText) - absoluteDay));
					absoluteDay--;
				}
			}
		}

		// With initDay the previous year is added when beforeDate gave no years, so it is listed
		// once: with the default before date one year back, the first list is [2023, 2024] for 2024.
		if (initDay && list.isEmpty())
			list.add(String.valueOf(Integer.parseInt(yearText) - 1));

		list.add(yearText);

		if (afterDate != null)
		{
			int diffYear = afterDate.get(Calendar.YEAR);
			diffYear = diffYear - Integer.parseInt(yearText);

			// An afterDate in yearText's year or earlier adds no later years.
			if (diffYear > 0)
			{
				for (int i = 0; i < diffYear; i++)
					list.add(String.valueOf(Integer.parseInt(yearText) + i + 1));
			}
		}
		yearItems = (String[]) list.toArray(new String[] {});

		list.clear();
		// Labels 1..12 put each month at the index equal to its 0-based Calendar.MONTH value,
		// which notifyDateChanged relies on when snapping.
		for (int i = 1; i <= 12; i++)
		{
			list.add(String.valueOf(i));
		}
		monthItems = (String[]) list.toArray(new String[] {});

		list.clear();
		// The day list has as many entries as beforeDate's month has days, e.g. 30 in April.
		if (beforeDate != null)
		{
			for (int i = 1; i <= beforeDate.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
			{
				list.add(String.valueOf(i));
			}
		}
		else
		{
			for (int i = 1; i <= 31; i++)
			{
				list.add(String.valueOf(i));
			}
		}
		dayItems = (String[]) list.toArray(new String[] {});
	}

	/**
	 * Like populateDays but with 30 entries; a selection at index 30 (day 31) no longer fits, so
	 * fixDaySelection moves it to index 0.
	 */
	final void populateThirtyDays(List list)
	{
		list.clear();
		for (int i = 1; i <= 30; i++)
		{
			list.add(String.valueOf(i));
		}
		dayItems = (String[]) list.toArray(new String[] {});
		dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, dayItems);

		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();

		fixDaySelection();
	}

	/**
	 * Inflates the layout into this LinearLayout so the three switchers are found among its
	 * children; dataObserver is registered on the day adapter before the adapter is attached.
	 */
	private void initView()
	{

		String service = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(service);

		layoutInflater.inflate(R.layout.mydatepicker_view, this, true);

		yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher);
		monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
		daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);

		this.loadItems(true);

		yearAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, yearItems);
		monthAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, monthItems);
		dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, dayItems);

		dayAdapter.registerDataSetObserver(dataObserver);

		yearSwitcher.setAdapter(yearAdapter);
		monthSwitcher.setAdapter(monthAdapter);
		daySwitcher.setAdapter(dayAdapter);

		yearSwitcher.setCallback(yearCallback);
		monthSwitcher.setCallback(monthCallback);
		daySwitcher.setCallback(dayCallback);

		this.startTasks();
	}

	/**
	 * Rebuilds the items from the current bounds with initDay false, replaces all three adapters
	 * and registers dataObserver on the new day adapter. It then writes the first year label
	 * straight into the year switcher's first child, whose cast requires a TextView, and starts
	 * two more threads.
	 */
	void refresh()
	{
		this.loadItems(false);

		yearAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, yearItems);
		monthAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, monthItems);
		dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, dayItems);

		yearSwitcher.setAdapter(yearAdapter);
		monthSwitcher.setAdapter(monthAdapter);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.registerDataSetObserver(dataObserver);

		yearAdapter.notifyDataSetChanged();
		monthAdapter.notifyDataSetChanged();
		dayAdapter.notifyDataSetChanged();

		yearSwitcher.setCallback(yearCallback);
		monthSwitcher.setCallback(monthCallback);
		daySwitcher.setCallback(dayCallback);

		((TextView)yearSwitcher.getChildAt(0)).setText(yearItems[0]);

		this.startTasks();
	}

	/**
	 * Snaps the three switchers to the nearer bound when the selection lies outside the range,
	 * then notifies the listener.
	 */
	final void notifyDateChanged()
	{
		// calendar set data
		Calendar calendar = Calendar.getInstance();
		// clear() puts the time at midnight, while bounds from Calendar.getInstance keep a time of
		// day, so a selection on beforeDate's own date counts as before it; that is why the test
		// below also accepts an equal year, month and day.
		calendar.clear();
		calendar.set(Calendar.YEAR, selYear);
		calendar.set(Calendar.MONTH, selMonth);
		calendar.set(Calendar.DAY_OF_MONTH, selDay);

		// if before date and after date are not null
		if (beforeDate != null && afterDate != null)
		{
			// compare date and set the result
			if ((calendar.after(beforeDate) && calendar.before(afterDate))
					|| ((calendar.get(Calendar.YEAR) == beforeDate.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == beforeDate
							.get(Calendar.MONTH)) && calendar.get(Calendar.DAY_OF_MONTH) == beforeDate
							.get(Calendar.DAY_OF_MONTH)))
				inRange = true;
			else if ((calendar.after(beforeDate) && calendar.before(afterDate))
					|| ((calendar.get(Calendar.YEAR) == beforeDate.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == beforeDate
							.get(Calendar.MONTH)) && calendar.get(Calendar.DAY_OF_MONTH) == beforeDate
							.get(Calendar.DAY_OF_MONTH)))
				inRange = true;
			// selected date is past the after date: move to the after date
			else if (calendar.after(afterDate))
			{
				// set year month and day
				if (yearItems.length > 1)
					yearSwitcher.setSelection(yearItems.length - 1, true);
				else
					yearSwitcher.setSelection(0, true);

				// Months sit at their 0-based index and days at DAY_OF_MONTH - 1, e.g. the 15th is
				// index 14; the last year index holds afterDate's year when that year is after
				// yearText.
				monthSwitcher.setSelection(afterDate.get(Calendar.MONTH), true);
				daySwitcher.setSelection((afterDate.get(Calendar.DAY_OF_MONTH) - 1), true);

				inRange = true;
			}
			else if (calendar.before(beforeDate))
			{
				// set year month and day
				yearSwitcher.setSelection(0, true);
				// Index 0 holds the earliest listed year, which is beforeDate's year when that
				// year is before yearText.
				monthSwitcher.setSelection(beforeDate.get(Calendar.MONTH), true);
				daySwitcher.setSelection((beforeDate.get(Calendar.DAY_OF_MONTH) - 1), true);

				inRange = true;
			}
		}

		// isValid also requires every switcher to be idle, so the flag passed is always true; the
		// calendar sent is the one built on entry, not the snapped date.
		if (listener != null && isValid())
			listener.onDateChanged(callbackTag, isValid(), calendar);

	}

	/**
	 * One year before now, keeping the current time of day.
	 */
	public Calendar createDefaultBefore()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -1);
		return calendar;
	}

	/**
	 * if index is out of range set day to index zero, otherwise select dayIndex
	 */
	private void fixDaySelection()
	{
		// E.g. index 30 with 30 day items (last index 29) resets to index 0; otherwise dayIndex is
		// selected without the true flag.
		if (daySwitcher.getSelection() > (dayItems.length - 1))
			daySwitcher.setSelection(0, true);
		else
			daySwitcher.setSelection(dayIndex, false);
	}

	private DateChangeListener listener;
	private int callbackTag;

	/**
	 * tag comes back as the first argument of onDateChanged; a null listener stops notifications.
	 */
	public void setListener(int tag, DateChangeListener listener)
	{
		callbackTag = tag;
		this.listener = listener;
	}

	/**
	 * Keeps the caller's Calendar objects themselves, so later changes to them move the bounds; a
	 * null bound skips the range check.
	 */
	public void setRange(Calendar dateBefore, Calendar dateAfter)
	{
		this.beforeDate = dateBefore;
		this.afterDate = dateAfter;
		this.refresh();
	}

	/**
	 * Each call starts two new threads, one per task; initView and every refresh call it.
	 */
	public void startTasks()
	{
		new Thread(timeTask).start();
		new Thread(dataTask).start();
	}

	/**
	 * True only when a bound check has set inRange and none of the three switchers is scrolling.
	 */
	public boolean isValid()
	{
		return (inRange && (!yearSwitcher.scrolling && !monthSwitcher.scrolling && !daySwitcher.scrolling));
	}

	public ArrayAdapter getAdapterDay()
	{
		return dayAdapter;
	}

	public ArrayAdapter getAdapterMonth()
	{
		return monthAdapter;
	}

	public ArrayAdapter getAdapterYear()
	{
		return yearAdapter;
	}

	public Calendar getAfterDate()
	{
		return afterDate;
	}

	public Calendar getBeforeDate()
	{
		return beforeDate;
	}

	/**
	 * The sel fields go in unchanged; selMonth is already 0-based, as Calendar.MONTH counts.
	 */
	public Calendar getSelectedTime()
	{
		Calendar calendar = Calendar.getInstance();
		// clear() leaves the time fields at midnight in the default time zone.
		calendar.clear();
		calendar.set(Calendar.YEAR, this.selYear);
		calendar.set(Calendar.MONTH, this.selMonth);
		calendar.set(Calendar.DAY_OF_MONTH, this.selDay);
		return calendar;
	}
}
