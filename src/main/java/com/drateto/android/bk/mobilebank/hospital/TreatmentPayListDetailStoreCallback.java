/*
 * Callback for the DatabaseTask started from the detail screen. onRun passes detailData and
 * records to PaymentHelper.saveReceiptRecord, and onFinish then shows a completion dialog. The
 * operation argument is ignored, so every operation behaves the same.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DatabaseTask;

class TreatmentPayListDetailStoreCallback implements
		DatabaseTask.OperationCallback {

	final TreatmentPayListDetail detail;

	TreatmentPayListDetailStoreCallback(TreatmentPayListDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onStart(DatabaseTask.DataOperation operation) {
	}

	@Override
	public void onRun(DatabaseTask.DataOperation operation) {
		PaymentHelper.saveReceiptRecord(this.detail,
				this.detail.detailData, this.detail.records);
	}

	@Override
	public void onFinish(DatabaseTask.DataOperation operation) {
		DialogHelper.showInfoDialog(this.detail, "\u8cc7\u6599\u5132\u5b58\u5b8c\u7562\u3002");
	}
}
