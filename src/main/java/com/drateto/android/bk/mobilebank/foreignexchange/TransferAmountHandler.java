/*
 * Handles the server reply to an amount request. If the owner's handleResponse does not consume
 * the reply, it checks that the TWD amount going out is between 3,000 and 499,999. A valid reply
 * is turned into a ForeignDepositData built from reply fields and the owner's form state, which
 * starts ConfirmTwToForeignTransfer, possibly after an update request.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/** 處理轉帳金額輸入後的伺服器回應並導航 */
class TransferAmountHandler extends Handler {

    final TwToForeignTransfer owner;

    TransferAmountHandler(TwToForeignTransfer parent) {
        owner = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        // A true result means the owner has already handled the reply, so it is not read as
        // F5000102.
        if (owner.handleResponse(msg.obj))
            return;

        F5000102 result = (F5000102) msg.obj;

        String amount = result.trnsfrOutAmount;

        // parseDouble throws on a null or non-numeric amount. For example, "2999.5" is rejected
        // here, "499999.5" is rejected below, and "3000" and "499999" both pass.
        if (Double.parseDouble(amount) < 3000) {
            owner.hideLoadingDialog();

            DialogHelper.showDefaultMessageDialog(owner, "輸入錯誤", "單筆結匯限額不得小於 TWD 3,000");
        } else {
            if (Double.parseDouble(amount) > 499999) {
                owner.hideLoadingDialog();

                DialogHelper.showDefaultMessageDialog(owner, "輸入錯誤", "單筆結匯限額不得大於 TWD 499,999");
            } else {
                ForeignDepositData data = new ForeignDepositData();
                data.trnsfrOutAccnt = owner.outAccount;
                data.trnsfrOutCurr = result.trnsfrOutCurr;
                data.trnsfrOutAmount = result.trnsfrOutAmount;
                data.trnsfrInAccnt = owner.inAccount;
                data.trnsfrInCurr = result.trnsfrInCurr;
                data.trnsfrInAmount = result.trnsfrInAmount;
                data.subTypeName = owner.purpose;
                data.trnsfrRate = result.trnsfrRate;
                data.trnsfrCostRate = result.trnsfrCostRate;
                data.rate = result.rate;

                // The server's transfer rate is shown whichever remark is chosen; a typed remark
                // is shown in its own row.
                data.shownRate = result.trnsfrRate;

                data.remark = owner.remark;
                data.businessType = owner.businessType;
                data.trnsToken = owner.trnsToken;
                data.bankCode = owner.reference;
                data.currencyCode = owner.selectedInAccount;

                // The loading dialog is hidden on each of the three paths, before either the error
                // dialog or navigation.
                owner.hideLoadingDialog();

                // With update checking on, the built data is stored in exchangeInfo first; if
                // sendRequest returns false, the confirm screen is not opened.
                if (AppConfig.getUpdateCheck()) {
                    owner.exchangeInfo = data;
                    boolean doUpdate = owner.sendRequest(owner);
                    if (!doUpdate) {
                        return;
                    }
                }

                owner.startActivityWithData(ConfirmTwToForeignTransfer.class, data, "台幣轉外幣", "外存結購");
            }
        }
    }
}
