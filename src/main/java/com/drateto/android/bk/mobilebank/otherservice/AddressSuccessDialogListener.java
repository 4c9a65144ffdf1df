/*
 * Dismisses the success alert, then passes OtherServiceInfo's simple class name to
 * TabNavigator.finishActivitiesExcept, the same call the failure listener makes after a rejected
 * change.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.TabNavigator;
import android.content.DialogInterface;


class AddressSuccessDialogListener implements DialogInterface.OnClickListener {

    final AddressReviseHandler handler;

    AddressSuccessDialogListener(AddressReviseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
    }
}
