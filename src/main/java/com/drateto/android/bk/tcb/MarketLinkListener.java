/*
 * Dialog button that opens this app's store details page through a VIEW intent and closes the
 * welcome screen. If no activity can handle the market link, it logs the error and shows a confirm
 * dialog handled by WebMarketLinkListener instead.
 */
package com.drateto.android.bk.tcb;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class MarketLinkListener implements android.content.DialogInterface.OnClickListener {
  final Welcome welcome;
  
  MarketLinkListener(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    try {
      Intent search = new Intent("android.intent.action.VIEW");
      search.setData(Uri.parse("market://details?id=com.drateto.android.bk.tcb"));
      welcome.startActivity(search);
      // Reached only when startActivity did not throw, so in the fallback case the welcome screen
      // stays open.
      welcome.finish();
    } catch (ActivityNotFoundException anf) {
      Debuk.WriteLine(VerifyConstants.verifyCode, anf.getMessage());
      dialog.dismiss();
      DialogHelper.showConfirmDialog(welcome, "訊息通知", "尚未安裝Android Market,將連線到 網頁板Android Market", new WebMarketLinkListener(this));
    } 
  }
}
