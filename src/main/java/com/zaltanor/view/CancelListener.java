/*
 * Dismisses the given dialog on any click, and WheelPicker uses it for its cancel button.
 */
package com.zaltanor.view;

import android.app.Dialog;
import android.view.View;

class CancelListener implements android.view.View.OnClickListener
{
  private final Dialog dialog;
  
  CancelListener(Dialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void onClick(View v)
  {
    dialog.dismiss();
  }
}
