/*
 * Confirmation step for a Taipei water-fee payment. It takes the F7001001 bill from its incoming
 * parcel and supplies FeeBillField's first descriptor as the list of rows. Each row value goes
 * through bindItem for formatting. Confirming submits the bill through submitWithBf;
 * handleResponse fills missing fields in the reply and passes it to TaipeiWaterFeeResultShower. On
 * the update-check path, an OTP timer runs from push-in until the reply is handled.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ConfirmBaseActivity;
import com.drateto.android.bk.mobilebank.funds.field.FeeBillField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class TaipeiWaterFeeConfirmer extends ConfirmBaseActivity{
    /**
     * Set in loadParcelData; it is the parcel shown, the data submitted via initTopBar, and the
     * fallback source for bussNO in the reply.
     */
    private F7001001 billData;
    
    @Override
    protected void setupViews() {
		setContentView(R.layout.payments_confirmer_layout);
		activity=this;
	}
    
    @Override
    protected void  onConfirm(){
  	  // With the update check off the bill is submitted without validateInput; with it on, only
  	  // after validation passes.
  	  if(!AppConfig.getUpdateCheck()||validateInput()){
  		  submitWithBf(confirmButton,initTopBar(),handler);
  	  }
    }
    @Override
	public void onPushInStart() {
		super.onPushInStart();
		// The cancel button's behaviour is replaced with a water-fee specific listener.
		cancelButton.setOnClickListener(new WaterFeeConfirmerClickListener(this));
		if(AppConfig.getUpdateCheck()){
			// Started only on the update path and cancelled again in handleResponse on the same
			// condition.
			startOtpTimer();
		}
	}
	
	@Override
	public String getNavTitle() {
		return "繳費確認";
	}

	@Override
	public String getFunctionTitle() {
		return "臺北自來水費繳費";
	}
	

	@Override
	protected void loadParcelData() {
		billData=(F7001001)ActivityLauncher.getParcelable(this);
	}
	
	@Override
	protected void bindItem(ListWithTwoItem twoItem,TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.bktcb_Blue));
		if("account".equals(twoItem.field)){			
			textView.setText(AmountFormatter.formatDateOrEmpty(twoItem.values));
		}else if("trnsfrAmount".equals(twoItem.field)){
			// Integer.parseInt drops leading zeros before formatting, e.g. "000150" becomes "150"
			// and then gets "元"; an empty or non-numeric value throws NumberFormatException.
			textView.setText(AmountFormatter.formatIntegerAmount(""+Integer.parseInt(twoItem.values))+"元");
		}else if("bussNO".equals(twoItem.field)){
			textView.setText(AmountFormatter.formatBankAccount(twoItem.values));
		}else if("recordDate".equals(twoItem.field)){
			String recordDate=DateFormatter.formatDate(twoItem.values);
			// Any formatted date not starting with "9" gets a leading "1", e.g. "05/01/02" is
			// shown as "105/01/02", while "99/01/02" is left as is.
			if(!recordDate.startsWith("9")){
				recordDate="1"+recordDate;
			}
			textView.setText(recordDate);
		}else{
			textView.setText(twoItem.values);
		}
	}

	@Override
	protected Parcelable getParcelableData() {
		return billData;
	}

	@Override
	protected void handleResponse(Object data) {
		F7001001 response=(F7001001)data;
		// A null billDate becomes an empty string, and an empty or null bussNO is refilled from
		// the bill that was sent, so the result screen gets values for both.
		if(response.billDate==null){
			response.billDate="";
		}
		if(response.bussNO==null||response.bussNO.equals("")){
			response.bussNO=billData.bussNO;
		}
		if(AppConfig.getUpdateCheck()){			
			cancelOtpTimer();
		}
		ActivityLauncher.startActivityWithParcelable(TaipeiWaterFeeConfirmer.this,TaipeiWaterFeeResultShower.class, response);
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		// Always the first FeeBillField constant; its order decides which fields, and in what
		// order, reach bindItem.
		return FeeBillField.values()[0];
	}

	
	/**
	 * Passed to submitWithBf by onConfirm, so the submitted data is the bill that was shown.
	 */
	protected IData initTopBar() {
		return billData;
	}
}
