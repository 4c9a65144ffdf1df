/*
 * Radio group listener that switches the login between two lookup modes. Each mode sets
 * searchType.mode and the empty-input error message, clears the input field and sets a matching
 * hint. Checked ids other than the two listed change nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;

class LoginTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final OthersPaymentsLogin login;
	
	LoginTypeChangeListener(OthersPaymentsLogin owner) {
		this.login = owner; 
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.personal_ID:
				// 身分證字號 2012433
				this.login.searchType.mode = 2012433;
				this.login.errorMessage = "尚未輸入身分證號";
				// The field is cleared so text typed under the other mode is not submitted as this
				// one.
				this.login.accountInput.setText("");
				this.login.accountInput.setHint("請輸入您要代繳之身分證字號");
				break;
			case R.id.anamnesis:
				// 病歷號碼 2734887
				this.login.searchType.mode = 2734887;
				this.login.errorMessage = "尚未輸入病歷號碼";
				this.login.accountInput.setText("");
				this.login.accountInput.setHint("請輸入您要代繳之病歷號碼");
				break;
		}
	}
}
