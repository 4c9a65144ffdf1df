/*
 * Validates the foreign deposit transfer form when the confirm button is tapped and, if every
 * check passes, builds an F5000102 request and sends it through SessionInfo. The button is
 * disabled first. Each failing check shows one error dialog and re-enables the button. The checks
 * run in a fixed order, so only the first problem is reported. The checked radio decides which
 * side carries the amount, and the other side is sent as "0.00". Before sending, the accounts and
 * payee name are stored on host.transfer for the response handling.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ConfirmListener implements View.OnClickListener
{
    final ForeignDepositHost host;
    private final EditText[] inputFields;
    private final TextView outAccountText;
    private final TextView inAccountText;
    private final TextView currencyText;
    private final EditText decimalField;
    private final EditText wholeAmountField;
    private final EditText remarkField;
    private final RadioButton outRadio;
    private final RadioButton inRadio;
    private final RadioButton accountNameRadio;
    private final F5000101 accountInfo;

    ConfirmListener( ForeignDepositHost host, EditText[] inputFields,
        TextView outAccountText, TextView inAccountText,
        TextView currencyText, EditText decimalField,
        EditText wholeAmountField, EditText remarkField, RadioButton outRadio,
        RadioButton inRadio, RadioButton accountNameRadio,
        F5000101 accountInfo )
    {
        this.host = host;
        this.inputFields = inputFields;
        this.outAccountText = outAccountText;
        this.inAccountText = inAccountText;
        this.currencyText = currencyText;
        this.decimalField = decimalField;
        this.wholeAmountField = wholeAmountField;
        this.remarkField = remarkField;
        this.outRadio = outRadio;
        this.inRadio = inRadio;
        this.accountNameRadio = accountNameRadio;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick( View view )
    {
        // The final branch depends on the button still being disabled; every failing branch
        // re-enables it.
        host.transfer.confirmButton.setClickable( false );
        host.transfer.confirmButton.setEnabled( false );
        KeyboardUtils.bindAllFields(host.transfer,inputFields);
        // Dashes are stripped, so "123-456-789" becomes "123456789"; both the emptiness checks and
        // the stored account use this form.
        String outAccount = outAccountText.getText().toString()
            .replace( "-","" );
        String inAccount = inAccountText.getText().toString()
            .replace( "-","" );
        String currency = currencyText.getText().toString();
        String amount;
        // The decimal field counts only when it is visible and non-empty. Whole "1500" with
        // decimal "25" gives "1500.25"; a hidden or empty decimal field gives "1500".
        if ( decimalField.getVisibility() == View.VISIBLE
            && !decimalField.getText().toString().equals( "" ) )
        {
            amount = wholeAmountField.getText().toString() + "."
                + decimalField.getText().toString();

        }
        else
        {
            amount = wholeAmountField.getText().toString();
        }
        String remark = remarkField.getText().toString();
        if ( outAccount.equals( "" ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未選取轉出帳號" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( inAccount.equals( "" ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未選取約定轉入帳號" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( host.transfer.fromCurrency.equals( "" ) && !host.transfer.toCurrency.equals( "" ))
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未選取轉出幣別" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( host.transfer.toCurrency.equals( "" ) && !host.transfer.fromCurrency.equals( "" ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未選取轉入幣別" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( currency.equals( "" ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未選取轉出或轉入幣別" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( !outRadio.isChecked() && !inRadio.isChecked() )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未勾選轉款幣別" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( amount.equals( "" ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "尚未輸入轉帳金額" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( amount.startsWith( "0" ) )
        {
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "轉帳金額第一位數不可為0或非數字。" );
        }
        else if ( !UiHelper.isAllDigits( amount )
            && ( ( outRadio.isChecked() && host.transfer.fromCurrency
                .equalsIgnoreCase( "JPY" ) ) || inRadio.isChecked()
                && host.transfer.toCurrency.equalsIgnoreCase( "JPY" ) ) )
        {
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "此計價幣別之交易金額僅提供整數交易(不可具有小數位)" );
        }
        else if ( !UiHelper.isValidDecimal( amount ) )
        {
            DialogHelper.showDefaultMessageDialog( host.transfer,
                "輸入錯誤", "金額僅可輸入數字及二位小數位" );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( UiHelper.exceedsLengthLimit( remark ) )
        {
            DialogHelper.showDefaultMessageDialog(
                host.transfer,
                "輸入錯誤",
                host.transfer
                    .getResources()
                    .getString( R.string.transfer_new_remark_message_with_one_txt )
                    .replace( "*", "" ) );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( remark.length() > MobileBank.englishCharLimit
            || remark.length() > MobileBank.englishCharLimit )
        {
            DialogHelper.showDefaultMessageDialog(
                host.transfer,
                "輸入錯誤",
                host.transfer
                    .getResources()
                    .getString( R.string.transfer_new_remark_message_with_one_txt )
                    .replace( "*", "" ) );
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
        else if ( remark.contains( "&" ) || remark.contains( "<" ) || remark.contains( ">" )) {
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
            DialogHelper.showDefaultMessageDialog(
                host.transfer,
                "輸入錯誤",
                "輸入文字請勿使用特殊符號, 如 & < > 等。" );
        }
        else if ( !host.transfer.confirmButton.isClickable() && !host.transfer.confirmButton.isEnabled())
        {
            F5000102 transferData = new F5000102();
            // With the out radio, an amount of "100.5" goes through formatAmountNoCommas into
            // trnsfrOutAmount and trnsfrInAmount is "0.00"; with the in radio the sides swap. Both
            // currencies are always sent.
            if ( outRadio.isChecked() && !inRadio.isChecked() )
            {
                transferData.trnsfrOutCurr = host.transfer.fromCurrency;
                transferData.trnsfrOutAmount = AmountFormatter
                    .formatAmountNoCommas( amount );
                transferData.trnsfrInCurr = host.transfer.toCurrency;
                transferData.trnsfrInAmount = "0.00";
            }
            else if ( !outRadio.isChecked() && inRadio.isChecked() )
            {
                transferData.trnsfrOutCurr = host.transfer.fromCurrency;
                transferData.trnsfrOutAmount = "0.00";
                transferData.trnsfrInCurr = host.transfer.toCurrency;
                transferData.trnsfrInAmount = AmountFormatter
                    .formatAmountNoCommas( amount );
            }
            // showProgress runs before the send; fromAccount, toAccount and payeeName are set here
            // because the response handling reads them back.
            host.transfer.showProgress();
            host.transfer.fromAccount = outAccount;
            host.transfer.toAccount = inAccount;
            // payeeName takes the selected account's transfer-out name when the account-name radio
            // is checked, and otherwise the remark text as typed.
            if ( accountNameRadio.isChecked() )
            {
                host.transfer.payeeName = accountInfo.trnsfrOutName[host.transfer.accountIndex];
            }
            else
            {
                host.transfer.payeeName = remarkField.getText().toString();
            }
            SessionInfo.getInstance().sendTelegram( host.transfer,
                transferData );
            // The button is re-enabled straight after the send call, without waiting for the
            // response.
            host.transfer.confirmButton.setClickable( true );
            host.transfer.confirmButton.setEnabled( true );
        }
    }
}
