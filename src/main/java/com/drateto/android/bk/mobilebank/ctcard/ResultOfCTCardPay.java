/*
 * Shows the outcome of a credit card payment transfer. It reads the "creditCardFeeData" list and
 * the "trnsRsltCode" string from the intent extras, as put there by
 * ConfirmCTCardPay.startNextActivity, and fills seven fields by position. onKeyDown keeps the Back
 * key from leaving the screen.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

/* 信用卡繳款轉帳結果畫面 */
public class ResultOfCTCardPay extends ChildActivity {

    /* 格式化交易日期時間 */
    public String formatDateTime(String dt) {
        // Example: "1130105143022" becomes "113/01/05 14:30:22", from the pieces 0–3, 3–5 and 5–7
        // and then 7–9, 9–11 and 11–13. A 7- or 8-character input gives only the date and a
        // trailing space. Precondition: at least 7 characters, and at least 13 when longer than 8.
        StringBuffer dateTime = new StringBuffer();
        dateTime.append(dt.substring(0, 3)).append("/").append(dt.substring(3, 5)).append("/")
                .append(dt.substring(5, 7)).append(" ");
        if (dt.length() > 8) {
            dateTime.append(dt.substring(7, 9)).append(":").append(dt.substring(9, 11)).append(":")
                    .append(dt.substring(11, 13));
        }
        return dateTime.toString();
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.result_of_creditcard_transfer);
        getIntent().putExtra(NavBarKeys.CENTER_TEXT, "轉帳結果");
        getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);
        // The second helper wires the return-to-index behaviour after the standard nav bar setup.
        NavBarHelper2.setReturnIndexButton(this);
        TextView transNum = (TextView) findViewById(R.id.transSerialNumber);
        TextView transDate = (TextView) findViewById(R.id.transDate);
        TextView recDate = (TextView) findViewById(R.id.recordDate);
        TextView transAccount = (TextView) findViewById(R.id.transFromAccount);
        TextView transAmount = (TextView) findViewById(R.id.payments);
        TextView surplusAmount = (TextView) findViewById(R.id.surplusAccount);
        Button returnIndexBtn = (Button) findViewById(R.id.returnIndexBtn);
        // Precondition: the list must have at least seven entries. Index 0 is the result text, 1
        // the serial number, 2 the date-time, 3 the record date, 4 the source account, and 5 and 6
        // the two amounts.
        final ArrayList atmData = this.getIntent().getExtras().getStringArrayList("creditCardFeeData");
        String trnsRsltCode = this.getIntent().getExtras().getString("trnsRsltCode");
        TextView resultTitle = (TextView) findViewById(R.id.resultTitle);
        TextView transResult = (TextView) findViewById(R.id.transResult);
        // The result code decides the title text and how entry 0 is shown in the result field,
        // both through UiHelper.
        UiHelper.setFormattedDate(trnsRsltCode, resultTitle);
        UiHelper.setVisibleText(trnsRsltCode, transResult, (String) atmData.get(0));
        transNum.setText((String) atmData.get(1));
        transDate.setText(formatDateTime((String) atmData.get(2)));
        recDate.setText(DateFormatter.formatDate((String) atmData.get(3)));
        transAccount.setText((String) atmData.get(4));
        // The formatted amount gets the unit suffix appended after formatting, so the formatter's
        // output never includes it.
        transAmount.setText(AmountFormatter.formatCurrencyOrZero((String) atmData.get(5)) + "元");
        surplusAmount.setText(AmountFormatter.formatCurrencyOrZero((String) atmData.get(6)) + "元");
        returnIndexBtn.setOnClickListener(new ResultBackClickListener(this));
    }

    /**
     * Back only refreshes the current tab and never leaves this screen; other keys reach the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TabNavigator.refreshCurrentTab();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
