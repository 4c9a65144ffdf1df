/*
 * Tracks pay-day toggles on the second period-setting screen. A checked box adds its tag to
 * selectedList and turns its text white, and an unchecked box removes its tag and turns black. The
 * counters and the confirm button are then refreshed.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.widget.CompoundButton;

import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;

class PeriodSetting2CheckListener implements CompoundButton.OnCheckedChangeListener {
	final FundsSmallAmountPeriodSetting2 setting;

	PeriodSetting2CheckListener(FundsSmallAmountPeriodSetting2 setting) {
		this.setting = setting;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			// With five days already selected, the check is undone and an alert is shown.
			// setChecked(false) re-enters this listener with isChecked false, which turns the text
			// black, removes a tag that was never added and refreshes the counters.
			if (setting.selectedList.size() >= 5) {
				buttonView.setChecked(false);
				DialogUtil.showAlert(setting, "訊息提醒", String.format("扣款日期至多可選擇%s筆",
						SessionInfo.getInstance().maxPayDateCount));
				return;
			}

			buttonView.setTextColor(setting.getResources().getColor(R.color.bktcb_White));
			setting.selectedList.add(buttonView.getTag() + "");
		} else {
			buttonView.setTextColor(setting.getResources().getColor(R.color.bktcb_Black));
			setting.selectedList.remove(buttonView.getTag() + "");
		}
		setting.updateCounters();

		setting.updateConfirmButton();
	}
}
