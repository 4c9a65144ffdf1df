/*
 * Runs agreement-screen events on the handler's thread: code 0 carries a server reply and code 1
 * hides the loading view. For code 0 it hides the loading indicator, and when the agreement's
 * handleResult does not take the reply and the reply is an FI000501 with arraySize 0, it shows a
 * confirm dialog whose button leads back to the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AgreementHandler extends Handler {
    AgreementHandler(FundRedeemAgreement context) {
        this.agreement = context;
    }

    final FundRedeemAgreement agreement;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            agreement.hideLoading();
            if (!agreement.handleResult(msg.obj) && msg.obj != null
                    && msg.obj instanceof FI000501 ) {
            	int arraySize = ((FI000501)msg.obj).arraySize;
                agreement.hideLoading();
                if (arraySize == 0){
	                DialogHelper
	                .showConfirmDialog(
	                        agreement,
	                        agreement.getString(R.string.result_of_search_title),
	                        "查無可贖回基金資料",
	                        new AgreementDialogClickListener(AgreementHandler.this));
                }
            }
            break;
        case 1:
            // Code 1 comes from AgreementCallback and from AgreementWebViewClient when a page
            // finishes.
            agreement.loadingView.setVisibility(View.GONE);
            break;
        }
    }
}
