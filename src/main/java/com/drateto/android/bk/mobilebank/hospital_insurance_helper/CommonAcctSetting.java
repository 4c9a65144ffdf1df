/*
 * Screen for choosing the common payment account, reusing OutAcctToMedical's account list and
 * submit flow. validateAndConfirm checks the selection, and its confirm dialog hands the choice to
 * ResetAcctListener, which submits it. onResponse then receives the FH000102 save reply and posts
 * ResultRunnable, whose dialogs finish this screen.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.mobilebank.hospital.OutAcctToMedical;
import com.drateto.android.bk.mobilebank.hospital.PaymentHelper;
import com.drateto.android.bk.object.FH000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

public class CommonAcctSetting extends OutAcctToMedical
{
    public final String pageTitle = "常用繳款帳號設定";
    
    @Override
    protected void setupTitleView(){
        super.setupTitleView();
        ((TextView) findViewById(R.id.title)).setText("請選擇常用繳款帳號");
    }
    
    @Override
    protected void validateAndConfirm() {
        // With no accounts there is nothing to validate, so confirming silently does nothing.
        if ((accountList == null) || (accountList.size() <= 0)){return;}
        
            // A match with the current or saved account means nothing changes. An empty trnsAcctNo
            // matched only because selectedAccount was empty too, so both "" gives the
            // not-selected alert. Otherwise a selection of "123" matching a saved "123" gives the
            // same-as-before alert.
            if (selectedAccount.equals(accountInfo.trnsAcctNo) || selectedAccount.equals(savedAccount)) {
                if ((accountInfo.trnsAcctNo == null) || ("".equals(accountInfo.trnsAcctNo)))
                    DialogHelper.showAlertDialog((Context) getActivity(), pageTitle, "您尚未選取帳號");
                else
                    DialogHelper.showAlertDialog((Context) getActivity(), pageTitle, "本次選取帳號與前次相同無須變更");
            }
            else if (selectedAccount.equals("")) {
                DialogHelper.showAlertDialog((Context) getActivity(), pageTitle, "您尚未選取帳號");
            }
            else {
                // ResetAcctListener reads selectedAccount only when the dialog button is clicked.
                DialogUtil.showCustomAlert(this, "確定使用", "重新設定",
                                 pageTitle, "您設定的轉出帳號為\n" + selectedAccount, new ResetAcctListener(this));
            }
     }
    
     
    // FH000102 carries the result of saving the common account
    @Override
    public void onResponse(IData data) {
        hideLoading();
        
        // A -1 reply was already shown and will finish the screen, so it must not be parsed as a
        // save result.
        if (AppInfoHelper.checkReturnCode(this, data)) return;

        if ((data instanceof FH000102))
        {
            FH000102 response = (FH000102)data;
            
            // Clears the pending payment data shared through PaymentHelper once the save reply
            // arrives.
            PaymentHelper.pendingData = null;
            
            getActivity().runOnUiThread(new ResultRunnable(this, response));
        }
        else
            {
            // Other reply types keep the parent screen's handling.
            super.onResponse(data);
            return;
            }
    }
    
    @Override
    protected void goBack() {
        this.finish();
    }

    @Override
    protected void initNavigation() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "常用繳款帳號設定");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
        
        Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        leftButton.setOnClickListener(new BackClickListener(this));
    }
}
