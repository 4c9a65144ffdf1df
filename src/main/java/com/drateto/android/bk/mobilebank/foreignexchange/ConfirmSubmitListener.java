/*
 * Sends the confirmed transfer. On a click it may first validate input, then disables the submit
 * button, adds 30 seconds to the activity's countdown, and copies the ForeignToForeignData from
 * the intent extras, plus the typed note, into an F5000104 request. The request goes to
 * submitWithHandlers together with a cancel-timer handler and a result handler, both built around
 * this listener.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000104;

/**
 * View.OnClickListener assigned to the submit button on the confirm screen.
 */
class ConfirmSubmitListener implements View.OnClickListener {

    private final Button submitButton;
    private final TextView noteView;

    ConfirmSubmitListener(ConfirmForeignDepositTransfer activity, Button submitButton, TextView noteView) {
        this.activity = activity;
        this.submitButton = submitButton;
        this.noteView = noteView;
    }

    final ConfirmForeignDepositTransfer activity;

    @Override
    public void onClick(View v) {
        // When the update check is on and validateInput returns false, the method
        // returns before the button is disabled, so the user can tap again.
        if (AppConfig.getUpdateCheck()) {
            if (!activity.validateInput()) {
                return;
            }
        }
        // The button is disabled only after validation passes, so a second tap cannot send a
        // duplicate request while this one runs.
        submitButton.setClickable(false);

        // Each accepted click adds 30 seconds, so 120 becomes 150, and two clicks would give 180.
        activity.countdownSeconds += 30;

        F5000104 f5000104request = new F5000104();
        // Both the extras bundle and the parcel under foreignToForeignData must be present;
        // otherwise dereferencing bundle or data throws.
        Bundle bundle = activity.getIntent().getExtras();
        ForeignToForeignData data = bundle.getParcelable("foreignToForeignData");
        f5000104request.trnsfrOutAccnt = data.trnsfrOutAccnt;
        f5000104request.trnsfrOutCurr = data.trnsfrOutCurr;
        f5000104request.trnsfrOutAmount = data.trnsfrOutAmount;
        f5000104request.trnsfrInAccnt = data.trnsfrInAccnt;
        f5000104request.trnsfrInCurr = data.trnsfrInCurr;
        f5000104request.trnsfrInAmount = data.trnsfrInAmount;
        f5000104request.trnsfrOutRate = data.trnsfrOutRate;
        f5000104request.trnsfrInRate = data.trnsfrInRate;
        // The note is the only value read from the screen; every other request field is copied
        // from the intent data.
        f5000104request.note = noteView.getText().toString();
        f5000104request.businessType = data.businessType;
        f5000104request.trnsToken = data.trnsToken;
        f5000104request.trnsfrInId = data.trnsfrInId;
        f5000104request.trnsInSetType = data.trnsInSetType;

        // Both handlers are given this listener, which is how their callbacks reach the confirm
        // activity and the request context.
        CancelTimerHandler handler = new CancelTimerHandler(this);
        ForeignTransferResultHandler resultViewHandler = new ForeignTransferResultHandler(this);
        activity.submitWithHandlers(submitButton, f5000104request, handler,
                resultViewHandler);
    }
}
