/*
 * Applies an option picked in the search screen's list dialog. The view id given at construction
 * decides whether the status or the transaction-type field is updated. The picked index sets both
 * the field's label text and the request's one-letter code.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.R;

class SearchOptionDialogListener implements DialogInterface.OnClickListener {
    final FundForwardSearch activity;

    private final int optionId;

    SearchOptionDialogListener(FundForwardSearch activity,int id) {
        this.activity=activity;
        this.optionId = id;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (optionId){
            case R.id.status:
                // The code ends up as the letter for the picked index, A for 0 up to F for 5. It
                // is set first from the enum constant's name and then again by the switch.
                activity.request.statusForRequest = FundForwardSearch.StatusOption.ofIndex(i).name();
                activity.statusView.setText(FundForwardSearch.StatusOption.labelAt(i));
                switch (i) {
                    case 0: activity.request.statusForRequest = "A"; break;
                    case 1: activity.request.statusForRequest = "B"; break;
                    case 2: activity.request.statusForRequest = "C"; break;
                    case 3: activity.request.statusForRequest = "D"; break;
                    case 4: activity.request.statusForRequest = "E"; break;
                    case 5: activity.request.statusForRequest = "F"; break;
                }
                break;
            case R.id.transType:
                // Indices 0 to 3 map to codes A to D, and the label comes from TransTypeOption, so
                // index 2 shows 贖回 and sends C.
                activity.request.transTypeForRequest = FundForwardSearch.TransTypeOption.ofIndex(i).name();
                activity. transTypeView.setText(FundForwardSearch.TransTypeOption.labelAt(i));
                switch (i) {
                    case 0: activity.request.transTypeForRequest = "A"; break;

                    case 1: activity.request.transTypeForRequest = "B"; break;
                    case 2: activity.request.transTypeForRequest = "C"; break;
                    case 3: activity.request.transTypeForRequest = "D"; break;
                }
                break;
        }
        dialogInterface.dismiss();
    }
}
