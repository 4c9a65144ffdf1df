/*
 * Click handler for one scheduled-transfer row. The row's status string decides whether the
 * cancellation screen opens or a notice dialog explains why it cannot.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class ForwardTransItemClickListener implements View.OnClickListener {
	private final ForwardTransData item;

	ForwardTransItemClickListener(final ForwardTransSearchAndWriteOff.ForwardTransListAdapter outer, final ForwardTransData item) {
		owner = outer;
		this.item = item;
	}

	final ForwardTransSearchAndWriteOff.ForwardTransListAdapter owner;

	@Override
	public void onClick(View view) {
		// Only status "0" continues to ConfrimWriteOffForwardTrans. status must be non-null, since
		// equals is called on it.
		if (item.status.equals("0")) {

			// When the flag is true, the row and searchKey are stored first, and a false
			// sendRequest result cancels the navigation.
			if (AppConfig.getUpdateCheck()) {
				owner.owner.certInfo = item;
				owner.owner.selectedKey = owner.owner.searchKey;
				if (!owner.owner.sendRequest(owner.owner)) {
					return;
				}
			}

			owner.owner.startDetailActivity(ConfrimWriteOffForwardTrans.class,
					item, owner.owner.searchKey);

		} else if (item.status.equals("1")
				|| item.status.equals("2")
				|| item.status.equals("x")) {

			DialogHelper.showDefaultMessageDialog(owner.owner, "訊息通知",
					"該筆預約轉帳已於系統處理中，無法註銷該筆預約");

		} else if (item.status.equals("F")) {

			DialogHelper.showDefaultMessageDialog(owner.owner, "訊息通知",
					"預約已處理，無法註銷該筆預約轉帳");

		} else if (item.status.equals("S")) {

			DialogHelper.showDefaultMessageDialog(owner.owner, "訊息通知",
					"預約已處理，無法註銷該筆預約轉帳");

		}

	}
}
