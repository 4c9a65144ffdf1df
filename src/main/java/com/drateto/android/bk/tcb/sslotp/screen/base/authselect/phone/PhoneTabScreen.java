/*
 * Keeps BaseAccountAuthActivity's push-in setup unchanged, giving phone-tab screens a common base
 * for subclasses.
 */
package com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone;

import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;

public abstract class PhoneTabScreen extends BaseAccountAuthActivity {
  @Override
  public void onPushInStart() {
    super.onPushInStart();
  }

}
