/*
 * Search form for fund reservation queries: the user picks a transaction status, a transaction
 * type and a date range, and confirming opens FundForwardPreview with the filled FI000601 request.
 * Each choice is held twice, as text in a TextView and as a value in request, and startDate and
 * endDate are kept as Calendars for the ordering check. The helper listeners in this package write
 * these package-private fields directly. onPushInStart sets the layout before initNavBar and
 * initViews, since both look up views by id.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RestrictFundDatePicker;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BaseKeyActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FI000601;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.Calendar;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 查詢基金預約
 */
public class FundForwardSearch extends BaseKeyActivity {
    /**
     * One adapter serves both option dialogs; each setOptionsAdapter call replaces its data, so a
     * list dialog shows the labels set last.
     */
    @SuppressWarnings("deprecation")
    private DataAdapter dataAdapter = new DataAdapter(this, new ServiceViewProvider());
    /**
     * Query passed to the preview screen: dates are held as DateFormatter.toRocDigits strings, and
     * status and type as one-letter codes.
     */
    FI000601 request = new FI000601();
    TextView statusView, transTypeView, startDateView, endDateView;
    RestrictFundDatePicker datePicker;
    /**
     * Both start as the current time and are replaced with the default range in initViews.
     */
    Calendar startDate = Calendar.getInstance(), endDate = Calendar.getInstance();

    /**
     * Constant order matters: the position picked in the status dialog indexes values(), and a
     * constant's name is its request code, so position 1 shows 已處理(全部) and gives B.
     */
    enum StatusOption {
        A("全部"),
        B("已處理(全部)"),
        C("待處理"),
        D("已取消"),
        E("已處理(成功)"),
        F("已處理(失敗)");

        public String label;

        StatusOption(String label) {
            this.label = label;
        }

        /**
         * An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
         */
        public static StatusOption ofIndex(int index) {
            return values()[index];
        }

        public static String[] labels() {
            String[] labels = new String[values().length];
            for (int i = 0; i < values().length; i++) {
                labels[i] = values()[i].label;
            }
            return labels;
        }

        public static String labelAt(int i) {
            return values()[i].label;
        }
    }

    /**
     * Labels for the transaction-type dialog, in the order whose positions 0 to 3 map to codes A
     * to D.
     */
    enum TransTypeOption {
        A("全部"),
        B("單筆申購"),
        C("贖回"),
        D("轉換");

        public String label;

        TransTypeOption(String label) {
            this.label = label;
        }

        public static StatusOption ofIndex(int index) {
            return StatusOption.values()[index];
        }

        public static String[] labels() {
            String[] labels = new String[values().length];
            for (int i = 0; i < values().length; i++) {
                labels[i] = values()[i].label;
            }
            return labels;
        }

        public static String labelAt(int i) {
            return values()[i].label;
        }
    }

    private ViewClickListener clickListener = new SearchClickListener(this,this);
    /**
     * DateChangeListener for view values
     */
    private DateChangeListener dateChangeListener = new SearchDateChangeListener(this);

    /**
     * A fresh picker is inflated on every call and stored in datePicker, which
     * DatePickerDialogListener reads when the dialog is confirmed. Its range runs from
     * defaultStartDate to defaultEndDate, and the field's view id is registered with the listener
     * so SearchDateChangeListener knows which field to clear.
     */
    final void showDatePicker(TextView view, String title) {
        datePicker = (RestrictFundDatePicker) getLayoutInflater().inflate(
                R.layout.funds_forward_purchase_date_picker, null);
        datePicker.setRange(defaultStartDate(),defaultEndDate());
        datePicker.setListener(view.getId(), dateChangeListener);

        DialogHelper.showViewConfirmDialog(FundForwardSearch.this,
                DialogContainerFactory.inflateDialogContainer(this, datePicker, title),
                new DatePickerDialogListener(this, view), null);
    }


    private void initNavBar() {
        // Both labels are put on this activity's own intent before NavBarHelper.setupNavBar runs.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "查詢/取消基金預約");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
        ((TextView)findViewById(R.id.phone_tab_navbar_center_text)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        NavBarHelper.setupNavBar(FundForwardSearch.this);
    }

    private void initViews() {
        statusView = (TextView) findViewById(R.id.status);
        transTypeView = (TextView)findViewById(R.id.transType);
        startDateView = (TextView)findViewById(R.id.startDate);
        endDateView = (TextView)findViewById(R.id.endDate);

        // Both date fields, their Calendars and the request start at the default range, and status
        // and type start at 全部 with code A, so confirming an untouched form sends a complete
        // query.
        startDateView.setText(DateFormatter.formatSlashDate(defaultStartDate()));
        endDateView.setText(DateFormatter.formatSlashDate(defaultEndDate()));
        startDate = defaultStartDate();
        endDate = defaultEndDate();
        request.startDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(defaultStartDate()));
        request.endDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(defaultEndDate()));

        statusView.setText("全部");
        transTypeView.setText("全部");

        request.statusForRequest = "A"; //request初始值為A
        request.transTypeForRequest = "A"; //request初始值為A

        //add click listeners
        statusView.setOnClickListener(clickListener);
        transTypeView.setOnClickListener(clickListener);
        startDateView.setOnClickListener(clickListener);
        endDateView.setOnClickListener(clickListener);
        findViewById(R.id.confirm).setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(clickListener);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
    }

    /**
     * Checks run in order, and only the first failing one shows its message. The order check
     * compares the Calendars, not the field text.
     */
    final void onConfirm() {
        if (statusView.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this,"請輸入「交易狀況」。");
        } else if (transTypeView.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this,"請輸入「交易項目」。");
        } else if (startDateView.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this,"請輸入「查詢期間(起)」。");
        } else if (endDateView.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this,"請輸入「查詢期間(迄)」。");
        } else if (startDate != null && endDate != null && startDate.after(endDate)) {
            DialogHelper.showAcknowledgeDialog(this,"查詢期間(起)應小於查詢期間(迄)");
        } else {
            ActivityLauncher.startActivityWithParcelable(this, FundForwardPreview.class, request);
        }
    }

    public DialogInterface.OnClickListener createOptionListener(int id) {
        return new SearchOptionDialogListener(this,id);
    }

    @SuppressWarnings("unchecked")
    public BaseAdapter populateAdapter(Object data){
        // If setData throws UnsupportedTypeException, the message is logged and the adapter is
        // still returned with the data it held before.
        try {
            dataAdapter.setData(data);
            dataAdapter.notifyDataSetChanged();
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        return dataAdapter;
    }

    public BaseAdapter setOptionsAdapter(String[] options) {
        return populateAdapter((Object) options);
    }
    /**
     * defaultStartDate function
     * 比當天時間小兩個月的日期 : 例如,當天為10/20 => 8/20
     *
     * */
    public Calendar defaultStartDate() {
        //當天時間
        Calendar nowDate= Calendar.getInstance();

        //輸出值
        Calendar nowDate_startDate= Calendar.getInstance();

        //當天往前兩個月的Calendar物件
        Calendar monthAgoN2_Calendar = Calendar.getInstance();
        // Each call reads the clock again, so the default range moves with the current date.
        monthAgoN2_Calendar.add(Calendar.MONTH, -2);

        // When going back two months crosses into the previous year, the year is lowered by one:
        // from 1/15 the result is 11/15 of last year. Calendar.add clamps the day, so from 4/30
        // the result is the last day of February.
        if(monthAgoN2_Calendar.get(Calendar.YEAR)<nowDate.get(Calendar.YEAR)){
            nowDate_startDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR)-1);
        } else {
            nowDate_startDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR));

        }
        nowDate_startDate.set(Calendar.MONTH,monthAgoN2_Calendar.get(Calendar.MONTH));
        nowDate_startDate.set(Calendar.DAY_OF_MONTH,monthAgoN2_Calendar.get(Calendar.DAY_OF_MONTH));

        return nowDate_startDate;
    }
    /**
     * defaultEndDate function
     * 比當天時間大兩個月的日期 : 例如,當天為10/20 => 今年12/20
     *
     * */
    public Calendar defaultEndDate() {
        //當天時間
        Calendar nowDate = Calendar.getInstance();

        //輸出值
        Calendar nowDate_endDate = Calendar.getInstance();

        //當天大兩個月的Calendar物件
        Calendar monthAfterN2_Calendar = Calendar.getInstance();
        monthAfterN2_Calendar.add(Calendar.MONTH, 2);

        // Crossing into the next year raises the year by one: from 11/20 the result is 1/20 of
        // next year, and from 12/31 it is the last day of February, as Calendar.add clamps the
        // day.
        if (monthAfterN2_Calendar.get(Calendar.YEAR) > nowDate.get(Calendar.YEAR)) {
            nowDate_endDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR) + 1);
        } else {
            nowDate_endDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR));
        }
        nowDate_endDate.set(Calendar.MONTH, monthAfterN2_Calendar.get(Calendar.MONTH));
        nowDate_endDate.set(Calendar.DAY_OF_MONTH, monthAfterN2_Calendar.get(Calendar.DAY_OF_MONTH));

        return nowDate_endDate;
    }
    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.funds_forward_search);
        initNavBar();
        initViews();
    }

    @Override
    public void onBackKey() {
        finish();
    }
}
