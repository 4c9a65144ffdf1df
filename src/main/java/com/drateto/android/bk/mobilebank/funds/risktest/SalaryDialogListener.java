/*
 * Dialog list listener for the income question: it copies the chosen option into the page's salary
 * field and request, then closes the dialog.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.DialogInterface;

class SalaryDialogListener implements DialogInterface.OnClickListener {

	final NoneVipQuestion question;

	SalaryDialogListener(NoneVipQuestion question) {
		this.question = question;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		question.salaryView.setText(question.salaryOptions[which]);
		// The code is one-based: which 0 gives familyIncome "1", and which 3 gives "4".
		question.request.familyIncome = String.valueOf(which + 1);
		dialog.dismiss();
	}
}
