/*
 * Runs after mobile banking activation succeeds. It switches NTUHFunctionList and HospitalFunction
 * to their logout controls, checks whether this device's user has both certificates stored, sets
 * the session flags to match, and then opens the key password revise screen. The certificate
 * outcome affects only the PIN and scanning flags and whether the alternate menu is built; the
 * revise screen opens in every case.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.mobilebank.otherservice.InternetKeyPassReviseOutside;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class ReviseNavigationCallback implements UiHelper.ActionCallback {
    final ResponseHandler handler;

    ReviseNavigationCallback(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform() {
        NTUHFunctionList.showLogoutLabel();
        HospitalFunction.showLogoutButton();
        // Rows are looked up by the session device UUID, unlike the F1000101 branch of
        // ResponseHandler, which uses the reply's custId.
        CertificateDbHelper certDb = new CertificateDbHelper(handler.starter);
        ArrayList<String> query = certDb.queryList("dratetoEncryptCertificate", new String[]{"certificate_sign", "certificate_encrypt"},
                " user_id=? ", new String[]{SessionInfo.getInstance().getDeviceUuid()}, null, null, null, null);

        certDb.close();
        handler.starter.dismissProgress();
        SessionInfo.getInstance().setTimeoutFlag(true);
        // In this callback, a missing or incomplete certificate pair sets the PIN flag to true;
        // only a complete pair enables scanning and builds the alternate menu.
        if (query == null || query.size() == 0) {
            //注意查詢若無憑證則不可進入有憑證服務
            MobileBank.showReminder();
            HospitalFunction.initViews();
            NTUHFunctionList.showButtons();
            SessionInfo.getInstance().setPinRequired(true);
        } else if (query.size() > 0 && (query.get(0).equals("") || query.get(1).equals(""))) {   //兩張憑證須齊備
            MobileBank.showReminder();
            HospitalFunction.initViews();
            NTUHFunctionList.showButtons();
            SessionInfo.getInstance().setPinRequired(true);
        } else {
            HospitalFunction.initViews();
            NTUHFunctionList.showButtons();
            if (NTUHFunctionList.getInstance() != null) {
                NTUHFunctionList.getInstance().setupAltMenuList();
            }
            SessionInfo.getInstance().setScanEnabled(true);
        }
        // The revise screen receives NeedCheckSSLOTP set to "Y", an extra that ReviseOpenListener
        // does not pass.
        handler.starter.startActivity(new Intent(handler.starter, InternetKeyPassReviseOutside.class).putExtra("NeedCheckSSLOTP", "Y"));
    }
}
