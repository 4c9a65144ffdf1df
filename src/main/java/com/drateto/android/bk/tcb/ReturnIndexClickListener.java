/*
 * Click handler that resets the selected tab by popping its whole activity group through
 * TabNavigator.
 */
package com.drateto.android.bk.tcb;

import android.view.View;

class ReturnIndexClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		TabNavigator.refreshCurrentTab();
	}

}
