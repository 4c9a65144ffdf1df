/*
 * Validates the labor insurance payment form and, on success, passes its values on. It reads the
 * chosen account and three bar codes and computes the expected check code from all three. It then
 * checks the account, each bar code's length and characters, and the check code, in that order,
 * stopping at the first failure with a message dialog. The amount is taken from the tail of bar
 * code three. With AppConfig.getUpdateCheck() true the list is stored on the activity and
 * sendRequest runs first; otherwise the confirm screen opens directly.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.mobilebank.base.AppConfig;

import java.util.ArrayList;

class LaborInsuranceConfirmListener implements View.OnClickListener
{
    final LaborInsuranceHandler handler;
    private final EditText[] texts;
    private final TextView accountView;
    private final EditText barCodeOne;
    private final EditText barCodeTwo;
    private final EditText barCodeThird;
    private final F7000104 data;

    LaborInsuranceConfirmListener(LaborInsuranceHandler handler, EditText[] texts, TextView accountView, EditText barCodeOne, EditText barCodeTwo,
            EditText barCodeThird, F7000104 data)
    {
        this.handler = handler;
        this.texts = texts;
        this.accountView = accountView;
        this.barCodeOne = barCodeOne;
        this.barCodeTwo = barCodeTwo;
        this.barCodeThird = barCodeThird;
        this.data = data;
    }

    @Override
    public void onClick(View v)
    {
        // bindAllFields runs on the bar code fields before any of their text is read.
        KeyboardUtils.bindAllFields(handler.laborInsurance, texts);

        String account = accountView.getText().toString();
        // Dashes are removed, so a displayed account such as 1234-567-890 becomes 1234567890 for
        // both the empty check and the list.
        account = account.replace("-", "");

        String barCodeOneStr = barCodeOne.getText().toString().toUpperCase();
        String barCodeTwoStr = barCodeTwo.getText().toString().toUpperCase();
        String barCodeThirdStr = barCodeThird.getText().toString().toUpperCase();

        // Both start empty; any input that leaves either one empty has the wrong length and is
        // rejected by the length checks before the two are compared.
        String checkStr = "";
        String calCode = "";

        // characters 5-6 of bar code three carry the check code
        if (barCodeThirdStr.length() > 6)
            checkStr = barCodeThirdStr.substring(4, 6);

        // The expected code is built only from inputs of exactly 9, 16 and 15 characters; any
        // other lengths leave calCode empty and are rejected further down.
        if (barCodeOneStr.length() == 9 && barCodeTwoStr.length() == 16 && barCodeThirdStr.length() == 15)
        {
            calCode = BarcodeCheckDigits.buildVerifyCode(barCodeOneStr, barCodeTwoStr, barCodeThirdStr);
        }

        // The account is checked first, so a missing account is reported even when the bar codes
        // are also wrong.
        if (account.equals(""))
        {
            String title = "輸入錯誤";
            String msg = "尚未選取扣款帳號";
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
            return;
        }

        // For each bar code, a wrong length (empty included) gets the length message, while the
        // right length with a non-alphanumeric character gets the rule message.
        if (!barCodeOneStr.equals("") && barCodeOneStr.length() == 9)
        {
            if (!UiHelper.isAlphanumericOnly(barCodeOneStr))
            {
                String title = "輸入錯誤";
                String msg = "條碼一不符規則";
                DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
                return;
            }
        }
        else
        {
            String title = "輸入錯誤";
            String msg = "條碼一長度不符規則";
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
            return;
        }

        if (!barCodeTwoStr.equals("") && barCodeTwoStr.length() == 16)
        {
            if (!UiHelper.isAlphanumericOnly(barCodeTwoStr))
            {
                String title = "輸入錯誤";
                String msg = "條碼二不符規則";
                DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
                return;
            }
        }
        else
        {
            String title = "輸入錯誤";
            String msg = "條碼二長度不符規則";
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
            return;
        }

        if (!barCodeThirdStr.equals("") && barCodeThirdStr.length() == 15)
        {
            if (!UiHelper.isAlphanumericOnly(barCodeThirdStr))
            {
                String title = "輸入錯誤";
                String msg = "條碼三不符規則";
                DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
                return;
            }
        }
        else
        {
            String title = "輸入錯誤";
            String msg = "條碼三長度不符規則";
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
            return;
        }

        // The two characters taken from bar code three must equal the code computed from all three
        // bar codes; a mismatch shows the check code message and ends the click.
        if (!checkStr.equals(calCode))
        {
            String title = "輸入錯誤";
            String msg = "檢查碼錯誤,請確認條碼是否輸入正確";
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, title, msg);
            return;
        }

        ArrayList<String> list = new ArrayList<String>();

        // Bar code three is exactly 15 characters here, so the amount is its last nine characters,
        // and nine digits always fit in an int; for example 000012345 parses to 12345, dropping
        // the leading zeros.
        String amount = barCodeThirdStr.substring(6, barCodeThirdStr.length());
        int parsedAmount;
        // Bar code three may contain letters, so a non-digit tail fails parsing and is reported
        // with the bar code three rule message.
        try
        {
            parsedAmount = Integer.parseInt(amount);
        }
        catch (NumberFormatException e)
        {
            DialogHelper.showDefaultMessageDialog(handler.laborInsurance, "輸入錯誤", "條碼三不符規則");
            return;
        }
        String amountText = "" + parsedAmount;

        // The list layout is fixed by index: account, the three bar codes, the amount, then
        // businessType and trnsToken from the reply; LaborInsuranceHandler reuses this list when
        // it opens the confirm screen.
        list.add(0, account.replace("-", ""));
        list.add(1, barCodeOneStr);
        list.add(2, barCodeTwoStr);
        list.add(3, barCodeThirdStr);
        list.add(4, amountText);

        list.add(5, data.businessType);
        list.add(6, data.trnsToken);

        // With the update check on, the list is stored on the activity before sendRequest; a false
        // result ends the click, and a true result still opens the confirm screen below.
        if (AppConfig.getUpdateCheck())
        {
            handler.laborInsurance.laborInsuranceData = list;
            boolean isReady = handler.laborInsurance.sendRequest(handler.laborInsurance);
            if (!isReady)
                return;
        }
        handler.laborInsurance.startActivityWithList(ConfirmLaborInsurance.class, list, "laborFeeData");
    }
}
