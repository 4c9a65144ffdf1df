/*
 * Routes replies posted to the AgreeTransfer screen. Each message first goes through
 * agreeTransfer.handleMessage with responseHandler and is dropped if that returns false. Code 0
 * stores an F4000101 reply. Code 20110728 rebuilds the bank list from an F4000103 reply. Both then
 * rerun verifyAgreement and hide loading. Code 1 shows a confirm dialog.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.StringPair;

/**
 * Handles replies for AgreeTransfer; messages are dropped unless handleMessage accepts them for
 * responseHandler.
 */
class AgreeTransferHandler extends Handler {

	final AgreeTransfer agreeTransfer;
	
	AgreeTransferHandler(AgreeTransfer agreeTransfer) {
		this.agreeTransfer = agreeTransfer;
	}

	@Override
	public void handleMessage(Message msg) {

		boolean isVaild = agreeTransfer.handleMessage(agreeTransfer.responseHandler, msg);
		if ( !isVaild ) return;
		
		// Checked before the switch and returns at once, so the confirm screen opens without
		// touching account data or the loading indicator.
		if (msg.what == 88881051) {
			agreeTransfer.startNextActivity(TransferConfirm.class, agreeTransfer.items, agreeTransfer.pendingFlag);
			return;
		}

		switch (msg.what) {
		case 0:
			// A true result from handleResponse ends handling here, before msg.obj is cast.
			if (agreeTransfer.handleResponse(msg.obj)) {
				return;
			}

			agreeTransfer.accountData = (F4000101) msg.obj;
			agreeTransfer.accountData = (F4000101) msg.obj;

			agreeTransfer.verifyAgreement();
			agreeTransfer.hideLoading();

			break;
		case 20110728:

			if (agreeTransfer.handleResponse(msg.obj)) {
				return;
			}

			agreeTransfer.accountDetail = (F4000103) msg.obj;
			agreeTransfer.dataList.clear();

			// detailCount bounds the loop, so bankCode and bankName must each hold at least that
			// many entries; a count of 0 leaves dataList empty.
			for (int i = 0; i < agreeTransfer.accountDetail.detailCount; i++) {
				StringPair sp = new StringPair();
				sp.key = agreeTransfer.accountDetail.bankCode[i];
				sp.value = agreeTransfer.accountDetail.bankName[i];
				agreeTransfer.dataList.add(sp);
			}

			// dataList is refilled even when no adapter exists yet; only the change notification
			// depends on it.
			if (agreeTransfer.bankAdapter != null)
				agreeTransfer.bankAdapter.notifyDataSetChanged();

			agreeTransfer.verifyAgreement();
			agreeTransfer.hideLoading();

			break;
		case 1:
			DialogHelper.showConfirmDialog(
					agreeTransfer, 
					"訊息通知", 
					"你未約定轉出帳號，尚無法執行本項交易，欲約定轉出帳號，請洽本行營業單位辦理", 
					new DismissAndResetListener(this));
			break;
		}
	}

}
