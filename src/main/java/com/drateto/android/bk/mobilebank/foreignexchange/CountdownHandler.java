/*
 * Handler that updates the outer confirmation screen's countdown text with each message's obj
 * followed by " Sec.". It is built with Handler's no-argument constructor, so it uses the looper
 * of the thread that creates it. A timeout message also closes any of the three shared
 * DataRequestController dialogs and counts up outer.elapsedSeconds.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DataRequestController;

class CountdownHandler extends Handler {

	final ConfirmForeignDepositTransfer outer;

    CountdownHandler(ConfirmForeignDepositTransfer outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message handler) {
    	switch (handler.what) {
    	/* 交易逾時：關閉對話框並提示交易已取消 */
    	case 20100630:
    		// String.valueOf turns a null obj into the text "null".
    		outer.reciprocalText.setText(String.valueOf(handler.obj) + " Sec.");
			
			if(DataRequestController.infoDialog != null){
				DataRequestController.infoDialog.dismiss();
			}
			
			if(DataRequestController.alertDialog != null){
				DataRequestController.alertDialog.dismiss();
			}
			
			if(DataRequestController.noticeDialog != null){
				DataRequestController.noticeDialog.dismiss();
			}
	
			outer.elapsedSeconds += 1;
			// The cancellation notice opens only when elapsedSeconds goes from 0 to 1, so repeated
			// timeout messages refresh the text without stacking dialogs.
			if(outer.elapsedSeconds == 1){
				DialogHelper.showConfirmDialog(outer,
						"訊息通知",
						"此筆交易已超過交易時間，該筆交易已取消",
						new ResetDialogClickListener(this));
			}	
	        break;
    		/* 此訊息代表倒數資訊刷新 */
    		case 20100601:
    			outer.reciprocalText.setText(String.valueOf(handler.obj) + " Sec.");
    			break;
    		default:
    			break;
    	}

    }
}
