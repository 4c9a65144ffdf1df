/*
 * Click handler for the navigation bar's left button on the TWD-to-foreign transfer screen. Like
 * the cancel button, it passes the edit fields to KeyboardUtils.bindAllFields and then finishes
 * the activity.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class NavBackClickListener implements View.OnClickListener {
    final TwToForeignDataHandler handler;
    private final EditText[] editTexts;

    NavBackClickListener(TwToForeignDataHandler handler, EditText[] editTextArr) {
        this.handler = handler;
        editTexts = editTextArr;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(handler.activity, editTexts);
        handler.activity.finish();
    }
}
