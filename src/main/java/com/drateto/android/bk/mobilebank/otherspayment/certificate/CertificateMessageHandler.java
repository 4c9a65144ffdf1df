/*
 * Drives the certificate screen through message codes: code 0 carries the two password entries,
 * checks them and sends an FG000301 request with the new password RSA-encrypted under the session
 * push key. The other codes receive results, and most first pass the object to
 * certificateInfo.handleUpdateResult, which takes over when it returns true and leaves only the
 * progress indicator to hide. Code 2 moves pending keys from the update table into the certificate
 * table after a complete FD000201. Code 20110831 deletes the device's rows from both tables after
 * an FD000401 with logResult "0". All state lives in the shared CertificateInfo: buttons, dialog,
 * listeners and authState.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import com.drateto.android.bk.tcb.ui.UiHelper;
import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FD000201;
import com.drateto.android.bk.object.FD000301;
import com.drateto.android.bk.object.FD000401;
import com.drateto.android.bk.object.FG000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * 憑証メッセージハンドラー
 */
class CertificateMessageHandler extends Handler {
    
    /**
     * Shared screen state; the listeners created here receive this handler and reach the screen
     * through this field.
     */
    final CertificateInfo certificateInfo;
    
    CertificateMessageHandler(CertificateInfo certificateInfo) {
        super();
        this.certificateInfo = certificateInfo;
    }
    
    @Override
    public void handleMessage(Message message) {
        // Dispatches on message.what; codes with no case are ignored.
        switch (message.what) {
            case 0: {
                // A null payload is ignored entirely, so the set button is not re-enabled in that
                // case.
                if (message.obj != null) {
                    if (certificateInfo.nonSetButton != null) {
                        certificateInfo.nonSetButton.setClickable(true);
                    }
                    
                    // The payload must be a String[] holding the new password first and the
                    // confirmation second; another type or a shorter array throws at these lines.
                    String[] passwords = (String[]) message.obj;
                    String newPassword = passwords[0];
                    String confirmPassword = passwords[1];
                    
                    // If either entry is null, the empty-field dialog below is shown instead of
                    // any other check.
                    if (newPassword != null && confirmPassword != null) {
                        // The checks run in order and only the first failure is reported; for
                        // example a new "abc" with a confirmation "abd" gets the mismatch dialog,
                        // not the length dialog.
                        if (newPassword.equals(confirmPassword) == false) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "二欄位不一致", new MismatchDismissListener(this));
                        } else if (certificateInfo.isInvalidLength(newPassword)) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "密碼長度不可少於6碼或多於16碼", new LengthDismissListener(this));
                        } else if (certificateInfo.lacksTwoLetters(newPassword)) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "密碼至少須包含2位英文字", new LetterRequirementDismissListener(this));
                        } else if (certificateInfo.isSamePassword(newPassword)) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "密碼不可設定與連線代號相同", new UDismissListener(this));
                        } else if (UiHelper.isSingleCharRepeated(newPassword)) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "密碼不可設定為全部相同的文字", new UCancelListener(this));
                        } else if (UiHelper.isAscendingSequence(newPassword)) {
                            DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "密碼不可設定為連續性文字", new UCloseListener(this));
                        } else {
                            // Loading is shown before the request is sent; the FG000301 branch of
                            // case 1 hides it again.
                            certificateInfo.showLoading();
                            
                            // The password entry dialog is closed only after every check has
                            // passed, so on a failed check the user can correct the entries.
                            if (certificateInfo.nonSetDialog != null) {
                                certificateInfo.nonSetDialog.dismiss();
                            }
                            
                            SessionInfo sessionInfo = SessionInfo.getInstance();
                            FG000301 request = new FG000301();
                            
                            // The password is encrypted with the session push key in mode 0 before
                            // it leaves the device.
                            String encryptedPassword = RsaKeyManager.getShared().CertEncrypt(
                                    SessionInfo.getInstance().getPushKey(), newPassword, 0);
                            
                            request.newNonSetPswd = encryptedPassword;
                            // The request carries an empty old password.
                            request.oldNonSetPswd = "";
                            
                            sessionInfo.sendTelegram(certificateInfo, request);
                        }
                    } else {
                        DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", "欄位不可為空", new EmptyFieldDismissListener(this));
                    }
                }
                break;
            }
            
            case 1: {
                // When handleUpdateResult takes the object, only the progress indicator is hidden
                // here.
                if (certificateInfo.handleUpdateResult(message.obj)) {
                    certificateInfo.hideProgress();
                } else if (message.obj instanceof FG000301) {
                    certificateInfo.hideProgress();
                    
                    FG000301 result = (FG000301) message.obj;
                    
                    // A result of "0" counts as success and resets the session retry count to "2";
                    // any other value shows the server's return message.
                    if (result.result.equals("0")) {
                        SessionInfo.getInstance().setRetryCount("2");
                        DialogHelper.showConfirmDialog(certificateInfo, "訊息通知", "設定成功", certificateInfo.positiveListener);
                    } else {
                        DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", result.getReturnMsg(), certificateInfo.positiveListener);
                    }
                } else if (message.obj instanceof ValidateReturn) {
                    ValidateReturn result = (ValidateReturn) message.obj;
                    DialogHelper.showConfirmDialog(certificateInfo, "設定失敗", result.getReturnMsg(), certificateInfo.positiveListener);
                } else {
                    DialogHelper.showConfirmDialog(certificateInfo, "訊息通知", "設定失敗", certificateInfo.positiveListener);
                }
                break;
            }
            
            case 2: {
                // The update result is handled the same way as in case 1; otherwise the revise
                // button is re-enabled before the response is examined.
                if (certificateInfo.handleUpdateResult(message.obj)) {
                    certificateInfo.hideProgress();
                } else {
                    if (certificateInfo.reviseButton != null) {
                        certificateInfo.reviseButton.setClickable(true);
                    }
                    
                    // Objects other than FD000201 re-enable the button and show nothing.
                    if (message.obj instanceof FD000201) {
                        FD000201 response = (FD000201) message.obj;
                        
                        // All four certificate fields must be non-empty and the return code must
                        // not be -1; otherwise dialog 1 is shown and no table is touched.
                        if (response.custId.equals("") == false && 
                            response.certCN.equals("") == false && 
                            response.signCertData.equals("") == false && 
                            response.encCertData.equals("") == false && 
                            -1 != response.getReturnCode()) {
                            
                            // Move the pending update keys together with the new certificate into the certificate table
                            CertificateUpdateDbHelper updateDbHelper = 
                                new CertificateUpdateDbHelper(certificateInfo);
                            
                            // The key query and the delete below both select by device UUID in
                            // the same user_id column.
                            ArrayList keys = updateDbHelper.queryList(
                                    "dratetoEncryptCertificateUpdate", 
                                    new String[] {
                                        "rsa_key_sign",
                                        "rsa_key_encrypt",
                                        "csr_key_sign",
                                        "csr_key_encrypt"
                                    }, 
                                    " user_id=? ",
                                    new String[] { SessionInfo.getInstance().getDeviceUuid() },
                                    null, null, null, null);
                            
                            // Empty defaults are used if no pending row exists, so the certificate
                            // row is still written with empty key columns.
                            String rsaKeySign = "";
                            String rsaKeyEncrypt = "";
                            String csrKeySign = "";
                            String csrKeyEncrypt = "";
                            
                            // The query result is read as a flat list in the order of the
                            // requested columns, so a non-empty list must hold at least four
                            // entries.
                            if (keys != null && keys.size() > 0) {
                                rsaKeySign = (String) keys.get(0);
                                rsaKeyEncrypt = (String) keys.get(1);
                                csrKeySign = (String) keys.get(2);
                                csrKeyEncrypt = (String) keys.get(3);
                            }
                            
                            // The pending row is deleted after it is read, whether or not it was
                            // found.
                            updateDbHelper.deleteRow(
                                    "dratetoEncryptCertificateUpdate", 
                                    "user_id = ?", 
                                    new String[] { SessionInfo.getInstance().getDeviceUuid() });
                            updateDbHelper.close();
                            
                            // The certificate row is updated by the customer id from the response,
                            // while the pending table was keyed by device UUID.
                            CertificateDbHelper dbHelper = new CertificateDbHelper(certificateInfo);
                            ContentValues values = new ContentValues();
                            values.put("user_id", response.custId);
                            values.put("cn", response.certCN);
                            values.put("rsa_key_sign", rsaKeySign);
                            values.put("rsa_key_encrypt", rsaKeyEncrypt);
                            values.put("csr_key_sign", csrKeySign);
                            values.put("csr_key_encrypt", csrKeyEncrypt);
                            values.put("certificate_sign", response.signCertData);
                            values.put("certificate_encrypt", response.encCertData);
                            
                            dbHelper.updateRow(
                                    "dratetoEncryptCertificate", 
                                    values, 
                                    "user_id = ?", 
                                    new String[] { response.custId });
                            dbHelper.close();
                            
                            // Session reset and progress hiding happen before any dialog, on every
                            // complete response.
                            certificateInfo.resetSession();
                            certificateInfo.hideProgress();
                            
                            // Dialog 0 and clearing the in-memory RSA keys happen only when all
                            // four keys were found; with no pending row the certificate is saved
                            // but no dialog appears.
                            if (rsaKeySign.equals("") == false && 
                                rsaKeyEncrypt.equals("") == false && 
                                csrKeySign.equals("") == false && 
                                csrKeyEncrypt.equals("") == false) {
                                
                                certificateInfo.showDialogOnUi(0);
                                RsaKeyManager.getShared().clearKeys();
                            }
                        } else {
                            // An incomplete FD000201, or one with return code -1, leads to dialog
                            // 1.
                            certificateInfo.showDialogOnUi(1);
                        }
                    }
                }
                break;
            }
            
            case 3: {
                // Progress is hidden unconditionally, and the return value of handleUpdateResult
                // is ignored in this case.
                certificateInfo.hideProgress();
                certificateInfo.handleUpdateResult(message.obj);
                
                // This uses the same header-mode and auth-state condition as
                // CertificateActionTask's code 0 branch.
                if (AppConfig.getShowHeader() && (certificateInfo.authState == AppConfig.ControlType.UserCode || certificateInfo.authState == AppConfig.ControlType.Button)) {
                    certificateInfo.showDialogOnUi(1);
                }
                break;
            }
            
            case 4: {
                if (certificateInfo.handleUpdateResult(message.obj)) {
                    certificateInfo.hideProgress();
                } else {
                    // The rebuild button is re-enabled before the result dialog is shown.
                    if (certificateInfo.rebuildButton != null) {
                        certificateInfo.rebuildButton.setClickable(true);
                    }
                    
                    // The type is checked first. Any object other than FD000301 here counts as
                    // a failed block.
                    FD000301 response = message.obj instanceof FD000301 ? (FD000301) message.obj : null;
                    
                    // Success closes with negativeListener and failure with positiveListener, so
                    // the two outcomes lead to different follow-up actions.
                    if (response != null && response.get("result").equals("0")) {
                        DialogHelper.showConfirmDialog(certificateInfo, "訊息通知", "暫禁成功", certificateInfo.negativeListener);
                    } else {
                        DialogHelper.showConfirmDialog(certificateInfo, "訊息通知", "暫禁失敗", certificateInfo.positiveListener);
                    }
                }
                break;
            }
            
            // Handles the FD000401 result of the certificate delete request.
            case 20110831: {
                if (certificateInfo.handleUpdateResult(message.obj)) {
                    certificateInfo.hideProgress();
                } else {
                    if (message.obj instanceof FD000401) {
                        FD000401 response = (FD000401) message.obj;
                        
                        // On "0" the device's row is removed from both the certificate table and
                        // the pending update table, both keyed by device UUID.
                        if (response.logResult.equals("0")) {
                            CertificateDbHelper dbHelper = new CertificateDbHelper(certificateInfo);
                            dbHelper.deleteRow(
                                    "dratetoEncryptCertificate", 
                                    "user_id = ?", 
                                    new String[] { SessionInfo.getInstance().getDeviceUuid() });
                            dbHelper.close();
                            
                            CertificateUpdateDbHelper updateDbHelper = 
                                new CertificateUpdateDbHelper(certificateInfo);
                            updateDbHelper.deleteRowsChecked(
                                    "dratetoEncryptCertificateUpdate", 
                                    "user_id = ?", 
                                    new String[] { SessionInfo.getInstance().getDeviceUuid() });
                            updateDbHelper.close();
                            
                            DialogHelper.showConfirmDialog(certificateInfo, "提示訊息", 
                                    "刪除憑證成功", 
                                    new ResetConfigListener(this));
                        } else if (response.logResult.equals("1")) {
                            DialogHelper.showConfirmDialog(certificateInfo, "錯誤訊息", 
                                    "刪除憑證失敗", 
                                    new ClearConnectionListener(this));
                        } else {
                            // Other logResult values show the server message, which requires the
                            // FD000401 object to also be an IData.
                            IData errorData = (IData) message.obj;
                            DialogHelper.showConfirmDialog(certificateInfo, "錯誤訊息", 
                                    errorData.getReturnMsg(), 
                                    new ErrorRetryListener(this));
                        }
                        
                        // Progress is hidden for FD000401 responses here. Other object types are
                        // handled in the branch below.
                        certificateInfo.hideProgress();
                    } else {
                        // A non-FD000401 object hides progress and shows a fixed failure dialog
                        // that, through ErrorRetryListener, leaves the screen.
                        certificateInfo.hideProgress();
                        DialogHelper.showConfirmDialog(certificateInfo, "錯誤訊息", 
                                "刪除憑證失敗", 
                                new ErrorRetryListener(this));
                    }
                }
                break;
            }
        }
    }
}
