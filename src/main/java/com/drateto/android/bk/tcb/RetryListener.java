/*
 * Runs after the signing-error dialog is acknowledged. It refreshes the session's pin code from
 * the Starter's certificate serial number, then opens the lock dialog once the failure counter has
 * reached the maximum.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.widget.EditText;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.conn.SessionInfo;

class RetryListener implements DialogInterface.OnClickListener{
		final CertPasswordListener parent;
		private final EditText input;
		RetryListener(CertPasswordListener parent, EditText input) {
			this.parent = parent;
			this.input = input;
		}
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			CGUtils cgUtils = new CGUtils();
        	String serialNumber = cgUtils.CertGetSerialNumber(parent.starter.certificate);
        	SessionInfo.getInstance().setPinCode(serialNumber);
		    // The nonzero check keeps a maxCertErrorCount of 0 from locking at count 0; with max
		    // 3, count 3 locks and count 2 does not.
		    if (parent.starter.certErrorCount != 0 && parent.starter.certErrorCount >= parent.starter.maxCertErrorCount) {
		    	parent.starter.showCertLockDialog(parent.starter.certErrorCount,parent.starter.certOkButton,input);		    		
		    }
		}
}
