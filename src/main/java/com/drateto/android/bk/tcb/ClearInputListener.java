/*
 * Dismisses the input-error dialog, then empties the password field and re-enables the Starter's
 * certOkButton so the user can try again.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.widget.EditText;

class ClearInputListener implements DialogInterface.OnClickListener{
		final CertPasswordListener parent;
		private final EditText input;
		ClearInputListener(CertPasswordListener parent, EditText input) {
			this.parent = parent;
			this.input = input;
		}
		public void onClick(DialogInterface dialog, int which) { 
		    this.input.setText("");
		    parent.starter.certOkButton.setClickable(true);
			parent.starter.certOkButton.setEnabled(true);
		    dialog.dismiss();
		    }
		}
