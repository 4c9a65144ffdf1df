/*
 * Keeps the first period-setting screen's selectedMap in step with its checkboxes, using each
 * box's String tag as both key and value. After every change the confirm button is restyled: ok
 * background with white text when hasSelection is true, cancel background with black text
 * otherwise.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

class PeriodSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FundsSmallAmountPeriodSetting setting;
	
	PeriodSettingCheckListener(FundsSmallAmountPeriodSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The tag must be a String; any other type throws ClassCastException here.
		String value = (String) buttonView.getTag();
		if (isChecked) {
			if (setting.selectedMap.get(value) != null) {
				setting.selectedMap.remove(value);
			}
			setting.selectedMap.put(value, value);
		} else {
			if (setting.selectedMap.get(value) != null) {
				setting.selectedMap.remove(value);
			}
		}

		if (setting.hasSelection()) {
			setting.findViewById(R.id.confirm).setBackgroundResource(R.drawable.ok);
			((TextView) setting.findViewById(R.id.confirm)).setTextColor(Color.WHITE);
		} else {
			setting.findViewById(R.id.confirm).setBackgroundResource(R.drawable.cancel);
			((TextView) setting.findViewById(R.id.confirm)).setTextColor(Color.BLACK);
		}
	}
}
