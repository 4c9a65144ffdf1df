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
 * Year/month/day date picker covering the last 150 years.
 */
public class ExtendedDatePickerView extends LinearLayout {
	
	/** Year switcher. */
	public Switcher yearSwitcher;
	
	/** Month switcher. */
	public Switcher monthSwitcher;
	
	/** Day switcher. */
	public Switcher daySwitcher;
	
	/** The current application context. */
	Context context;
	
	/** The pre-initialized years list. */
	String[] years;
	
	/** The pre-initialized months list. */
	String[] months;
	
	/** The pre-initialized days list. */
	String[] days;
	
	/** Used to display the years. */
	ArrayAdapter yearAdapter;
	
	/** Used to display the months. */
	ArrayAdapter monthAdapter;
	
	/** Used to display the days of the specific month. */
	public ArrayAdapter dayAdapter;
	
	Handler	callback;
	
	boolean dayListLoading = false;
	
	/** Used to store the start time. */
	long startMillis = System.currentTimeMillis();
	
	/** Used to store the formated start time. */
	String todayText = new SimpleDateFormat("yyyy/MM/dd").format(new Date(startMillis));
	
	/** Used to store the formated current year. */
	final String currentYearText = todayText.substring(0, 4);
	
	/** Used to store the current year. */
	final int currentYear = Integer.parseInt(currentYearText);
	
	/** Used to store the current month. */
	final int currentMonth = Integer.parseInt(todayText.substring(5, 7));
	
	
	/**
	 * dayIndex is not used in the code shown here, and pendingDayIndex drives the day selection.
	 */
	int dayIndex = 0;
	
	Handler initHandler = new DefaultSelectHandler(this);
	
	private Runnable readyRunnable = new ReadyDelayTask(this);
	
	private Runnable initRunnable = new DatePickerDelayedMessageRunnable(this);
	
	int selectedYear = Integer.parseInt(todayText.substring(0, 4));
	
	int selectedMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;
	
	int selectedDay = Integer.parseInt(todayText.substring(8, 10));
	
	boolean ready = false;
	
	public ExtendedDatePickerView(final Context newContext) {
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
		dayAdapter = new ArrayAdapter<String>(context, R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		updateDaySelection();
	}
	
	final void populateDays30(List<String> list) {
		list.clear();
		for (int i = 1; i <= 30; i++) {
			list.add(String.valueOf(i));
		}
		days = list.toArray(new String[0]);
		dayAdapter = new ArrayAdapter<String>(context, R.layout.mydatepicker_switcher_view, days);
		daySwitcher.setAdapter(dayAdapter);
		dayAdapter.notifyDataSetChanged();
		updateDaySelection();
	}
	
	/**
	 * If the old selection no longer fits the new day list, the switcher goes back to day 1.
	 * Otherwise pendingDayIndex is applied without notifying.
	 */
	private void updateDaySelection() {
		if(daySwitcher.getSelection() > (days.length - 1)) {
			this.daySwitcher.setSelection(0, true);
		} else {
			this.daySwitcher.setSelection(pendingDayIndex, false);
		}
	}
	
	/**
	 * Initial selection and the ready flag are set later on background threads.
	 */
	public void startUpdates() {
    	(new Thread(initRunnable)).start();
    	(new Thread(readyRunnable)).start();
    }
	
	void initView(final Context context) {
		String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
        li.inflate(R.layout.mydatepicker_view, this, true);

        yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher);
        monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
        daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);
        
        loadLists();
        
        yearAdapter = new ArrayAdapter<String>(context, R.layout.mydatepicker_switcher_view, years);
        monthAdapter = new ArrayAdapter<String>(context, R.layout.mydatepicker_switcher_view, months);
        dayAdapter = new ArrayAdapter<String>(context, R.layout.mydatepicker_switcher_view, days);
        
        // Only this first day adapter has the observer. Adapters that populateDays creates later
        // do not.
        dayAdapter.registerDataSetObserver(dayObserver);
        
        yearSwitcher.setAdapter(yearAdapter);
        monthSwitcher.setAdapter(monthAdapter);
        daySwitcher.setAdapter(dayAdapter);
        
        yearSwitcher.setCallback(yearHandler);
        monthSwitcher.setCallback(monthHandler);
        daySwitcher.setCallback(dayHandler);
        
        // Runs last, after switchers, adapters and callbacks all exist.
        this.startUpdates();
}
	
	/**
     * Creates the year/month list, so they can be assigned to the specific switcher
     * and data-adapter later. 
     */
    void loadLists() {
    	
		// use a {@code List} to build an array correctly
		List<String> list = new ArrayList<String>();
		
    	// initialize year
    	list.clear();
    	// The current year and the 150 years before it are listed, 151 entries, oldest first. For
    	// 2024 that is 1874 to 2024.
    	for (int i = (Integer.parseInt(currentYearText) - 150); i <= Integer.parseInt(currentYearText); i++) {
			list.add(String.valueOf(i));
		}
		// toArray grows an undersized array, so all entries are kept.
		years = list.toArray(new String[list.size() - 1]);
		
    	// initialize month
    	list.clear();
		// The months are always 1 to 12, so the month index plus one is the month number.
		for (int i = 1; i <= 12; i++) {
			list.add(String.valueOf(i));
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
		// Calendar.MONTH counts from 0, so selectedMonth has to be zero-based here.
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
    	calendar.set(Calendar.YEAR, selectedYear);
    	calendar.set(Calendar.MONTH, selectedMonth);
    	calendar.set(Calendar.DAY_OF_MONTH, selectedDay);   	
    	
    	return calendar;
    }
    
    /**
     * Sets the output callback.
     * 
     * @param newCallback The callback.
     */
    public void setCallback(final Handler newCallback) {
    	this.callback = newCallback;
    }
    
    /**
     * These fields are initialised before the constructor body runs, so they are ready when
     * initView uses them.
     */
    private DataSetObserver dayObserver = new DatePickerSwitcherDataObserver(
    		this);
    
    Handler yearHandler = new YearHandler(this);
    
    Handler monthHandler = new MonthSelectHandler2(this);
    
    int pendingDayIndex = 0;
    
    Handler dayHandler = new DaySelectHandler2(this);

}
