/*
 * Year, month and day Switcher wheels pick a date inside a range from beforeDate to afterDate,
 * both set to the construction instant by default. Construction reads today's date as text and
 * builds handlers and runnables bound to this view. initView inflates the layout, fills string
 * items via loadItems and loads them into three DataAdapters, each given a TextItemAdapter whose
 * createView turns an item into a TextView. Those adapters are kept for the view's whole life:
 * refresh, which setRange calls, and the populate methods refill them through setData, passing any
 * UnsupportedTypeException to Debuk.WriteLine instead of throwing. notifyDateChanged compares
 * selYear, selMonth and selDay with the bounds, snaps the wheels to a bound when outside, and
 * tells the DateChangeListener once isValid holds.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;

public class RestrictFundDatePicker extends LinearLayout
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
    private DataAdapter yearAdapter;
    /**
     * adapter for month data
     */
    private DataAdapter monthAdapter;
    /**
     * adapter for day data
     */
    public DataAdapter dayAdapter;
    /**
     * year data
     */
    String[]                yearItems;
    /**
     * month data
     */
    String[]                monthItems;
    /**
     * day data
     */
    String[]                dayItems;
    /**
     * date data
     */
    Calendar beforeDate = Calendar.getInstance();
    /**
     * With beforeDate also at now, nothing before the current year is listed and the day list has
     * as many entries as the current month has days.
     */
    Calendar afterDate = Calendar.getInstance();
    boolean ready = false;
    /**
     * for getting time
     */
    private long timeMillis;
    /**
     * Today in the default time zone, formatted once; yearText and the first selection come from
     * it, so the listed current year never changes while the view lives.
     */
    private String                          todayText;
    private final    String yearText;
    final            int                    yearValue;
    Handler                                 yearHandler;
    private          Runnable               dataTask;
    private          Runnable               timeTask;

    /**
     * initiaolize start time
     */
    int selYear;
    /**
     * 0-based month, as Calendar's MONTH field that notifyDateChanged and getSelectedTime set
     * and as the month handler stores it.
     */
    int selMonth;
    int selDay;
    boolean dirty;

    /**
     * Stays false until notifyDateChanged finds the selection in range or snaps it; isValid reads
     * it.
     */
    private boolean inRange;

    private DataSetObserver dataObserver;

    private Handler yearCallback;
    private Handler monthCallback;
    /**
     * Index fixDaySelection restores when the current day selection still fits; starts at 0.
     */
    int dayIndex;
    private Handler dayCallback;
    private Context context;

    /**
     * Every field is assigned before initView runs last, since loadItems reads yearText and the
     * bounds, and the switchers take the callbacks, the observer and the two tasks.
     */
    public RestrictFundDatePicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        // initialize start time
        this.ready = false;
        this.timeMillis = System.currentTimeMillis();
        // Offsets in the yyyy/MM/dd text: 0-4 is the year, 5-7 the month and 8-10 the day.
        this.todayText = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
        this.yearText = todayText.substring(0, 4);
        this.yearValue = Integer.parseInt(yearText);
        this.yearHandler = new PickerSyncHandler(this);
        this.dataTask = new ReadyDelayRunnable(this);
        this.timeTask = new PickerDelayedMessageRunnable(this);

        this.selYear = Integer.parseInt(todayText.substring(0, 4));
        this.selMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;
        this.selDay = Integer.parseInt(todayText.substring(8, 10));
        this.dirty = false;
        this.inRange = false;
        this.dataObserver = new RestrictSwitcherDataObserver(this);
        this.yearCallback = new RestrictYearHandler2(this);
        this.monthCallback = new RestrictMonthSelectHandler(this);
        this.dayIndex = 0;
        this.dayCallback = new RestrictDaySelectHandler(this);

        initView();
    }

    /**
     * Same setup as the attribute constructor, for creation from code.
     */
    public RestrictFundDatePicker(Context context)
    {
        super(context);
        this.context = context;

        // initialize start time
        this.ready = false;
        this.timeMillis = System.currentTimeMillis();
        this.todayText = new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMillis));
        this.yearText = todayText.substring(0, 4);
        this.yearValue = Integer.parseInt(yearText);
        this.yearHandler = new PickerSyncHandler(this);
        this.dataTask = new ReadyDelayRunnable(this);
        this.timeTask = new PickerDelayedMessageRunnable(this);

        this.selYear = Integer.parseInt(todayText.substring(0, 4));
        this.selMonth = Integer.parseInt(todayText.substring(5, 7)) - 1;
        this.selDay = Integer.parseInt(todayText.substring(8, 10));
        this.dirty = false;
        this.inRange = false;
        this.dataObserver = new RestrictSwitcherDataObserver(this);
        this.yearCallback = new RestrictYearHandler2(this);
        this.monthCallback = new RestrictMonthSelectHandler(this);
        this.dayIndex = 0;
        this.dayCallback = new RestrictDaySelectHandler(this);

        initView();
    }

    /**
     * Refills the single day adapter in place with 1..31. If setData throws, the exception is only
     * passed to Debuk.WriteLine; the adapter is still attached and notified, and fixDaySelection
     * checks against the new dayItems length.
     */
    void populateDays(List list)
    {
        list.clear();
        for (int i = 1; i <= 31; i++)
        {
            list.add(String.valueOf(i));
        }
        dayItems = (String[]) list.toArray(new String[] {});
        try
        {
            dayAdapter.setData(dayItems);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();

        fixDaySelection();
    }

    /**
     * Day count follows calendar's month, e.g. 29 for February 2024 or 31 for January, and the
     * refilled list is then checked against the bounds through notifyDateChanged.
     */
    void populateDaysOfMonth(List list, Calendar calendar)
    {
        list.clear();
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
        {
            list.add(String.valueOf(i));
        }
        dayItems = (String[]) list.toArray(new String[] {});
        try
        {
            dayAdapter.setData(dayItems);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();
        notifyDateChanged();
    }

    /**
     * Only fills the three item arrays. Years ascend: beforeDate's years before yearText first,
     * then yearText, then afterDate's later years, e.g. bounds in 2022 and 2025 with yearText 2024
     * give 2022, 2023, 2024, 2025.
     */
    private void loadItems(boolean initDay)
    {
        List list = new ArrayList();
        list.clear();
        if (beforeDate != null)
        {
            int diffYear = beforeDate.get(Calendar.YEAR);
            diffYear = Integer.parseInt(yearText) - diffYear;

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

        // With initDay the previous year is added whatever beforeDate gave. initView passes true
        // while beforeDate still holds the construction time, so the first list is e.g. [2023,
        // 2024] for 2024.
        if (initDay)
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
        // Month labels 1..12 put each month at the index equal to its 0-based Calendar.MONTH
        // value.
        for (int i = 1; i <= 12; i++)
        {
            list.add(String.valueOf(i));
        }
        monthItems = (String[]) list.toArray(new String[] {});

        list.clear();
        // The number of days equals the length of beforeDate's month, e.g. 1..30 in April.
        if (beforeDate != null)
        {
            for (int i = 1; i <= beforeDate.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
            {
                list.add(String.valueOf(i));
            }
        } else
        {
            for (int i = 1; i <= 31; i++)
            {
                list.add(String.valueOf(i));
            }
        }
        dayItems = (String[]) list.toArray(new String[] {});
    }

    /**
     * Like populateDays with 30 entries; a selection at index 30 (day 31) exceeds the last index
     * 29, so fixDaySelection resets it to 0.
     */
    final void populateThirtyDays(List list)
    {
        list.clear();
        for (int i = 1; i <= 30; i++)
        {
            list.add(String.valueOf(i));
        }
        dayItems = (String[]) list.toArray(new String[] {});
        try
        {
            dayAdapter.setData(dayItems);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        daySwitcher.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();

        fixDaySelection();
    }

    /**
     * Creates the only three DataAdapters this view uses. A setData throw for one adapter skips
     * the remaining setData calls in that try block and is only passed to Debuk.WriteLine, so the
     * view still finishes setup.
     */
    private void initView()
    {

        String service = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(service);

        layoutInflater.inflate(R.layout.mydatepicker_view, this, true);

        yearSwitcher = (Switcher)findViewById(R.id.datepicker_view_year_switcher);
        monthSwitcher = (Switcher)findViewById(R.id.datepicker_view_month_switcher);
        daySwitcher = (Switcher)findViewById(R.id.datepicker_view_day_switcher);

        this.loadItems(true);

        yearAdapter = new DataAdapter(context, new TextItemAdapter());
        monthAdapter = new DataAdapter(context, new TextItemAdapter());
        dayAdapter = new DataAdapter(context, new TextItemAdapter());
        try
        {
            yearAdapter.setData(yearItems);
            monthAdapter.setData(monthItems);
            dayAdapter.setData(dayItems);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        // Registered once: refresh and the populate methods reuse this adapter object, so the
        // observer stays attached.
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
     * Rebuilds the items with initDay false and refills the existing adapters, so no adapter is
     * replaced and dataObserver needs no new registration.
     */
    void refresh()
    {
        this.loadItems(false);

        try
        {
            yearAdapter.setData(yearItems);
            monthAdapter.setData(monthItems);
            dayAdapter.setData(dayItems);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        yearAdapter.notifyDataSetChanged();
        monthAdapter.notifyDataSetChanged();
        dayAdapter.notifyDataSetChanged();

        yearSwitcher.setAdapter(yearAdapter);
        monthSwitcher.setAdapter(monthAdapter);
        daySwitcher.setAdapter(dayAdapter);

        yearSwitcher.setCallback(yearCallback);
        monthSwitcher.setCallback(monthCallback);
        daySwitcher.setCallback(dayCallback);

        // force the year switcher to redraw with the new data
        yearSwitcher.destroyDrawingCache();
        // The first year label is then written straight into the year switcher's first child,
        // whose cast requires a TextView.
        yearSwitcher.invalidate();
        bringChildToFront(yearSwitcher);
        yearSwitcher.requestLayout();
        yearSwitcher.requestFocus();

        ((TextView)yearSwitcher.getChildAt(0)).setText(yearItems[0]);

        // Every refresh starts two more threads.
        this.startTasks();
    }

    /**
     * Snaps the switchers to the nearer bound when the selected date lies outside the range, then
     * notifies the listener.
     */
    final void notifyDateChanged()
    {
        //calendar set data
        Calendar calendar = Calendar.getInstance();
        // clear() makes the selection midnight, while the default bounds carry the construction
        // time of day. With the default bounds, a selection of today is before beforeDate, and
        // only the equal-date test below lets it in.
        calendar.clear();
        calendar.set(Calendar.YEAR, selYear);
        calendar.set(Calendar.MONTH, selMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selDay);

        //if before date and after date are not null
        if (beforeDate != null && afterDate != null)
        {
            //compare date and set the result
            if ((calendar.after(beforeDate) && calendar.before(afterDate)) || ((calendar.get(Calendar.YEAR) == beforeDate.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == beforeDate.get(Calendar.MONTH)) && calendar.get(Calendar.DAY_OF_MONTH) == beforeDate.get(Calendar.DAY_OF_MONTH)))
                inRange = true;
            else if ((calendar.after(beforeDate) && calendar.before(afterDate)) || ((calendar.get(Calendar.YEAR) == beforeDate.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == beforeDate.get(Calendar.MONTH)) && calendar.get(Calendar.DAY_OF_MONTH) == beforeDate.get(Calendar.DAY_OF_MONTH)))
                inRange = true;
            //selected date is past the after date: move to the after date
            else if (calendar.after(afterDate))
            {
                //set year month and day
                if(yearItems.length > 1)
                    yearSwitcher.setSelection(yearItems.length -1, true);
                else
                    yearSwitcher.setSelection(0, true);

                // afterDate's 0-based MONTH is the month index and DAY_OF_MONTH - 1 the day index,
                // e.g. 31 December gives indexes 11 and 30.
                monthSwitcher.setSelection(afterDate.get(Calendar.MONTH), true);
                daySwitcher.setSelection((afterDate.get(Calendar.DAY_OF_MONTH) -1), true);

                inRange = true;
            }
            else if (calendar.before(beforeDate))
            {
                //set year month and day
                yearSwitcher.setSelection(0, true);
                // Index 0 is the earliest listed year.
                monthSwitcher.setSelection(beforeDate.get(Calendar.MONTH), true);
                daySwitcher.setSelection((beforeDate.get(Calendar.DAY_OF_MONTH) -1), true);

                inRange = true;
            }
        }

        // isValid is checked first, so the flag passed is always true; the calendar sent is the
        // one built on entry, not the snapped date.
        if (listener != null && isValid())
            listener.onDateChanged(callbackTag, isValid(), calendar);

    }

    /**
     * if index is out of range set day to index zero, otherwise select dayIndex
     */
    private void fixDaySelection()
    {
        // E.g. index 30 with 30 day items resets to 0; otherwise dayIndex is selected without the
        // true flag.
        if (daySwitcher.getSelection() > (dayItems.length - 1))
            daySwitcher.setSelection(0, true);
        else
            daySwitcher.setSelection(dayIndex, false);
    }

    private DateChangeListener listener;
    private int callbackTag;

    /**
     * Each call starts two new threads, one running timeTask and one running dataTask.
     */
    public void startTasks()
    {
        new Thread(timeTask).start();
        new Thread(dataTask).start();
    }

    /**
     * tag is echoed back as the first argument of onDateChanged; a null listener stops
     * notifications.
     */
    public void setListener(int tag, DateChangeListener listener)
    {
        this.callbackTag = tag;
        this.listener = listener;
    }

    /**
     * Keeps the caller's Calendar objects rather than copies, so later changes to them move the
     * bounds; a null bound skips the range check, and with a null beforeDate the day list is
     * 1..31.
     */
    public void setRange(Calendar dateBefore, Calendar dateAfter)
    {
        this.beforeDate = dateBefore;
        this.afterDate = dateAfter;
        this.refresh();
    }

    /**
     * True only when inRange is set and none of the three switchers is scrolling.
     */
    public boolean isValid()
    {
        return (inRange && (!yearSwitcher.scrolling && !monthSwitcher.scrolling && !daySwitcher.scrolling));
    }

    public DataAdapter getAdapterDay()
    {
        return dayAdapter;
    }

    public DataAdapter getAdapterMonth()
    {
        return monthAdapter;
    }

    public DataAdapter getAdapterYear()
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

    public Calendar getSelectedTime()
    {
        // Builds midnight of the selected date in the default time zone; no range check is done
        // here.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, this.selYear);
        calendar.set(Calendar.MONTH, this.selMonth);
        calendar.set(Calendar.DAY_OF_MONTH, this.selDay);
        return calendar;
    }

    /**
     * Turns each adapter item into a text row; a private inner class, so each instance holds this
     * picker.
     */
    private class TextItemAdapter extends BaseViewProvider
    {

        /**
         * Inflates a fresh view on every call and shows item.toString(), which throws for a null
         * item.
         */
        @Override
        protected View createView(Context context, View parent, Object item,
                                  int index)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null parent the layout's root view itself is returned, so that root must be a
            // TextView for the cast.
            TextView view = (TextView)inflater.inflate(R.layout.mydatepicker_switcher_view, null);
            view.setText(item.toString());
            return view;
        }
    }
}
