/*
 * Shows the outcome of a multi-target fund conversion, using the FI000512 object that the confirm
 * screen passes on. initConfig reads that parcel into resultData. The base class then takes the
 * row list from getFields and calls bindResultRow for each row, which formats values the same way
 * the confirm screen does. getParcel returns that same object to the base class.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ResultActivityBase;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchSummaryField;
import com.drateto.android.bk.object.FI000512;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public class FundMutipleConvertResult extends ResultActivityBase {

    /**
     * Set only in initConfig; bindResultRow and getParcel both depend on it being set first.
     */
    private FI000512 resultData;

    /**
     * Matches the confirm screen's row mapping, but the slot rows read resultData instead of the
     * preview data. Slot fields must be non-null, and an empty string means the slot is unused.
     */
    @Override
    protected void bindResultRow(ListWithTwoItem item, TextView tv) {

        if (item.field.equals("trustAcnt") || item.field.equals("payAccount")) {//信託帳號
            tv.setText(AmountFormatter.formatDateSeparated(item.values));
        } else if (item.field.equals("unit")) {//轉換標的單位數
            tv.setText(AmountFormatter.formatDecimal(item.values, 4));
        } else if (item.field.equals("enrollDate") || item.field.equals("effectDate")) {//申請日期
            tv.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
        } else if (item.field.equals("fundName")) {//轉出標的
            // Reads fundName from the result object, a field the confirm request itself never
            // sets.
            tv.setText(resultData.fundCode + " " + resultData.fundName);
        } else if (item.field.equals("outUnit1")) {// 贖回單位數
        	// Three lines always. An empty slot 2 or 3 gets the fixed text "0.000,0" rather than a
        	// formatted zero.
        	StringBuffer unit=new StringBuffer();
        	unit.append(AmountFormatter.formatDecimal(resultData.outUnit1, 4));
        	if(!resultData.outUnit2.equals("")){
        		unit.append("\n");
        		unit.append(AmountFormatter.formatDecimal(resultData.outUnit2, 4));
        	}else{
        		unit.append("\n");
        		unit.append("0.000,0");
        	}
        	if(!resultData.outUnit3.equals("")){
        		unit.append("\n");
        		unit.append(AmountFormatter.formatDecimal(resultData.outUnit3, 4));
        	}else{
        		unit.append("\n");
        		unit.append("0.000,0");
        	}
        	
            tv.setText(unit.toString());
        }else if (item.field.equals("inFundName1")) {//轉換標的
        	// Empty targets are left out, so one to three lines appear. Names come from the result
        	// object.
        	StringBuffer name=new StringBuffer();
        	name.append(resultData.inFundCode1);
        	name.append(" ");
        	name.append(resultData.inFundName1);
        	if(!resultData.inFundCode2.equals("")){
        		name.append("\n");
        		name.append(resultData.inFundCode2);
            	name.append(" ");
            	name.append(resultData.inFundName2);
        	}
        	if(!resultData.inFundCode3.equals("")){
        		name.append("\n");
        		name.append(resultData.inFundCode3);
            	name.append(" ");
            	name.append(resultData.inFundName3);
        	}
            tv.setText(name.toString());
        }else if (item.field.equals("amount")) {
            // Decimals follow inCurrency: 0 for NTD and JPY, 2 otherwise, with no currency code.
            if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY")) {
                tv.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
            } else {
                tv.setText(AmountFormatter.formatDecimal(item.values, 2) + "元");
            }
        } else if (item.field.equals("shortLineAmt")) {
            // Follows the source currency and puts its code in front, as on the confirm screen.
            if (resultData.currency.equals("NTD") || resultData.currency.equals("JPY")) {
                tv.setText(resultData.currency + " " + AmountFormatter.formatDecimal(item.values, 0) + "元");
            } else {
                tv.setText(resultData.currency + " " + AmountFormatter.formatDecimal(item.values, 2) + "元");
            }
        } else if (item.field.equals("outAmount1")) {
            if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY")) {

            	// NTD/JPY branch: empty slots show the literal "0元".
            	StringBuffer amount=new StringBuffer();
            	amount.append(AmountFormatter.formatDecimal(resultData.outAmount1, 0) + "元");
            	if(!resultData.outAmount2.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(resultData.outAmount2, 0) + "元");
            	}else{
            		amount.append("\n");
            		amount.append("0元");
            	}
            	if(!resultData.outAmount3.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(resultData.outAmount3, 0) + "元");
            	}else{
            		amount.append("\n");
            		amount.append("0元");
            	}
            	
                tv.setText(amount.toString() );
            
            } else {
            	// In this branch no currency code is put in front of the first amount, unlike the
            	// confirm screen's. Empty slots show "0.00" formatted with 2 decimals.
            	StringBuffer amount=new StringBuffer();

            	amount.append(AmountFormatter.formatDecimal(resultData.outAmount1, 2) + "元");
            	if(!resultData.outAmount2.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(resultData.outAmount2, 2) + "元");
            	}else{
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal("0.00", 2) + "元");
            	}
            	if(!resultData.outAmount3.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(resultData.outAmount3, 2) + "元");
            	}else{
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal("0.00", 2) + "元");
            	}
                tv.setText(amount.toString() );
            }
        }else if (item.field.equals("bankSrvFee1")) {//庫服手續費
        	// Whole units regardless of currency, three lines, and an empty slot shows a formatted
        	// "0".
        	StringBuffer bankSrvFee=new StringBuffer();
        	
        	bankSrvFee.append(AmountFormatter.formatDecimal(resultData.bankSrvFee1, 0)+ "元");
        	if(!resultData.bankSrvFee2.equals("")){
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal(resultData.bankSrvFee2, 0)+ "元");
        	}else{
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
        	if(!resultData.bankSrvFee3.equals("")){
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal(resultData.bankSrvFee3, 0)+ "元");
        	}else{
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
            tv.setText(bankSrvFee.toString() );

        } else if (item.field.equals("fndComSrvFee1")) {//基金手續費
        	
        	// Same three-line, whole-unit layout as the bank fee row.
        	StringBuffer fndComSrvFee=new StringBuffer();
        	
        	fndComSrvFee.append(AmountFormatter.formatDecimal(resultData.fndComSrvFee1, 0)+ "元");
        	if(!resultData.fndComSrvFee2.equals("")){
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal(resultData.fndComSrvFee2, 0)+ "元");
        	}else{
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
        	if(!resultData.fndComSrvFee3.equals("")){
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal(resultData.fndComSrvFee3, 0)+ "元");
        	}else{
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}

            tv.setText(fndComSrvFee.toString());
        } else if (item.field.equals("totalFee")) {
            tv.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
        } else {
            // Any other field is shown as delivered.
            tv.setText(item.values);
        }

    }

    @Override
    public String getPageTitle() {
        return FundConvertMode.Multiple.description;
    }
    @Override
	protected void initConfig() {
		// The cast expects the FI000512 that FundMutipleConvertConfirm.handleError passes.
		resultData = (FI000512) ActivityLauncher.getParcelable(this);

	}
    @Override
    protected Parcelable getParcel() {

        // Gives the base class the same object the rows are bound from.
        return resultData;
    }
    @Override
    protected LabeledFields getFields() {
        // Same descriptor as the confirm screen, so both screens show the same rows.
        return TrustSwitchSummaryField.first();
    }

    /**
     * Closes the screen after a 200 ms delay instead of right away. Nothing calls it (as in the
     * first commit): run after init it closed the result as soon as it showed.
     */
    protected void finishWithResult() {
        ViewUtils.closeAfterDelay(this, 200);

    }

}
