/*
 * Message handler for AddUsuallyUseAcct that dispatches on msg.what once acct.handleMessage
 * accepts the message. For what 0 and 1 it stores the reply on acct, rebinds the views and
 * dismisses progress. For 20110725 it shows a confirm dialog chosen by the FG000404 result, and
 * for 88881051 it starts the SSLOTPatOthersConfirm activity.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000404;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;
import com.drateto.android.bk.tcb.ui.StringPair;

class ResultHandler extends Handler
{
	final AddUsuallyUseAcct acct;
	ResultHandler(AddUsuallyUseAcct acct)
	{
		this.acct = acct;
	}

	public void handleMessage(Message msg)
	{
		// When acct.handleMessage returns false, no case runs at all.
		if(acct.handleMessage(acct.resultHandler, msg))
		{
			switch (msg.what)
			{
				case 0:
					// If handleResponse returns true, the reply is not cast or stored and progress
					// is not dismissed here.
					if (!acct.handleResponse(msg.obj))
					{
						acct.accountResult = (F4000101) msg.obj;
						acct.bindViews();
						acct.dismissProgress();
					}
					break;
				case 1:
					// Stage 1 is checked like the others, and detailCount is trusted to fit both the
					// bankCode and bankName arrays.
					if (acct.handleResponse(msg.obj))
						break;
					acct.bankResult = (F4000103) msg.obj;
					// The list is cleared before the loop, so each reply replaces the earlier
					// entries rather than adding to them. For example, detailCount 3 turns indexes
					// 0 to 2 into three pairs.
					acct.usuallyUseAccounts.clear();
					for (int i = 0; i < acct.bankResult.detailCount; i++)
					{
						StringPair pair = new StringPair();
						pair.key = acct.bankResult.bankCode[i];
						pair.value = acct.bankResult.bankName[i];
						acct.usuallyUseAccounts.add(pair);
					}
					// When searchAdapter is null, only the list and the views are updated.
					if(acct.searchAdapter != null)
						acct.searchAdapter.notifyDataSetChanged();
					acct.bindViews();
					acct.dismissProgress();
	                break;
				case 20110725:
					if (!acct.handleResponse(msg.obj))
					{
						acct.dismissProgress();
						// Only the exact string "0" picks SuccessDialogListener; any other value
						// picks FailureDialogListener. Both listeners refresh the current tab.
						if(((FG000404)msg.obj).result.equals("0"))
							DialogHelper.showConfirmDialog(acct, "訊息通知", "新增帳號成功", new SuccessDialogListener(this));
						else
							DialogHelper.showConfirmDialog(acct, "訊息通知", "新增帳號失敗",new FailureDialogListener(this));
					}
					break;
				case 88881051:
					// Unlike the other cases, msg.obj is not read here. The activity is started
					// with acct.listA, the UsuallyAcctSetting change type and 1.
					acct.startServiceActivity(SSLOTPatOthersConfirm.class, acct.listA, StarterHolder.AccountChangeType.UsuallyAcctSetting,1);
					break;
			}
		}
	}
}
