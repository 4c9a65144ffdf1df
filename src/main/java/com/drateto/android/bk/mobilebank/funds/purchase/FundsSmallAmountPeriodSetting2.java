/*
 * Lets the user pick monthly payment days for a flexible small-amount purchase on a grid of toggle
 * buttons for days 1 to 28. initViews reads the previously chosen days from the originalDays
 * extra, builds the grid, checks the matching buttons and updates the counter texts. While the
 * page is open, selectedList holds the chosen day strings. When the page leaves, onPushOutEnd
 * makes it the static selectedDays list, sorted by number. FundsSmallAmountPurchase reads that
 * static list when the show-reload setting is on.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseKeyActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p/>
 * 彈性小額每月定期定額申購(指定日期設定)
 *
 */
public class FundsSmallAmountPeriodSetting2 extends BaseKeyActivity {

    public static String fundType = FundPurchaseType.SmallAmount.label;
    /**
     * Static and null until initViews creates it. onPushOutEnd replaces it with selectedList.
     */
    public static List selectedDays = null;
    /**
     * Intent extra key for the comma-separated days chosen earlier.
     */
    public static String originalDaysKey = "originalDays";
    private String originalDays = "";
    private TextView dayIndexView = null;
    private TextView messageView = null;
    private Button confirmButton = null;
    private Button cancelButton = null;
    private TableLayout daysTable = null;
    /**
     * Holds the chosen days as strings, matched against each button's tag.
     */
    List selectedList = null;
    private View.OnClickListener clickListener = new PeriodSetting2ClickListener(
            this);
    private CompoundButton.OnCheckedChangeListener checkListener = new PeriodSetting2CheckListener(
            this);

    private void setupIntent() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, fundType);
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
                getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);

    }

    private void initViews() {
        dayIndexView = (TextView) findViewById(R.id.funds_setting_day_index);
        messageView = (TextView) findViewById(R.id.funds_setting_day_msg);

        confirmButton = (Button) findViewById(R.id.funds_setting_day_confirm);
        confirmButton.setOnClickListener(clickListener);

        cancelButton = (Button) findViewById(R.id.funds_setting_day_cancel);
        cancelButton.setOnClickListener(clickListener);

        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
                clickListener);
        daysTable = (TableLayout) findViewById(R.id.funds_setting_day_days);

        Intent intent = getIntent();
        // A missing extra becomes an empty string, so a first visit starts with nothing selected.
        originalDays = null == (originalDays = intent
                .getStringExtra(originalDaysKey)) ? "" : originalDays;

        if (null == originalDays) {
            showErrorDialog();
        } else {

            selectedList = new ArrayList();
            String[] days;
            if (null != originalDays && originalDays.length() > 0) {

                // For example, "5,12" gives the entries "5" and "12".
                days = originalDays.split(",");

                for (String s : days) {

                    selectedList.add(s);
                }

            }

            // A non-null selectedDays lets onPushOutEnd publish selectedList when the page leaves.
            selectedDays = new ArrayList();
            // The buttons have to exist before restoreSelection walks them, and the counters are
            // updated last so they match the restored selection.
            buildDayButtons();

            restoreSelection();

            updateCounters();
        }

    }

    private void buildDayButtons() {

        daysTable.setStretchAllColumns(true);

        // 7 rows of 4 make 28 buttons. The label is i*4+j+1, e.g. row 2, column 3 gives 12.
        for (int i = 0; i < 7; i++) {
            TableRow tr = new TableRow(this);

            for (int j = 0; j < 4; j++) {

                ToggleButton tb = new ToggleButton(this);
                tb.setBackgroundResource(R.drawable.funds_small_days_selector);
                tb.setPadding(0, 20, 0, 20);
                TableRow.LayoutParams lp = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 10, 10, 10);
                tb.setLayoutParams(lp);
                String label = (i * 4 + j + 1) + "";
                tb.setText(label);
                tb.setTextOff(label);
                tb.setTextOn(label);

                // The tag is the plain day number, so saved days must have no leading zeros: "05"
                // would not match "5".
                tb.setTag(label);

                tb.setOnCheckedChangeListener(checkListener);

                tr.addView(tb);
            }

            daysTable.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void restoreSelection() {

        // Walks every row and cell and checks the buttons whose tag appears in selectedList.
        for (int i = 0; i < daysTable.getChildCount(); i++) {
            View v = daysTable.getChildAt(i);

            if (v instanceof TableRow) {

                for (int j = 0; j < ((TableRow) v).getChildCount(); j++) {

                    View cell = ((TableRow) v).getChildAt(j);
                    if (cell instanceof ToggleButton) {
                        if (selectedList.contains(cell.getTag() + "")) {

                            // 只取消註冊listener以利更新UI
                            ((ToggleButton) cell).setOnCheckedChangeListener(null);
                            ((ToggleButton) cell).setChecked(true);
                            ((ToggleButton) cell).setTextColor(getResources().getColor(R.color.bktcb_White));
                            // 再回復listener，確保後續點擊時仍會觸發
                            ((ToggleButton) cell)
                                    .setOnCheckedChangeListener(checkListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each view's tag holds a template; {0} and {1} are replaced, e.g. "{0}/{1}" with 2 selected
     * and maxPayDateCount 6 gives "2/6".
     */
    final void updateCounters() {
        dayIndexView.setText(dayIndexView.getTag().toString().replace("{0}",
                selectedList.size() + "").replace("{1}", SessionInfo.getInstance().maxPayDateCount));

        messageView.setText(messageView.getTag().toString().replace("{0}",
                SessionInfo.getInstance().maxPayDateCount));

    }

    final void updateConfirmButton() {

        // An empty selection gives the confirm button the cancel look with black text; otherwise
        // it gets the ok look with white text.
        if (selectedList.size() <= 0) {
            confirmButton.setBackgroundResource(R.drawable.cancel);
            confirmButton.setTextColor(Color.BLACK);
        } else {
            confirmButton.setBackgroundResource(R.drawable.ok);
            confirmButton.setTextColor(Color.WHITE);
        }

    }

    private void showErrorDialog() {
        // Clears the original days before showing the dialog, whose button is handled by
        // PeriodSetting2CancelListener.
        originalDays = "";
        DialogHelper
                .showConfirmDialog(this, getResources().getString(R.string.so_message_title),
                        getResources()
                                .getString(R.string.so_message_default),
                        new PeriodSetting2CancelListener(this));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.funds_small_amount_period_setting2);
        setupIntent();

        // Any exception while building the page falls back to the error dialog.
        try {
            initViews();
        } catch (Exception ex) {
            showErrorDialog();
        }

    }

    @Override
    public void onBackKey() {
        // Wraps the whole original string as one entry, e.g. "5,12" becomes ["5,12"]. With a
        // single element the sort in onPushOutEnd never calls the comparator, and joining the list
        // on the purchase page gives back "5,12".
        selectedList = new ArrayList(Arrays.asList(new String[]{originalDays}));
        finish();
    }

    @Override
    public void onPushOutEnd() {
        if (null != selectedDays) {
            // Clearing first also empties the old list for anyone still holding a reference to it.
            selectedDays.clear();
            selectedDays = selectedList;
            // Sorts numerically, so ["12","5"] becomes ["5","12"], not the string order
            // ["12","5"]. Every entry has to parse as an integer.
            Collections.sort(selectedDays, new StringDayComparator());
        }

        super.onPushOutEnd();
    }

    @Override
    public void onBackPressed() {
        // The hardware back button follows the same path as the navigation bar's back.
        onBackKey();
    }

    public class StringDayComparator implements Comparator {
        public int compareValues(String a, String b) {
            // Parses both strings on every comparison; a non-numeric entry throws
            // NumberFormatException.
            Integer i_a = Integer.parseInt(a);
            Integer i_b = Integer.parseInt(b);

            if (i_a < i_b) {
                return -1;
            } else if (i_a > i_b) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareValues((String) lhs, (String) rhs);
        }
    }
}
