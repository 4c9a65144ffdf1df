/*
 * Confirm-dialog listener for CommonAcctSetting. It dismisses the dialog, then submits the account
 * selected at click time through the inherited submitAccount.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.content.DialogInterface;

class ResetAcctListener
  implements DialogInterface.OnClickListener
{
  final CommonAcctSetting setting;

  ResetAcctListener(CommonAcctSetting setting)
  {
    this.setting = setting;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();

    this.setting.submitAccount(this.setting.selectedAccount);
  }
}
