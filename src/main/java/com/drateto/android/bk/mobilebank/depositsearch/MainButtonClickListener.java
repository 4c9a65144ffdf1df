/*
 * Handles clicks on two MobileBank buttons. It plays the small and large animations on the clicked
 * view, then either runs the certificate check or shows the logout dialog. Any other view id only
 * animates.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

class MainButtonClickListener implements View.OnClickListener {
	final MobileBank bank;

	MainButtonClickListener(final MobileBank bank) {
		this.bank = bank;
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(bank, R.anim.small));
		v.startAnimation(AnimationUtils.loadAnimation(bank, R.anim.large));
		switch (v.getId()) {
		// 憑證使用提醒
		case R.id.use_certificate_reminder:
			CertificateHelper.verifyCertificate(bank);
			break;
		// 登出
		case R.id.bktcb_logout_button:
			UiHelper.showLogoutDialog(bank);
			break;
		}
	}

}
