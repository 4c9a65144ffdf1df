/*
 * Handles clicks on the preview list. A trigger view opens the conversion for the row index stored
 * in its tag, and the nav-bar button goes back.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class PreviewClickListener
	extends ViewClickListener {

	final FundConvertPreview preview;

	PreviewClickListener(FundConvertPreview preview, Context context) {
		super(context);
		this.preview = preview;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.trigger:
			// While the list is scrolling, trigger clicks return false without animating or
			// opening anything.
			if (preview.scrolling) {
				return false;
			}

			playFadeAnimation(view);
			// The tag is read through its string form, so it must be integer text or parseInt
			// throws NumberFormatException.
			int i = Integer.parseInt(String.valueOf(view.getTag()));
			preview.openConvert(i);
			break;
		case R.id.phone_tab_navbar_left_button:
			preview.goBack();
			break;
		}

		return true;
	}

}
