/*
 * Abstract activity that sends the user to the device-binding or OTP screens, recording the chosen
 * transaction type in the shared SslotpState singleton before it starts the next screen.
 * startAuthentication reads the device bind status from that singleton. Depending on the status it
 * shows a message dialog, offers a confirm/cancel dialog whose confirm button returns here through
 * openDeviceBoundQuery, or opens device bundle services directly. openDeviceBoundQuery is
 * package-private so that DeviceBundleClickListener can call it.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.content.Intent;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBoundID4QueryWithShared;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;
import com.drateto.android.bk.tcb.sslotp.service.otp.SSLOTPatOTPServices;

public abstract class AuthActivity extends SslOtpBaseActivity {

	/**
	 * 開啟指定的 Activity
	 */
    private void onClass(final Class<?> cls) {
        // The intent carries no extras, so the target screen depends on state such as SslotpState
        // being set before this call.
        final Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 開啟裝置綁定查詢(啟用服務)
     */
    void openDeviceBoundQuery() {
        final Intent intent = new Intent();
        intent.setClass(this, SSLOTPatDeviceBoundID4QueryWithShared.class);
        // Both device screens use the same extra key, and the value (ServiceActive here, Service
        // in openDeviceBundleServices) is what separates the two flows.
        intent.putExtra("VC_DEVICE_AUTH_ACTION", DeviceBoundType.ServiceActive);
        this.startActivity(intent);
    }

    /**
     * 開啟裝置綁定服務
     */
    private void openDeviceBundleServices() {
        final Intent intent = new Intent();
        intent.setClass(this, SSLOTPatDeviceBundleServices.class);
        intent.putExtra("VC_DEVICE_AUTH_ACTION", DeviceBoundType.Service);
        this.startActivity(intent);
    }

    /**
     * 開啟 OTP 服務
     */
    public void openOtpServices() {
    	final SslotpState state = SslotpState.getInstance();
    	// Set before the activity starts, so the OTP screen already sees Otpservices in the
    	// singleton.
    	state.setTransactionType(TransactionType.Otpservices);
        onClass(SSLOTPatOTPServices.class);
    }

    /**
     * 依裝置綁定狀態顯示訊息，或進入裝置綁定服務
     */
    public void startAuthentication() {
    	
        // Fetched once, because every dialog branch passes code 0's message alongside its own
        // branch-specific code.
        final String msg = TransactionMessages.getMessageByCode(this, 0);
        
        final SslotpState state = SslotpState.getInstance();
        
        // Literal-first equals lets a null status fall through every branch to the final else.
        if ("4".equals(state.getDeviceBindStatus())) {
            DialogHelper.showDefaultMessageDialog(this, msg, TransactionMessages
                    .getMessageByCode(this, 578));
        } else if ("2".equals(state.getDeviceBindStatus())) {
            // 確認後重新進行裝置綁定查詢
            DialogHelper.showConfirmCancelDialog(this, msg, TransactionMessages
                    .getMessageByCode(this, 577),
                    new DeviceBundleClickListener(this), new DismissClickListener(this));
        } else if ("5".equals(state.getDeviceBindStatus())) {
            DialogHelper.showDefaultMessageDialog(this, msg, TransactionMessages
                    .getMessageByCode(this, 579));
        } else {
            // Any other status, including null, marks the transaction as Devicebundle before
            // opening the services screen.
            state.setTransactionType(TransactionType.Devicebundle);
            openDeviceBundleServices();
        }
    }
}
