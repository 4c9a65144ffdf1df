/*
 * Result page for forward redemptions. initContent reads the FI000506 reply that the confirm page
 * sent. bindItemValue formats each row using that reply's own currency, fund and fee fields. The
 * title and field list match the confirm page.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustRedeemField;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.PaymentResultActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000506;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class FundForwardRedeemResult extends PaymentResultActivity {
    /**
     * Set in initContent. bindItemValue reads it for the fund name, currencies, investment
     * description and fee rate.
     */
    private FI000506 result;

    @Override
    protected void bindItemValue(View item, ListWithTwoItem imp, TextView values) {
        if (imp.field.equals("trustAcnt") || imp.field.equals("redeemAcnt")) {
            // Account numbers go through the bank account formatter.
            values.setText(AmountFormatter.formatBankAccount(imp.values));
        } else if (imp.field.equals("enrollDate") || imp.field.equals("effectDate")) {
            values.setText(DateFormatter.formatRocDateTimeNonEmpty(imp.values));
        } else if (imp.field.equals("fundName")) {
            // Fund code and name come from the server reply, not from the row value.
            values.setText(result.fundCode + " " + result.fundName);
        } else if (imp.field.equals("amount") || imp.field.equals("redeemAmnt") || imp.field.equals("remainAmnt") || imp.field.equals("trustFee")) {
            // 處理NTD、JPY小數點問題
			if (result.inCurrency.equals("NTD") || result.inCurrency.equals("JPY")) {
			    // Amount fields use inCurrency. NTD and JPY use integer formatting, and other
			    // currencies use formatAmountOrZero. Each amount is followed by 元.
			    values.setText( new StringBuilder( result.inCurrency).append(" ").append(AmountFormatter.formatIntegerAmount(imp.values)).append("元").toString() );
			}else{
			    values.setText( new StringBuilder( result.inCurrency).append(" ").append(AmountFormatter.formatAmountOrZero(imp.values)).append("元").toString() );
			}          
        } else if (imp.field.equals("shortLineAmt")) {
           
        	// 處理NTD、JPY小數點問題
			if (result.currency.equals("NTD") || result.currency.equals("JPY"))
			    values.setText( new StringBuilder( result.currency).append(" ").append(AmountFormatter.formatIntegerAmount(imp.values)).append("元").toString() );
			else
			    values.setText( new StringBuilder( result.currency).append(" ").append( AmountFormatter.formatAmountOrZero(imp.values)).append("元").toString() );
        } else if (imp.field.equals("investType")) {
            // Type "1" hides the row and "2" shows isContinueDesc. Other codes leave the text
            // unchanged.
            if ("1".equals(imp.values)) {
                item.setVisibility(View.GONE);
            } else if ("2".equals(imp.values)) {
                values.setText(result.isContinueDesc);
            }
        } else if (imp.field.equals("redeemUnit") || imp.field.equals("unit")) {
            // Units are shown to four decimal places.
            values.setText(AmountFormatter.formatDecimal(imp.values, 4));
        } else if (imp.field.equals("CDSCrate")){  // 後收比例為0, 不顯示
            if(result.CDSCrate != null && !"".equals(result.CDSCrate)
            		&& !"0".equals(result.CDSCrate)
            		&& !"000".equals(result.CDSCrate)
            		&& !"999".equals(result.CDSCrate)){
                // Integer.valueOf removes leading zeros, so "005" is shown as "5%". The row is
                // hidden for null, empty, "0", "000" or "999".
                values.setText(Integer.valueOf(result.CDSCrate) +"%");
            }else{
                item.setVisibility(View.GONE);
            }
        } else {
            // Any other field shows its raw value.
            values.setText(imp.values);
        }
    }

    @Override
    protected void initContent() {
        // Must run before rows are bound, because bindItemValue dereferences result.
        result = (FI000506) ActivityLauncher.getParcelable(this);
    }

	@Override
	public String getResultTitle() {
		return RedeemType.Forward.description;
	}

	@Override
	protected Parcelable getResultParcel() {
		// Returns the server reply as the parcel for the base result page.
		return result;
	}

	@Override
	protected LabeledFields getResultInfo() {
		return TrustRedeemField.first();
	}

}
