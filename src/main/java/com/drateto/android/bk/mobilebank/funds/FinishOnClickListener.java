/*
 * Dialog listener that calls finish on the owning WebIntroduce whichever button was pressed, since
 * the which argument is ignored.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final WebIntroduce owner;

    FinishOnClickListener(WebIntroduce owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.finish();
    }
}
