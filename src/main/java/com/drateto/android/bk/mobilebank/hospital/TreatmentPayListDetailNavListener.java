/*
 * Routes clicks on the payment detail screen by view id: going back, saving the detail record
 * through a DatabaseTask, or opening the detail URL. Every click returns true, including ids not
 * listed.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DatabaseTask;

class TreatmentPayListDetailNavListener extends ViewClickListener {

	final TreatmentPayListDetail detail;

	TreatmentPayListDetailNavListener(TreatmentPayListDetail detail,
			Context context) {
		super(context);
		this.detail = detail;
	}

	@Override
	protected boolean onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.phone_tab_navbar_left_button:
			this.detail.goBack();
			break;
		case R.id.resore_qr_code_button:
			// With no detailData the save button does nothing.
			if (this.detail.detailData != null) {
				// Storage is checked before the task starts. If it is short, an info dialog
				// appears instead; otherwise the detail's callback does the write.
				if (PaymentHelper.hasEnoughStorage()) {
					PaymentHelper.executeTask(this.detail,
							this.detail.callback,
							DatabaseTask.DataOperation.STORE_DATA);
				} else {
					DialogHelper.showInfoDialog(this.detail,
											"\u7121\u6cd5\u5132\u5b58\u670d\u52d9\u689d\u78bc\uff0c\u8acb\u78ba\u8a8d\u7a7a\u9593\u662f\u5426\u8db3\u5920\uff0c\u5982\u9700\u5132\u5b58\u670d\u52d9\u689d\u78bc\u8acb\u5229\u7528\u7e73\u8cbb\u67e5\u8a62\u529f\u80fd\u9032\u884c\u5132\u5b58\u4f5c\u696d\u3002");
				}
			}
			break;
		case R.id.detailInfoURLButton:
			this.detail.openDetailUrl();
			break;
		}
		return true;
	}
}
