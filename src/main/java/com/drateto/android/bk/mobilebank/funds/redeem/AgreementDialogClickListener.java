/*
 * Closes the confirm dialog that AgreementHandler raises when no redeemable fund data comes back,
 * then returns to the fund list through the handler's agreement.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.DialogInterface;

class AgreementDialogClickListener implements DialogInterface.OnClickListener {
    AgreementDialogClickListener(AgreementHandler context) {
        this.agreementHandler = context;
    }

    final AgreementHandler agreementHandler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        agreementHandler.agreement.openFundList();
    }
}
