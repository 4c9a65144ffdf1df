/*
 * Opens a page that shows a sample labor insurance bill. After hiding the keyboard for the bar
 * code fields, it reads a URL from stored preferences and starts OpenURLWithTitle with that URL, a
 * fixed title and a return-button label. The activity's startActivityBySystem launches it.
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

class LaborInsuranceExampleListener implements View.OnClickListener
{
    final LaborInsuranceHandler handler;
    private final EditText[] texts;

    LaborInsuranceExampleListener(LaborInsuranceHandler handler, EditText[] texts)
    {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.laborInsurance, texts);
        // The URL comes from the private "TcbTelData" preferences. If the key
        // is absent, the session's payerAccount value is used instead.
        SharedPreferences prefs = handler.laborInsurance.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
        String urlString = prefs.getString("EXMP_F7000501_URL", SessionInfo.getInstance().payerAccount);
        Intent intent = new Intent();
        intent.setClass(handler.laborInsurance, com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle.class);
        // The three extras go into one Bundle under the keys url, title and returnButton, which is
        // attached to the intent with a single putExtras call.
        Bundle bundle = new Bundle();
        bundle.putString("url", urlString);
        bundle.putString("title", "勞保費帳單範例");
        bundle.putString("returnButton", "返回");
        intent.putExtras(bundle);
        handler.laborInsurance.startActivityBySystem(intent);
    }
}
