/*
 * Shared click handler for the list-choice dialogs on the SynthesisCurrentAcct screen. The mode
 * given at construction decides which activity index receives the tapped position and which views
 * change. In every mode from 0 to 4, the chosen item is written into valueTextView. Modes 2 and 3
 * together decide whether the activity's period view is locked to periodOptions[1].
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

class ItemSelectClickListener implements DialogInterface.OnClickListener {
    final SynthesisCurrentAcct activity;
    private final String[] items;
    /**
     * Selects the branch in onClick. A value outside 0 to 4 updates no activity state, but the
     * handler still re-enables valueTextView and dismisses the dialog.
     */
    private final int mode;
    private final TextView lineTextView;
    private final TextView valueTextView;
    private final EditText editText;
    private final TextView titleTextView;
    private final EditText foreignDecimalEditText;

    ItemSelectClickListener(SynthesisCurrentAcct activity, String[] items, int mode, TextView lineTextView, TextView valueTextView, EditText editText, TextView titleTextView, EditText foreignDecimalEditText) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.lineTextView = lineTextView;
        this.valueTextView = valueTextView;
        this.editText = editText;
        this.titleTextView = titleTextView;
        this.foreignDecimalEditText = foreignDecimalEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null item array the tap is ignored entirely: the dialog stays open and
        // valueTextView keeps whatever clickable state it had.
        if (items != null) {
            switch (mode) {
                case 0:
                    lineTextView.setText("");
                    activity.selectedAccountIndex = which;
                    valueTextView.setText(AmountFormatter.formatDateOrEmpty(items[activity.selectedAccountIndex]));
                    activity.accountSelected = true;
                    // The chosen account position is also recorded as the out-currency index, so
                    // after a mode 0 pick both indexes hold the same value.
                    activity.outCurrencyIndex = activity.selectedAccountIndex;
                    break;
                case 1:
                    activity.selectedCurrencyIndex = which;
                    // The currency match ignores case. For JPY, editText and titleTextView are
                    // hidden and only foreignDecimalEditText stays visible; any other currency
                    // shows all three. In both cases both inputs are emptied, so an amount typed
                    // for the previous currency is not carried over.
                    if (items[activity.selectedCurrencyIndex].equalsIgnoreCase("JPY")) {
                        editText.setText("");
                        editText.setVisibility(View.GONE);
                        titleTextView.setVisibility(View.GONE);
                        foreignDecimalEditText.setText("");
                        foreignDecimalEditText.setVisibility(View.VISIBLE);
                    } else {
                        editText.setText("");
                        editText.setVisibility(View.VISIBLE);
                        titleTextView.setVisibility(View.VISIBLE);
                        foreignDecimalEditText.setText("");
                        foreignDecimalEditText.setVisibility(View.VISIBLE);
                    }
                    valueTextView.setText(items[activity.selectedCurrencyIndex]);
                    break;
                case 2:
                    activity.depositTypeIndex = which;
                    valueTextView.setText(items[activity.depositTypeIndex]);
                    // Modes 2 and 3 apply one rule from opposite sides. The period is forced to
                    // periodOptions[1] and made unclickable when depositTypeIndex is 0 or
                    // renewalTypeIndex is 2, and it is unlocked only when neither holds. For
                    // example, picking deposit type 1 while renewal is 2 still locks the period.
                    if (activity.depositTypeIndex == 0) {
                        activity.periodView.setText(activity.periodOptions[1]);
                        activity.periodView.setClickable(false);
                    } else if (2 == activity.renewalTypeIndex) {
                        activity.periodView.setText(activity.periodOptions[1]);
                        activity.periodView.setClickable(false);
                    } else {
                        activity.periodView.setClickable(true);
                    }
                    break;
                case 3:
                    activity.renewalTypeIndex = which;
                    valueTextView.setText(items[activity.renewalTypeIndex]);
                    // Same lock rule as mode 2, with the renewal choice checked first. Changing
                    // either selection re-evaluates the lock against the other's current value.
                    if (2 == activity.renewalTypeIndex) {
                        activity.periodView.setText(activity.periodOptions[1]);
                        activity.periodView.setClickable(false);
                    } else if (activity.depositTypeIndex == 0) {
                        activity.periodView.setText(activity.periodOptions[1]);
                        activity.periodView.setClickable(false);
                    } else {
                        activity.periodView.setClickable(true);
                    }
                    break;
                case 4:
                    activity.purposeIndex = which;
                    valueTextView.setText(items[activity.purposeIndex]);
                    break;
            }
            // Runs for every mode, including unknown ones, so the view that opened the dialog
            // becomes tappable again once a choice is made.
            valueTextView.setClickable(true);
            dialog.dismiss();
        }
    }
}
