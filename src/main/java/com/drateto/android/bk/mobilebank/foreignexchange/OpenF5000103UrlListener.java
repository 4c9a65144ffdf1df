/*
 * On a click, passes the input fields to KeyboardUtils.bindAllFields and then opens the foreign
 * remind web dialog with a value read from the TcbTelData preferences.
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
 * View.OnClickListener assigned to the F5000103 remind URL button.
 */
class OpenF5000103UrlListener implements View.OnClickListener {
    
    private final EditText[] inputFields;

    OpenF5000103UrlListener(ForeignToTwTransferHandler owner, EditText[] inputFields) {
        this.owner = owner;
        this.inputFields = inputFields;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);

        String card;
        SharedPreferences prefs = owner
                .activity
                .getSharedPreferences("TcbTelData",
                        Context.MODE_PRIVATE);
        // MSG_F5000103_4_URL is read from private preferences. When that key is absent, the
        // session's cardNumber is used as the default, so card holds either the stored value or
        // the card number.
        card = prefs.getString("MSG_F5000103_4_URL",
                SessionInfo.getInstance().cardNumber);
        DialogHelper.showForeignRemindWebDialog(owner.activity, card, null, true);
    }
}
