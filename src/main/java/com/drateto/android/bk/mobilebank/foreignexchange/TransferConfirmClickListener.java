/*
 * Validates the TWD-to-foreign transfer form when confirm is pressed and, if every check passes,
 * sends an F5000102 request through SessionInfo. It first disables the activity's confirm button,
 * reads the account, currency, amount, purpose and remark views, and then runs an ordered chain of
 * checks. The first failing check re-enables the button and shows an input-error dialog, so each
 * press shows at most one message. Before sending, it stores the accounts, remark and purpose on
 * the activity.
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

class TransferConfirmClickListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] editTexts;
    private final TextView fromAccountView;
    private final TextView toAccountView;
    private final TextView currencyView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView purposeView;
    private final EditText remarkInput;
    private final RadioButton foreignRadio;
    private final RadioButton twdRadio;

    TransferConfirmClickListener(TwToForeignDataHandler owner, EditText[] editTextArr, TextView fromAccountView, TextView toAccountView, TextView currencyView, EditText decimalInput, EditText integerInput, TextView purposeView, EditText remarkInput, RadioButton foreignRadio, RadioButton twdRadio) {
        this.owner = owner;
        editTexts = editTextArr;
        this.fromAccountView = fromAccountView;
        this.toAccountView = toAccountView;
        this.currencyView = currencyView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.purposeView = purposeView;
        this.remarkInput = remarkInput;
        this.foreignRadio = foreignRadio;
        this.twdRadio = twdRadio;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(owner.activity, editTexts);
        // Disabling the button before validation blocks a second tap while this press is
        // processed. Each failure branch below restores the button, and the final branch relies on
        // it still being disabled.
        owner.activity.confirmButton.setClickable(false);
        owner.activity.confirmButton.setEnabled(false);
        // Dashes are stripped from the displayed account numbers, and the TWD--> prefix is removed
        // from the currency label, so a label of TWD-->USD yields USD.
        String fromText = fromAccountView.getText().toString().replace("-", "");
        String toText = toAccountView.getText().toString().replace("-", "");
        String toCurrency = currencyView.getText().toString().replace("TWD-->", "");
        String amountText;
        // The decimal part is used only when its field is visible and non-empty. Integer 12 with
        // decimal 5 gives 12.5; a hidden or empty decimal field gives just 12.
        if (decimalInput.getVisibility() != View.VISIBLE || decimalInput.getText().toString().equals("")) {
            amountText = integerInput.getText().toString();
        } else {
            amountText = new StringBuilder(String.valueOf(integerInput.getText().toString())).append(".").append(decimalInput.getText().toString()).toString();
        }
        String purposeText = purposeView.getText().toString();
        String remarkText = remarkInput.getText().toString();
        if (fromText.equals("")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未選取轉出帳號");
        } else if (toText.equals("")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未選取約定轉入帳號");
        } else if (toCurrency.equals("")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未選取轉入幣別");
        } else if (amountText.equals("")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未輸入轉帳金額");
        } else if (amountText.startsWith("0")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "轉帳金額第一位數不可為0或非數字。");
        } else if (!UiHelper.isAllDigits(amountText) && foreignRadio.isChecked() && toCurrency.equalsIgnoreCase("JPY")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "此計價幣別(" + toCurrency + ")之交易金額僅提供整數交易(不可具有小數位)");
        } else if (!UiHelper.isAllDigits(amountText) && twdRadio.isChecked()) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "此計價幣別(TWD)之交易金額僅提供整數交易(不可具有小數位)");
        } else if (!UiHelper.isValidDecimal(amountText)) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "金額僅可輸入數字及二位小數位");
        } else if (twdRadio.isChecked() && Double.parseDouble(amountText) < 3000.0d) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "單筆結匯限額不得小於 TWD 3,000");
        } else if (twdRadio.isChecked() && Double.parseDouble(amountText) > 499999.0d) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "單筆結匯限額不得大於 TWD 499,999");
        } else if (purposeText.equals("")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未選取結購用途");
        } else if (!twdRadio.isChecked() && !foreignRadio.isChecked()) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "尚未勾選轉款幣別");
        } else if (UiHelper.exceedsLengthLimit(remarkText)) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", owner.activity.getResources().getString(R.string.transfer_new_remark_message_with_one_txt).replace("*", ""));
        } else if (remarkText.length() > MobileBank.englishCharLimit || remarkText.length() > MobileBank.englishCharLimit) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", owner.activity.getResources().getString(R.string.transfer_new_remark_message_with_one_txt).replace("*", ""));
        } else if (remarkText.contains("&") || remarkText.contains("<") || remarkText.contains(">")) {
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
            DialogHelper.showDefaultMessageDialog(owner.activity, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
        } else if (!owner.activity.confirmButton.isClickable() && !owner.activity.confirmButton.isEnabled()) {
            F5000102 f5000102 = new F5000102();
            // With the TWD radio chosen, the amount is the outgoing TWD side and the incoming
            // amount is sent as 0.00. With the foreign radio chosen, the amount is the incoming
            // foreign side and the TWD side is 0.00. The outgoing currency is TWD in both cases.
            if (twdRadio.isChecked() && !foreignRadio.isChecked()) {
                f5000102.trnsfrOutCurr = "TWD";
                f5000102.trnsfrOutAmount = AmountFormatter.formatAmountNoCommas(amountText);
                f5000102.trnsfrInCurr = toCurrency;
                f5000102.trnsfrInAmount = "0.00";
            } else if (!twdRadio.isChecked() && foreignRadio.isChecked()) {
                f5000102.trnsfrOutCurr = "TWD";
                f5000102.trnsfrOutAmount = "0.00";
                f5000102.trnsfrInCurr = toCurrency;
                f5000102.trnsfrInAmount = AmountFormatter.formatAmountNoCommas(amountText);
            }
            // The loading dialog is shown and the form values are stored on the activity before
            // the telegram is sent.
            owner.activity.showLoadingDialog();
            owner.activity.outAccount = fromText;
            owner.activity.inAccount = toText;
            owner.activity.remark = remarkInput.getText().toString();
            owner.activity.purpose = purposeText;
            SessionInfo.getInstance().sendTelegram(owner.activity, f5000102);
            // The button is re-enabled as soon as sendTelegram returns.
            owner.activity.confirmButton.setClickable(true);
            owner.activity.confirmButton.setEnabled(true);
        }
    }
}
