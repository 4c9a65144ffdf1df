/*
 * On click, sets up the keyboard on the form inputs and opens the ShowForeignExchangeRate activity
 * from the owner's activity.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 匯率查詢按鈕監聽器
 */
class ShowRateClickListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;

    ShowRateClickListener(TwToForeignDataHandler parent, EditText[] editTexts) {
        owner = parent;
        this.inputs = editTexts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner.activity, inputs);

        Intent intent = new Intent();

        // An explicit class Intent with no extras, so the rate screen receives no data from this
        // form.
        intent.setClass(owner.activity, ShowForeignExchangeRate.class);

        owner.activity.startActivity(intent);
    }
}
