/*
 * Handles the OK button of the WheelPicker dialog by passing the index stored in the wheel's tag
 * to the caller's listener and then dismissing the dialog.
 */
package com.zaltanor.view;

import android.app.Dialog;
import android.view.View;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class WheelOkListener implements android.view.View.OnClickListener
{
  private final AbstractWheelTextAdapter dataSource;
  private final WheelPicker.OnWheelSelectedListener listener;
  private final WheelView wheel;
  private final Dialog dialog;
  
  WheelOkListener(AbstractWheelTextAdapter dataSource, WheelPicker.OnWheelSelectedListener listener, WheelView wheel, Dialog dialog)
  {
    this.dataSource = dataSource;
    this.listener = listener;
    this.wheel = wheel;
    this.dialog = dialog;
  }
  
  public void onClick(View v)
  {
    // With an empty adapter the listener is not called, but the dialog still closes.
    if(dataSource.getItemsCount() > 0)
      listener.onSelected(((Integer)wheel.getTag()).intValue());
    dialog.dismiss();
  }
}
