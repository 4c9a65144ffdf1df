/*
 * Confirm-button handler for the route error dialogs, which simply dismisses the dialog.
 */
package com.drateto.android.bk.location;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
