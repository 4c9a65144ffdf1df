package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

/**
 * <code>RedeemAccountDialogListener</code> responds to clicks on the dialog which displays a list of bank accounts for the user to choose from. It
 * shows the chosen account and stores it in the redeem requests.
 */
class RedeemAccountDialogListener implements DialogInterface.OnClickListener {

    final FundsConvertActivity activity;
    /**
     * The ID of the view that opened the dialog.
     */
    private final int viewId;

    RedeemAccountDialogListener(FundsConvertActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Only the amount account dialog is handled; other view IDs do nothing.
        switch (viewId) {
            case R.id.amount_account:
                // item indexes accounts, the same list the dialog adapter was built from, so the
                // two must stay in the same order.
                this.activity.amountAccountView.setText(AmountFormatter.formatDateSeparated(this.activity.accounts.get(item)));
                this.activity.pageRedeemData.requestFI000503.redeemAcnt = this.activity.accounts.get(item);
                this.activity.pageRedeemData.requestFI000505.redeemAcnt = this.activity.accounts.get(item);
                break;
        }
    }

}
