/*
 * Shows a confirmation screen for a deposit request. onPushInStart hides the nav bar's left
 * button, reads the string list "currentAndSavesToDeferral" from the Intent, writes its six
 * entries into labels and wires the confirm and cancel listeners. Under AppConfig.getUpdateCheck()
 * an OTP timer starts here, and startConfirmActivity cancels it just before opening the next
 * screen. The three map methods turn the option labels into the codes "0", "1" or "2".
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

public class ConfirmCurrentAndSavesToDeferral extends PhoneNavScreen {

    @Override
    protected void setupViews() {
        setContentView(R.layout.confirm_currs_and_saves_to_deferral);
        activity = this;
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);

        Button btnReturn = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        btnReturn.setVisibility(View.GONE);

        // get the Intent
        Bundle extras = getIntent().getExtras();
        // The Intent must carry extras with this list holding at least six entries; indexes 0 to 5
        // are read below, so a missing extra or a shorter list throws.
        ArrayList<String> info_currs_and_saves = extras
                .getStringArrayList("currentAndSavesToDeferral");

        // 1.帳戶
        TextView tvOutAmount = (TextView) findViewById(R.id.account);
        // 2.定存類型
        TextView tvOutType = (TextView) findViewById(R.id.depositType);
        // 3.存單期別(月)
        TextView tvInAmount = (TextView) findViewById(R.id.periodType);
        // 4.利率計算方式(固定利率、機動利率)
        TextView tvCurrency = (TextView) findViewById(R.id.rateType);
        // 5.存款方式
        TextView tvMoney = (TextView) findViewById(R.id.saveWays);
        // 6.存款金額
        TextView hint = (TextView) findViewById(R.id.amounts);

        Button confirmButton = (Button) findViewById(R.id.confirmButton);
        Button cancelButton = (Button) findViewById(R.id.cancelButton);

        // Entry 0 goes through AmountFormatter.formatDateOrEmpty, and entry 2 gets the month
        // suffix 個月. Entry 5 is formatted without cents and gets the suffix 萬元. Entries 1, 3 and 4
        // are shown as given.
        tvOutAmount.setText(AmountFormatter.formatDateOrEmpty(info_currs_and_saves.get(0)));
        tvOutType.setText(info_currs_and_saves.get(1));
        tvInAmount.setText(info_currs_and_saves.get(2) + "個月");
        tvCurrency.setText(info_currs_and_saves.get(3));
        tvMoney.setText(info_currs_and_saves.get(4));
        hint.setText(AmountFormatter.formatAmountNoCents(info_currs_and_saves.get(5)) + "萬元");

        // 確認
        confirmButton.setOnClickListener(new ConfirmTransferClickListener(this, confirmButton));
        // 取消
        cancelButton.setOnClickListener(new ConfirmDeferralClickListener(this));
        // Started only under the update check; startConfirmActivity cancels it under the same
        // condition.
        if (AppConfig.getUpdateCheck()) {
            startOtpTimer();
        }
    }
    
    /**
     * Start another activity.
     * 
     * @param actClass the activity class
     * @param info_asy_deferral info
     * @param infoTitle title
     * @param msg message
     * @param msgTitle message title
     */
    final void startConfirmActivity(Class actClass, ArrayList info_asy_deferral, 
            ArrayList infoTitle, String msg, String msgTitle) {
        Bundle bundle;
        Intent intent = new Intent();
        intent.setClass(this, actClass);
        // Extras are added only when both the list and msg are non-null; infoTitle and msgTitle
        // may still be null and are stored as they are.
        if (info_asy_deferral != null && msg != null) {
            bundle = new Bundle();
            bundle.putStringArrayList("title", infoTitle);
            bundle.putStringArrayList("transfer", info_asy_deferral);
            bundle.putString("msgTitle", msgTitle);
            bundle.putString("message", msg);
            intent.putExtras(bundle);
        }
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }
        startActivity(intent);
    }

    /**
     * 存款種類轉代碼
     */
    String mapDepositType(String input) {
        // Exact match only: any other text maps to the empty string, and a null input throws
        // NullPointerException. For example, "整存整付" gives "1".
        String response = "";
        if (input.equals("定期存款")) {
            response = "0";
        } else if (input.equals("整存整付")) {
            response = "1";
        } else if (input.equals("存本取息")) {
            response = "2";
        }
        return response;
    }

    /**
     * 利率計算方式(固定利率、機動利率)
     */
    String mapRateType(String input) {
        // Same scheme with two labels: "固定利率" gives "0", "機動利率" gives "1", and anything else gives
        // "".
        String response = "";
        if (input.equals("固定利率")) {
            response = "0";
        } else if (input.equals("機動利率")) {
            response = "1";
        }
        return response;
    }

    /**
     * 到期處理方式(到期解約、本金續存、本息續存)
     */
    final String mapMaturityType(String input) {
        // The three labels map to "0", "1" and "2" in the order tested; unmatched input returns
        // "".
        String response = "";
        if (input.equals("到期解約")) {
            response = "0";
        } else if (input.equals("本金續存")) {
            response = "1";
        } else if (input.equals("本息續存")) {
            response = "2";
        }
        return response;
    }


}
