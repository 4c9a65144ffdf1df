/*
 * Processes server replies for the agreed-transfer screen on the Looper thread this Handler is
 * bound to, writing parsed data back into ForwardAgreeTransfer fields. Each message first passes
 * the screen's own handleMessage gate. After that, the deferred-confirm code reopens the confirm
 * screen from the pending values, code 0 stores the transfer data, code 1 shows a notice whose
 * dismissal refreshes the current tab, and 20110728 rebuilds the bank list. Both data replies end
 * with verifyAgreement and hiding the loading dialog, but only when handleResponse returns false.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.StringPair;

class AgreeTransferHandler2 extends Handler {
    final ForwardAgreeTransfer transfer;

    AgreeTransferHandler2(ForwardAgreeTransfer transfer) {
        this.transfer = transfer;
    }

    /*
     * handle server response
     */
    @Override
    public void handleMessage(Message msg) {
        // Replies rejected by handleMessage are dropped here without further handling.
        if (!this.transfer.handleMessage(
                this.transfer.messageHandler, msg)) {
            return;
        }
        // This code resumes a confirmation deferred earlier, using the pending values stored
        // before sendRequest ran.
        if (msg.what == 88881051) {
            this.transfer.startActivityWithData(
                    ForwardTransferConfirm.class,
                    this.transfer.items,
                    this.transfer.pendingDate,
                    this.transfer.pendingFlag);
            return;
        }
        // Codes not listed here fall through with no action.
        switch (msg.what) {
            case 0:
                // When handleResponse returns true, nothing is stored and this branch does not
                // hide the loading dialog.
                if (!this.transfer.handleResponse(msg.obj)) {
                    this.transfer.transferData = (F4000101) msg.obj;
                    this.transfer.transferData = (F4000101) msg.obj;
                    this.transfer.verifyAgreement();
                    this.transfer.hideLoadingDialog();
                }
                break;
            case 1:
                DialogHelper
                        .showConfirmDialog(
                                this.transfer,
                                "訊息通知",
                                "你未約定轉出帳號，尚無法執行本項交易，欲約定轉出帳號，請洽本行營業單位辦理",
                                new ErrorDismissListener(this));
                break;
            case 20110728://f4000103
                if (!this.transfer.handleResponse(msg.obj)) {
                    this.transfer.detailData = (F4000103) msg.obj;
                    // The list is cleared before refilling, so a repeated reply replaces entries
                    // rather than appending them; entry i pairs bankCode[i] with bankName[i], and
                    // a detailCount of zero leaves the list empty.
                    this.transfer.bankList.clear();
                    for (int i = 0; i < this.transfer.detailData.detailCount; i++) {
                        final StringPair newList = new StringPair();
                        newList.key =(this.transfer.detailData.bankCode[i]);
                        newList.value =(this.transfer.detailData.bankName[i]);
                        this.transfer.bankList.add(newList);
                    }

                    // The adapter may not exist yet; when it does, it redraws from the list
                    // refilled in place.
                    if (this.transfer.searchAdapter != null) {
                        this.transfer.searchAdapter.notifyDataSetChanged();
                    }
                    this.transfer.verifyAgreement();
                    this.transfer.hideLoadingDialog();
                }
                break;
        }
    }
}
