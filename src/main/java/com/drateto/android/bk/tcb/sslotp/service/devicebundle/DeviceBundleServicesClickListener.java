/*
 * Handles clicks on the SSLOTPatDeviceBundleServices password screen. The left navbar button
 * redraws the current tab. Confirm checks the typed password, derives a value from it with
 * RsaKeyManager and hands that value to the screen's submitPassword. Cancel asks for confirmation
 * in a dialog whose two buttons are DeviceBundleServicesConfirmListener and
 * DeviceBundleServicesCancelListener. Whatever is clicked, the soft keyboard is hidden first.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class DeviceBundleServicesClickListener implements View.OnClickListener {
    final SSLOTPatDeviceBundleServices services;

    DeviceBundleServicesClickListener(SSLOTPatDeviceBundleServices services) {
        this.services = services;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideSoftInput(this.services);

        final Context context = this.services;
        final String title = TransactionMessages.getMessageByCode(context, 0);

        switch (view.getId()) {
            default:
                break;
            case R.id.phone_tab_navbar_left_button:
                TabNavigator.refreshCurrentTab();
                break;
            case R.id.so_device_authenticate_keypass_confirm:
                // Trimming makes a password of only spaces count as empty, so it gets message 5801
                // and returns before any key work or submission.
                final String plainPassword = services.keyPassEdit.getText().toString().trim();

                if ("".equals(plainPassword)) {
                    TransactionMessages.showMessageDialog(services, 5801);
                    return;
                }

                // Only the result of loadKey, computed from the session's push key and the typed
                // text, reaches submitPassword; the plain text is not passed on.
                String password = RsaKeyManager.getShared().loadKey(SessionInfo.getInstance().getPushKey(), plainPassword);

                services.submitPassword(password);
                break;
            case R.id.so_device_authenticate_keypass_cancel:
                final String message = TransactionMessages.getMessageByCode(context, 580);

                final DialogInterface.OnClickListener confirm = new DeviceBundleServicesConfirmListener(this);
                final DialogInterface.OnClickListener stay = new DeviceBundleServicesCancelListener(this);

                DialogHelper.showConfirmCancelDialog(services, title, message, confirm, stay);
                break;
        }
    }

}
