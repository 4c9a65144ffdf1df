/*
 * Switches the remark box between automatic and user-entered mode when the remark radio group
 * changes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.BankUtils;

class RemarkModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final EditText remarkEditText;
    final ForeignToTwTransferHandler handler;

    RemarkModeChangeListener(ForeignToTwTransferHandler handler, EditText remarkEditText) {
        this.handler = handler;
        this.remarkEditText = remarkEditText;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The exchange-rate option disables the box with the auto-rate hint and sets inputLocked.
        // The custom-notes option enables it with the enter-remark hint and clears inputLocked.
        // Any other id changes nothing.
        switch (checkedId) {
            case R.id.foreignToTwTransExchangeRate:

                BankUtils.setInputEnabled(handler.activity, remarkEditText, false, "系統自動帶入成交匯率");

                handler.activity.inputLocked = true;
                break;
            case R.id.foreignToTwChoseTransNotes:

                BankUtils.setInputEnabled(handler.activity, remarkEditText, true, "請輸入自訂備註");

                handler.activity.inputLocked = false;
                break;
        }
    }
}
