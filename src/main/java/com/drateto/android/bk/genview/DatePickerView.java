/*
 * Builds a year/month/day wheel picker limited to the current month and the three before it. init
 * inflates the layout, fills the years, months and days arrays, and binds each array to a Switcher
 * through an ArrayAdapter. It also gives each Switcher a selection Handler. Those handlers write
 * the selected* fields, the touched flags, suppressed and changeCount. They refill the day list to
 * the month's length and call sendDate, which posts a Calendar to the Handler given to
 * setCallback. init also starts two threads: after 200 ms one posts to resetHandler to move the
 * wheels to today, and after one second the other sets initDone.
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

public class DatePickerView extends LinearLayout {

    /**
     * Set by YearSelectHandler when it jumps the month wheel for the previous year. While it is
     * true, MonthSelectHandler rebuilds days only for months 1 and 2.
     */
    boolean suppressed = false;
    /**
     * Set to true by MonthSelectHandler only on the first month change, when it posts the reset.
     * YearSelectHandler's March adjustment runs only while it is false.
     */
    boolean resetPending = false;
    public Switcher yearSwitcher;
    public Switcher monthSwitcher;
    public Switcher daySwitcher;
    /**
     * Holds one entry, or two (last year, this year) when the current month is January to March.
     * Handlers treat length 2 as meaning the previous year is available.
     */
    String[] years;
    /**
     * Four month numbers ending with the current month, e.g. 11, 12, 1, 2 in February.
     */
    String[] months;
    String[] days;
    ArrayAdapter yearAdapter;
    ArrayAdapter monthAdapter;
    ArrayAdapter dayAdapter;
    Handler callback;
    boolean yearTouched = false;
    boolean monthTouched = false;
    boolean dayTouched = false;
    long timeMillis = System.currentTimeMillis();
    /**
     * Uses the fixed "yyyy/MM/dd" layout, so the substrings below read fixed positions:
     * "2024/02/15" gives year 2024 and month 2.
     */
    String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
    final String currentYearText = today.substring(0, 4);
    final int currentYear = Integer.parseInt(currentYearText);
    final int currentMonth = Integer.parseInt(today.substring(5, 7));
    int selectedYear = Integer.parseInt(today.substring(0, 4));
    /**
     * Zero-based, as Calendar.MONTH expects: month 2 is stored as 1.
     */
    int selectedMonth = Integer.parseInt(today.substring(5, 7)) - 1;
    /**
     * Takes the two day characters (indices 8 and 9), so for "2024/02/15" this is 15.
     */
    int selectedDay = Integer.parseInt(today.substring(8, 10));
    /**
     * Only the first change (count 1) makes MonthSelectHandler post the reset to today.
     */
    int changeCount = 0;          //monthSwitcher转动次数
    Handler resetHandler = new DatePickerResetHandler(this);
    private Runnable initRunnable = new InitDelayRunnable(this);
    private Runnable tickRunnable = new TickDelayRunnable(this);
    boolean initDone = false;

    private DataSetObserver dayObserver = new DayAdapterObserver(this);
    Handler yearHandler = new YearSelectHandler(this);
    Handler monthHandler = new MonthSelectHandler(this);
    /**
     * DaySelectHandler stores the day number before the selected one here, which equals the
     * selected index because days start at "1". restoreDaySelection passes it back as an index.
     */
    int previousDay = 0;
    Handler dayHandler = new DaySelectHandler(this);
    Context context;

    public DatePickerView(Context context) {
        super(context);
        this.context=context;
        init(context);
    }

    // lets the selection handlers refill the day list
    static void callFillDays(DatePickerView view, List list) {
        view.fillDays(list);
    }

    /**
     * Rebuilds a 31-entry list on a fresh adapter. dayObserver was registered only on the adapter
     * built in init, so this notifyDataSetChanged does not jump to day 1.
     */
    private void fillDays(List list) {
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

    /**
     * Picks 29 or 28 days from currentYear. Divisible by 4 and not by 100, or divisible by 400,
     * gives 29 (2024 → 29, 2100 → 28, 2000 → 29). The year argument only decides the year-wheel
     * jump below.
     */
    final void fillDaysOfMonth(List list, int year) {
        if ((currentYear % 4) == 0 && (currentYear % 100) != 0) {
            list.clear();
            int currentDay = 1;
            while (currentDay <= 29) {
                list.add(String.valueOf(currentDay));
                currentDay++;
            }
        } else if ((currentYear % 400) == 0) {
            list.clear();
            int currentDay = 1;
            while (currentDay <= 29) {
                list.add(String.valueOf(currentDay));
                currentDay++;
            }
        } else {
            list.clear();
            int currentDay = 1;
            while (currentDay <= 28) {
                list.add(String.valueOf(currentDay));
                currentDay++;
            }
        }
        days = (String[]) list.toArray(new String[0]);
        dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, days);
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();
        // When two years exist and the passed year is one less than selectedYear, the year wheel
        // moves to index 1.
        if (years.length == 2 && year == (selectedYear - 1)) {
            yearSwitcher.setSelection(1, true);
        }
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
     * If the old index lies past the new list's end, e.g. index 30 (day 31) after a switch to a
     * 30-day list, the wheel goes to index 0. Otherwise previousDay is restored as the index.
     */
    private void restoreDaySelection() {
        if (daySwitcher.getSelection() > (days.length - 1)) {
            daySwitcher.setSelection(0, true);
        } else {
            daySwitcher.setSelection(previousDay, false);
        }
    }

    /**
     * The reset message is delivered on the thread that built the view, because resetHandler was
     * created there.
     */
    public void startTimers() {
        new Thread(tickRunnable).start();
        new Thread(initRunnable).start();
    }

    void init(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mydatepicker_view, this, true);
        yearSwitcher = (Switcher) findViewById(R.id.datepicker_view_year_switcher);
        monthSwitcher = (Switcher) findViewById(R.id.datepicker_view_month_switcher);
        daySwitcher = (Switcher) findViewById(R.id.datepicker_view_day_switcher);
        // Must run before the adapters below, since they wrap the arrays it fills.
        initItems();
        yearAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, years);
        monthAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, months);
        dayAdapter = new ArrayAdapter(context, R.layout.mydatepicker_switcher_view, days);
        // Only this first day adapter gets dayObserver; the fill methods replace it with adapters
        // that lack it.
        dayAdapter.registerDataSetObserver(dayObserver);
        yearSwitcher.setAdapter(yearAdapter);
        monthSwitcher.setAdapter(monthAdapter);
        daySwitcher.setAdapter(dayAdapter);
        yearSwitcher.setCallback(yearHandler);
        monthSwitcher.setCallback(monthHandler);
        daySwitcher.setCallback(dayHandler);
        // Runs last, after all handlers are set, so the 200 ms reset finds the wheels ready.
        startTimers();
    }

    //初始化添加数据
    void initItems() {
        List list = new ArrayList();
        list.clear();
        // January to March need the previous year because the four-month window crosses New Year.
        if (currentMonth == 3 || currentMonth == 2 || currentMonth == 1) {
            list.add(String.valueOf(Integer.parseInt(currentYearText) - 1));
            list.add(currentYearText);
        } else {
            list.add(currentYearText);
        }
        // The array passed is always one too short, so toArray returns a new array sized to the
        // list.
        years = (String[]) list.toArray(new String[list.size() - 1]);
        list.clear();
        // In March the list is 12, 1, 2, 3.
        if (currentMonth == 3) {
            list.add(String.valueOf(12));
            list.add(String.valueOf(1));
            list.add(String.valueOf(2));
            list.add(String.valueOf(currentMonth));
        } else if (currentMonth == 2) {
            list.add(String.valueOf(11));
            list.add(String.valueOf(12));
            list.add(String.valueOf(1));
            list.add(String.valueOf(currentMonth));
        } else if (currentMonth == 1) {
            list.add(String.valueOf(10));
            list.add(String.valueOf(11));
            list.add(String.valueOf(12));
            list.add(String.valueOf(currentMonth));
        } else {
            // In July the list is 4, 5, 6, 7.
            int i = currentMonth - 3;
            while (i <= currentMonth) {
                list.add(String.valueOf(i));
                i++;
            }
        }
        months = (String[]) list.toArray(new String[list.size() - 1]);
        list.clear();
        //添加31天
        int currentDay = 1;
        while (currentDay <= 31) {
            list.add(String.valueOf(currentDay));
            currentDay++;
        }
        days = (String[]) list.toArray(new String[0]);
    }

    /**
     * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. clear() first drops the time of day.
     * Nothing is posted until setCallback has been called.
     */
    void sendDate() {
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(1, selectedYear);
        instance.set(2, selectedMonth);
        instance.set(5, selectedDay);
        if (callback != null) {
            Message message = Message.obtain();
            message.obj = instance;
            callback.sendMessage(message);
        }
    }

    public Calendar getSelectedTime() {
        Calendar instance = Calendar.getInstance();
        instance.clear();
        // The year comes from the year wheel's position, while month and day come from the fields.
        instance.set(1, Integer.parseInt(years[yearSwitcher.getSelection()]));
        instance.set(2, selectedMonth);
        instance.set(5, selectedDay);
        return instance;
    }

    public void setCallback(Handler handler) {
        callback = handler;
    }
}
