/*
 * Reacts to a tap by hiding the keyboard and branching on the two transfer radios. With neither
 * checked it shows a message and stops. With transfer-in it opens the owner's bank chooser over
 * the agreed inbound accounts. With transfer-out it opens the search dialog over the owner's
 * usually-used accounts. If that list is empty, it also shows progress and sends an F4000103
 * request. The status view is disabled before branching, and SecondaryDismissListener re-enables
 * it when no inbound account exists.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SecondaryTypeClickListener implements View.OnClickListener {
    final AddUsuallyUseAcct owner;
    private final TextView statusView;
    private final RadioButton transferInRadio;
    private final RadioButton transferOutRadio;
    private final EditText[] inputFields;
    private final TextView nameView;
    private final EditText bankInput;
    private final EditText accountInput;

    SecondaryTypeClickListener(AddUsuallyUseAcct owner, EditText[] inputFields, RadioButton transferInRadio, RadioButton transferOutRadio, TextView statusView, TextView nameView, EditText bankInput, EditText accountInput) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.transferInRadio = transferInRadio;
        this.transferOutRadio = transferOutRadio;
        this.statusView = statusView;
        this.nameView = nameView;
        this.bankInput = bankInput;
        this.accountInput = accountInput;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(owner, inputFields);
        // This check runs before the status view is disabled, so a missing choice leaves that view
        // usable.
        if (!transferInRadio.isChecked() && !transferOutRadio.isChecked()) {
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }

        statusView.setClickable(false);
        statusView.setEnabled(false);

        if (transferInRadio.isChecked() && !transferOutRadio.isChecked()) {
            // An empty array or a null first entry both mean no inbound account; ||
            // short-circuits, so index 0 is read only when the array is non-empty.
            if ((owner.accountResult.trnsInAcct.length == 0) || owner.accountResult.trnsInAcct[0] == null) {
                DialogHelper.showConfirmDialog(owner, "", "你未約定轉入帳號，尚無法執行本項交易，欲約定轉入帳號，請洽本行營業單位辦理", new SecondaryDismissListener(this, statusView));
                return;
            }
            owner.showBankChooser(statusView, nameView, bankInput, accountInput, transferInRadio, owner.accountResult.bankId, owner.accountResult.trnsInAcct, owner.accountResult.bankName);
        } else if (!transferInRadio.isChecked() && transferOutRadio.isChecked()) {
            // A null list skips both the dialog and the request; an empty list opens the dialog
            // and also sends the request that refills it.
            if (owner.usuallyUseAccounts != null) {
                owner.showSearchDialog(owner.usuallyUseAccounts, statusView, nameView, bankInput, accountInput);
            }

            if (owner.usuallyUseAccounts != null && owner.usuallyUseAccounts.size() == 0) {
                owner.showProgress();
                F4000103 task = new F4000103();
                SessionInfo.getInstance().sendTelegram(owner, task);
            }
        }
    }
}
