/*
 * Confirm page for forward redemptions. loadParcelData reads the FundsRedeemData passed in, and
 * bindDetailRow formats each labelled row from its nested requestFI000505. getRequestData copies
 * those request fields into an FI000506 request. handleResponse then passes the server's FI000506
 * reply on to FundForwardRedeemResult.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustRedeemField;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.FundRedeemConfirmActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000506;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsRedeemData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class FundForwardRedeemConfirm extends FundRedeemConfirmActivity {
    /**
     * Set once in loadParcelData. Row binding, the title time and request building all read its
     * requestFI000505.
     */
    private FundsRedeemData pageRedeemData;
    /**
     * A single instance is reused, so each getRequestData call overwrites the fields of the same
     * object.
     */
    private FI000506 confirmRequest = new FI000506();

    @Override
    protected void bindDetailRow(View item, ListWithTwoItem imp, TextView values, int position) {
        // Account numbers are shown through the bank account formatter, not as raw text.
        if (imp.field.equals("trustAcnt") || imp.field.equals("redeemAcnt")) {
            values.setText(AmountFormatter.formatBankAccount(imp.values));
        } else if (imp.field.equals("redeemUnit") || imp.field.equals("unit")) {
            values.setText(AmountFormatter.formatDecimal(imp.values, 4));
        } else if (imp.field.equals("enrollDate") || imp.field.equals("effectDate")) {
            values.setText(DateFormatter.formatRocDateTimeNonEmpty(imp.values));
        } else if (imp.field.equals("fundName")) {
            // Shows the fund code and name taken from the request, for example "A01 Growth", and
            // ignores the row's own value.
            values.setText(pageRedeemData.requestFI000505.fundCode + " " + pageRedeemData.requestFI000505.fundName);
        } else if (imp.field.equals("amount") || imp.field.equals("redeemAmnt") || imp.field.equals("remainAmnt") || imp.field.equals("trustFee")) {
            
        	// 處理NTD、JPY小數點問題
			if (pageRedeemData.requestFI000505.inCurrency.equals("NTD") || pageRedeemData.requestFI000505.inCurrency.equals("JPY")){
                // Amount fields use inCurrency as their prefix and the 元 suffix. NTD and JPY get
                // the integer formatter, and any other currency gets formatAmountOrZero.
                values.setText( new StringBuilder( pageRedeemData.requestFI000505.inCurrency).append(" ").append(AmountFormatter.formatIntegerAmount(imp.values)).append("元").toString() );
			}else{
			    values.setText( new StringBuilder( pageRedeemData.requestFI000505.inCurrency).append(" ").append(AmountFormatter.formatAmountOrZero(imp.values)).append("元").toString() );
			}                        
        } else if (imp.field.equals("shortLineAmt")) {
           
        // 處理NTD、JPY小數點問題
		  if (pageRedeemData.requestFI000505.currency.equals("NTD") || pageRedeemData.requestFI000505.currency.equals("JPY"))
	   values.setText( new StringBuilder( pageRedeemData.requestFI000505.currency).append(" ").append(AmountFormatter.formatIntegerAmount(imp.values)).append("元").toString() );
	   else
	   values.setText( new StringBuilder( pageRedeemData.requestFI000505.currency).append(" ").append( AmountFormatter.formatAmountOrZero(imp.values)).append("元").toString() );
        } else if (imp.field.equals("investType")) {
            // Investment type "1" hides the row. "2" shows the request's isContinueDesc. Any other
            // code leaves the text unchanged.
            if ("1".equals(imp.values)) {
                item.setVisibility(View.GONE);
            } else if ("2".equals(imp.values)) {
                values.setText(pageRedeemData.requestFI000505.isContinueDesc);
            }
        } else if (imp.field.equals("unit") || imp.field.equals("redeemUnit")) {
            values.setText(AmountFormatter.formatAmountOrZero(imp.values));
        } else if (imp.field.equals("CDSCrate")){  // 後收比例為0, 不顯示
            // The back-end fee rate is hidden when it is null, empty, "0", "000" or "999".
            // Otherwise Integer.valueOf drops any leading zeros, so "010" is shown as "10%". A
            // value that is not numeric makes valueOf throw NumberFormatException.
            if(pageRedeemData.requestFI000505.CDSCrate != null  && !"".equals(pageRedeemData.requestFI000505.CDSCrate) 
            		&& !"0".equals(pageRedeemData.requestFI000505.CDSCrate) 
            		&& !"000".equals(pageRedeemData.requestFI000505.CDSCrate)
            		&& !"999".equals(pageRedeemData.requestFI000505.CDSCrate)){
                values.setText(Integer.valueOf(pageRedeemData.requestFI000505.CDSCrate) +"%");
            }else{
                item.setVisibility(View.GONE);
            }
        } else {
            // Fields with no special rule show their raw value.
            values.setText(imp.values);
        }
    }

    @Override
    protected void handleResponse(Object parcel) {
        // The reply is cast to FI000506, so the base class must deliver that type here.
        FI000506 result = (FI000506) parcel;
        dismissLoading();
        if (AppConfig.getUpdateCheck()) {
            // The OTP timer is cancelled only when the update check is on, which is the same
            // condition under which the input page sends OTP data.
            cancelOtpTimer();
        }
        // The server reply, not the request, is what the result page reads in initContent.
        ActivityLauncher.startActivityWithParcelable(this, FundForwardRedeemResult.class, result);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_purchase_confrim);
        
        activity = this;
    }

    @Override
    protected void loadParcelData() {
        // Must run before any row binding or request building, since every other method reads
        // pageRedeemData.
        pageRedeemData = (FundsRedeemData) ActivityLauncher.getParcelable(this);
    }

	@Override
	public String getNavTitle() {
		return RedeemType.Forward.description;
	}

	@Override
	public String getTimeValue() {
		// The header time comes from the request's trnsDatetime, in ROC date-time format.
		return DateFormatter.formatRocDateTimeNonEmpty(pageRedeemData.requestFI000505.trnsDatetime);
	}

	@Override
	protected Parcelable getParcelData() {
		// Returns the nested request, not the whole FundsRedeemData, for the base class to use.
		return pageRedeemData.requestFI000505;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		// Uses the same field descriptor as FundForwardRedeemResult, so both pages list the same
		// rows.
		return TrustRedeemField.first();
	}

	@Override
	protected IData getRequestData() {
        // Copies each field from the confirmed request into the FI000506 request, including
        // trnsToken and CDSCrate, and returns the reused confirmRequest instance.
        confirmRequest.trustAcnt = pageRedeemData.requestFI000505.trustAcnt;
        confirmRequest.transCode = pageRedeemData.requestFI000505.transCode;
        confirmRequest.fundCode = pageRedeemData.requestFI000505.fundCode;
        confirmRequest.investType = pageRedeemData.requestFI000505.investType;
        confirmRequest.currency = pageRedeemData.requestFI000505.currency;
        confirmRequest.inCurrency = pageRedeemData.requestFI000505.inCurrency;
        confirmRequest.amount = pageRedeemData.requestFI000505.amount;
        confirmRequest.unit = pageRedeemData.requestFI000505.unit;
        confirmRequest.redeemAmnt = pageRedeemData.requestFI000505.redeemAmnt;
        confirmRequest.enrollDate = pageRedeemData.requestFI000505.enrollDate;
        confirmRequest.effectDate = pageRedeemData.requestFI000505.effectDate;
        confirmRequest.redeemAcnt = pageRedeemData.requestFI000505.redeemAcnt;

        confirmRequest.redeemType = pageRedeemData.requestFI000505.redeemType;
        confirmRequest.redeemUnit = pageRedeemData.requestFI000505.redeemUnit;
        confirmRequest.trustFee = pageRedeemData.requestFI000505.trustFee;
        confirmRequest.isContinue = pageRedeemData.requestFI000505.isContinue;
        confirmRequest.trnsToken = pageRedeemData.requestFI000505.trnsToken;
        confirmRequest.CDSCrate = pageRedeemData.requestFI000505.CDSCrate;
		return confirmRequest;
	}
}
