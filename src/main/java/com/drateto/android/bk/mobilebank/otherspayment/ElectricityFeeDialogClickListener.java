/*
 * Dismisses the dialog it is attached to and then finishes the electricity fee activity reached
 * through the owning handler. Which button was pressed is ignored.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class ElectricityFeeDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final ElectricityFeeHandler owner;

    ElectricityFeeDialogClickListener(ElectricityFeeHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        dialog.dismiss();
        owner.fee.finish();
    }
}
