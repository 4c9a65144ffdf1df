/*
 * Shows the confirmation screen for a conversion out of one fund into up to three target funds,
 * then builds the request that confirms it. The preview data arrives as a FundsConvertData parcel
 * in loadParcelData, and its requestFI000511 member feeds both the detail rows and the request.
 * The base class drives the flow: it asks getFieldDescriptor for the row list, calls bindDetailRow
 * per row, and calls buildConfirmRequest to get the request. The response reaches handleError,
 * which always opens FundMutipleConvertResult with it. Amount decimals depend on the currency: NTD
 * and JPY get none, every other currency gets two.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ConvertActivityBase;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchSummaryField;
import com.drateto.android.bk.object.FI000512;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

public class FundMutipleConvertConfirm extends ConvertActivityBase {

    /**
     * A single instance for the life of the screen; each buildConfirmRequest call overwrites its
     * fields and returns this same object.
     */
    private FI000512	confirmRequest	= new FI000512();
    /**
     * Set in loadParcelData; every other method reads it, so that hook has to run before
     * binding or building the request.
     */
    private FundsConvertData pageConvertData;
    /**
     * Dispatches on item.field. Most rows format item.values, but the fund-name, outUnit1,
     * inFundName1, outAmount1 and fee rows ignore it and read slots 1 to 3 straight from
     * requestFI000511. The slot fields are compared with equals(""), so they must be non-null; an
     * empty string marks an unused slot.
     */
    @Override
    protected void bindDetailRow(ListWithTwoItem item, TextView tv, int position) {
        // Account numbers go through the same separator formatting, whichever of the two fields
        // the row holds.
        if (item.field.equals("trustAcnt") || item.field.equals("payAccount")) {
            tv.setText(AmountFormatter.formatDateSeparated(item.values));
        } else if (item.field.equals("unit")) {
            tv.setText(AmountFormatter.formatDecimal(item.values, 4));
        } else if (item.field.equals("enrollDate") || item.field.equals("effectDate")) {
            tv.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
        } else if (item.field.equals("fundName")) {
            // Combines code and name into one line, for example "F01 SomeFund".
            tv.setText(pageConvertData.requestFI000511.fundCode + " " + pageConvertData.requestFI000511.fundName);
        } else if (item.field.equals("outUnit1")) {// 贖回單位數
        	// Always three lines, one per slot. Slot 1 is formatted even when empty. An empty slot
        	// 2 or 3 shows the fixed text "0.000,0", which is not passed through formatDecimal.
        	StringBuffer unit=new StringBuffer();
        	unit.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outUnit1, 4));
        	if(!pageConvertData.requestFI000511.outUnit2.equals("")){
        		unit.append("\n");
        		unit.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outUnit2, 4));
        	}else{
        		unit.append("\n");
        		unit.append("0.000,0");
        	}
        	if(!pageConvertData.requestFI000511.outUnit3.equals("")){
        		unit.append("\n");
        		unit.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outUnit3, 4));
        	}else{
        		unit.append("\n");
        		unit.append("0.000,0");
        	}
        	
            tv.setText(unit.toString());
        }else if (item.field.equals("inFundName1")) {//轉換標的
        	// Unlike the other slot rows, empty targets are left out. Codes "A1", "B2" and "" give
        	// two lines, "A1 name1" and "B2 name2".
        	StringBuffer name=new StringBuffer();
        	name.append(pageConvertData.requestFI000511.inFundCode1);
        	name.append(" ");
        	name.append(pageConvertData.requestFI000511.inFundName1);
        	if(!pageConvertData.requestFI000511.inFundCode2.equals("")){
        		name.append("\n");
        		name.append(pageConvertData.requestFI000511.inFundCode2);
            	name.append(" ");
            	name.append(pageConvertData.requestFI000511.inFundName2);
        	}
        	if(!pageConvertData.requestFI000511.inFundCode3.equals("")){
        		name.append("\n");
        		name.append(pageConvertData.requestFI000511.inFundCode3);
            	name.append(" ");
            	name.append(pageConvertData.requestFI000511.inFundName3);
        	}
            tv.setText(name.toString());
        }else if (item.field.equals("amount")) {
            // Decimals follow the target (in) currency. For example, NTD 1000 shows with 0
            // decimals, and USD 1000 shows with 2, each followed by 元. No currency code is shown.
            if (pageConvertData.requestFI000511.inCurrency.equals("NTD") || pageConvertData.requestFI000511.inCurrency.equals("JPY")) {
                tv.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
            } else {
                tv.setText(AmountFormatter.formatDecimal(item.values, 2) + "元");
            }
        } else if (item.field.equals("shortLineAmt")) {
            // Unlike amount, this row follows the source currency and puts its code in front of
            // the number.
            if (pageConvertData.requestFI000511.currency.equals("NTD") || pageConvertData.requestFI000511.currency.equals("JPY")) {
                tv.setText(pageConvertData.requestFI000511.currency + " " + AmountFormatter.formatDecimal(item.values, 0) + "元");
            } else {
                tv.setText(pageConvertData.requestFI000511.currency + " " + AmountFormatter.formatDecimal(item.values, 2) + "元");
            }
        } else if (item.field.equals("outAmount1")) {
            // Decimals again follow inCurrency. In the NTD/JPY branch, an empty slot 2 or 3 shows
            // the literal "0元".
            if (pageConvertData.requestFI000511.inCurrency.equals("NTD") || pageConvertData.requestFI000511.inCurrency.equals("JPY")) {

            	StringBuffer amount=new StringBuffer();
            	amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount1, 0) + "元");
            	if(!pageConvertData.requestFI000511.outAmount2.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount2, 0) + "元");
            	}else{
            		amount.append("\n");
            		amount.append("0元");
            	}
            	if(!pageConvertData.requestFI000511.outAmount3.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount3, 0) + "元");
            	}else{
            		amount.append("\n");
            		amount.append("0元");
            	}
            	
                tv.setText(amount.toString() );
            
            } else {
            	// The currency code comes only before the first line. Empty slots are shown by
            	// formatting "0.00" with 2 decimals. So USD with outAmount1 "100" and the other
            	// slots empty gives three lines.
            	StringBuffer amount=new StringBuffer();
            	amount.append(pageConvertData.requestFI000511.inCurrency);
            	amount.append(" ");
            	amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount1, 2) + "元");
            	if(!pageConvertData.requestFI000511.outAmount2.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount2, 2) + "元");
            	}else{
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal("0.00", 2) + "元");
            	}
            	if(!pageConvertData.requestFI000511.outAmount3.equals("")){
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.outAmount3, 2) + "元");
            	}else{
            		amount.append("\n");
            		amount.append(AmountFormatter.formatDecimal("0.00", 2) + "元");
            	}
                tv.setText(amount.toString());
            }
        }else if (item.field.equals("bankSrvFee1")) {//庫服手續費
        	// Always whole units whatever the currency; an empty slot formats "0". This keeps the
        	// row at three lines, in step with the unit and amount rows.
        	StringBuffer bankSrvFee=new StringBuffer();
        	
        	bankSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.bankSrvFee1, 0)+ "元");
        	if(!pageConvertData.requestFI000511.bankSrvFee2.equals("")){
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.bankSrvFee2, 0)+ "元");
        	}else{
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
        	if(!pageConvertData.requestFI000511.bankSrvFee3.equals("")){
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.bankSrvFee3, 0)+ "元");
        	}else{
        		bankSrvFee.append("\n");
        		bankSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
            tv.setText(bankSrvFee.toString() );

        } else if (item.field.equals("fndComSrvFee1")) {//基金手續費
        	
        	// Same three-line layout and whole-unit formatting as the bank fee row.
        	StringBuffer fndComSrvFee=new StringBuffer();
        	
        	fndComSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.fndComSrvFee1, 0)+ "元");
        	if(!pageConvertData.requestFI000511.fndComSrvFee2.equals("")){
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.fndComSrvFee2, 0)+ "元");
        	}else{
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}
        	if(!pageConvertData.requestFI000511.fndComSrvFee3.equals("")){
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal(pageConvertData.requestFI000511.fndComSrvFee3, 0)+ "元");
        	}else{
        		fndComSrvFee.append("\n");
        		fndComSrvFee.append(AmountFormatter.formatDecimal("0", 0)+ "元");
        	}

            tv.setText(fndComSrvFee.toString());
        } else if (item.field.equals("totalFee")) {
            tv.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
        } else {
            // Any field not matched above is shown as delivered, with no formatting.
            tv.setText(item.values);
        }
    }
    /**
     * Receives the confirm response and casts it to FI000512, so any other response type throws
     * here. The result screen then reads it back with getParcelable.
     */
    @Override
    protected void handleError(Object response) {
        // 簽單表單
        FI000512 request = (FI000512) response;
        dismissLoading();
        // The OTP timer is cancelled only when the update-check flag is on.
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }
        ActivityLauncher.startActivityWithParcelable(this,
                FundMutipleConvertResult.class, request);

    }
    @Override
    protected void setupViews() {
        // 簽單黨位介面
        setContentView(R.layout.funds_purchase_confrim);
        // The base class works through this activity reference, so it must be set here along with
        // the layout.
        activity = this;
    }

    @Override
    protected void loadParcelData() {
    	// The cast expects the parcel to be a FundsConvertData, as the screen before this one
    	// sends.
    	pageConvertData=(FundsConvertData) ActivityLauncher
				.getParcelable(this);
		
    }

    @Override
    public String getFundName() {
        return FundConvertMode.Multiple.description;
    }

    /**
     * Returns the preview's transaction date-time, formatted, rather than a flag value.
     */
    @Override
    public String getHighRiskFlag() {
    	return DateFormatter.formatRocDateTimeNonEmpty(pageConvertData.requestFI000511.trnsDatetime);
    }
    @Override
    protected Parcelable getParcel() {
        // Hands the preview response to the base class, which reads the row values from it.
        return pageConvertData.requestFI000511;
    }
    @Override
    protected LabeledFields getFieldDescriptor() {
        // The result screen uses the same descriptor, so both screens list the same rows.
        return TrustSwitchSummaryField.first();
    }

    /**
     * Copies the preview fields one to one, with no formatting. Only fund codes are copied, not
     * fund or target names.
     */
    @Override
    protected IData buildConfirmRequest() {
        confirmRequest.trustAcnt = pageConvertData.requestFI000511.trustAcnt;
        confirmRequest.transCode = pageConvertData.requestFI000511.transCode;
        confirmRequest.fundCode = pageConvertData.requestFI000511.fundCode;
        confirmRequest.investType = pageConvertData.requestFI000511.investType;
        confirmRequest.currency = pageConvertData.requestFI000511.currency;// 原始幣別
        confirmRequest.inCurrency = pageConvertData.requestFI000511.inCurrency;// 轉入幣別
        confirmRequest.amount = pageConvertData.requestFI000511.amount;//轉入金額
        confirmRequest.unit = pageConvertData.requestFI000511.unit;//轉入單位
        confirmRequest.outAmount1 = pageConvertData.requestFI000511.outAmount1;//轉出金額1
        confirmRequest.outAmount2 = pageConvertData.requestFI000511.outAmount2;//轉出金額2
        confirmRequest.outAmount3 = pageConvertData.requestFI000511.outAmount3;//轉出金額3
        confirmRequest.outUnit1 = pageConvertData.requestFI000511.outUnit1;//轉出單位數1
        confirmRequest.outUnit2 = pageConvertData.requestFI000511.outUnit2;//轉出單位數2
        confirmRequest.outUnit3 = pageConvertData.requestFI000511.outUnit3;//轉出單位數3
        confirmRequest.enrollDate = pageConvertData.requestFI000511.enrollDate;
        confirmRequest.effectDate = pageConvertData.requestFI000511.effectDate;
        confirmRequest.payAccount = pageConvertData.requestFI000511.payAccount;
        confirmRequest.redeemType = pageConvertData.requestFI000511.redeemType;//贖回類別
        confirmRequest.inFundCode1 = pageConvertData.requestFI000511.inFundCode1;//轉換標的1
        confirmRequest.inFundCode2 = pageConvertData.requestFI000511.inFundCode2;//轉換標的2
        confirmRequest.inFundCode3 = pageConvertData.requestFI000511.inFundCode3;//轉換標的3
        confirmRequest.bankSrvFee1 = pageConvertData.requestFI000511.bankSrvFee1;
        confirmRequest.bankSrvFee2 = pageConvertData.requestFI000511.bankSrvFee2;
        confirmRequest.bankSrvFee3 = pageConvertData.requestFI000511.bankSrvFee3;
        confirmRequest.fndComSrvFee1 = pageConvertData.requestFI000511.fndComSrvFee1;
        confirmRequest.fndComSrvFee2 = pageConvertData.requestFI000511.fndComSrvFee2;
        confirmRequest.fndComSrvFee3 = pageConvertData.requestFI000511.fndComSrvFee3;
        // The token comes from the preview response, so building the request before loadParcelData
        // has run would fail.
        confirmRequest.trnsToken = pageConvertData.requestFI000511.trnsToken;
        return confirmRequest;
    }

}
