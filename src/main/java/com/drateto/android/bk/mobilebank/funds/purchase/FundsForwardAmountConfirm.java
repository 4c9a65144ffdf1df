/*
 * Confirm step of a forward fund purchase. loadParcelData gives the page its FundsPurchaseData,
 * bindItemValue formats each SubscribeConfirmField row from the FI000405 inside it,
 * buildConfirmRequest copies that request into the FI000406 to be sent, and handleResponse labels
 * the reply and opens FundsForwardAmountResult with it. The header time comes from the same
 * request's trnsDatetime.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.SubscribeConfirmField;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseConfirmActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000406;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * Confirm page for a forward purchase; rows are filled from the FI000405 request carried in
 * pagePurchaseData.
 */
public class FundsForwardAmountConfirm extends BaseConfirmActivity {

	private FundsPurchaseData pagePurchaseData;

	/**
	 * A single FI000406 is reused by every buildConfirmRequest call, so each call overwrites the
	 * fields set by the previous one.
	 */
	private FI000406 orderData;

	/**
	 * orderData is created up front so buildConfirmRequest can fill it without a null check.
	 */
	public FundsForwardAmountConfirm() {
		orderData = new FI000406();
	}

	@Override
	protected void bindItemValue(ListWithTwoItem fieldItem, TextView valueLabel, int position) {
		// Both account rows show the request's payAcnt rather than the row value.
		if( fieldItem.field.equals("payAcnt") || fieldItem.field.equals("revenueDeposit")){
			valueLabel.setText(AmountFormatter.formatBankAccount(pagePurchaseData.requestFI000405.payAcnt));
		}else if( fieldItem.field.equals("fundName") ) {
			valueLabel.setText(pagePurchaseData.requestFI000405.getShowName());
		}else if( fieldItem.field.equals("trustAcnt") ) {
			valueLabel.setText(AmountFormatter.formatBankAccount(fieldItem.values));
		}else if( fieldItem.field.equals("effectDate") || fieldItem.field.equals("enrollDate") ) {
			// There is no payDate branch here, unlike the result pages, so a payDate row would
			// show its raw value through the final else.
			valueLabel.setText(DateFormatter.formatRocDateTimeNonEmpty(fieldItem.values));
		}else if( fieldItem.field.equals("baseRate") || fieldItem.field.equals("favorRate") ) {
			valueLabel.setText(fieldItem.values + "%");
		}else if( fieldItem.field.equals("introName") ) {
			try{
				// A null introId or one shorter than five characters throws inside substring and
				// the empty catch leaves the label unset; introId "B987654" shows introName-B9876.
				valueLabel.setText(pagePurchaseData.requestFI000405.introName+"-"+ pagePurchaseData.requestFI000405.introId.substring(0, 5));
			}catch(Exception ex) {}
		}else if( fieldItem.field.equals("salesName") ) {
			try{

				valueLabel.setText(pagePurchaseData.requestFI000405.salesName+"-"+ pagePurchaseData.requestFI000405.salesId.substring(0, 5));
			}catch(Exception ex) {}
		}else if( fieldItem.field.equals("amount") || fieldItem.field.equals("totalAmnt") ||
                fieldItem.field.equals("serviceFee")){
			// The currency is read from the request: NTD and JPY use formatIntegerAmount, all
			// others formatAmountOrZero, and every amount ends with the 元 suffix.
			if( !pagePurchaseData.requestFI000405.currency.equals("NTD") && !pagePurchaseData.requestFI000405.currency.equals("JPY") )
				valueLabel.setText(pagePurchaseData.requestFI000405.currency + " " + AmountFormatter.formatAmountOrZero(fieldItem.values) + "元" );
			else
				valueLabel.setText(pagePurchaseData.requestFI000405.currency + " " + AmountFormatter.formatIntegerAmount(fieldItem.values) + "元" );
		} else {
			valueLabel.setText(fieldItem.values);
		}
	}

	@Override
	protected void handleResponse(Object result) {
		FI000406 res = (FI000406) result;
		// investmentWay is set on the reply before it is passed on, so the result page receives
		// the reply with this fixed wording.
		res.investmentWay = "單筆預約申購";

		// The OTP timer is started only under the update check, the same flag that picks the
		// secure launch path in the earlier steps.
		if(AppConfig.getUpdateCheck())
			startOtpTimer();
		ActivityLauncher.startActivityWithParcelable(this, FundsForwardAmountResult.class, res);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase_confrim);
        activity = this;
	}

    @Override
    protected Parcelable getRequestData() {
        return pagePurchaseData.requestFI000405;
    }

    @Override
	protected void loadParcelData() {
		// This override loads pagePurchaseData; it must run before bindItemValue, getRequestData or
		// buildConfirmRequest, all of which read it.
		pagePurchaseData = (FundsPurchaseData) ActivityLauncher.getParcelable(this);
	}

	@Override
	public String getNavTitle() {
        return FundPurchaseType.ForwardAmount.label;
    }

	@Override
	protected LabeledFields getFieldDescriptor() {
		return SubscribeConfirmField.getDefault();
	}

    /**
     * The request fields are copied into an FI000406, which onConfirm sends with the same order
     * details and trnsToken.
     */
    @Override
    protected IData buildConfirmRequest() {
        // Seventeen fields are copied one by one, ending with trnsToken; a field added to FI000405
        // does not reach the FI000406 sent to the server unless it is also copied here.
        orderData.custId = pagePurchaseData.requestFI000405.custId;
        orderData.trustAcnt = pagePurchaseData.requestFI000405.trustAcnt;
        orderData.fundCode = pagePurchaseData.requestFI000405.fundCode;
        orderData.fundType = pagePurchaseData.requestFI000405.fundType;
        orderData.amount = pagePurchaseData.requestFI000405.amount;
        orderData.payAcnt = pagePurchaseData.requestFI000405.payAcnt;
        orderData.salesId = pagePurchaseData.requestFI000405.salesId;
        orderData.salesName = pagePurchaseData.requestFI000405.salesName;
        orderData.introId = pagePurchaseData.requestFI000405.introId;
        orderData.introName = pagePurchaseData.requestFI000405.introName;
        orderData.enrollDate = pagePurchaseData.requestFI000405.enrollDate;
        orderData.effectDate = pagePurchaseData.requestFI000405.effectDate;
        orderData.currency = pagePurchaseData.requestFI000405.currency;
        orderData.baseRate = pagePurchaseData.requestFI000405.baseRate;
        orderData.favorRate = pagePurchaseData.requestFI000405.favorRate;
        orderData.serviceFee = pagePurchaseData.requestFI000405.serviceFee;
        orderData.trnsToken = pagePurchaseData.requestFI000405.trnsToken;
        return orderData;

    }

    @Override
    public String getCurrentTime() {
        // After the apply step this FI000405 is the server's reply, so the shown time is the
        // trnsDatetime that reply carried.
        return DateFormatter.formatRocDateTimeNonEmpty(pagePurchaseData.requestFI000405.trnsDatetime);
    }
}
