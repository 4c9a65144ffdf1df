package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;

/**
 * Opens the first-use page inside the app; the URL is read from stored preferences, with a
 * built-in default when none is stored.
 */
class FirstApplyLinkListener implements View.OnClickListener {
    final Starter starter;
    private final EditText field1;
    private final EditText field2;
    private final EditText field3;

    FirstApplyLinkListener(Starter s, EditText a, EditText b, EditText c) {
        this.starter = s;
        this.field1 = a;
        this.field2 = b;
        this.field3 = c;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) starter.getSystemService(
                "input_method");
        imm.hideSoftInputFromWindow(field1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(field2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(field3.getWindowToken(), 0);
        // The OK button is enabled again so the login dialog still works when the user comes back.
        if (starter.okButton != null) {
            starter.okButton.setClickable(true);
            starter.okButton.setEnabled(true);
        }
        SharedPreferences prefs = starter.getSharedPreferences("TcbTelData", 0);
        // The stored "firstUse" URL takes priority over the built-in default.
        String targetUrl = prefs.getString("firstUse", "http://www.bank.example/home/main/htmlfiles/mnb/02.html");
        Intent intent = new Intent();
        intent.setClass(starter, OpenURLWithTitle.class);
        Bundle extras = new Bundle();
        extras.putString("url", targetUrl);
        extras.putString("title", "首次申請");
        intent.putExtras(extras);
        starter.startActivity(intent);
    }
}
