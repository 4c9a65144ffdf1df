/*
 * Stores the wheel's newly selected index in its tag, where WheelOkListener reads it back.
 */
package com.zaltanor.view;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener
  implements OnWheelChangedListener
{
  WheelChangeListener() {}
  
  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    wheel.setTag(newValue);
  }
}
