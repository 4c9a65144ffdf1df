/*
 * Receives the welcome screen's query results and chains them. An FB000601 result is stored as
 * newsInfo and followed by the F1000103 query, and that result is stored as versionInfo before
 * checkNews runs. A ValidateReturn error either reroutes to the F1000103 query, is left to the
 * session's error dialog, or shows a retry/cancel dialog.
 */
package com.drateto.android.bk.tcb;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000103;
import com.drateto.android.bk.object.FB000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;

class WelcomeHandler extends Handler {
  final Welcome welcome;
  
  WelcomeHandler(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void handleMessage(Message msg) {
    // A null response is handled by the welcome screen's "無資料" dialog.
    if (welcome.showNoDataAlertIfNull(msg.obj))
      return; 
    if (msg.obj instanceof ValidateReturn) {
      IData data = (IData)msg.obj;
      // Error code ERR11402 skips straight to the F1000103 query instead of reporting an error.
      if (data.getErrCode() != null && data.getErrCode().equals("ERR11402")) {
        welcome.queryF1000103();
        return;
      } 
      // The retry/cancel dialog appears only when the session's error dialog returns false.
      if (!SessionInfo.getInstance().showErrorDialog(welcome, data.getReturnMsg(), data.getErrCode())) {
        (new AlertDialog.Builder(welcome))
          .setTitle("訊息通知")
          .setMessage(data.getReturnMsg())
          .setPositiveButton(R.string.tryAgain, new RetryClickListener(this))
          .setNegativeButton(R.string.cancel, new CancelClickListener(this))
          .setOnCancelListener(new CancelListener2(this))
          .show();
        return;
      } 
    } else if (msg.obj instanceof FB000601) {
      welcome.newsInfo = (FB000601)msg.obj;
      welcome.queryF1000103();
    } else if (msg.obj instanceof F1000103) {
      welcome.versionInfo = (F1000103)msg.obj;
      welcome.checkNews();
    } 
  }
}
