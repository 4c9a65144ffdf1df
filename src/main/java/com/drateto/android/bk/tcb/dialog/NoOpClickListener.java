/*
 * Click handler with an empty body; setting it still marks the view clickable.
 */
package com.drateto.android.bk.tcb.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// Intentionally does nothing.
	}

}
