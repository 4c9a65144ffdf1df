/*
 * Keeps the remark field in step with the remark-type radio group. Choosing the exchange-rate
 * option disables notesEditText with a system-filled hint and sets autoRateRemark on the activity.
 * Choosing the custom-notes option enables the field and clears that flag.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.BankUtils;

class RemarkTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TwToForeignDataHandler owner;
    private final EditText notesEditText;

    RemarkTypeCheckedListener(TwToForeignDataHandler owner, EditText editText) {
        this.owner = owner;
        notesEditText = editText;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int buttonId) {
        // Any other button id leaves both the field and the flag unchanged.
        switch (buttonId) {
            case R.id.twToForeignTransExchangeRate:
                BankUtils.setInputEnabled(owner.activity, notesEditText, false, "系統自動帶入成交匯率");
                owner.activity.autoRateRemark = true;
                return;
            case R.id.twToForeignChoseTransNotes:
                BankUtils.setInputEnabled(owner.activity, notesEditText, true, "請輸入自訂備註");
                owner.activity.autoRateRemark = false;
                return;
            default:
                return;
        }
    }
}
