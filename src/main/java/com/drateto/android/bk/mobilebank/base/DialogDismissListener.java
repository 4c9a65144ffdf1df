/*
 * Handles the button of the fallback error dialog from AbstractMultiListActivity.handleErrorData:
 * it dismisses the dialog and then finishes the activity, so an error shown this way closes the
 * screen.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.DialogInterface;

class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  final AbstractMultiListActivity activity;
  
  DialogDismissListener(AbstractMultiListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.finish();
  }
}
