/*
 * Dialog key listener that consumes only the first Search key event, the one with repeat count
 * zero, so the dialog ignores it; every other key event goes to default handling.
 */
package com.drateto.android.bk.conn;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlockListener implements DialogInterface.OnKeyListener{
	final SessionInfo session;
	
	KeyBlockListener(SessionInfo session){
		this.session = session;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
         
		 //攔截 Search 鍵
        if ( keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
                return true;
        } else {
                return false;
        }
	}

}
