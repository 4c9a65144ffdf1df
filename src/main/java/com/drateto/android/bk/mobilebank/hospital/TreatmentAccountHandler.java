/*
 * Handles replies that reach a ForeignDepositHost page as Messages: msg.obj holds the reply and
 * msg.what picks its kind. A reply that showErrorIfFailed reports as failed stops handling at
 * once. Otherwise an account-list reply fills the account spinner and summary, and an
 * account-setting reply clears PaymentHelper.pendingData and shows either its result message or a
 * pay-now choice. A third kind copies the page's search parameters into new TreatmentSearchData
 * for PaymentHelper. After the switch, the loading view is hidden once more.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FH000101;
import com.drateto.android.bk.object.FH000102;
import com.drateto.android.bk.parcel.TreatmentSearchData;
import com.drateto.android.bk.tcb.ui.UiHelper;

class TreatmentAccountHandler extends Handler
{
	final ForeignDepositHost activity;
	
	TreatmentAccountHandler(ForeignDepositHost acctActivity)
	{
		activity = acctActivity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// Returning here skips the final hideLoading call for a failed reply.
		if(activity.showErrorIfFailed(msg.obj))
		{
			return;
		}
		
		switch (msg.what)
		{
		case 20100304:
			
			activity.accountInfo = (FH000101) msg.obj;
			// An empty acctNo array means no outbound accounts exist, so no spinner is built and a
			// message is shown instead.
			if(activity.accountInfo.acctNo.length == 0)
			{
				activity.hideLoading();
				UiHelper.showMessage(activity.getActivity(), "尚未設定轉出帳號列表");
			}
			else
			{
				activity.initAccountSpinner();
				
				activity.updateAccountSummary();
				activity.refreshAccountViews();
				
				activity.hideLoading();
			}
			
			break;
			
		case 29990304:
			
			FH000102 fh000102Msg = (FH000102) msg.obj;
			
			activity.hideLoading();
			PaymentHelper.pendingData = null;
						
			// Only the result "0" leads to the yes/no dialog. Any other code is turned into text
			// by getSetResultMessage, and TreatmentPayCallback runs after that message.
			if(!fh000102Msg.result.equals("0"))
			{
				String resultMessage = UiHelper.getSetResultMessage(fh000102Msg.result);
				UiHelper.showMessageThen(activity.getActivity(), resultMessage,
						new TreatmentPayCallback(this));
			}
			else
			{
				UiHelper.showYesNoDialog(activity.getActivity(), "帳號設定完成", "你已經完成帳號設定,請問你要立即進行醫療繳費嗎？", "前往繳費", "回醫療服務", new PaymentResultCallback(this));
			}
			
			break;
		
		case 4576876:
			
			PaymentHelper.pendingData = null;
			
			TreatmentSearchData treatmentSearchData = new TreatmentSearchData();
			treatmentSearchData.custId = activity.searchParams.custId;
			treatmentSearchData.personId = activity.searchParams.personId;
			treatmentSearchData.chartNo = activity.searchParams.chartNo;
        	treatmentSearchData.birthday = activity.searchParams.birthday;
					 		
			PaymentHelper.dispatchSlotSearchMessage(activity, msg, treatmentSearchData, 
					activity.isFromList()
					);
			break;
		}
		
		activity.hideLoading();
	}
}
