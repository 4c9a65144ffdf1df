/*
 * Routes taps on the loan menu. Position 0 opens the loan-total screen and position 1 the
 * interest-and-principal payment screen, and any other position does nothing. Every tap first
 * resets the loan type to Null, both on the screen and in SslotpState. When
 * AppConfig.getUpdateCheck is true, both entries go through infoScreen.start with the matching
 * LoanType instead of opening the activity directly.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.LoanType;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

/** 放貸資訊頁面,串下一頁的地方 */
class LoanManageItemClickListener
	implements
		AdapterView.OnItemClickListener {
	final LoanManageInfo infoScreen;

	LoanManageItemClickListener(LoanManageInfo _infoScreen) {
		infoScreen = _infoScreen;
	}

	@Override
	public void onItemClick(
		AdapterView<?> parent, View view, int position, long id) {
		infoScreen.currentLoanAction = LoanType.Null;
		SslotpState.getInstance().setLoanType(LoanType.Null);
		switch (position) {
			case 0:
				if (AppConfig.getUpdateCheck()) {
					infoScreen.start(
						infoScreen,
						LoanType.CheckTotalLoans);
					return;
				}
				infoScreen.openActivity(CheckTotalLoans.class);
				break;
			case 1:

				if (AppConfig.getUpdateCheck()) {
					infoScreen.start(
						infoScreen,
						LoanType.PayInterestAndCaptial);
					return;
				}

				// For position 1, a false CertificateHelper.isReady stops without any message. A
				// false UiHelper.isServiceApplied shows a notice instead of opening the payment
				// screen.
				if (!CertificateHelper.isReady(infoScreen)) {
					return;
				}
				if (UiHelper.isServiceApplied()) {
					infoScreen.openActivity(PayLoansAndInterest.class);
					return;
				}
				DialogHelper.showDefaultMessageDialog(infoScreen, "提示訊息",infoScreen.getString(R.string.no_nonset_apply_aacct));
				break;

			default:
				break;
		}

	}

}
