/*
 * Submit handler that reads the transfer form, decides whether the destination counts as checked,
 * validates the input, and then opens ForwardTransferConfirm with the collected values. The button
 * is made unclickable on entry and made clickable again here only after validation passes.
 * otherBankChecked and forwardMessage are written onto the ForwardAgreeTransfer instance, where
 * validation and the deferred confirm path read them.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class TransferSubmitListener implements View.OnClickListener {
    final ForwardAgreeTransfer transfer;
    private final Button button;
    private final EditText[] texts;
    private final EditText accountInput;
    private final EditText nameInput;
    private final TextView dateView;
    private final TextView phoneView;
    private final EditText noteInput;
    private final TextView amountView;
    private final TextView idView;
    private final EditText idInput;
    private final ArrayList codes;
    private final ArrayList names;
    private final RadioButton agreeRadio;
    private final RadioButton commonRadio;
    private final RadioButton otherRadio;
    private final String bankId;
    private final String bankName;

    TransferSubmitListener(ForwardAgreeTransfer transfer, Button button, EditText[] texts, EditText accountInput, EditText nameInput, TextView dateView, TextView phoneView, EditText noteInput, TextView amountView, TextView idView, EditText idInput, ArrayList codes, ArrayList names, RadioButton agreeRadio, RadioButton commonRadio, RadioButton otherRadio, String bankId, String bankName) {
        this.transfer = transfer;
        this.button = button;
        this.texts = texts;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.dateView = dateView;
        this.phoneView = phoneView;
        this.noteInput = noteInput;
        this.amountView = amountView;
        this.idView = idView;
        this.idInput = idInput;
        this.codes = codes;
        this.names = names;
        this.agreeRadio = agreeRadio;
        this.commonRadio = commonRadio;
        this.otherRadio = otherRadio;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    @Override
    public void onClick(View v) {
        this.button.setClickable(false);
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        String accountNo = this.accountInput.getText().toString();
        String name = this.nameInput.getText().toString();
        // Separators are stripped before validation: slashes go from the date text and dashes from
        // the phone and ID, so 12-34 becomes 1234.
        String date = this.dateView.getText().toString().replace("/", "");
        String phone = this.phoneView.getText().toString().replace("-", "");
        String note = this.noteInput.getText().toString();
        String amount = this.amountView.getText().toString();
        // The ID comes from whichever is visible: the label when idView is VISIBLE, otherwise the
        // typed input.
        String idNo = this.idView.getVisibility() == View.VISIBLE ? this.idView.getText().toString().replace("-", "") : this.idInput.getText().toString().replace("-", "");

        // The containsBoth result survives only when none of the three radios is checked; each
        // radio branch below overwrites it.
        this.transfer.otherBankChecked = UiHelper.containsBoth(idNo, this.transfer.forwardDate, this.codes, this.names);

        if (this.agreeRadio.isChecked()) {
            this.transfer.otherBankChecked = true;
        } else if (this.commonRadio.isChecked()) {
            this.transfer.otherBankChecked = this.transfer.isTrnsInAccount(this.transfer.transferData, idNo);
        } else if (this.otherRadio.isChecked()) {
            this.transfer.otherBankChecked = false;
            // Only the others choice sets forwardMessage to "3"; the other branches keep whatever
            // value it already had.
            this.transfer.forwardMessage = "3";
        }

        if (!UiHelper.validateTransferInput(this.button, this.transfer, phone, amount, idNo, note, accountNo, name, this.transfer.otherBankChecked, this.bankId, this.codes, this.names, date, this.transfer.forwardMessage)) {
            return;
        }

        this.button.setClickable(true);
        // Positions are fixed by the explicit indexes: 0 phone, 1 amount, 2 type value, 3 ID, 4
        // note, 5 account, 6 name, 7 bank name, 8 bank ID, 9 forwardMessage.
        ArrayList list = new ArrayList();
        String typeValue = "";
        list.add(0, phone);
        // The agreed choice takes the entry of names at transfer.count, so count must be a valid
        // index; the common and others choices both use forwardDate, and with no radio checked the
        // value stays empty.
        if (this.agreeRadio.isChecked()) {
            typeValue = (String) this.names.get(this.transfer.count);
        } else if (this.commonRadio.isChecked()) {
            typeValue = this.transfer.forwardDate;
        } else if (this.otherRadio.isChecked()) {
            typeValue = this.transfer.forwardDate;
        }
        list.add(1, this.amountView.getText().toString());
        list.add(2, typeValue);
        list.add(3, idNo);
        list.add(4, note);
        list.add(5, accountNo);
        list.add(6, name);
        list.add(7, this.bankName);
        list.add(8, this.bankId);
        list.add(9, this.transfer.forwardMessage);

        // Values are stored first, so a deferred confirm (reply code 88881051) can resume with
        // them if sendRequest stops here.
        if (AppConfig.getUpdateCheck()) {
            this.transfer.items = list;
            this.transfer.pendingDate = date;
            this.transfer.pendingFlag = this.transfer.otherBankChecked;
            // sendRequest receives the transfer screen itself; a true result falls through to the
            // immediate start below.
            if (!this.transfer.sendRequest(this.transfer)) {
                return;
            }
        }

        // When the update check is off, this runs directly and the pending fields keep their
        // earlier values.
        this.transfer.startActivityWithData(ForwardTransferConfirm.class, list, date, this.transfer.otherBankChecked);
    }
}
