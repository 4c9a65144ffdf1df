package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * Handler for the results of the transfer submit call.
 */
class TransferResultHandler extends Handler {

    TransferResultHandler(ForeignToTwTransfer transfer) {
        this.transfer = transfer;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void handleMessage(Message msg) {
        // When handleResponse returns true, the message is considered handled and nothing else
        // runs. Otherwise msg.obj is cast to F5000102, so any other type throws
        // ClassCastException.
        if (transfer.handleResponse(msg.obj)) {
        } else {
            F5000102 f5000102response = (F5000102) msg.obj;
            String amount = f5000102response.trnsfrInAmount;
            // trnsfrInAmount must parse as a double. A null value throws NullPointerException, and
            // non-numeric text throws NumberFormatException. Allowed range is 3000 to 499999
            // inclusive: 2999.99 is rejected and 499999.5 is rejected.
            if (Double.parseDouble(amount) < 3000) {
                // 單筆結匯限額不得小於 TWD 3,000
                transfer.hideLoadingDialog();
                DialogHelper.showDefaultMessageDialog(transfer, "輸入錯誤",
                        "單筆結匯限額不得小於 TWD 3,000");
            } else {
                if (Double.parseDouble(amount) > 499999) {
                    // 單筆結匯限額不得大於 TWD 499,999
                    transfer.hideLoadingDialog();
                    DialogHelper.showDefaultMessageDialog(transfer, "輸入錯誤",
                            "單筆結匯限額不得大於 TWD 499,999");
                } else {
                    // call the confirm page
                    ForeignDepositData data = new ForeignDepositData();
                    data.trnsfrOutAccnt = transfer.fromAccount;
                    data.trnsfrOutCurr = f5000102response.trnsfrOutCurr;
                    data.trnsfrOutAmount = f5000102response.trnsfrOutAmount;
                    data.trnsfrInAccnt = transfer.toAccount;
                    data.trnsfrInCurr = f5000102response.trnsfrInCurr;
                    data.trnsfrInAmount = f5000102response.trnsfrInAmount;
                    data.subTypeName = transfer.saleSource;
                    data.trnsfrRate = f5000102response.trnsfrRate;
                    data.trnsfrCostRate = f5000102response.trnsfrCostRate;
                    data.rate = f5000102response.rate;
                    // The rate shown is the server's trnsfrRate whichever remark is chosen; a
                    // typed remark is shown in its own row.
                    data.shownRate = f5000102response.trnsfrRate;
                    // transfer.businessType and trnsToken hold the business type and token of the
                    // F5000101 reply (see ForeignToTwTransferHandler); the token also fills bankCode.
                    data.remark = transfer.remark;
                    data.bankCode = transfer.trnsToken;
                    data.businessType = transfer.businessType;
                    data.trnsToken = transfer.trnsToken;
                    data.currencyCode = transfer.emptyText;// 賣出或買入外幣代號 for showing
                    transfer.hideLoadingDialog();
                    // keep the data and stop here when the update check does not pass
                    if (AppConfig.getUpdateCheck()) {
                        // data is stored in pendingData before the update check, so it is kept
                        // when the check stops navigation here.
                        transfer.exchangeInfo = data;
                        if (!transfer.sendRequest(transfer)) {
                            return;
                        }
                    }
                    transfer.startActivityWithData(ConfirmTwToForeignTransfer.class, data, "外幣轉台幣", "外存結售");
                }
            }

        }
    }
}
