package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.Context;
import android.os.CountDownTimer;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/**
 * Writes the remaining whole seconds into owner.otpHint on each tick; on expiry it shows a
 * confirmation that routes back to the transaction's function list.
 */
class OtpCountdownTimer extends CountDownTimer
{
    final SslOtpBaseActivity owner;
    
    OtpCountdownTimer(SslOtpBaseActivity owner, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    
    @Override
    public void onFinish()
    {
        // Display the remaining time on the UI.
        owner.otpHint.setText("0");
        
        // Cancel the countdown timer before the dialog shows.
        owner.cancelOtpTimer();
        
        // Display the confirmation dialog.
        String title = TransactionMessages.getMessageByCode((Context) owner.activity, 0);
        String message = TransactionMessages.getMessageByCode((Context) owner.activity, 150);
        
        // Move to the corresponding function based on the transaction type.
        DialogHelper.showConfirmDialog(owner.activity, title, message, new FunctionRouteListener(this));
    }
    
    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 4999 ms shows as "4" and anything under 1000 ms shows as
        // "0".
        long countdownNumber = millisUntilFinished / 1000; //the remaining time
        // Display the remaining
        // time on the UI.
        
        owner.otpHint.setText(countdownNumber + "");
    }
    
}// class OtpCountdownTimer
