/*
 * Closes the dialog and then finishes the AddressRevise activity it was built with, whichever
 * button was pressed, since the which argument is ignored.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class AddressReviseDialogListener implements DialogInterface.OnClickListener {
    final AddressRevise addressRevise;

    AddressReviseDialogListener(AddressRevise addressRevise) {
        this.addressRevise = addressRevise;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        addressRevise.finish();
    }
}
