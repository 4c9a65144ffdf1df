/*
 * Shows a scheduled transfer for final confirmation and passes the confirm tap to
 * ForwardTransferConfirmClickListener. onPushInStart reads three intent extras: a seven-entry
 * string list, the transfer date and an agreed-transfer flag. It fills the labels and, for a
 * non-agreed transfer, shows four random digit images above a four-digit input as a check code.
 * The listener receives the screen, the flag, the input field, the date, the list and the confirm
 * button, and startResultActivity then opens the result screen. When AppConfig.getUpdateCheck() is
 * true, an OTP timer starts on push-in and is cancelled in startResultActivity.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

/**
 *
 * 行動網銀－預約轉帳確認
 */
public class ForwardTransferConfirm extends PhoneNavScreen {

    /**
     * Indexes into BankUtils.numberImages for the four digit images. They are regenerated on every
     * push-in and read at positions 0 to 3, so the array must have at least four entries.
     */
    int[] checkIndexes;

    @Override
    protected void setupViews() {
        this.setContentView(R.layout.forward_transfer_acct_confrim);
        activity = this;
    }

    /**
     * 畫面推入時初始化,ui執行緒
     */
    @Override
    public void onPushInStart() {

               super.onPushInStart();
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳確認");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);
        final Button leftNavButton = (Button) this.findViewById(R.id.phone_tab_navbar_left_button);
        // The button is hidden after setupNavBar has set it up, so this screen shows no left
        // button even though its text was supplied.
        leftNavButton.setVisibility(View.GONE);
       
        final TextView fromBank = (TextView) this.findViewById(R.id.showTransFromBank);
        final TextView toBank = (TextView) this.findViewById(R.id.showTransBank);
        final TextView showTransToBankView = (TextView) this.findViewById(R.id.showTransToBank);
        final TextView money = (TextView) this.findViewById(R.id.showTransMoney);
        final TextView transDate = (TextView) this.findViewById(R.id.confirmForwardDate);
        
        final TextView payerNote = (TextView) this.findViewById(R.id.showPayerNote);
        final TextView recerverMessage = (TextView) this
            .findViewById(R.id.showReceiverMessage);

        final Button confirmButton = (Button) this.findViewById(R.id.confirmButton);
        
        final Button cancelButton = (Button) this.findViewById(R.id.cancelButton);
        
        // Entries 0 to 6 are read below, so the list must hold at least seven strings, or get
        // throws IndexOutOfBoundsException.
        final ArrayList<String> forwardAgreeTransData = this.getIntent().getExtras()
            .getStringArrayList("forwardAgreeTransData");

        final String forwardDate = this.getIntent().getExtras().getString("forwardDate");//轉帳日期
        // Bundle.getBoolean yields false when the key is missing, and false leaves the check-code
        // area visible.
        final boolean forwardIsAgreeTrans = this.getIntent().getExtras()
            .getBoolean("forwardIsAgreeTrans");
        
        final LinearLayout verifyCodeContainer = (LinearLayout) findViewById(R.id.graphCheckCodeContainer);
        // 約定轉帳不顯示圖形驗證碼
        if (forwardIsAgreeTrans)
            verifyCodeContainer.setVisibility(View.GONE);
        else
        
            verifyCodeContainer.setVisibility(View.VISIBLE);
        
        transDate.setText(DateFormatter.formatDateChecked(forwardDate));
        
        
        final ImageView checkOne = (ImageView) this.findViewById(R.id.transCheckOne);
        final ImageView checkTwo = (ImageView) this.findViewById(R.id.transCheckTwo);
        final ImageView checkThird = (ImageView) this.findViewById(R.id.transCheckThird);
        final ImageView checkFour = (ImageView) this.findViewById(R.id.transCheckFour);

        // New digits are drawn on each push-in, so the check code changes whenever the screen is
        // shown again.
        checkIndexes = BankUtils.generateRandomDigits();

        checkOne.setBackgroundResource(BankUtils.numberImages[checkIndexes[0]]);
        checkTwo.setBackgroundResource(BankUtils.numberImages[checkIndexes[1]]);
        checkThird.setBackgroundResource(BankUtils.numberImages[checkIndexes[2]]);
        checkFour.setBackgroundResource(BankUtils.numberImages[checkIndexes[3]]);

        final EditText codeInput = (EditText) this.findViewById(R.id.graphCheckCode);
        KeyboardUtils.bindDoneKeyListeners(this, codeInput);
        // Input is capped at four digits, one for each image shown above.
        codeInput.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(4) });//長度控制

        //轉帳帳戶
        fromBank.setText(AmountFormatter.formatDateOrEmpty(forwardAgreeTransData.get(0)));
        //轉入行代號
        toBank.setText(forwardAgreeTransData.get(1) + "  " + "(" + forwardAgreeTransData.get(2)
                + ")");
        //轉入帳號
        showTransToBankView.setText(forwardAgreeTransData.get(3));
        //轉帳金額
        money.setText(AmountFormatter.formatAmountNoCents(forwardAgreeTransData.get(4)) + "元");
        //轉出行備註
        payerNote.setText(forwardAgreeTransData.get(5));
        // Entries 1 and 2 appear together in the bank label; for example "X" and "Y" show as "X
        // (Y)". Entry 4 is formatted without cents and gets "元" appended.
        recerverMessage.setText(forwardAgreeTransData.get(6));
        
        
        // Everything the confirm step needs is passed in, including the code field and this
        // button; the only extra state this screen keeps is checkIndexes.
        confirmButton.setOnClickListener(new ForwardTransferConfirmClickListener(this,forwardIsAgreeTrans,codeInput,forwardDate,forwardAgreeTransData,confirmButton));
        
        // Cancel is handled by ForwardTransferConfirmButtonListener, which receives only this
        // screen.
        cancelButton.setOnClickListener(new ForwardTransferConfirmButtonListener(this));
        
        // 啟動OTP計時
        if(AppConfig.getUpdateCheck()){
            // Paired with cancelOtpTimer in startResultActivity under the same AppConfig check.
            this.startOtpTimer();
        }
    }
    
    /**
     * 執行結果
     */
    final void startResultActivity(Class activityClass,ArrayList<String> title,ArrayList<String> transfer, String message, String hostCode) {
        final Intent intent = new Intent();
        intent.setClass(this, activityClass);

        final Bundle bundle = new Bundle();

        // Extras are added only when transfer and message are non-null; title and hostCode are put
        // even when null.
        if (transfer != null && message != null) {
            bundle.putStringArrayList("title", title);
            bundle.putStringArrayList("resultTransFer", transfer);
            bundle.putString("transferhostCodeMsg", message);
            bundle.putString("transferhostCode", hostCode);

            intent.putExtras(bundle);
        }
        if(AppConfig.getUpdateCheck()){
            // The OTP timer is cancelled before the result screen starts.
            this.cancelOtpTimer();
        }
        startActivity(intent);
    }

}
