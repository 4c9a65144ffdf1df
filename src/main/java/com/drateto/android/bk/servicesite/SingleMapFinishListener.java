/*
 * Click handler that closes the single-site map screen.
 */
package com.drateto.android.bk.servicesite;

import android.view.View;

class SingleMapFinishListener implements View.OnClickListener {

	final SingleServiceMap map;

	SingleMapFinishListener(SingleServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View view) {
		map.finish();
	}

}
