/*
 * Base screen for choosing a begin and end date and running a search. On push-in it sets the
 * period layout, fills the nav bar and wires every tappable view to one PeriodSearchClickListener.
 * Tapping a date field opens a dialog holding a new RestrictDatePicker limited to the subclass's
 * range. Live changes go to DatePickerCallback, and confirm goes to DatePickerDialogListener,
 * which writes the date text and calls onDateSelected. The search button runs validateAndSearch,
 * which parses both texts back and calls doSearch only when both are present and in order.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RestrictDatePicker;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vc.android.security.component.diagnostics.Debuk;

public abstract class PeriodSearchActivity extends ChildActivity {
    protected TextView beginDateView;
    protected TextView endDateView;

    protected Button leftButton;
    protected Button middleButton;
    protected Button rightButton;

    /**
     * Package-private and replaced on each showDatePicker call, so the dialog listener and
     * DatePickerHandler act on the most recently created picker.
     */
    RestrictDatePicker datePicker;
    private Handler handler = new DatePickerHandler(this);
    private DateChangeListener dateChangeCallback = new DatePickerCallback(this);

    private View.OnClickListener clickListener = new PeriodSearchClickListener(this);


    public enum DateType {
        begin,
        end,
    }

    /**
     * Simple holder for a begin/end text pair; both texts are empty by default.
     */
    public static class DateRange {
        public String beginText = "";
        public String endText = "";
    }

    public abstract String getPageTitle();

    public abstract Calendar getBeginDate();

    public abstract Calendar getEndDate();

    public abstract String getLeftButtonText();

    public abstract String getMiddleButtonText();

    public abstract String getRightButtonText();

    protected abstract void onLeftClick();

    protected abstract void onMiddleClick();

    protected abstract void onRightClick();

    /**
     * Creates a new picker on every call, with its change listener keyed by the tapped view's id.
     * The empty message sent at the end makes DatePickerHandler start the picker's tasks once the
     * looper reaches it, after the dialog has been requested.
     */
    final void showDatePicker(String title, TextView tv, final DateType dateType) {
        datePicker = (RestrictDatePicker)getLayoutInflater().inflate(R.layout.funds_report_date_picker, null);
        datePicker.setRange(getBeginDate(), getEndDate());
        datePicker.setListener(tv.getId(), dateChangeCallback);

        DatePickerDialogListener dialogListener = new DatePickerDialogListener(this, tv, dateType);
        DialogHelper.showViewConfirmDialog(this, DialogContainerFactory.inflateDialogContainer(this, datePicker, title),
                dialogListener, null);
        handler.sendEmptyMessage(0);
    }

    protected abstract void onDateSelected(DateType dateType, Calendar date);

    protected abstract void doSearch();

    private void initTopBar() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getPageTitle());
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
    }

    private void initViews() {
        beginDateView = (TextView)findViewById(R.id.beginDate);
        endDateView = (TextView)findViewById(R.id.endDate);

        leftButton = (Button)findViewById(R.id.leftButton);
        middleButton = (Button)findViewById(R.id.middleButton);
        rightButton = (Button)findViewById(R.id.rightButton);

        // The "" concatenation shows a null button text as "null" instead of throwing.
        leftButton.setText("" + getLeftButtonText());
        middleButton.setText("" + getMiddleButtonText());
        rightButton.setText("" + getRightButtonText());

        beginDateView.setOnClickListener(clickListener);
        endDateView.setOnClickListener(clickListener);

        // The nav bar's left button gets the shared listener, which finishes this activity.
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

        leftButton.setOnClickListener(clickListener);
        middleButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        findViewById(R.id.beginSearch).setOnClickListener(clickListener);
    }

    /**
     * Works from the text shown in the two date views, not from any stored Calendar.
     */
    final void validateAndSearch() {

        String beginTime = beginDateView.getText().toString();
        String endTime = endDateView.getText().toString();


        // Parses in the default time zone with the default lenient setting, so out-of-range parts
        // roll over instead of failing, and text after a matched date is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date startDate = null, endDate = null;
        // Both parses share one try block: if the begin text fails, end is never parsed, so the
        // begin error is the one shown.
        try {
            startDate = formatter.parse(beginTime);
            endDate = formatter.parse(endTime);
        } catch (ParseException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        if (startDate == null) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "請先選取查詢起日");
        } else if (endDate == null) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "請先選取查詢迄日");
        } else {
            if (startDate != null && endDate != null) {
                long startSeconds = startDate.getTime() / 1000;
                long endSeconds = endDate.getTime() / 1000;

                // Times are compared in whole seconds, and a parsed time of exactly 0 is replaced
                // by the current time before the comparison.
                startSeconds = startSeconds == 0 ? System.currentTimeMillis() / 1000 : startSeconds;
                endSeconds = endSeconds == 0 ? System.currentTimeMillis() / 1000 : endSeconds;

                // Equal dates pass, since only a begin date strictly after the end date is
                // rejected.
                if (startSeconds > endSeconds) {
                    DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "查詢起日應小於查詢迄日,且在一年之內");
                } else {
                    doSearch();
                }
            }
        }
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout must be set before initViews looks up views by id.
        setContentView(R.layout.period_search_layout);
        initTopBar();
        initViews();
    }
}
