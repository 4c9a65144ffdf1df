/*
 * Binds the SSL password, CA and OTP views of the transfer confirmation layout into the inherited
 * fields, takes the authentication type from the launching intent, and then lets the base class
 * arrange the layout for that type.
 */
package com.drateto.android.bk.tcb.sslotp.authselect;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;
import com.drateto.android.bk.tcb.ui.InputFilters;

public abstract class TransferConfirmScreen extends SslOtpBaseActivity {

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        sslLayout = (LinearLayout) findViewById(R.id.so_transfer_confirm_ssl_container);

        caLayout = (LinearLayout) findViewById(R.id.so_transfer_confirm_container);

        sslPasswordInput = (EditText) findViewById(R.id.so_transfer_confirm_ssl_keypass);
        sslPasswordInput.setFilters(InputFilters.createNonChineseFilter(16, false));

        otpLayout = (LinearLayout) findViewById(R.id.so_transfer_confirm_otp_container);

        otpTimerText = (TextView) findViewById(R.id.so_transfer_confirm_otp1_webkey);

        otpInput = (EditText) findViewById(R.id.so_transfer_confirm_otp2_keypass);

        otpHint = (TextView) findViewById(R.id.so_transfer_confirm_otp3_second);

        // The intent must carry extras holding this key; the value read here may still be replaced
        // below.
        authType = (SecurityTypes.SecurityType) getIntent().getExtras().getSerializable("VC_TRANSFER_NOW_SECURITY_TYPE");

        // When the update check setting is off, CA is used no matter what the intent held.
        if (!AppConfig.getUpdateCheck()) {
            authType = SecurityTypes.SecurityType.CA;
        }

        // Runs only after every view field and authType above have been assigned.
        updateLayoutForAuthType();
    }

}
