/*
 * Retry button that dismisses the dialog and restarts the download using the version info last
 * stored on the welcome screen.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class RetryDownloadListener implements android.content.DialogInterface.OnClickListener {
  final Welcome welcome;
  
  RetryDownloadListener(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    welcome.downloadNewVersion(welcome.versionInfo);
  }
}
