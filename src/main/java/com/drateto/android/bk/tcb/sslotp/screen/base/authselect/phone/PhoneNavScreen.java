/*
 * Extends the transfer confirmation screen so the navbar left button is hidden after setup and the
 * hardware back key asks for confirmation instead of leaving.
 */
package com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.authselect.TransferConfirmScreen;

public abstract class PhoneNavScreen extends TransferConfirmScreen {

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		Button leftBtn = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// The layout may lack this button, so a missing view is skipped.
		if (leftBtn != null) {
			leftBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showEmptyConfirm();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
