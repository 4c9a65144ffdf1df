/*
 * Handles the two answers to the news dialog; both end by continuing to the version reminder.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.SharedPreferences;

import com.drateto.android.bk.tcb.ui.UiHelper;

class NewsCallback implements UiHelper.ChoiceCallback {
  final Welcome welcome;
  
  NewsCallback(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onPositive() {
    welcome.showVersionRemind();
  }
  
  public void onNegative() {
    // A negative answer with a non-empty news number stores that number with isShowAgain false in
    // TcbTelData, which ties the choice to that news item.
    if (welcome.newsInfo.newsNo != null && !"".equals(welcome.newsInfo.newsNo)) {
      SharedPreferences preferences = welcome.getSharedPreferences("TcbTelData", 
          Context.MODE_PRIVATE);
      android.content.SharedPreferences.Editor editor = preferences.edit();
      editor.putString("newsNo", welcome.newsInfo.newsNo);
      editor.putBoolean("isShowAgain", false);
      editor.commit();
    } 
    welcome.showVersionRemind();
  }
}
