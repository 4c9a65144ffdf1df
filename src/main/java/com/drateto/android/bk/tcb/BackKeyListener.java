/*
 * Dialog key listener that returns false for every key other than a first, non-repeated search key
 * press, leaving those keys to default handling.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
  final Welcome welcome;
  
  BackKeyListener(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Consume the first press of the search key
    if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0)
      return true; 
    return false;
  }
}
