/*
 * Builds a forward-looking year/month/day wheel picker that starts on tomorrow. initItems offers
 * this year (plus next year from July on), all twelve months and 31 days. init binds these to
 * three Switchers with ArrayAdapters and selection handlers, then starts two threads. One posts to
 * RecentResetHandler after 200 ms to put the wheels on tomorrow; the other sets initDone after one
 * second. sendDate posts a Calendar built from the selected fields to the Handler given to
 * setCallback.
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

public class RecentDatePickerView extends LinearLayout {

    boolean suppressed = false;
    public Switcher yearSwitcher;
    public Switcher monthSwitcher;
    public Switcher daySwitcher;
    String[] years;
    String[] months;
    String[] days;
    public ArrayAdapter yearAdapter;
    ArrayAdapter monthAdapter;
    ArrayAdapter dayAdapter;
    Handler callback;
    long timeMillis = System.currentTimeMillis();
    /**
     * Uses the fixed "yyyy/MM/dd" layout, so the substrings read year, month and day at fixed
     * positions.
     */
    String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
    final String currentYearText = today.substring(0, 4);
    final int currentYear = Integer.parseInt(currentYearText);

    /**
     * Tomorrow's day, e.g. 16 for "2024/02/15"; past the month's end the Calendar rolls it over.
     */
    int selectedDay = Integer.parseInt(today.substring(8, 10)) + 1;                    //当前选择的天数
    final int currentMonth = Integer.parseInt(today.substring(5, 7));
    /**
     * Zero-based for Calendar.MONTH: "2024/02/15" stores 1.
     */
    int selectedMonth = Integer.parseInt(today.substring(5, 7)) - 1;   //当前选择的月数
    int selectedYear = Integer.parseInt(today.substring(0, 4));
    int changeCount = 0;
    Handler resetHandler = new RecentResetHandler(this);
    private Runnable initRunnable = new RecentInitDelayRunnable(this);
    private Runnable tickRunnable = new RecentTickDelayRunnable(this);
    boolean initDone = false;
    private DataSetObserver dayObserver = new RecentDayAdapterObserver(this);
    Handler yearHandler = new RecentYearSelectHandler(this);
    Handler monthHandler = new MonthSelectionHandler(this);
    /**
     * restoreDaySelection passes this to daySwitcher.setSelection as an index.
     */
    int previousDay = 0;
    Handler dayHandler = new DaySelectionHandler(this);
    Context context;

    public RecentDatePickerView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    // lets the selection handlers refill the day list
    static void callFillDays(RecentDatePickerView view, List list) {
        view.fillDays(list);
    }

    /**
     * Rebuilds a 31-entry list on a fresh adapter. dayObserver stays on the adapter from init, so
     * this notifyDataSetChanged does not jump to day 1.
     */
    void fillDays(List list) {
        list.clear();
        int currentDay = 1;
        while (currentDay <= 31) {
            list.add(String.valueOf(currentDay));
            currentDay++;
        }
        days = (String[]) list.toArray(new String[0]);
        dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, days);
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();
        restoreDaySelection();
    }

    final void fillThirtyDays(List list) {
        list.clear();
        int currentDay = 1;
        while (currentDay <= 30) {
            list.add(String.valueOf(currentDay));
            currentDay++;
        }
        days = (String[]) list.toArray(new String[0]);
        dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, days);
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();
        restoreDaySelection();
    }

    /**
     * If the old index no longer fits, e.g. index 30 after moving to a 30-day list, the wheel
     * returns to index 0. Otherwise previousDay is used as the index.
     */
    private void restoreDaySelection() {
        if (daySwitcher.getSelection() > (days.length - 1)) {
            daySwitcher.setSelection(0, true);
        } else {
            daySwitcher.setSelection(previousDay, false);
        }
    }

    /**
     * The 200 ms reset reaches resetHandler on the thread that built the view.
     */
    public void startTimers() {
        new Thread(this.tickRunnable).start();
        new Thread(this.initRunnable).start();
    }

    void init(Context context){
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mydatepicker_view, this, true);
        yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher);
        monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
        daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);
        // The arrays must exist before the adapters below wrap them.
        initItems();
        yearAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, years);
        monthAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, months);
        dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, days);
        dayAdapter.registerDataSetObserver(this.dayObserver);
        yearSwitcher.setAdapter(yearAdapter);
        monthSwitcher.setAdapter(monthAdapter);
        daySwitcher.setAdapter(dayAdapter);
        yearSwitcher.setCallback(yearHandler);
        monthSwitcher.setCallback(this.monthHandler);
        daySwitcher.setCallback(this.dayHandler);
        startTimers();
    }

    //添加新增年、月份、天数的数据
    void initItems() {
        List arrayList = new ArrayList();
        arrayList.clear();
        // From July on, next year is offered too: August 2024 gives "2024", "2025".
        if (currentMonth > 6) {
            arrayList.add(currentYearText);
            arrayList.add(String.valueOf(Integer.parseInt(currentYearText) + 1));
        } else {
            arrayList.add(currentYearText);
        }
        // The array passed is one too short, so toArray returns a new array sized to the list.
        years = (String[]) arrayList.toArray(new String[arrayList.size() - 1]);
        arrayList.clear();
        int i = 1;
        while (i <= 12) {
            arrayList.add(String.valueOf(i));
            i++;
        }
        // All twelve months are listed, so a wheel index equals the zero-based month: index 0 is
        // "1".
        months = (String[]) arrayList.toArray(new String[arrayList.size() - 1]);
        arrayList.clear();
        //添加31天
        int currentDay = 1;
        while (currentDay <= 31) {
            arrayList.add(String.valueOf(currentDay));
            currentDay++;
        }
        this.days = (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. clear() leaves the time at midnight of
     * the chosen date, and nothing is posted before setCallback.
     */
    void sendDate() {
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(1, this.selectedYear);
        instance.set(2, this.selectedMonth);
        instance.set(5, this.selectedDay);
        if (callback != null) {
            Message message = Message.obtain();
            message.obj = instance;
            callback.sendMessage(message);
        }
    }

    /**
     * Builds the same date as sendDate, but returns it instead of posting it.
     */
    public Calendar getSelectedTime() {
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(1, this.selectedYear);
        instance.set(2, this.selectedMonth);
        instance.set(5, this.selectedDay);
        return instance;
    }

    public void setCallback(Handler handler) {
        callback = handler;
    }
}
