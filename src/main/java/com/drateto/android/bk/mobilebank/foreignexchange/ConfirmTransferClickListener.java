/*
 * Validates the foreign-to-TWD exchange form when confirm is pressed and, if every check passes,
 * builds an F5000102 request and sends it through SessionInfo. The confirm button is disabled at
 * the start so repeated taps cannot start a second request. Each rejecting branch re-enables it
 * and shows an input-error dialog, and the checks run in a fixed order so only the first problem
 * is reported. The handler's activity supplies the button, resources and dialog context, and
 * receives the chosen accounts, remark and sale source.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ConfirmTransferClickListener implements View.OnClickListener {

    private final RadioButton fixForeignRadio;
    private final TextView toAccountView;
    private final RadioButton fixTwRadio;
    private final TextView currencyView;
    final ForeignToTwTransferHandler handler;
    private final TextView saleSourceView;
    private final EditText integerField;
    private final TextView fromAccountView;
    private final EditText decimalField;
    private final EditText remarkField;
    private final EditText[] inputFields;

    ConfirmTransferClickListener(ForeignToTwTransferHandler handler, EditText[] inputFields, TextView fromAccountView, TextView toAccountView, TextView currencyView, EditText decimalField, EditText integerField, TextView saleSourceView, EditText remarkField, RadioButton fixTwRadio, RadioButton fixForeignRadio) {
        this.handler = handler;
        this.inputFields = inputFields;
        this.fromAccountView = fromAccountView;
        this.toAccountView = toAccountView;
        this.currencyView = currencyView;
        this.decimalField = decimalField;
        this.integerField = integerField;
        this.saleSourceView = saleSourceView;
        this.remarkField = remarkField;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(handler.activity, inputFields);
        // The later isClickable/isEnabled check relies on this disabling; any branch that
        // re-enables the button also blocks the send.
        this.handler.activity.confirmButton.setClickable(false);
        this.handler.activity.confirmButton.setEnabled(false);

        // Dashes are stripped from the displayed account numbers, so "123-456" becomes "123456";
        // an empty view means nothing was chosen.
        String fromAccount = this.fromAccountView.getText().toString().replace("-", "");
        String toAccount = this.toAccountView.getText().toString().replace("-", "");
        // Removing the "-->TWD" suffix leaves the currency code, e.g. "JPY-->TWD" becomes "JPY".
        String type = this.currencyView.getText().toString().replace("-->TWD", "");
        String usd;
        // Visibility 0 is View.VISIBLE. Integer "3500" and decimal "25" give "3500.25"; a hidden
        // or empty decimal box gives just "3500", so there is never a trailing dot.
        if (this.decimalField.getVisibility() == 0 && !this.decimalField.getText().toString().equals("")) {
            usd = this.integerField.getText().toString() + "." + this.decimalField.getText().toString();
        } else {
            usd = this.integerField.getText().toString();
        }

        String saleSource = this.saleSourceView.getText().toString();
        String remark = this.remarkField.getText().toString();

        if (fromAccount.equals("")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未選取轉出帳號");

        } else if (toAccount.equals("")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未選取約定轉入帳號");

        } else if (type.equals("")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未選取轉出幣別");

        } else if (usd.equals("")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未輸入轉帳金額");

        } else if (usd.startsWith("0")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "轉帳金額第一位數不可為0或非數字。");

        } else if (!UiHelper.isAllDigits(usd) && this.fixTwRadio.isChecked() && type.equalsIgnoreCase("JPY")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "此計價幣別(" + type + ")之交易金額僅提供整數交易(不可具有小數位)");

        } else if (!UiHelper.isAllDigits(usd) && this.fixForeignRadio.isChecked()) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "此計價幣別(TWD)之交易金額僅提供整數交易(不可具有小數位)");

        } else if (!UiHelper.isValidDecimal(usd)) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "金額僅可輸入數字及二位小數位");

        } else if (this.fixForeignRadio.isChecked() && Double.parseDouble(usd) < 3000) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "單筆結匯限額不得小於 TWD 3,000");

        } else if (this.fixForeignRadio.isChecked() && Double.parseDouble(usd) > 499999) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "單筆結匯限額不得大於 TWD 499,999");

        } else if (!this.fixTwRadio.isChecked() && !this.fixForeignRadio.isChecked()) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未勾選轉款幣別");

        } else if (saleSource.equals("")) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "尚未選取結售來源");

        } else if (UiHelper.exceedsLengthLimit(remark)) {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", this.handler.activity.getResources().getString(R.string.transfer_new_remark_message_with_one_txt).replace("*", ""));

        } else if (remark.length() <= MobileBank.englishCharLimit && remark.length() <= MobileBank.englishCharLimit) {

            if (remark.contains("&") || remark.contains("<") || remark.contains(">")) {
                this.handler.activity.confirmButton.setClickable(true);
                this.handler.activity.confirmButton.setEnabled(true);
                DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
            } else {
                KeyboardUtils.bindAllFields(this.handler.activity, inputFields);

                // The request is built and sent only if no branch re-enabled the button since the
                // start of this click.
                if (!this.handler.activity.confirmButton.isClickable() && !this.handler.activity.confirmButton.isEnabled()) {

                    F5000102 exchangeRequest = new F5000102();

                    // One side carries the entered amount and the other gets "0.00": fixTwRadio
                    // puts it on the outgoing currency, fixForeignRadio on the incoming TWD
                    // amount. If neither condition holds, the currencies and amounts stay unset.
                    if (this.fixTwRadio.isChecked() && !this.fixForeignRadio.isChecked()) {
                        exchangeRequest.trnsfrOutCurr = type;
                        exchangeRequest.trnsfrOutAmount = AmountFormatter.formatAmount(usd);
                        exchangeRequest.trnsfrInCurr = "TWD";
                        exchangeRequest.trnsfrInAmount = "0.00";
                    } else if (!this.fixTwRadio.isChecked() && this.fixForeignRadio.isChecked()) {
                        exchangeRequest.trnsfrOutCurr = type;
                        exchangeRequest.trnsfrOutAmount = "0.00";
                        exchangeRequest.trnsfrInCurr = "TWD";
                        exchangeRequest.trnsfrInAmount = AmountFormatter.formatAmount(usd);
                    }

                    // The chosen values are stored on the activity before sending, so they are in
                    // place when the reply is handled.
                    this.handler.activity.showLoadingDialog();
                    this.handler.activity.fromAccount = fromAccount;
                    this.handler.activity.toAccount = toAccount;
                    this.handler.activity.remark = this.remarkField.getText().toString();
                    this.handler.activity.saleSource = saleSource;

                    SessionInfo.getInstance().sendTelegram(this.handler.activity, exchangeRequest);

                    // The button is re-enabled as soon as sendTelegram returns, not when the
                    // response arrives.
                    this.handler.activity.confirmButton.setClickable(true);
                    this.handler.activity.confirmButton.setEnabled(true);
                }
            }

            KeyboardUtils.bindAllFields(this.handler.activity, inputFields);
        } else {
            this.handler.activity.confirmButton.setClickable(true);
            this.handler.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(this.handler.activity, "輸入錯誤", this.handler.activity.getResources().getString(R.string.transfer_new_remark_message_with_one_txt).replace("*", ""));
        }
    }
}
