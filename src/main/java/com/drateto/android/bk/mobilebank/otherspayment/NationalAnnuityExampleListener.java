/*
 * Opens a page that shows a sample national annuity bill. After hiding the keyboard for the bar
 * code fields, it starts OpenURLWithTitle through startActivityBySystem, with the URL, a fixed
 * title and a return-button label in the extras.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class NationalAnnuityExampleListener implements View.OnClickListener
{
    final NationalAnnuityHandler handler;
    private final EditText[] texts;

    NationalAnnuityExampleListener(NationalAnnuityHandler handler, EditText[] texts)
    {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.nationalAnnuity, texts);
        // The URL comes from the private TcbTelData preferences under EXMP_F7000601_URL; if that
        // key is absent, the session's bankName value is used instead.
        SharedPreferences prefs = handler.nationalAnnuity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
        String urlString = prefs.getString("EXMP_F7000601_URL", SessionInfo.getInstance().bankName);
        Intent intent = new Intent();
        intent.setClass(handler.nationalAnnuity, com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", urlString);
        bundle.putString("title", "國民年金帳單範例");
        bundle.putString("returnButton", "返回");
        intent.putExtras(bundle);
        handler.nationalAnnuity.startActivityBySystem(intent);
    }
}
