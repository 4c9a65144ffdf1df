/*
 * Dialog button handler whose onClick takes no action at all, whichever button is pressed.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final FundList list;

    NoOpClickListener(FundList list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
