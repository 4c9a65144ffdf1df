/*
 * Handles clicks on the payment list screen. Only the navbar left button acts, by calling goBack,
 * and every click returns true, matched or not.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class TreatmentPayListNavListener extends ViewClickListener {

	final TreatmentPayList list;

	TreatmentPayListNavListener(TreatmentPayList list, Context context) {
		super(context);
		this.list = list;
	}

	@Override
	protected boolean onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.phone_tab_navbar_left_button:
			this.list.goBack();
			break;
		}
		return true;
	}
}
