/*
 * Leaves onPushInStart empty, so subclasses do none of BaseAccountAuthActivity's push-in
 * preparation.
 */
package com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone;

import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;

public abstract class PhoneTabEmptyScreen extends BaseAccountAuthActivity {
  @Override
  public void onPushInStart() {
    // Skips the base setup entirely.
  }

}
