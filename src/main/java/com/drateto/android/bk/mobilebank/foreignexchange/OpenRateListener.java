/*
 * Opens the ShowForeignExchangeRate screen from the owner's activity after passing the input
 * fields to KeyboardUtils.bindAllFields. Every click starts the activity with an Intent that
 * carries no extras.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * View.OnClickListener assigned to the show-exchange-rate button.
 */
class OpenRateListener implements View.OnClickListener {

    private final EditText[] inputFields;

    OpenRateListener(ForeignToTwTransferHandler owner, EditText[] inputFields) {
        this.owner = owner;
        this.inputFields = inputFields;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);

        Intent intent = new Intent(owner.activity,
                ShowForeignExchangeRate.class);
        owner.activity.startActivity(intent);
    }
}
