/*
 * Processes the agreement screen's messages on the handler's looper. Message 0 carries a telegram
 * reply in obj: loading is hidden and handleResult sees the reply first. If handleResult returns
 * false and the reply is an FI000501 with zero rows, a dialog reports that no convertible funds
 * exist, and its button leaves the screen. Message 1, posted by the timer callback and on page
 * finish, hides the loading view.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AgreementHandler
	extends Handler {

	final FundConvertAgreement agreement;

	AgreementHandler(FundConvertAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			agreement.hideLoading();

			// When handleResult returns true, the row-count check below is skipped.
			if (!agreement.handleResult(msg.obj)) {
				if (msg.obj != null && msg.obj instanceof FI000501) {
					FI000501 result = (FI000501) msg.obj;
			        int arraySize = result.arraySize;
					agreement.hideLoading();

					if (arraySize == 0) {
						DialogHelper.showTextConfirmDialog(agreement, agreement.getString(R.string.result_of_search_title), "查無可轉換基金資料", 
								new AgreementRetryListener(this));
					}
				}
			}

			break;
		case 1:
			agreement.loadingView.setVisibility(View.GONE);
			break;
			
		}
	}

}
