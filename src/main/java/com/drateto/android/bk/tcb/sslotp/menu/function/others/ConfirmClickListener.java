/*
 * Builds the request for the confirm screen's current action from the owner's three content views.
 * It then hands the request, the pressed button and a ConfirmHandler to the owner's submitWithBs.
 * When AppConfig.getUpdateCheck() is true, the owner's validateInput must pass first. The loading
 * indicator is shown before the request is built.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FF000102;
import com.drateto.android.bk.object.FF000104;
import com.drateto.android.bk.object.FG000404;
import com.drateto.android.bk.object.IData;

class ConfirmClickListener implements View.OnClickListener {
	private final Button button;
	final SSLOTPatOthersConfirm owner;

	ConfirmClickListener(SSLOTPatOthersConfirm owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	public void onClick(View view) {
		if(AppConfig.getUpdateCheck() && !owner.validateInput()) {
			return;
		}
		owner.showLoading();
		// Stays null when the action is not one of the three handled cases or the setting type is
		// outside 1 to 3, and is still passed to submitWithBs.
		IData toSend = null;

		switch (owner.action) {
		case AddressChange:
			FF000102 changePhone = new FF000102();
			toSend = changePhone;
			changePhone.newZipCode = owner.contentView1.getText().toString()
					.trim();
			changePhone.newAddress = owner.contentView2.getText().toString()
					.trim();
			changePhone.newTel = owner.contentView3.getText().toString().trim();
			break;
		case EMailChange:
			FF000104 changeEmail = new FF000104();
			toSend = changeEmail;
			changeEmail.newEmail = owner.contentView2.getText().toString()
					.trim();
			break;
		case UsuallyAcctSetting:
			switch (owner.settingType) {
			case 1:
			case 2:
			case 3:
				FG000404 usuallyAccountSetting = new FG000404();
				toSend = usuallyAccountSetting;
				// The setting type 1, 2 or 3 is sent as its decimal text, for example "2".
				usuallyAccountSetting.action = owner.settingType + "";
				String bankText = owner.contentView1.getText().toString().trim();
				// Keeps the text before the first hyphen with all spaces removed, so "012 - Some
				// Bank" gives "012".
				usuallyAccountSetting.trnsInBank = bankText.substring(0,
						bankText.indexOf("-")).replace(" ", "");
				// The account number is left-padded with zeros to 16 characters before sending.
				usuallyAccountSetting.trnsInAccnt = owner
						.padLeftZeros(owner.contentView2.getText().toString()
								.trim());
				usuallyAccountSetting.accntName = owner.contentView3.getText()
						.toString().trim();
				break;
			}
			break;
		}

		// The handler holds this listener so that a reply can reach the owner's showSuccessDialog.
		ConfirmHandler handler = new ConfirmHandler(this);
		owner.submitWithBs(this.button, toSend, handler);
	}
}
