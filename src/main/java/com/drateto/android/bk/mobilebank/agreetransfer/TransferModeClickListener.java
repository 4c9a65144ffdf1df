/*
 * Handles the button that opens an in-account chooser on the agreed-transfer screen, branching on
 * which of three radio buttons is checked. The agreed and common choices show the detail view and
 * hide the free input, and open their dialog only when transferData holds a first account entry.
 * The others choice swaps the two views and, when the bank list is empty, requests the list from
 * the server as an F4000103 telegram.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class TransferModeClickListener implements View.OnClickListener {
    final ForwardAgreeTransfer transfer;
    private final EditText[] texts;
    private final TextView clickedView;
    private final RadioButton agreeRadio;
    private final TextView detailView;
    private final EditText inputField;
    private final RadioButton commonRadio;
    private final RadioButton othersRadio;
    private final String[] accountNames;
    private final ArrayList bankCodes;
    private final ArrayList bankNames;
    private final ArrayList accountNos;
    private final ArrayList accountAliases;
    private final TextView hintLabel;
    private final EditText secondInput;
    private final ArrayList trnsList;

    TransferModeClickListener(ForwardAgreeTransfer transfer, EditText[] texts, TextView clickedView, RadioButton agreeRadio, TextView detailView, EditText inputField, RadioButton commonRadio, RadioButton othersRadio, String[] accountNames, ArrayList bankCodes, ArrayList bankNames, ArrayList accountNos, ArrayList accountAliases, TextView hintLabel, EditText secondInput, ArrayList trnsList) {
        this.transfer = transfer;
        this.texts = texts;
        this.clickedView = clickedView;
        this.agreeRadio = agreeRadio;
        this.detailView = detailView;
        this.inputField = inputField;
        this.commonRadio = commonRadio;
        this.othersRadio = othersRadio;
        this.accountNames = accountNames;
        this.bankCodes = bankCodes;
        this.bankNames = bankNames;
        this.accountNos = accountNos;
        this.accountAliases = accountAliases;
        this.hintLabel = hintLabel;
        this.secondInput = secondInput;
        this.trnsList = trnsList;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        // The view is disabled before any branch runs; each refusal notice below gets a listener
        // that re-enables it, while the dialog paths pass it on to the ForwardAgreeTransfer dialog
        // methods.
        this.clickedView.setClickable(false);
        this.clickedView.setEnabled(false);
        if (this.agreeRadio.isChecked()) {
            this.detailView.setVisibility(View.VISIBLE);
            this.inputField.setVisibility(View.GONE);
            // An empty array and a null first entry both count as no agreed in-account; this reads
            // transferData, so it needs the code-0 reply that AgreeTransferHandler2 stores.
            if (this.transfer.transferData.trnsInAcct.length == 0 || this.transfer.transferData.trnsInAcct[0] == null) {
                DialogHelper.showConfirmDialog(this.transfer, "訊息通知",
                        "您未約定轉入帳號，尚無法執行約定帳戶轉帳交易。如欲約定轉入帳號，請洽本行營業單位辦理。",
                        new ReenableViewListener(this, this.clickedView));
            } else {
                this.transfer.showCommonAccountDialog(this.agreeRadio, this.commonRadio, this.othersRadio, this.clickedView, this.detailView, this.accountNames, this.bankCodes, this.bankNames, this.accountNos, this.accountAliases, this.hintLabel, this.secondInput, this.trnsList);
            }
        } else if (this.commonRadio.isChecked()) {
            this.detailView.setVisibility(View.VISIBLE);
            this.inputField.setVisibility(View.GONE);
            if (this.transfer.transferData.commonacctNo.length == 0 || this.transfer.transferData.commonacctNo[0] == null) {
                DialogHelper.showConfirmDialog(this.transfer, "訊息通知",
                        "你尚未設定常用轉入帳號，請至其他服務新增常用轉入帳號。",
                        new ReenableCommonListener(this, this.clickedView));
            } else {
                // The common branch passes the common account arrays straight from transferData,
                // while the agreed branch uses the lists given to this listener.
                this.transfer.showTransferAccountDialog(this.agreeRadio, this.commonRadio, this.othersRadio, this.clickedView, this.detailView, this.transfer.transferData.commonbankId, this.transfer.transferData.commonbankName, this.transfer.transferData.commonacctNo, this.transfer.transferData.commonacctName, this.transfer.transferData.commonInSetType, this.transfer.transferData.commonAcctNickName, this.hintLabel, this.secondInput);
            }
        } else if (this.othersRadio.isChecked()) {
            this.detailView.setVisibility(View.GONE);
            this.inputField.setVisibility(View.VISIBLE);

            // The search dialog opens even while the list is empty; the check below then fetches
            // the list, and AgreeTransferHandler2 refills bankList in place and notifies
            // searchAdapter when the reply arrives.
            if (this.transfer.bankList != null) {
                this.transfer.showSearchOtherBankDialog(this.agreeRadio, this.commonRadio, this.othersRadio, this.transfer.bankList, this.clickedView, this.detailView, this.hintLabel, this.secondInput);
            }

            // For example, a first visit with an empty list opens the dialog, shows loading and
            // sends one request; a later visit with 20 banks only opens the dialog.
            if (this.transfer.bankList != null && this.transfer.bankList.size() == 0) {
                this.transfer.showLoadingDialog();
                F4000103 f4000103 = new F4000103();

                SessionInfo.getInstance().sendTelegram(this.transfer, f4000103);
            }
        } else {
            // Reached when none of the three radios is checked.
            DialogHelper.showConfirmDialog(this.transfer, "訊息通知", "請先勾選轉入帳號的類別", new ReenableOnDismissListener(this, this.clickedView));
        }
    }
}
