/*
 * Saves the current device's RSA keys and CSRs into the dratetoEncryptCertificate table, then
 * closes the helper, hides the progress dialog and moves the flow to its last step.
 * ProgressHandler posts it with a one-second delay on the thread that handled its message. It
 * reads the flow's cn, errorMessage and certDbHelper, so those must be set before it runs.
 */
package com.drateto.android.bk.tcb;

import android.content.ContentValues;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;

import java.util.ArrayList;

class CertificateSaveTask implements Runnable {
  final ProgressHandler handler;
  
  CertificateSaveTask(ProgressHandler handler) {
    this.handler = handler;
  }
  
  public void run() {
    // Called before the RsaKeyManager getters below, with cn and a subject string made of CN=
    // followed by errorMessage.
    RsaKeyManager.getShared().toBytes(this.handler.certificateActivity.cn, "CN=" + this.handler.certificateActivity.errorMessage);
    // Looks up a row for this device's UUID; the result only decides between insert and update
    // below.
    ArrayList list = this.handler.certificateActivity.certDbHelper.queryList("dratetoEncryptCertificate", 
        CertificateDbHelper.columnNames," user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, 
        null, null, null);
    ContentValues values = new ContentValues();
    values.put("user_id", SessionInfo.getInstance().getDeviceUuid());
    this.handler.certificateActivity.logStep("cn = " + this.handler.certificateActivity.errorMessage);
    values.put("cn", this.handler.certificateActivity.errorMessage);
    values.put("rsa_key_sign", RsaKeyManager.getShared().getSignKey());
    values.put("rsa_key_encrypt", RsaKeyManager.getShared().getEncKey());
    values.put("csr_key_sign", RsaKeyManager.getShared().getSignCsr());
    values.put("csr_key_encrypt", RsaKeyManager.getShared().getEncCsr());
    // The certificate columns are written empty; only keys and CSRs are stored at this step.
    values.put("certificate_sign", "");
    values.put("certificate_encrypt", "");
    // A null or empty result means this device has no row yet, so one is inserted; otherwise the
    // device's existing row is overwritten with these values.
    if (list == null || list.size() == 0) {
      this.handler.certificateActivity.certDbHelper.insertRow("dratetoEncryptCertificate", values);
    } else {
      this.handler.certificateActivity.certDbHelper.updateRow("dratetoEncryptCertificate", values, " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null);
      this.handler.certificateActivity.logStep("database not null");
    } 
    // Closed after either branch; ProgressHandler creates a fresh helper before each save.
    this.handler.certificateActivity.certDbHelper.close();
    this.handler.certificateActivity.starter.dismissProgress();
    this.handler.certificateActivity.checkLastStep();
  }
}
