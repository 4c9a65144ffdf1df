/*
 * Processes messages for the foreign-to-TWD exchange screen on the main thread. A message first
 * goes through the activity's own handleMessage and stops there if that returns false. One message
 * code opens the confirmation screen. Any other, unless handleResponse claims it, is treated as an
 * F5000101 reply listing the customer's accounts. That reply either ends the screen when an
 * account list is empty, or copies the lists into arrays, sets the form's defaults and attaches
 * this package's listeners, which share those arrays, the views and this handler.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.content.SharedPreferences;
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

class ForeignToTwTransferHandler extends Handler {

    /**
     * Every listener reaches the screen through this field: views, dialogs, shared state and
     * finish().
     */
    final ForeignToTwTransfer activity;

    ForeignToTwTransferHandler(ForeignToTwTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (!activity.handleMessage(activity.mainHandler, msg))
            return;

        switch (msg.what) {
            // Starts ConfirmTwToForeignTransfer with activity.exchangeInfo and the two title
            // strings; this handler does not set exchangeInfo itself.
            case 88881051:
                activity.startActivityWithData(ConfirmTwToForeignTransfer.class, activity.exchangeInfo, "外幣轉台幣", "外存結售");
                break;
            default:
                // When handleResponse returns true the message is left alone; otherwise msg.obj is
                // cast to F5000101, and any other type throws ClassCastException.
                if (!activity.handleResponse(msg.obj)) {

                    // Clears the activity's currency before the form is rebuilt from this reply.
                    activity.currency = "";

                    F5000101 message = (F5000101) msg.obj;

                    // 轉出帳號
                    String[] fromAccounts = new String[message.foreignFromtwAccount().size()];

                    // 轉入帳號
                    String[] toAccounts = new String[message.foreignTotwAccount().size()];

                    // 轉入帳號名稱
                    String[] toAccountNames = new String[message.foreignToTwAccountName().size()];

                    // Every array is sized from the reply's lists here but filled only in the else
                    // branch below.
                    String[] inSetType = new String[message.foreignTotwInSetType().size()];

                    // 轉入帳號暱稱
                    String[] nickName = new String[message.foreignTotwAcctNickName().size()];

                    // 轉出帳號數
                    int foreignFromtwAccount = message.foreignFromtwAccount().size();

                    // 轉入帳號數
                    int foreignTotwAccount = message.foreignTotwAccount().size();

                    // With zero outgoing or zero incoming accounts, e.g. 2 and 0, the form is not
                    // built; the dialog's button finishes the activity through
                    // FinishDialogClickListener.
                    if (foreignFromtwAccount == 0 || foreignTotwAccount == 0) {

                        activity.hideLoadingDialog();
                        DialogHelper.showConfirmDialog(activity,"訊息通知", "你未約定轉出/入帳號，尚無法執行本項交易，欲約定轉出/入帳號，請洽本行營業單位辦理", new FinishDialogClickListener(this));

                    } else {

                        for (int i = 0; i < message.foreignFromtwAccount().size(); i++) {
                            fromAccounts[i] = message.foreignFromtwAccount().get(i);
                        }

                        for (int i = 0; i < message.foreignTotwAccount().size(); i++) {
                            toAccounts[i] = message.foreignTotwAccount().get(i);
                        }

                        for (int i = 0; i < message.foreignToTwAccountName().size(); i++) {
                            toAccountNames[i] = message.foreignToTwAccountName().get(i);
                        }

                        // The business type and token from the reply are kept on the activity.
                        activity.businessType = message.businessType;
                        activity.trnsToken = message.trnsToken;

                        for (int i = 0; i < message.foreignTotwInSetType().size(); i++) {
                            inSetType[i] = message.foreignTotwInSetType().get(i);
                        }

                        for (int i = 0; i < message.foreignTotwAcctNickName().size(); i++) {
                            nickName[i] = message.foreignTotwAcctNickName().get(i);
                        }

                        final TextView fromAccountView = (TextView) activity.findViewById(R.id.foreignToTwFromAccount);
                        final TextView toAccountView = (TextView) activity.findViewById(R.id.foreignToTwToAccount);
                        final TextView currencyTypeView = (TextView) activity.findViewById(R.id.foreignToTwCurrencyTypeDescribe);

                        RadioGroup rateRadioGroup = (RadioGroup) activity.findViewById(R.id.foreignToTwTransRadioGroup);
                        RadioButton fixTwRadio = (RadioButton) activity.findViewById(R.id.foreignToTwFixTW);
                        RadioButton fixForeignRadio = (RadioButton) activity.findViewById(R.id.foreignToTwFixForeign);

                        final TextView amountTitleView = (TextView) activity.findViewById(R.id.amountTitle);

                        final EditText decimalInput = (EditText) activity.findViewById(R.id.foreignToTwTransAmountDecimal);
                        final TextView decimalPointLabel = (TextView) activity.findViewById(R.id.foreignToTwTransAmountDecimalPoint);
                        final EditText integerInput = (EditText) activity.findViewById(R.id.foreignToTwTransAmountInteger);

                        // setFilters replaces any filters already on a view, so these become the
                        // only filters on the two amount boxes.
                        integerInput.setFilters(new InputFilter[]{InputFilters.createPhoneNumberFilter()});
                        decimalInput.setFilters(new InputFilter[]{InputFilters.createTwoDigitFilter()});

                        Button structureButton = (Button) activity.findViewById(R.id.foreignToTwWayOfStructure);
                        TextView saleSourceView = (TextView) activity.findViewById(R.id.foreignToTwWhichCurrencyType);

                        RadioGroup remarkRadioGroup = (RadioGroup) activity.findViewById(R.id.foreignToTwRadioGroup);
                        RadioButton transExchangeRateRadio = (RadioButton) activity.findViewById(R.id.foreignToTwTransExchangeRate);
                        RadioButton choseTransNotesRadio = (RadioButton) activity.findViewById(R.id.foreignToTwChoseTransNotes);

                        final EditText remarkEditText = (EditText) activity.findViewById(R.id.foreignToTwTransNotes);

                        Button exchangeButton = (Button) activity.findViewById(R.id.declareExchangeRate);
                        activity.confirmButton = (Button) activity.findViewById(R.id.foreignToTwConfirmButton);
                        Button cancelButton = (Button) activity.findViewById(R.id.foreignToTwCancelButton);

                        // This one array is passed to every listener below that takes a field
                        // array, so they all act on the same three fields.
                        final EditText[] fields = {decimalInput, integerInput, remarkEditText};

                        KeyboardUtils.bindAllFields(activity, fields);
                        KeyboardUtils.bindSearchListeners(activity, integerInput);
                        KeyboardUtils.bindSearchListeners(activity, decimalInput);

                        Button backButton = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);
                        backButton.setOnClickListener(new BackClickListener(this, fields));

                        // These defaults are set before the radio groups get their change
                        // listeners below, so they trigger neither RateTypeCheckedListener nor
                        // RemarkModeChangeListener; the matching remark state is applied by hand
                        // next.
                        fixTwRadio.setChecked(true);
                        transExchangeRateRadio.setChecked(true);

                        BankUtils.setInputEnabled(activity, remarkEditText, false, "系統自動帶入成交匯率");

                        KeyboardUtils.bindAllFields(activity, fields);

                        // inputLocked follows the remark mode: true while the remark is automatic,
                        // false when the user types it, as RemarkModeChangeListener also sets it.
                        activity.inputLocked = true;

                        // Both amount boxes start empty and visible.
                        decimalInput.setText("");
                        decimalInput.setVisibility(View.VISIBLE);

                        integerInput.setText("");
                        integerInput.setVisibility(View.VISIBLE);

                        // Several listeners hold the same views, such as amountTitleView, the
                        // amount boxes and the radios, so a change made by one selection is what
                        // the others see.
                        fromAccountView.setOnClickListener(new FromAccountClickListener(this, fields, decimalInput, integerInput, message, fromAccounts, toAccountNames, fromAccountView, amountTitleView, decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView));
                        toAccountView.setOnClickListener(new SelectInAccountListener(this, fields, message, toAccounts, toAccountNames, inSetType, nickName, toAccountView, amountTitleView, decimalInput, integerInput, decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView));
                        currencyTypeView.setOnClickListener(new SelectOutCurrencyListener(this, fields, fromAccountView, message, currencyTypeView, fixTwRadio, fixForeignRadio, amountTitleView, decimalInput, integerInput, decimalPointLabel));
                        saleSourceView.setOnClickListener(new SelectSaleSourceListener(this, fields, toAccountNames, saleSourceView, amountTitleView, decimalInput, integerInput, decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView));
                        structureButton.setOnClickListener(new OpenF5000103UrlListener(this, fields));
                        exchangeButton.setOnClickListener(new OpenRateListener(this, fields));
                        rateRadioGroup.setOnCheckedChangeListener(new RateTypeCheckedListener(this, fields, decimalInput, currencyTypeView, amountTitleView, decimalPointLabel, integerInput));
                        remarkRadioGroup.setOnCheckedChangeListener(new RemarkModeChangeListener(this, remarkEditText));

                        // With the defaults set above, the first branch is taken: the remark box
                        // is cleared, made unclickable and disabled, and input is locked.
                        if (transExchangeRateRadio.isChecked() && !choseTransNotesRadio.isChecked()) {
                            remarkEditText.setText("");
                            remarkEditText.setClickable(false);
                            remarkEditText.setEnabled(false);

                            activity.inputLocked = true;
                        } else if (!transExchangeRateRadio.isChecked() && choseTransNotesRadio.isChecked()) {
                            remarkEditText.setText("");

                            remarkEditText.setClickable(true);
                            remarkEditText.setEnabled(true);

                            activity.inputLocked = false;
                        }

                        // Attached after activity.confirmButton is assigned above, since the
                        // listener reads and toggles that field.
                        activity.confirmButton.setOnClickListener(new ConfirmTransferClickListener(this, fields, fromAccountView, toAccountView, currencyTypeView, decimalInput, integerInput, saleSourceView, remarkEditText, fixTwRadio, fixForeignRadio));
                        cancelButton.setOnClickListener(new CancelClickListener(this, fields));

                        // When the private TcbTelData preferences lack MSG_F5000103_2_URL, the
                        // session's deviceId is passed as the URL instead.
                        SharedPreferences tcbTelData = activity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);

                        String url = tcbTelData.getString("MSG_F5000103_2_URL", SessionInfo.getInstance().deviceId);
                        // The loading dialog is hidden only once the form is wired, just before
                        // the reminder dialog opens.
                        activity.hideLoadingDialog();
                        DialogHelper.showForeignRemindWebDialog(activity, url, null, true);

                        // onResumeSetup runs only when AppConfig.getUpdateCheck() returns true.
                        if (AppConfig.getUpdateCheck())
                            activity.onResumeSetup();
                    }
                }

                break;
        }
    }
}
