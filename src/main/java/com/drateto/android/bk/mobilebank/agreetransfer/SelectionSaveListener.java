/*
 * Dialog button handler that stores the switcher's selected position into one of three index
 * fields of CurrentAndSavesToDeferral, chosen by the request code; DeferralItemPicker reads the
 * same fields under the same codes to show the entry.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

import com.drateto.android.bk.genview.Switcher;

class SelectionSaveListener implements DialogInterface.OnClickListener {
    final CurrentAndSavesToDeferral deferral;
    private final Switcher switcher;
    private final int requestCode;

    SelectionSaveListener(CurrentAndSavesToDeferral deferral, Switcher switcher, int requestCode) {
        this.deferral = deferral;
        this.switcher = switcher;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // While the switcher still scrolls nothing is saved and the dialog is left open.
        if (this.switcher.scrolling) {
            return;
        }
        // For example, with requestCode 20110802 and the switcher on position 3, selectedPeriod
        // becomes 3; a code outside the three saves nothing but still dismisses.
        int index = this.switcher.getSelection();
        switch (this.requestCode) {
            case 20110801:
                deferral.selectedIndex = index;
                break;
            case 20110802:
                deferral.selectedPeriod = index;
                break;
            case 20110803:
                deferral.selectedType = index;
                break;
        }
        // 所有動作完成之。
        dialog.dismiss();
    }
}
