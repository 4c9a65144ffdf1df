/*
 * Opens the service-application web page from a link on the login screen. It hides the soft
 * keyboard for the three login fields and re-enables the OK button if one is held. It then starts
 * OpenURLWithTitle with a URL and a title in the extras. The URL comes from shared preferences
 * under notApplyUrl, with a built-in default used when that key is absent.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;

class ApplyServiceLinkListener implements View.OnClickListener {
    final Starter starter;
    private final EditText userIdInput;
    private final EditText userCodeInput;
    private final EditText userKeyPassInput;

    ApplyServiceLinkListener(Starter starter, EditText userIdInput, EditText userCodeInput, EditText userKeyPassInput) {
        this.starter = starter;
        this.userIdInput = userIdInput;
        this.userCodeInput = userCodeInput;
        this.userKeyPassInput = userKeyPassInput;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) starter.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(userIdInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(userCodeInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(userKeyPassInput.getWindowToken(), 0);
        // okButton may be null when no dialog has set it, so it is re-enabled only when present.
        if (starter.okButton != null) {
            starter.okButton.setClickable(true);
            starter.okButton.setEnabled(true);
        }
        SharedPreferences prefs = starter.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
        String targetUrl = prefs.getString("notApplyUrl", "http://www.bank.example/home/main/htmlfiles/mnb/01.html");
        Intent intent = new Intent();
        intent.setClass(starter, OpenURLWithTitle.class);
        Bundle extras = new Bundle();
        extras.putString("url", targetUrl);
        // Title shown by the page viewer; the text means "apply for service".
        extras.putString("title", "申請服務");
        intent.putExtras(extras);
        starter.startActivity(intent);
    }
}
