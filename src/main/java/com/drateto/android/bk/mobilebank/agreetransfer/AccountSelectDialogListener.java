/*
 * Handles a pick from a dialog list built from parallel arrays, where the picked index reads the
 * same slot in names, displayValues, codes and types, so all four arrays must share order and
 * cover that index. The chosen code and type are stored on the owning screen as lastInput and
 * lastFilter. The code decides whether the editable account field is shown (code 006) or hidden in
 * favour of the hint view, and owner.isBusy records which state is active for the key listeners in
 * this package to read. After the dialog closes, a next-day transfer reminder is shown for the
 * chosen code.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AccountSelectDialogListener implements DialogInterface.OnClickListener {

    final AgreeTransfer owner;
    private final TextView bankView;
    private final TextView nameView;
    private final String[] names;
    private final TextView valueView;
    private final String[] displayValues;
    private final String[] codes;
    private final String[] types;
    private final RadioButton radioOne;
    private final RadioButton radioTwo;
    private final RadioButton radioThree;
    private final EditText input;
    private final TextView hintView;
    private final String title;

    AccountSelectDialogListener(AgreeTransfer transfer, TextView bankView, TextView nameView, String[] names, TextView valueView, String[] displayValues, String[] codes, String[] types, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, EditText input, TextView hintView, String title) {
        this.owner = transfer;
        this.bankView = bankView;
        this.nameView = nameView;
        this.names = names;
        this.valueView = valueView;
        this.displayValues = displayValues;
        this.codes = codes;
        this.types = types;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.input = input;
        this.hintView = hintView;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The bank view is made clickable and enabled again on every pick, whichever branch
        // follows.
        bankView.setClickable(true);
        bankView.setEnabled(true);
        nameView.setText(names[which]);
        valueView.setText(displayValues[which]);
        // The submit listener reads both later, for example lastInput as the business type when
        // its second or third radio is checked.
        owner.lastInput = codes[which];
        owner.lastFilter = types[which];
        // Bank code 006 takes the account number in the edit field
        if (!codes[which].equals("006")) {
            // Any other code: isBusy false, and the edit field is hidden and cleared so no earlier
            // number is left in it, with the hint shown instead.
            owner.isBusy = false;
            radioOne.setClickable(true);
            radioTwo.setClickable(true);
            radioThree.setClickable(true);
            input.setVisibility(View.GONE);
            input.setText("");
            hintView.setVisibility(View.VISIBLE);
            dialog.dismiss();
        } else {
            // Code 006: isBusy true, and the cleared field is enabled and shown with its focus
            // cleared.
            owner.isBusy = true;
            radioOne.setClickable(true);
            radioTwo.setClickable(true);
            radioThree.setClickable(true);
            hintView.setVisibility(View.GONE);
            input.setText("");
            input.clearFocus();
            input.setEnabled(true);
            input.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
        // Runs after dismissal in both branches, with the chosen code, e.g. "006" or any other.
        DialogHelper.showNextDayTransRemindDialog(owner, title, codes[which]);
    }
}
