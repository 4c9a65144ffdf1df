/*
 * Opens BannerWebActivity for the banner whose index arrives as msg.what, looking its URL up in
 * the session's treatments; code 999999 is ignored.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000103;

class TcbBannerHandler extends Handler {
  final TCBInsurance insurance;
  
  TcbBannerHandler(TCBInsurance insurance) {
    this.insurance = insurance;
  }
  
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
    
      case 999999:
        break;
      default:
        String url = "about:blank";
        // Any exception during the lookup leaves the URL at about:blank, so the activity still
        // opens.
        try {
          url = ((F1000103.BannerInfo)SessionInfo.getInstance().treatments.get(msg.what)).getBanner_URL();
        } catch (Exception e) {}
        Intent intent = new Intent();
        intent.setClass(insurance, BannerWebActivity.class);
        intent.putExtra("url", url);
        insurance.startActivity(intent);
        break;
    } 
  }
}
