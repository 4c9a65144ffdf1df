/*
 * Screen for changing the certificate protection password. onPushInStart limits the three fields
 * to 12 non-Chinese characters and hands them to the back, submit and cancel listeners.
 * verifyPassword checks an entry by signing with the session's stored signing key and keeps it as
 * the region code on success. changePassword passes both of this device's stored RSA keys through
 * ChangeKeyPasswd and saves them only if both succeed. loadCertificateFromDb fills the SessionInfo
 * values that the signing check relies on.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class ProtectCodeRevise extends ChildActivity {
    private ProgressDialog progressDialog = null;
    Button confirmButton;

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.certificate_protect_code_revise_login);

        final Intent intent = getIntent();
        intent.putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "憑證保護密碼變更");
        intent.putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "憑證資訊");
        NavBarHelper.setupNavBar(this);

        EditText recentPassword = (EditText) findViewById(R.id.recentProtectPassword);
        EditText newPassword = (EditText) findViewById(R.id.newProtectPassword);
        EditText confirmPassword = (EditText) findViewById(R.id.confirmProtectNewPassword);

        recentPassword.setFilters(InputFilters.createNonChineseFilter(12, false));
        newPassword.setFilters(InputFilters.createNonChineseFilter(12, false));
        confirmPassword.setFilters(InputFilters.createNonChineseFilter(12, false));

        confirmButton = (Button) findViewById(R.id.confirmButton);
        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        final EditText[] editTexts = new EditText[]{recentPassword, newPassword, confirmPassword};
        KeyboardUtils.bindSearchListeners(this, confirmPassword);
        KeyboardUtils.bindAllFields(this, editTexts);
        Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        backButton.setOnClickListener(new ProtectCodeResetListener(this, editTexts));

        confirmButton.setOnClickListener(new ProtectCodeSubmitListener(this, editTexts, recentPassword, newPassword, confirmPassword));
        cancelButton.setOnClickListener(new ProtectCodeCancelListener(this, editTexts));

    }

    /**
     * Keys are changed and a result dialog is shown only when a certificate row exists for this
     * device's user_id.
     */
    final void changePassword(String newPassword, String regionCode) {

        showProgress();
        // The confirm button is made unclickable before the database work so a second tap cannot
        // start another change.
        if (this.confirmButton != null) {
            confirmButton.setClickable(false);
        }


        CertificateDbHelper db = new CertificateDbHelper(this);
        // The result is read by position, index 0 as rsa_key_sign and 1 as rsa_key_encrypt,
        // matching the order of the requested columns.
        ArrayList data = db.queryList("dratetoEncryptCertificate", new String[]{"rsa_key_sign", "rsa_key_encrypt"}, " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, null, null, null);
        if (data != null && data.size() > 0) {
            String rsa_key_sign = (String) data.get(0);
            String rsa_key_encrypt = (String) data.get(1);

            String new_rsa_key_sign = RsaKeyManager.getShared().ChangeKeyPasswd(rsa_key_sign, newPassword, regionCode);
            // Each error code is read straight after its own ChangeKeyPasswd call on the shared
            // manager, before the next call; the check below treats 0 as success.
            int IsSuccessForSign = RsaKeyManager.getShared().GetErrorCode();

            String new_rsa_key_encrypt = RsaKeyManager.getShared().ChangeKeyPasswd(rsa_key_encrypt, newPassword, regionCode);
            int IsSuccessForEncrypt = RsaKeyManager.getShared().GetErrorCode();

            // Nothing is written unless both keys converted. The new signing key also replaces the
            // SessionInfo locale value that verifyPassword signs with.
            if (IsSuccessForSign == 0 && IsSuccessForEncrypt == 0) {
                SessionInfo.getInstance().setLocale(new_rsa_key_sign);
                SessionInfo.getInstance().setRegionCode(regionCode);
                db.updateField("dratetoEncryptCertificate", "rsa_key_sign", new_rsa_key_sign, "user_id = '" + SessionInfo.getInstance().getDeviceUuid() + "'", null);
                db.updateField("dratetoEncryptCertificate", "rsa_key_encrypt", new_rsa_key_encrypt, "user_id = '" + SessionInfo.getInstance().getDeviceUuid() + "'", null);
                hideProgress();
                DialogHelper.showConfirmDialog(this, "訊息通知結果", "憑證保護密碼變更成功", new ProtectCodeDismissListener(this));
            } else {
                hideProgress();
                DialogHelper.showConfirmDialog(this, "訊息通知結果", "憑證保護密碼變更失敗", new ProtectCodeRetryDialogListener(this));
            }
            db.close();
        }
    }

    /**
     * Signs the bytes of "test" with the SessionInfo locale value as the key and the entry as its
     * password, using the shared manager's hash type. Error code 0 counts as a correct entry,
     * which is then stored as the region code.
     */
    boolean verifyPassword(String password) {
        boolean result = false;
        CGUtils obj = new CGUtils();

        obj.PureSign("" + SessionInfo.getInstance().getLocale(), "" + password, "test".getBytes(), RsaKeyManager.getShared().getHashType());
        int responseCode = obj.GetErrorCode();
        if (responseCode == 0) {
            result = true;
            SessionInfo.getInstance().setRegionCode(password);
        }
        return result;
    }


    /**
     * Creates a new progress dialog only when none exists or the last one has stopped showing.
     */
    private void showProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }

    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the progress dialog from staying up once the screen pauses.
        hideProgress();
    }

    /**
     * Copies this device's certificate into SessionInfo: cn as the auth token, the signing key as
     * the locale value, and the serial read from certificate_sign as the PIN code.
     * CertificateDeleteListener reads the auth token and PIN code back as cn and serial.
     */
    final void loadCertificateFromDb() {
        CertificateDbHelper db = new CertificateDbHelper(this);
        ArrayList data = db.queryList("dratetoEncryptCertificate", new String[]{"cn", "rsa_key_sign", "certificate_sign"}, " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, null, null, null);
        if (data != null && data.size() > 0) {
            String cn = (String) data.get(0);
            String rsakeysign = (String) data.get(1);
            String certsign = (String) data.get(2);

            SessionInfo.getInstance().setAuthToken(cn);
            SessionInfo.getInstance().setLocale(rsakeysign);
            CGUtils cgUtil = new CGUtils();
            String serial = cgUtil.CertGetSerialNumber(certsign);
            SessionInfo.getInstance().setPinCode(serial);
        }
        db.close();
    }

    /**
     * Accepts 4 to 12 characters inclusive: "abc" fails and a 12-character entry passes, which is
     * the most the input filters allow.
     */
    public boolean isValidLength(String password) {
        if (password.length() >= 4 && password.length() <= 12) {
            return true;
        }
        return false;
    }

}
