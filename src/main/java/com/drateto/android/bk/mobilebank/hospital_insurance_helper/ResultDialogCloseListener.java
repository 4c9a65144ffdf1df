/*
 * Closing the failure message from ResultRunnable finishes the CommonAcctSetting screen, reached
 * through the parent's setting field.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import com.drateto.android.bk.tcb.ui.UiHelper;

class ResultDialogCloseListener
  implements UiHelper.ActionCallback
{
  final ResultRunnable parent;

  ResultDialogCloseListener(ResultRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public void perform()
  {
    this.parent.setting.finish();
  }
}
