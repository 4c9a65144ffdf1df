/*
 * Base activity for screens that send requests and get their replies through a Handler.
 * onResponse(IData) hands the request to the subclass's sendRequest along with the shared
 * ResponseHandler. That handler later calls handleError and, if handleError does not consume the
 * reply, onResponse(int, Object). The class also hides the keyboard on create, sends the back key
 * to onBackKey and keeps at most one progress dialog.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public abstract class BaseDataActivity extends ChildActivity implements ResponseListener {
    protected ProgressDialog progressDialog = null;
    public boolean notifyOnResponse = false;
    /**
     * Created for each instance and bound to this activity; onResponse(IData) passes it to
     * sendRequest.
     */
    protected Handler handler = new ResponseHandler(this);

    @Override
    public void onResponse(IData request) {
        sendRequest(request, handler);
    }

    /**
     * A return code of -1 marks an error. Progress is dismissed, and SessionInfo tries its own
     * error dialog; if that returns false, a message is shown that finishes the activity once
     * acknowledged. Returns true only in this case, and data must be an IData or the cast throws.
     */
    public boolean handleError(Object data) {
        boolean handled = false;
        IData response = (IData) data;

        if (response.getReturnCode() == -1) {
            dismissProgress();

            if (!SessionInfo.getInstance().showErrorDialog(this, response.getReturnMsg(), response.getErrCode())) {
                UiHelper.showMessageThen(this, response.getReturnMsg(), new FinishCallback(this));
            }

            handled = true;
        }

        return handled;
    }

    public abstract void onResponse(int code, Object data);

    public abstract void onBackKey();

    public abstract void sendRequest(IData request, Handler handler);

    public void onProgressResponse(int code, Object data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // The back key, or an event whose action is 4, goes to onBackKey and is reported as
        // handled. Every other key goes to the superclass.
        if (keyCode != KeyEvent.KEYCODE_BACK && event.getAction() != 4) {
            result = super.onKeyDown(keyCode, event);
        } else {
            onBackKey();
            result = true;
        }

        return result;
    }

    public boolean showProgress() {
        // Creates the dialog only when none is held, and returns true in every case.
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }

        return true;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
