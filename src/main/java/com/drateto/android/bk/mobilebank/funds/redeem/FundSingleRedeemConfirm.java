/*
 * Confirmation screen for a one-time redemption. loadParcelData takes the FundsRedeemData passed
 * in. Its FI000503 request then supplies the shown time, the parcel returned by getParcelData and
 * the FI000504 request that getRequestData builds. bindDetailRow formats each labeled row from
 * TrustRecordField, and when the FI000504 reply arrives, handleResponse opens
 * FundSingleRedeemResult with it.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustRecordField;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.FundRedeemConfirmActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000504;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsRedeemData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundSingleRedeemConfirm extends FundRedeemConfirmActivity {

    /**
     * A single FI000504 instance is refilled on every getRequestData call rather than built anew.
     */
    private FI000504 confirmData = new FI000504();
    /**
     * Set in loadParcelData; every method that reads it fails until that has run.
     */
    private FundsRedeemData pageRedeemData = null;

    @Override
    public String getTimeValue() {
        // The time shown comes from the FI000503 trnsDatetime, not from any confirm reply.
        return DateFormatter.formatRocDateTimeNonEmpty(pageRedeemData.requestFI000503.trnsDatetime);
    }
    
    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_purchase_confrim);
        activity = this;
        
    }

    @Override
    protected IData getRequestData() {
        // Copies the FI000503 fields one by one, trnsToken included, so the confirm request
        // carries the same values. Because the instance is reused, a field not copied here keeps
        // whatever it held before.
        confirmData.trustAcnt = pageRedeemData.requestFI000503.trustAcnt;
        confirmData.transCode = pageRedeemData.requestFI000503.transCode;
        confirmData.fundCode = pageRedeemData.requestFI000503.fundCode;
        confirmData.investType = pageRedeemData.requestFI000503.investType;
        confirmData.currency = pageRedeemData.requestFI000503.currency;
        confirmData.inCurrency = pageRedeemData.requestFI000503.inCurrency;
        confirmData.amount = pageRedeemData.requestFI000503.amount;
        confirmData.unit = pageRedeemData.requestFI000503.unit;
        confirmData.redeemAmnt = pageRedeemData.requestFI000503.redeemAmnt;
        confirmData.enrollDate = pageRedeemData.requestFI000503.enrollDate;
        confirmData.effectDate = pageRedeemData.requestFI000503.effectDate;
        confirmData.redeemAcnt = pageRedeemData.requestFI000503.redeemAcnt;
        confirmData.redeemType = pageRedeemData.requestFI000503.redeemType;
        confirmData.redeemUnit = pageRedeemData.requestFI000503.redeemUnit;
        confirmData.trustFee = pageRedeemData.requestFI000503.trustFee;
        confirmData.isContinue = pageRedeemData.requestFI000503.isContinue;
        confirmData.trnsToken = pageRedeemData.requestFI000503.trnsToken;
        // 贖回頁面申購手序費的顯示
        confirmData.CDSCrate = pageRedeemData.requestFI000503.CDSCrate;
        return confirmData;
    }

    @Override
    public String getNavTitle() {
        return RedeemType.Once.description;
    }

    @Override
    protected void bindDetailRow(View parentView, ListWithTwoItem data, TextView valueTextView, int position) {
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
            valueTextView.setText(pageRedeemData.requestFI000503.fundCode + " " + pageRedeemData.requestFI000503.fundName);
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
            if (pageRedeemData.requestFI000503.inCurrency.equals("NTD") || pageRedeemData.requestFI000503.inCurrency.equals("JPY")) {
                valueTextView.setText(pageRedeemData.requestFI000503.inCurrency + " " + AmountFormatter.formatIntegerAmount(data.values) + "元");
            }
            else {
                valueTextView.setText(pageRedeemData.requestFI000503.inCurrency + " " + AmountFormatter.formatAmountOrZero(data.values) + "元");
            }
        }
        // 單筆投資幣別
        else if (data.field.equals("shortLineAmt")) {
            // 日幣&台幣顯示整數
            if (pageRedeemData.requestFI000503.currency.equals("NTD") || pageRedeemData.requestFI000503.currency.equals("JPY")) {
                valueTextView.setText(pageRedeemData.requestFI000503.currency + " " + AmountFormatter.formatIntegerAmount(data.values) + "元");
            }
            else {
                valueTextView.setText(pageRedeemData.requestFI000503.currency + " " + AmountFormatter.formatAmountOrZero(data.values) + "元");
            }
        }
        // 投資方式(定期定額)
        else if (data.field.equals("investType")) {
            // investType "1" hides the whole row and "2" shows isContinueDesc; any other value
            // leaves the text view untouched.
            if ("1".equals(data.values)) {
                parentView.setVisibility(View.GONE);
            }
            else if ("2".equals(data.values)) {
                valueTextView.setText(pageRedeemData.requestFI000503.isContinueDesc);
            }
        }
        // 贖回單位數(原幣) / 贖回後剩餘單元數(原幣)
        else if (data.field.equals("redeemUnit") || data.field.equals("unit")) {
            valueTextView.setText(AmountFormatter.formatDecimal(data.values, 4));
        }
        // 贖手
        else if (data.field.equals("CDSCrate")) {
            // 贖回手續費
            if (pageRedeemData.requestFI000503.CDSCrate != null && !"".equals(pageRedeemData.requestFI000503.CDSCrate) && !"0".equals(pageRedeemData.requestFI000503.CDSCrate)
                    && !"000".equals(pageRedeemData.requestFI000503.CDSCrate) && !"999".equals(pageRedeemData.requestFI000503.CDSCrate)) {
                valueTextView.setText(Integer.valueOf(pageRedeemData.requestFI000503.CDSCrate) + "%");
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
    protected void loadParcelData() {
        // The parcelable must be a FundsRedeemData, or this cast throws ClassCastException.
        pageRedeemData = (FundsRedeemData) ActivityLauncher.getParcelable(this);
    }

    @Override
    protected LabeledFields getFieldDescriptor() {
        return TrustRecordField.getDefault();
    }

    @Override
    protected void handleResponse(Object result) {
        // The reply is cast to FI000504 without a check, so any other reply type throws here.
        FI000504 data = (FI000504) result;
        // Closes the loading dialog and, with the update check on, stops the OTP timer before
        // opening the result page.
        dismissLoading();
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }
        ActivityLauncher.startActivityWithParcelable(this, FundSingleRedeemResult.class, data);
    }

    @Override
    protected Parcelable getParcelData() {
        // Returns the FI000503 request itself, not the FI000504 built for confirmation.
        return pageRedeemData.requestFI000503;
    }

}
