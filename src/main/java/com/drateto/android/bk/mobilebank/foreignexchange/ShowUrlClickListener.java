/*
 * On click, sets up the keyboard on the form inputs, then reads a reminder URL from the private
 * "TcbTelData" preferences and shows it in the foreign-exchange reminder web dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 顯示提醒 URL
 */
class ShowUrlClickListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;

    ShowUrlClickListener(TwToForeignDataHandler parent, EditText[] editTexts) {
        owner = parent;
        this.inputs = editTexts;
    }


    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner.activity, inputs);
        SharedPreferences prefs = owner.activity
                .getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
        // SessionInfo's cardType is used only when the key is missing; a stored empty string is
        // returned and used as it is.
        String remindUrl = prefs.getString("MSG_F5000103_3_URL",
                SessionInfo.getInstance().cardType);
        DialogHelper.showForeignRemindWebDialog(owner.activity, remindUrl, null, true);
    }
}
