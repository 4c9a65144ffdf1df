/*
 * Dismisses the dialog, then starts payment confirmation; when update checking and
 * checkAccountReady are both set, sendRequest runs first, and a false result stops the flow.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class MedicalDismissListener implements DialogInterface.OnClickListener
{
	final OutAcctToMedical medical;
	MedicalDismissListener(OutAcctToMedical medical)
	{
		this.medical = medical;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		if(AppConfig.getUpdateCheck() && medical.checkAccountReady)
		{
			if(!medical.sendRequest(medical))
				return;
		}

		medical.startPayConfirm();
		
	}

}
