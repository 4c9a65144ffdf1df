/*
 * Dialog list listener for the education question: it copies the picked option into the page's
 * education field and request, then closes the dialog.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.DialogInterface;

class EducationDialogListener implements DialogInterface.OnClickListener {

	final NoneVipQuestion question;

	EducationDialogListener(NoneVipQuestion question) {
		this.question = question;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		question.educationView.setText(question.educationOptions[which]);
		// The stored code is one-based: the first option (which 0) gives eduLevel "1", and the
		// fourth gives "4".
		question.request.eduLevel = String.valueOf(which + 1);
		dialog.dismiss();
	}
}
