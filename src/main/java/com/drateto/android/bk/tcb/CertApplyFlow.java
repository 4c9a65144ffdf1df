/*
 * Decides which certificate dialog to show once a certificate-data telegram arrives, by walking a
 * chain of checks that each record a stage number in step before branching. handleCertData starts
 * the chain. Two things pick one of three endings: whether the server sent any certificate names,
 * and whether the local certificate table holds a key pair and name for this device's UUID. The
 * endings are an error dialog, an action dialog for the stored name, or an option dialog listing
 * the server's names. Every dialog gets the handler built on this object, and four package-visible
 * check methods let the chain continue from there.
 */
package com.drateto.android.bk.tcb;

import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.object.FD000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class CertApplyFlow {
    /**
     * Last stage reached, set to 1, 2, 3, 4, 5, 6, 8 or 10 by the check methods below; it stays 0
     * until handleCertData runs.
     */
    public int step = 0;
    Starter starter;
    private boolean hasCert = false;
    EditText inputField = null;
    String errorMessage = null;
    /**
     * Certificate names from the telegram, stored only when that list is non-empty; it stays null
     * on the no-certificate path, which never reads it.
     */
    private ArrayList certCnList = null;
    CertificateDbHelper certDbHelper;
    boolean forceFlag = false;
    String status = null;
    /**
     * Receives the results of every dialog opened here, since each DialogHelper call is given this
     * handler.
     */
    Handler handler = new ProgressHandler(this);
    String cn = null;

    public CertApplyFlow(Starter starter) {
        this.starter = starter;
    }

    public CertApplyFlow(Starter starter, boolean flag) {
        this(starter);
        this.forceFlag = flag;
    }

    /**
     * Inclusive bound of 4 to 12 characters, matching the password hint in the setup dialog:
     * "abcd" passes and a 13-character value fails.
     */
    boolean isLengthValid(String value) {
        return value.length() >= 4 && value.length() <= 12;
    }

    public String getStatus() {
        return this.status != null ? this.status : "";
    }

    /**
     * hasCert follows from the size of the name list, and the list is kept only when it is
     * non-empty.
     */
    public void handleCertData(FD000101 telegram) {
        this.hasCert = telegram.getcertCN().size() > 0;
        if (this.hasCert) {
            this.certCnList = telegram.getcertCN();
        }
        startCheck();
    }

    // Debug trace hook; intentionally does nothing.
    final void logStep(String message) {}


    /**
     * Action dialog for the name stored on this device; getCertCn gives "" when no row matches.
     */
    private void requestCertAction(int step) {
        DialogHelper.showCertificateApplyDialog(starter, handler, step, true, getCertCn(), null);
    }

    private void startCheck() {
        logStep("check1");
        this.step = 1;
        if (this.hasCert) {
            checkCertStep();
        } else {
            checkCsrStep();
        }
    }


    /**
     * Option dialog that lists the server's names instead of a single stored name.
     */
    private void requestCertOption(int step) {
        DialogHelper.showCertificateApplyDialog(starter, handler, step, false, "", certCnList);
    }

    private void checkCertStep() {
        logStep("check3");
        this.step = 3;
        if (hasCsr()) {
            checkListStep();
        } else {
            checkRequestStep();
        }
    }

    /**
     * Without a certificate on the server, a stored key pair still leads to the action dialog;
     * with neither, the user is told to apply at a branch first.
     */
    private void checkCsrStep() {
        logStep("check2");
        this.step = 2;
        if (hasCsr()) {
            checkAfterCsr();
        } else {
            showErrorDialog("您尚未至本行任一營業單位臨櫃申請憑證，請先洽營業單位申請。");
        }
    }

    /**
     * Resets other screens through their static hooks before showing the confirm dialog, whose
     * listener receives this flow.
     */
    void showErrorDialog(String message) {
        MobileBank.showReminder();
        HospitalFunction.initViews();
        NTUHFunctionList.showButtons();
        DialogHelper.showConfirmDialog(starter, "錯誤訊息", message, new ShutdownListener(this));
    }

    private void requestCertPasswordSetup(int step) {
        DialogHelper.showTwoEditDialog(starter, handler, "憑證申請作業", "請設定憑證保護密碼", "憑證保護密碼:", "憑證保護密碼確認:", "", "提醒您:", "憑證保護密碼需為4-12位英數字(區分大小寫)\n請務必牢記此密碼,日後若忘記此密碼,需回本行營業單位重新申請憑證。", "", null, step, false);
    }

    void showToast(String message) {
        Toast.makeText(starter, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached only after hasCert was true, so certCnList is set when isCsrInList reads it.
     */
    private void checkListStep() {
        logStep("check4");
        this.step = 4;
        if (isCsrInList()) {
            checkRequestStep();
        } else {
            checkAfterCsr();
        }
    }

    final void checkAfterCsr() {
        logStep("check5");
        this.step = 5;
        requestCertAction(this.step);
    }

    /**
     * Stored RSA keys are cleared right after the option dialog is opened.
     */
    final void checkRequestStep() {
        logStep("check6");
        this.step = 6;
        requestCertOption(this.step);
        RsaKeyManager.getShared().clearKeys();
    }

    final void checkFinalStep() {
        logStep("check8");
        this.step = 8;
        requestCertPasswordSetup(this.step);
    }

    final void checkLastStep() {
        logStep("check10");
        this.step = 10;
        starter.hideKeyboardAndNotify();
    }

    /**
     * True only when the row for the device UUID has both a signing and an encryption value; for
     * example, a row with an empty encryption value gives false. An empty UUID returns false
     * before the database is opened.
     */
    private boolean hasCsr() {
        logStep("isCSRExist");
        if (SessionInfo.getInstance().getDeviceUuid().equals("")) {
            return false;
        }
        this.certDbHelper = new CertificateDbHelper(starter);
        // The UUID goes into the WHERE clause with each single quote doubled, so it stays inside
        // the SQL string literal.
        ArrayList result = this.certDbHelper.queryList("dratetoEncryptCertificate", new String[]{"csr_key_sign", "csr_key_encrypt"}, " user_id='" + String.valueOf(SessionInfo.getInstance().getDeviceUuid()).replace("'", "''") + "' ", null, null, null, null, null);
        String signVal = "";
        String encryptVal = "";
        if (result != null && result.size() > 0) {
            signVal = (String) result.get(0);
            encryptVal = (String) result.get(1);
        }
        this.certDbHelper.close();
        return (signVal.equals("") || encryptVal.equals("")) ? false : true;
    }

    /**
     * Compares the name stored for this device with each server name in turn and closes the helper
     * on both exits. With no row, the stored name is "" and matches only an empty entry.
     */
    private boolean isCsrInList() {
        logStep("isCSRinList");
        this.certDbHelper = new CertificateDbHelper(starter);
        ArrayList result = this.certDbHelper.queryList("dratetoEncryptCertificate", new String[]{"cn"}, " user_id='" + String.valueOf(SessionInfo.getInstance().getDeviceUuid()).replace("'", "''") + "' ", null, null, null, null, null);
        String dbCn = "";
        if (result != null && result.size() > 0) {
            dbCn = (String) result.get(0);
        }
        int index = 0;
        Iterator<Object> iterator = this.certCnList.iterator();
        while (iterator.hasNext()) {
            index++;
            String candidate = (String) iterator.next();
            logStep(index + " : " + candidate + " : " + dbCn);
            if (candidate.equals(dbCn)) {
                this.certDbHelper.close();
                return true;
            }
        }
        this.certDbHelper.close();
        return false;
    }

    /**
     * Returns the name stored for the device UUID, or "" when no row matches.
     */
    private String getCertCn() {
        this.certDbHelper = new CertificateDbHelper(starter);
        ArrayList result = this.certDbHelper.queryList("dratetoEncryptCertificate", new String[]{"cn"}, " user_id='" + String.valueOf(SessionInfo.getInstance().getDeviceUuid()).replace("'", "''") + "' ", null, null, null, null, null);
        String cnVal = "";
        if (result != null && result.size() > 0) {
            cnVal = (String) result.get(0);
        }
        this.certDbHelper.close();
        return cnVal;
    }
}
