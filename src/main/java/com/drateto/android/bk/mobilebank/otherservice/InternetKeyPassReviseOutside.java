/*
 * Runs the password-change screen outside the normal menu flow. It reuses the parent's layout and
 * listeners, blanks the left nav label, replaces the cancel listener and makes the back key end
 * the whole session. On close it finishes the screen and runs an SSL OTP service-state check whose
 * mode depends on the NeedCheckSSLOTP extra.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

public class InternetKeyPassReviseOutside extends InternetKeyPassRevise {

	private String needCheckSslotp = "";
	
	private void checkSslotpStates() {
		// Only the exact value "Y" selects mode 1. An empty or missing extra, or any other value,
		// selects mode 5.
		if ("Y".equals(needCheckSslotp)) {
			SslotpState.getInstance().checkServiceStates(this, 1);
		} else {
			SslotpState.getInstance().checkServiceStates(this, 5);
		}
	}
	
	@Override
    protected void onCloseAction() {
		super.onCloseAction();
		
    	finish();
        MobileBank.doNothing();
        SslotpState.getInstance().info.warnMsg = "";
        checkSslotpStates();
    }

    public void exitAll() {
        SessionInfo.getInstance().reset();
        Starter.instance.finish();

        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // This is called here rather than left to the push-in callback, so the layout and the
        // parent's listeners exist before the cancel button is rebound below.
        super.onPushInStart();
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "");
        
        NavBarHelper.setupNavBar(this);
        
        // 取消
        final Button cancelButton = (Button) this.findViewById(R.id.cancelButton);
        // This replaces the listener that the parent attached to the same button.
        cancelButton.setOnClickListener(new KeyPassOutsideClickListener(this));
        
        Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras is used without a null check, so the starting intent must carry extras.
		needCheckSslotp = bundle.getString("NeedCheckSSLOTP", "");
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
    	switch(keyCode){
        case KeyEvent.KEYCODE_BACK:
            // Back resets the session and finishes the starter as well as this screen, and the
            // event is consumed.
            exitAll();
            handled = true;
            break;
    	default:
    		handled = super.onKeyDown(keyCode, event);
    	}
    	
    	return handled;
    }
}
