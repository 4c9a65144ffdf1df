/*
 * Base activity without request handling. It hides the soft keyboard on create and sends the back
 * key to the subclass's onBackKey, using the same key and keyboard logic as BaseDataActivity.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.phone.app.childactivity.ChildActivity;

public abstract class BaseKeyActivity extends ChildActivity {
    protected ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
    }

    public abstract void onBackKey();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // The back key, or an event whose action is 4, goes to onBackKey and is reported as
        // handled. Other keys go to the superclass.
        if (keyCode != KeyEvent.KEYCODE_BACK && event.getAction() != 4) {
            result = super.onKeyDown(keyCode, event);
        } else {
            onBackKey();
            result = true;
        }

        return result;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
