/*
 * Dialog button handler that copies one entry of items into a TextView when the user confirms a
 * switcher dialog on the deferral screen. The request code picks which index of
 * CurrentAndSavesToDeferral to read, such as those SelectionSaveListener stores for the same three
 * codes. Only the date entry goes through AmountFormatter.formatDateOrEmpty.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

class DeferralItemPicker implements DialogInterface.OnClickListener {
    final CurrentAndSavesToDeferral deferral;
    private final Switcher switcher;
    private final String[] items;
    private final int requestCode;
    private final TextView textView;

    DeferralItemPicker(CurrentAndSavesToDeferral deferral, Switcher switcher, String[] items, int requestCode, TextView textView) {
        this.deferral = deferral;
        this.switcher = switcher;
        this.items = items;
        this.requestCode = requestCode;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A click while the switcher is still scrolling, or with no items, is ignored and the
        // dialog stays open.
        if (this.switcher.scrolling || this.items == null) {
            return;
        }
        // An unknown request code sets no text but still dismisses the dialog.
        switch (this.requestCode) {
            case 20110801://預約日期 
                // Each case shows the entry its switcher's handler stored: the date's selectedIndex,
                // the period's selectedPeriod, the way at maturity's selectedType.
                this.textView.setText(AmountFormatter
                        .formatDateOrEmpty(this.items[deferral.selectedIndex]));
                break;
            case 20110802:
                this.textView.setText(this.items[deferral.selectedPeriod]);
                break;
            case 20110803:
                this.textView.setText(this.items[deferral.selectedType]);
                break;

        }
        // 所有動作完成之。
        dialog.dismiss();
    }
}
