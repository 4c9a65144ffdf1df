/*
 * Dispatches messages for the certificate application flow. Each code moves CertApplyFlow to its
 * next step or back to an earlier one, and a rejected input also shows a toast. Codes 5 and 6
 * carry a pair of strings that fill errorMessage and status, code 8 carries two entries to
 * validate, code 10 fills the input field, and code 11 closes the flow. A valid code 8 stores the
 * first entry as cn and schedules CertificateSaveTask.
 */
package com.drateto.android.bk.tcb;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ProgressHandler extends Handler {
  final CertApplyFlow certificateActivity;
  
  ProgressHandler(CertApplyFlow certificateView) {
    this.certificateActivity = certificateView;
  }
  
  public void handleMessage(Message msg) {
    switch (msg.what) {
    	// Code 11 refreshes the MobileBank, NTUHFunctionList and HospitalFunction views. With
    	// forceFlag set, only the tab starter's progress is dismissed; otherwise the flow's
    	// starter activity is finished.
    	case 11:
    		MobileBank.showReminder();
    		NTUHFunctionList.showButtons();
    		HospitalFunction.initViews();
    		if(certificateActivity.forceFlag)
    			TabNavigator.getStarter().dismissProgress();
    		else
    			certificateActivity.starter.finish();
    		break;
      case 8:
          // A null payload returns the flow to the request step without a toast.
          if (msg.obj == null) {
            certificateActivity.checkRequestStep();
            break;
          } 
          // The payload holds two entries. Checks run in order (match, length, repeated character,
          // ascending sequence), and the first failure sends the flow back to the final step with
          // its own toast.
          String[] str = (String[])msg.obj;
          if (!str[0].equals(str[1])) {
            certificateActivity.checkFinalStep();
            certificateActivity.showToast("\u5bc6\u78bc\u4e0d\u4e00\u81f4");
            break;
          } 
          if (!certificateActivity.isLengthValid(str[0])) {
            certificateActivity.checkFinalStep();
            certificateActivity.showToast("\u5bc6\u78bc\u9577\u5ea6\u4e0d\u53ef\u5c11\u65bc4\u78bc\u6216\u591a\u65bc12\u78bc");
            break;
          } 
          if (UiHelper.isSingleCharRepeated(str[0]) || UiHelper.isSingleCharRepeated(str[1])) {
            certificateActivity.checkFinalStep();
            certificateActivity.showToast("\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u5168\u90e8\u76f8\u540c\u7684\u6587\u5b57");
            break;
          } 
          if (UiHelper.isAscendingSequence(str[0]) || UiHelper.isAscendingSequence(str[1])) {
            certificateActivity.checkFinalStep();
            certificateActivity.showToast("\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u9023\u7e8c\u6027\u6587\u5b57");
            break;
          } 
          // All checks passed: the first entry becomes cn, a fresh CertificateDbHelper is opened
          // on the starter, and the progress dialog is replaced with the download message.
          certificateActivity.cn = str[0];
          certificateActivity.certDbHelper= new CertificateDbHelper(certificateActivity.starter);
          certificateActivity.starter.dismissProgress();
          certificateActivity.starter.showProgress(certificateActivity.starter.getResources().getString(R.string.upgrade_progressbar_msg_download));
          Handler handler = new Handler();
          // Saving runs one second later on this thread through a new Handler, so the save happens
          // only after this message has returned.
          handler.postDelayed(new CertificateSaveTask(this), 1000L);
          break;
      case 10:
        // Both the payload and the input field must be non-null before the field is filled.
        if (msg.obj != null && certificateActivity.inputField != null) {
          String upload_cn = (String)msg.obj;
          certificateActivity.inputField.setText(upload_cn);
        } 
        break;
      case 5:
        // For both code 5 and code 6, a null payload shows the same error dialog.
        if (msg.obj == null) {
          certificateActivity.showErrorDialog("\u4f7f\u7528\u8005\u4e2d\u65b7");
          break;
        } 
        String[] strObjs = (String[])msg.obj;
        // The first string goes into errorMessage, which CertificateSaveTask later uses as the CN.
        certificateActivity.errorMessage = strObjs[0];
        certificateActivity.status = strObjs[1];
        // An empty string sends code 5 back to the CSR step; code 6 does the same below but goes
        // back to the request step. Otherwise code 5 advances to the last step and code 6 to the
        // final step.
        if (certificateActivity.errorMessage.equals("") || certificateActivity.status.equals("")) {
          certificateActivity.checkAfterCsr();
          certificateActivity.showToast("\u8acb\u8f38\u5165\u6191\u8b49\u7533\u8acb\u5bc6\u78bc");
          break;
        } 
        certificateActivity.checkLastStep();
        break;
      case 6:
        if (msg.obj == null) {
          certificateActivity.showErrorDialog("\u4f7f\u7528\u8005\u4e2d\u65b7");
          break;
        } 
        strObjs = (String[])msg.obj;
        certificateActivity.errorMessage = strObjs[0];
        certificateActivity.status = strObjs[1];
        if (certificateActivity.errorMessage.equals("") || certificateActivity.status.equals("")) {
          certificateActivity.checkRequestStep();
          certificateActivity.showToast("\u6b04\u4f4d\u4e0d\u53ef\u70ba\u7a7a");
          break;
        } 
        certificateActivity.checkFinalStep();
        break;
    } 
  }
}
