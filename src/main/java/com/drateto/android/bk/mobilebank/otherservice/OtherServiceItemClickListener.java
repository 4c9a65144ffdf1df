/*
 * Routes a tap on an OtherServiceInfo menu row to an account-change flow. For rows 0 to 5,
 * AppConfig.getUpdateCheck chooses between owner.start with an AccountChangeType and opening the
 * older screen directly. Rows 6 to 8 only call owner.start, and the type they pass depends on the
 * update check and owner.isTransferEnabled.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

class OtherServiceItemClickListener implements AdapterView.OnItemClickListener {
    OtherServiceItemClickListener(OtherServiceInfo owner) {
        this.owner = owner;
    }

    final OtherServiceInfo owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the screen's change type and SslotpState's are reset on each tap. A type from an
        // earlier tap therefore never survives into the old-screen branches, which set none, or
        // into a position that matches no case.
        owner.currentAccountChangeAction = AccountChangeType.Null;
        SslotpState.getInstance().setAccountChangeType(AccountChangeType.Null);
        switch (position) {
            // 網路連線密碼變更
            case 0:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.LoginKeyPassChange);
                } else {
                    // Rows 0 and 1 open their old screens with owner.openActivity, while rows 2 to
                    // 5 use CertificateHelper.openActivity instead.
                    owner.openActivity(InternetKeyPassRevise.class);
                }
                break;
            // 網路連線代號變更
            case 1:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.LoginCodeChange);
                } else {
                    owner.openActivity(InternetAgentRevise.class);
                }
                break;
            // 戶籍地址變更
            case 2:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.AddressChange);
                } else {
                    CertificateHelper.openActivity(owner, AddressRevise.class);
                }
                break;
            // 電子郵件變更
            case 3:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.EMailChange);
                } else {
                    CertificateHelper.openActivity(owner, EmailRevise.class);
                }
                break;
            // 常用帳號設定
            case 4:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.UsuallyAcctSetting);
                } else {
                    CertificateHelper.openActivity(owner, UsuallyUseAcctSetUp.class);
                }
                break;
            // 解除已約定約定轉出帳號
            case 5:
                // 更新確認權開啟者開啟SSLOTP流程, 否則執行舊流程
                if (AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.DeletePromiseAcct);
                } else {
                    CertificateHelper.openActivity(owner, WriteOffAgreeTransferAcct.class);
                }
                break;
            // 安控系統變更, 或SSL/KeyPass變更, 或(更新確認權關閉時)對帳單服務
            case 6:
                // Mapping for rows 6 to 8. With the update check on and transfer enabled, they
                // give SecuritySystemChange, SSLKeyPassChange and StatementService. With the
                // update check on and transfer disabled, they give SSLKeyPassChange,
                // StatementService and StatementService. With the update check off, row 6 gives
                // StatementService.
                if (!AppConfig.getUpdateCheck()) {
                    owner.start(owner, AccountChangeType.StatementService);
                }
                else if (owner.isTransferEnabled) {
                    owner.start(owner,AccountChangeType.SecuritySystemChange);
                }
                else {
                    owner.start(owner, AccountChangeType.SSLKeyPassChange);
                }
                break;
            // SSL/KeyPass變更, 或對帳單服務
            case 7:
                // Row 7 ignores the update check and follows isTransferEnabled alone.
                if (owner.isTransferEnabled) {
                    owner.start(owner, AccountChangeType.SSLKeyPassChange);
                }
                else {
                    owner.start(owner, AccountChangeType.StatementService);
                }
                break;
            // 對帳單服務
            case 8:
                owner.start(owner, AccountChangeType.StatementService);
                break;
        }
    }
}
