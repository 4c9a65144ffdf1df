/*
 * Message handler for the query screen: each message first goes through the query's own
 * handleMessage, and is acted on here only when that call returns true. One message code opens the
 * confirm screen with the query's fuelTaxInfo. Code 0 carries a reply whose fields set the query's
 * transaction code, business type, token and account picker entries. Code 1 shows an alert that
 * cannot be cancelled, and its button clears and finishes the query.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.tcb.R;

class FuelTaxQueryHandler extends Handler {
	
	final FuelTaxQuery query;
	
	FuelTaxQueryHandler(FuelTaxQuery query){
		super();
		this.query = query;
	}

	@Override
    public void handleMessage(Message msg) {
        // A false result from the query's handleMessage stops all handling in this method.
        if (query.handleMessage(query.messageHandler, msg)) {
            if (msg.what == 88881051) {
                query.startTargetActivity(FuelTaxConfirm.class, query.fuelTaxInfo, "taxInfo");
            } else {
                switch (msg.what) {
                    case 0:
                        // If the query treats msg.obj as an error response, return before the cast
                        // below.
                        if (query.handleErrorResponse(msg.obj))
                            return;

                        F7000103 reply = (F7000103) msg.obj;
                        // Keeps the current transactionCode unless the reply has a non-empty first
                        // atmCode entry; for example, atmCode {"X"} replaces it, while a null
                        // array, an empty array, or a null or "" first entry keeps the old value.
                        query.transactionCode = ((reply.atmCode != null && reply.atmCode.length > 0 && reply.atmCode[0] != null && !"".equals(reply.atmCode[0])) ? reply.atmCode[0] : query.transactionCode);
                        query.categoryView.setText(query.transactionCode);
                        query.businessType = reply.getBusinessType();
                        query.trnsToken = reply.getTrnsToken();
                        // detailCount decides how many acctNo entries are copied, so acctNo must
                        // hold at least that many; a count of 0 gives the picker an empty list.
                        int intCnt = reply.detailCount;
                        String[] account = new String[intCnt];
                        
                        for (int i = 0; i < intCnt; i++) {
                            account[i] = reply.acctNo[i];
                        }

                        query.setPickerClickListener(query.accountView, account);
                        // A business type of "N" opens the next-day reminder dialog; equals is
                        // called on businessType, so the reply must supply a non-null value.
                        if (query.businessType.equals("N")) {
                            query.showNextDayRemindDialog(query.businessType);
                        }

                        // Within this method, the loading dialog is dismissed only on this path.
                        query.dismissLoadingDialog();
                        break;
                    case 1:
                        // The alert is not cancelable, so its button is the only way out, and that
                        // button clears and finishes the query.
                        new AlertDialog.Builder(query)
                                .setTitle("訊息通知")
                                .setMessage("無轉出或轉入約定帳號設定，請先進行約定帳號設定")
                                .setCancelable(false)
                                .setPositiveButton(query.getResources().getString(R.string.confrim), new ConfirmDialogListener(this))
                                .show();
                }
            }
        }
    }
}
