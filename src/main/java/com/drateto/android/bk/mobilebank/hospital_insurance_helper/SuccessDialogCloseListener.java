/*
 * Closing the success message shown by ResultRunnable finishes the CommonAcctSetting screen, the
 * same end step as the failure path.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import com.drateto.android.bk.tcb.ui.UiHelper;

class SuccessDialogCloseListener
  implements UiHelper.ActionCallback
{
  final ResultRunnable parent;

  SuccessDialogCloseListener(ResultRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public void perform()
  {
    this.parent.setting.finish();
  }
}
