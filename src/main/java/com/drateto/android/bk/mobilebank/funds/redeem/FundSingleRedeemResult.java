/*
 * Result screen for a one-time redemption. initContent reads the FI000504 reply that
 * FundSingleRedeemConfirm passes on. bindItemValue formats each labeled row from TrustRecordField
 * using that reply's own currency, fund and rate fields, and the same reply is returned as the
 * result parcel.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustRecordField;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.PaymentResultActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000504;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * 
 * 基金單筆贖回結果頁
 *
 * 
 */
public class FundSingleRedeemResult extends PaymentResultActivity {

    /**
     * Set in initContent; bindItemValue and getResultParcel read it, so both depend on initContent
     * having run first.
     */
    private FI000504 resultData;

    @Override
    protected void initContent() {
        resultData = (FI000504) ActivityLauncher.getParcelable(this);
    }
    @Override
    protected void bindItemValue(View parentView, ListWithTwoItem data, TextView valueTextView) {
        // 信託帳號與贖回帳號切割
        if (data.field.equals("trustAcnt") || data.field.equals("redeemAcnt")) {
            valueTextView.setText(AmountFormatter.formatDateSeparated(data.values));
        }
        // 下單日期
        else if (data.field.equals("enrollDate")) {
            valueTextView.setText(DateFormatter.formatRocDateTimeNonEmpty(data.values));
        }
        // 基金名稱
        else if (data.field.equals("fundName")) {
            valueTextView.setText(resultData.fundCode + " " + resultData.fundName);
        }
        // 贖回金額–欄位金額(投資幣別)
        else if (data.field.equals("amount")
        // 贖回金額–欄位項目中文說明:贖回金額(原幣)
                || data.field.equals("redeemAmnt")
                // 贖回後剩餘單元數(原幣)
                || data.field.equals("remainAmnt")
                // 贖回手續費
                || data.field.equals("trustFee")) {
            // 日幣&台幣顯示整數
            if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY")) {
                valueTextView.setText(resultData.inCurrency + " " + AmountFormatter.formatIntegerAmount(data.values) + "元");
            }
            else {
                valueTextView.setText(resultData.inCurrency + " " + AmountFormatter.formatAmountOrZero(data.values) + "元");
            }
        }
        // 單筆投資幣別
        else if (data.field.equals("shortLineAmt")) {
            // 日幣&台幣顯示整數
            if (resultData.currency.equals("NTD") || resultData.currency.equals("JPY")) {
                valueTextView.setText(resultData.currency + " " + AmountFormatter.formatIntegerAmount(data.values) + "元");
            }
            else {
                valueTextView.setText(resultData.currency + " " + AmountFormatter.formatAmountOrZero(data.values) + "元");
            }
        }
        // 投資方式(定期定額)
        else if (data.field.equals("investType")) {
            // investType "1" hides the row and "2" shows isContinueDesc; the amount branches above
            // need inCurrency and currency to be non-null.
            if ("1".equals(data.values)) {
                parentView.setVisibility(View.GONE);
            }
            else if ("2".equals(data.values)) {
                valueTextView.setText(resultData.isContinueDesc);
            }
        }
        // 贖回單位數(原幣) / 贖回後剩餘單元數(原幣)
        else if (data.field.equals("redeemUnit") || data.field.equals("unit")) {
            valueTextView.setText(AmountFormatter.formatDecimal(data.values, 4));
        }
        // 贖手
        else if (data.field.equals("CDSCrate")) {
            // 贖回手續費
            if (resultData.CDSCrate != null && !"".equals(resultData.CDSCrate) && !"0".equals(resultData.CDSCrate) && !"000".equals(resultData.CDSCrate)
                    && !"999".equals(resultData.CDSCrate)) {
                valueTextView.setText(Integer.valueOf(resultData.CDSCrate) + "%");
            }
            else {
                parentView.setVisibility(View.GONE);
            }
        }
        else {
            valueTextView.setText(data.values);
        }
    }
    @Override
    public String getResultTitle() {
        return RedeemType.Once.description;
    }

    @Override
    protected Parcelable getResultParcel() {
        // The same FI000504 read in initContent is handed on as the result parcel.
        return resultData;
    }

    @Override
    protected LabeledFields getResultInfo() {
        return TrustRecordField.getDefault();
    }
}
