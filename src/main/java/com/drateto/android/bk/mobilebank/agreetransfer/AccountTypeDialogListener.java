/*
 * Handles a pick from a dialog backed by parallel raw ArrayLists. The index which is read from
 * four lists, so each needs at least which+1 elements in matching order, and elements are cast to
 * CharSequence or String, so other element types throw ClassCastException. Unlike the array-based
 * selector, it also sets the bank view's text and stores the index itself in owner.mode, which the
 * submit listener uses to pick the business type from its names list. The code list entry chooses
 * between showing the editable account field (006) and the hint view, with isBusy tracking that
 * choice.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;

class AccountTypeDialogListener implements DialogInterface.OnClickListener {

    final AgreeTransfer owner;
    private final TextView bankView;
    /**
     * displayList fills the bank view text, nameList the name view, valueList supplies lastFilter,
     * and codeList supplies lastInput and the 006 test.
     */
    private final ArrayList displayList;
    private final TextView nameView;
    private final ArrayList nameList;
    private final ArrayList valueList;
    private final RadioButton radioOne;
    private final RadioButton radioTwo;
    private final RadioButton radioThree;
    private final ArrayList codeList;
    private final EditText input;
    private final TextView hintView;
    private final String title;

    /**
     * Arguments are stored by position: the first list becomes displayList, the second nameList,
     * the third valueList and the fourth codeList.
     */
    AccountTypeDialogListener(AgreeTransfer agreeTransfer, TextView focusView, ArrayList amountView, TextView accountView, ArrayList displayValues, ArrayList codes, RadioButton nicknameView, RadioButton searchButton, RadioButton otherAccountRadioButton, ArrayList otherAccountList, EditText otherAccountEdit, TextView otherAccountLabel, String otherAccountString) {
        this.owner = agreeTransfer;
        this.bankView = focusView;
        this.displayList = amountView;
        this.nameView = accountView;
        this.nameList = displayValues;
        this.valueList = codes;
        this.radioOne = nicknameView;
        this.radioTwo = searchButton;
        this.radioThree = otherAccountRadioButton;
        this.codeList = otherAccountList;
        this.input = otherAccountEdit;
        this.hintView = otherAccountLabel;
        this.title = otherAccountString;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.bankView.setClickable(true);
        this.bankView.setEnabled(true);
        this.bankView.setText((CharSequence) this.displayList.get(which));
        this.nameView.setText((CharSequence) this.nameList.get(which));
        // The raw index is stored, not a code; the submit listener later reads it as an index into
        // its own names list.
        this.owner.mode = which;
        this.owner.lastFilter = (String) this.valueList.get(which);
        this.radioOne.setClickable(true);
        this.radioTwo.setClickable(true);
        this.radioThree.setClickable(true);
        this.owner.lastInput = (String) this.codeList.get(which);
        // Bank code 006 takes the account number in the edit field
        if (!((String) this.codeList.get(which)).equals("006")) {
            // Not 006: isBusy false, and the field is hidden and emptied while the hint view is
            // shown.
            this.owner.isBusy = false;
            this.input.setVisibility(View.GONE);
            this.input.setText("");
            this.hintView.setVisibility(View.VISIBLE);
            dialog.dismiss();
        } else {
            // 006: isBusy true, and the emptied field is enabled and shown with its focus cleared.
            this.owner.isBusy = true;
            this.hintView.setVisibility(View.GONE);
            this.input.setText("");
            this.input.clearFocus();
            this.input.setEnabled(true);
            this.input.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
        // The reminder gets the selected code, and the name view becomes clickable only after this
        // call returns.
        DialogHelper.showNextDayTransRemindDialog(this.owner, this.title, (String) this.codeList.get(which));
        this.nameView.setClickable(true);
    }
}
