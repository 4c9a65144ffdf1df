/*
 * Opens a transfer function chosen from a list by matching the clicked item's text against seven
 * fixed labels. Before matching, it resets the current transfer action on the list screen and in
 * the SslotpState singleton to TransferType.Null, so an unmatched label leaves both at Null and
 * does nothing else. With the update check off, the single and scheduled transfer labels first
 * need UiHelper.checkTransferService, the two currency-exchange labels need hasAccount, and the
 * other three open directly.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignToTwTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.TwToForeignTransfer;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.UiHelper;

class TransferFunctionItemClickListener implements AdapterView.OnItemClickListener {

    final TransferFunctionList functionList;
    /**
     * Checked only for the two currency-exchange entries while the update check is off.
     */
    private final boolean hasAccount;

    TransferFunctionItemClickListener(TransferFunctionList list, boolean account) {
        this.functionList = list;
        this.hasAccount = account;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into "null", which matches no label.
        String label = String.valueOf(parent.getItemAtPosition(position));
        this.functionList.currentTransferAction = StarterHolder.TransferType.Null;
        SslotpState.getInstance().setTransferType(StarterHolder.TransferType.Null);
        if (label.equals("單筆轉帳")) {
            // When the update check is on, every entry goes through start instead of
            // opening the class directly.
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.AgreeTransfer);
            } else if (UiHelper.checkTransferService(this.functionList, "單筆轉帳")) {
                this.functionList.openFunction(AgreeTransfer.class);
            }
        } else if (label.equals("預約轉帳")) {
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.ForwardAgreeTransfer);
            } else if (UiHelper.checkTransferService(this.functionList, "預約轉帳")) {
                this.functionList.openFunction(ForwardAgreeTransfer.class);
            }
        } else if (label.equals("預約轉帳查詢及註銷")) {
            // The scheduled-transfer inquiry and the two time-deposit entries open without any
            // service or account check.
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.ForwardTransSearchAndWriteOff);
            } else {
                this.functionList.openFunction(ForwardTransSearchAndWriteOff.class);
            }
        } else if (label.equals("綜活存轉綜定存")) {
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.CurrentAndSavesToDeferral);
            } else {
                this.functionList.openFunction(CurrentAndSavesToDeferral.class);
            }
        } else if (label.equals("綜定存中途解約")) {
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.InterruptCurrentAndSaves);
            } else {
                this.functionList.openFunction(InterruptCurrentAndSaves.class);
            }
        } else if (label.equals("台幣轉外幣")) {
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.TwToForeignTransfer);
            } else if (hasAccount) {
                this.functionList.openFunction(TwToForeignTransfer.class);
            } else {
                DialogHelper.showDefaultMessageDialog(this.functionList, "提示訊息", "您未約定轉入帳號，尚無法執行約定帳戶轉帳交易。如欲約定轉入帳號，請洽本行營業單位辦理。");
            }
        } else if (label.equals("外幣轉台幣")) {
            if (AppConfig.getUpdateCheck()) {
                this.functionList.start(this.functionList, StarterHolder.TransferType.ForeignToTwTransfer);
            } else if (hasAccount) {
                this.functionList.openFunction(ForeignToTwTransfer.class);
            } else {
                DialogHelper.showDefaultMessageDialog(this.functionList, "提示訊息", "您未約定轉入帳號，尚無法執行約定帳戶轉帳交易。如欲約定轉入帳號，請洽本行營業單位辦理。");
            }
        }
    }
}
