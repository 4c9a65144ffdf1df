/*
 * Base child activity with shared helpers for screens that exchange data with the server. It
 * handles error responses in handleResult and creates the loading and waiting progress dialogs
 * lazily. It hides the soft keyboard on create, and it saves a ListView's scroll position and
 * later hands it back through a delayed runnable. restoreScrollState passes this activity to
 * ScrollRestoreRunnable, so the scroll fields available there are the ones saveScrollState last
 * stored, or their defaults of 0 and null.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public abstract class LoadingActivity extends ChildActivity implements ResponseListener {
    protected int firstVisiblePosition = 0;
    protected View firstChildView = null;
    protected int firstChildTop = 0;
    public boolean scrolling = false;
    protected ProgressDialog loadingDialog = null;
    protected ProgressDialog waitingDialog = null;

    /**
     * Stores the index of the first visible row and the pixel top of the first child; an empty
     * list stores a top of 0.
     */
    public void saveScrollState(ListView lv) {
        firstVisiblePosition = lv.getFirstVisiblePosition();
        firstChildView = lv.getChildAt(0);

        firstChildTop = (firstChildView != null) ?
                firstChildView.getTop() : 0;
    }

    /**
     * Returns true when the response was an error (return code -1) that has now been shown, and
     * false when the caller should process it. The session's error dialog is tried first, and only
     * if it declines is a plain message shown, whose callback finishes this activity. The cast
     * means any object that is not IData throws.
     */
    public boolean handleResult(Object resp) {
        IData data = (IData)resp;
        if (data.getReturnCode() == -1) {
            hideLoading();
            if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
                UiHelper.showMessageThen(this, data.getReturnMsg(), new FinishOnDismissListener(this));
            }
        } else {
            return false;
        }

        return true;
    }

    public void restoreScrollState(final ListView lv) {
        // The restore runs 300 ms later on the looper of the calling thread.
        new Handler().postDelayed(new ScrollRestoreRunnable(this, lv), 300);
    }

    protected void setScrollListener(final ListView lv) {
        lv.setOnScrollListener(new ScrollStateListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
    }

    public boolean showLoading() {
        // A dialog is created only when none is held, so repeated calls reuse it.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
        return true;
    }

    public void hideLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // The field is cleared only when the dialog was showing, so the next showLoading
            // builds a new dialog; a held dialog that is not showing stays and is reused.
            loadingDialog = null;
        }
    }

    protected void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean showWaiting() {

        if (waitingDialog == null) {
            waitingDialog = DialogHelper.createEmptyProgressDialog(this, false);
        }
        return true;
    }

    public void hideWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
