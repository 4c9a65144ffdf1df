/*
 * Message handler for the TWD-to-foreign transfer activity. It turns the F5000101 account reply
 * into a working form and routes one other message code to the confirmation screen. For account
 * data, it copies the returned lists into arrays and stops with a finishing dialog if either the
 * out or the in list is empty. Otherwise it looks up the form views, sets input filters and
 * defaults, and attaches every listener, each of which keeps this handler to reach the activity.
 * Finally it hides the loading dialog and shows a reminder web dialog whose URL comes from shared
 * preferences.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TwToForeignDataHandler extends Handler {
    final TwToForeignTransfer activity;

    TwToForeignDataHandler(TwToForeignTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are processed only when the activity's own handleMessage accepts them for
        // uiHandler; otherwise nothing here runs.
        if (activity.handleMessage(activity.uiHandler, msg)) {
            // The what value 88881051 opens ConfirmTwToForeignTransfer with the activity's
            // exchangeInfo and two fixed labels, instead of building the form.
            if (msg.what == 88881051) {
                activity.startActivityWithData(ConfirmTwToForeignTransfer.class, activity.exchangeInfo, "\u53f0\u5e63\u8f49\u5916\u5e63", "\u5916\u5b58\u7d50\u8cfc");
            } else if (activity.handleResponse(msg.obj)) {
            } else {
                // Reached only when handleResponse returned false; msg.obj is then cast to
                // F5000101, and its businessType and trnsToken are kept on the activity.
                activity.statusMessage = "";
                F5000101 accountInfo = (F5000101) msg.obj;
                activity.businessType = accountInfo.businessType;
                activity.trnsToken = accountInfo.trnsToken;
                // Each array is sized from its own list, so the name, set-type and nickname arrays
                // need not match the account arrays in length.
                String[] fromForeignAccounts = new String[accountInfo.twFromForeignAccount().size()];
                String[] toForeignAccounts = new String[accountInfo.twToForeignAccount().size()];
                String[] toForeignAccountNames = new String[accountInfo.twToForeignAccountName().size()];
                String[] toForeignInSetTypes = new String[accountInfo.twToForeignInSetType().size()];
                String[] toForeignAcctNickNames = new String[accountInfo.twToForeignAcctNickName().size()];
                int fromForeignAccCount = accountInfo.twFromForeignAccount().size();
                int toForeignAccCount = accountInfo.twToForeignAccount().size();
                // If either the out-account or the in-account list is empty, the form is never
                // wired. The loading dialog is hidden, and the confirm dialog's button finishes
                // the activity through FinishActivityClickListener.
                if (fromForeignAccCount == 0 || toForeignAccCount == 0) {
                    activity.hideLoadingDialog();
                    DialogHelper.showConfirmDialog(activity, "\u8a0a\u606f\u901a\u77e5", "\u4f60\u672a\u7d04\u5b9a\u8f49\u51fa/\u5165\u5e33\u865f\uff0c\u5c1a\u7121\u6cd5\u57f7\u884c\u672c\u9805\u4ea4\u6613\uff0c\u6b32\u7d04\u5b9a\u8f49\u51fa/\u5165\u5e33\u865f\uff0c\u8acb\u6d3d\u672c\u884c\u71df\u696d\u55ae\u4f4d\u8fa6\u7406", new FinishActivityClickListener(this));
                    return;
                }
                for (int i = 0; i < accountInfo.twFromForeignAccount().size(); i++) {
                    fromForeignAccounts[i] = accountInfo.twFromForeignAccount().get(i);
                }
                for (int i = 0; i < accountInfo.twToForeignAccount().size(); i++) {
                    toForeignAccounts[i] = accountInfo.twToForeignAccount().get(i);
                }
                for (int i = 0; i < accountInfo.twToForeignAccountName().size(); i++) {
                    toForeignAccountNames[i] = accountInfo.twToForeignAccountName().get(i);
                }
                for (int i = 0; i < accountInfo.twToForeignInSetType().size(); i++) {
                    toForeignInSetTypes[i] = accountInfo.twToForeignInSetType().get(i);
                }
                for (int i = 0; i < accountInfo.twToForeignAcctNickName().size(); i++) {
                    toForeignAcctNickNames[i] = accountInfo.twToForeignAcctNickName().get(i);
                }
                TextView transFromText = (TextView) activity.findViewById(R.id.twToForeignFromAccount);
                TextView transToText = (TextView) activity.findViewById(R.id.twToForeignToAccount);
                TextView transFromCurrencyText = (TextView) activity.findViewById(R.id.twToForeignCurrencyTypeDescribe);
                RadioGroup transRadioGroup = (RadioGroup) activity.findViewById(R.id.twToForeignTransRadioGroup);
                RadioButton fixTWRadio = (RadioButton) activity.findViewById(R.id.twToForeignFixTW);
                RadioButton fixForeignRadio = (RadioButton) activity.findViewById(R.id.twToForeignFixForeign);
                TextView transAmountTitle = (TextView) activity.findViewById(R.id.amountTitle);
                EditText transAmountInteger = (EditText) activity.findViewById(R.id.twToForeignTransAmountInteger);
                TextView transAmountDecimalPoint = (TextView) activity.findViewById(R.id.twToForeignTransAmountDecimalPoint);
                EditText transAmountDecimal = (EditText) activity.findViewById(R.id.twToForeignTransAmountDecimal);
                // The integer part gets the createPhoneNumberFilter filter and the decimal part
                // the two-digit filter, set before any listener reads these fields.
                transAmountInteger.setFilters(new InputFilter[]{InputFilters.createPhoneNumberFilter()});
                transAmountDecimal.setFilters(new InputFilter[]{InputFilters.createTwoDigitFilter()});
                TextView transToCurrencyText = (TextView) activity.findViewById(R.id.twToForeignWhichCurrencyType);
                Button transWaySBtn = (Button) activity.findViewById(R.id.twToForeignWayOfStructure);
                RadioGroup transCBRatePaymentRadioGroup = (RadioGroup) activity.findViewById(R.id.twToForeignRadioGroup);
                RadioButton transCBExchangeRateRb = (RadioButton) activity.findViewById(R.id.twToForeignTransExchangeRate);
                RadioButton transCBChoseTransNotesRb = (RadioButton) activity.findViewById(R.id.twToForeignChoseTransNotes);
                EditText transCBTransNotes = (EditText) activity.findViewById(R.id.twToForeignTransNotes);
                Button declareExchangeRateBtn = (Button) activity.findViewById(R.id.declareExchangeRate);
                // confirmButton is stored on the activity because TransferConfirmClickListener
                // reads and toggles it through the activity.
                activity.confirmButton = (Button) activity.findViewById(R.id.twToForeignConfirmButton);
                Button transCBCancelBtn = (Button) activity.findViewById(R.id.twToForeignCancelButton);
                // The same three-field array goes to every listener that calls
                // KeyboardUtils.bindAllFields.
                EditText[] narrowEts = {transAmountInteger, transAmountDecimal, transCBTransNotes};
                KeyboardUtils.bindAllFields(activity, narrowEts);
                KeyboardUtils.bindSearchListeners(activity, transAmountInteger);
                KeyboardUtils.bindSearchListeners(activity, transAmountDecimal);
                ((Button) activity.findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new NavBackClickListener(this, narrowEts));
                // These defaults are applied before the radio-group listeners are attached, so
                // neither CurrencyRadioListener nor RemarkTypeCheckedListener fires for them. That
                // is why the notes field and autoRateRemark are set by hand here, to the state
                // RemarkTypeCheckedListener gives the exchange-rate option.
                fixTWRadio.setChecked(true);
                transCBExchangeRateRb.setChecked(true);
                BankUtils.setInputEnabled(activity, transCBTransNotes, false, "系統自動帶入成交匯率");
                KeyboardUtils.bindAllFields(activity, narrowEts);
                activity.autoRateRemark = true;
                // Both amount fields start empty and visible.
                transAmountDecimal.setText("");
                transAmountDecimal.setVisibility(View.VISIBLE);
                transAmountInteger.setText("");
                transAmountInteger.setVisibility(View.VISIBLE);
                // The from and to listeners receive the same amount, radio and currency views;
                // only the to listener also gets the set-type and nickname arrays.
                transFromText.setOnClickListener(new TransferOutAccountListener(this, narrowEts, fromForeignAccounts, toForeignAccountNames, transFromText, transAmountTitle, transAmountDecimal, transAmountInteger, transAmountDecimalPoint, fixTWRadio, fixForeignRadio, transFromCurrencyText));
                transToText.setOnClickListener(new TransferInAccountListener(this, narrowEts, toForeignAccounts, toForeignAccountNames, toForeignInSetTypes, toForeignAcctNickNames, transToText, transAmountTitle, transAmountDecimal, transAmountInteger, transAmountDecimalPoint, fixTWRadio, fixForeignRadio, transFromCurrencyText));
                declareExchangeRateBtn.setOnClickListener(new ShowRateClickListener(this, narrowEts));
                // The currency listener receives the whole F5000101 reply rather than the copied
                // arrays.
                transFromCurrencyText.setOnClickListener(new TransferInCurrencyListener(this, narrowEts, transToText, accountInfo, transFromCurrencyText, fixTWRadio, fixForeignRadio, transAmountTitle, transAmountDecimal, transAmountInteger, transAmountDecimalPoint));
                transToCurrencyText.setOnClickListener(new PurposeSelectListener(this, narrowEts, toForeignAccountNames, transToCurrencyText, transAmountTitle, transAmountDecimal, transAmountInteger, transAmountDecimalPoint, fixTWRadio, fixForeignRadio, transFromCurrencyText));
                transWaySBtn.setOnClickListener(new ShowUrlClickListener(this, narrowEts));
                transRadioGroup.setOnCheckedChangeListener(new CurrencyRadioListener(this, narrowEts, transAmountTitle, transAmountDecimal, transAmountDecimalPoint, transAmountInteger, transFromCurrencyText));
                transCBRatePaymentRadioGroup.setOnCheckedChangeListener(new RemarkTypeCheckedListener(this, transCBTransNotes));
                activity.confirmButton.setOnClickListener(new TransferConfirmClickListener(this, narrowEts, transFromText, transToText, transFromCurrencyText, transAmountDecimal, transAmountInteger, transToCurrencyText, transCBTransNotes, fixForeignRadio, fixTWRadio));
                transCBCancelBtn.setOnClickListener(new CancelTransferClickListener(this, narrowEts));
                // The reminder URL is read from the TcbTelData preferences under
                // MSG_F5000103_1_URL; the session's userId is used when no value is stored.
                String firstUrl = activity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE).getString("MSG_F5000103_1_URL", SessionInfo.getInstance().userId);
                activity.hideLoadingDialog();
                DialogHelper.showForeignRemindWebDialog(activity, firstUrl, null, true);
                // onResumeSetup runs only when AppConfig.getUpdateCheck() is true, after the form
                // and the reminder dialog are in place.
                if (AppConfig.getUpdateCheck()) {
                    activity.onResumeSetup();
                }
            }
        }
    }
}
