/*
 * On a dialog click, stores in the given preferences that the antivirus prompt was confirmed,
 * together with the app version it was confirmed under.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.drateto.android.bk.conn.SessionInfo;

class AntivirusConfirmListener implements android.content.DialogInterface.OnClickListener {
  final TCBInsurance insurance;
  
  private final SharedPreferences preferences;
  
  AntivirusConfirmListener(TCBInsurance insurance, SharedPreferences preferences) {
    this.insurance = insurance;
    this.preferences = preferences;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    // Two separate synchronous commits: the flag is written first, then the version.
    preferences.edit().putBoolean("isAntivirus", true).commit();
    preferences.edit()
      .putString("ISANTIVIRUS_Version", SessionInfo.getInstance().getAppVersion()).commit();
  }
}
