/*
 * Dismisses the failure alert, then passes OtherServiceInfo's simple class name to
 * TabNavigator.finishActivitiesExcept, exactly as the success listener does after a successful
 * change.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.TabNavigator;
import android.content.DialogInterface;


class AddressFailureDialogListener implements DialogInterface.OnClickListener {
    final AddressReviseHandler handler;

    AddressFailureDialogListener(AddressReviseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
    }
}
