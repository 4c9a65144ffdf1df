/*
 * Confirm handler for the deposit type-and-period dialog: it writes the DepositSwitcherView
 * selection into two TextViews and clears the deferral screen's dialogShowing flag.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.DepositSwitcherView;

class SelectedDataListener implements DialogInterface.OnClickListener {
    final CurrentAndSavesToDeferral deferral;
    private final DepositSwitcherView selector;
    private final TextView firstView;
    private final TextView secondView;

    SelectedDataListener(CurrentAndSavesToDeferral deferral, DepositSwitcherView switcherView, TextView firstView, TextView secondView) {
        this.deferral = deferral;
        this.selector = switcherView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If either inner switcher is still scrolling, the views are not updated and dialogShowing stays
        // true.
        if (this.selector.typeSwitcher.scrolling
                || this.selector.periodSwitcher.scrolling) {
            return;
        }
        // The empty-string prefix turns the value into text; getSelectedData is called once for
        // type and again for period.
        this.firstView.setText("" + this.selector.getSelectedData().type);

        this.secondView.setText("" + this.selector.getSelectedData().period);

        // 所有動作完成之。
        deferral.dialogShowing = false;
        // The flag is cleared before dismissing, in the same order ClearFlagListener uses.
        dialog.dismiss();

    }
}
