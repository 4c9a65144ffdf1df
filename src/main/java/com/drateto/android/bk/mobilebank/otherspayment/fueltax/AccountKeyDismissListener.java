/*
 * Handles keys while the account picker is open: every key dismisses the dialog, but only a first,
 * non-repeated Back press makes the tied view clickable again and returns true.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

class AccountKeyDismissListener implements DialogInterface.OnKeyListener {
	
	final AccountChoiceClickListener parent;
	private final TextView view;
	
	AccountKeyDismissListener(AccountChoiceClickListener parent, TextView view){
		this.parent = parent;
		this.view = view;
	}

	@Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        dialog.dismiss();
        // A repeat count of 0 limits this branch to the initial Back press; held Back keys and all
        // other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (view != null) {
                view.setClickable(true);
            }
            return true;
        }

        return false;
    }
}
