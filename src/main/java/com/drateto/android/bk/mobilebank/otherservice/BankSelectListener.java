/*
 * Handles a pick from a bank list dialog. The chosen index selects matching entries from the code,
 * name and type arrays. It writes "code - name" into the bank view, shows the type view, and
 * clears and hides the account input. It then sets the input's digit limit from the bank code
 * before closing the dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.InputFilters;

class BankSelectListener implements DialogInterface.OnClickListener {
    final AddUsuallyUseAcct owner;
    private final TextView bankView;
    private final RadioButton transferOutRadio;
    private final TextView accountTypeView;
    private final EditText accountInput;
    /**
     * Read at the same index as bankNames and accountTypes, so all three arrays must share length
     * and order or the lookup goes out of bounds.
     */
    private final String[] bankCodes;
    private final String[] bankNames;
    private final String[] accountTypes;

    BankSelectListener(AddUsuallyUseAcct owner, TextView bankView, TextView accountTypeView, EditText accountInput, String[] bankCodes, String[] bankNames, String[] accountTypes, RadioButton transferOutRadio) {
        this.owner = owner;
        this.bankView = bankView;
        this.accountTypeView = accountTypeView;
        this.accountInput = accountInput;
        this.bankCodes = bankCodes;
        this.bankNames = bankNames;
        this.accountTypes = accountTypes;
        this.transferOutRadio = transferOutRadio;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        bankView.setClickable(true);
        bankView.setEnabled(true);
        accountTypeView.setVisibility(View.VISIBLE);
        // The old account text is cleared because the digit limit below may change with the new
        // bank.
        accountInput.setText("");
        accountInput.setVisibility(View.GONE);
        // Produces text such as "006 - name"; SubmitClickListener2 takes the part of its bank view
        // before the dash as the bank code.
        bankView.setText(bankCodes[which] + " - " + bankNames[which]);
        accountTypeView.setText(AmountFormatter.formatDateOrEmpty(accountTypes[which]));
        transferOutRadio.setClickable(true);
        // Code "006" caps the account input at 16 digits, and every other code allows 26.
        if (bankCodes[which].equals("006")) {
            accountInput.setFilters(new InputFilter[]{InputFilters.createDigitsFilter(16)});
        } else {
            accountInput.setFilters(new InputFilter[]{InputFilters.createDigitsFilter(26)});
        }
        dialog.dismiss();
    }
}
