/*
 * On a dialog click, stores in the given preferences that the root prompt was confirmed, with the
 * app version it was confirmed under.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.drateto.android.bk.conn.SessionInfo;

class RootConfirmListener implements android.content.DialogInterface.OnClickListener {
  final TCBInsurance insurance;
  
  private final SharedPreferences preferences;
  
  RootConfirmListener(TCBInsurance insurance, SharedPreferences preferences) {
    this.insurance = insurance;
    this.preferences = preferences;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    // Flag and version go through separate synchronous commits, flag first.
    preferences.edit().putBoolean("isRoot", true).commit();
    preferences.edit()
      .putString("isRoot_Version", SessionInfo.getInstance().getAppVersion()).commit();
  }
}
