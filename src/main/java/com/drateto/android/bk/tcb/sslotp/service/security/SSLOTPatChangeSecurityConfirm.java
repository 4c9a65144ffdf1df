/*
 * Confirm step of the security-type change. It reads the SecurityType chosen on the query screen
 * from the intent and shows its value. On OK it sends an FG000602 telegram carrying that type's
 * code through SessionInfo. The reply arrives in onResponse, which hides the loading indicator and
 * reposts the reply to ConfirmHandler, and that handler opens the result screen.
 * ConfirmClickListener drives the buttons.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

public class SSLOTPatChangeSecurityConfirm extends SslOtpBaseActivity2
implements ResponseListener {
	private TextView infoText = null;
	private Button okButton = null;
	private Button cancelButton = null;
	/**
	 * This field is package-visible so that ConfirmHandler can pass it to the result screen. It
	 * holds Null until setupViews reads the extra.
	 */
	SecurityType securityType = SecurityType.Null;

	private View.OnClickListener clickListener = 
			new ConfirmClickListener(this);
	private Handler handler = new ConfirmHandler(this);
	
	private void refreshDisplay()
	{
		// The enum's Null constant shows message 1111111 instead of a type value.
		if (securityType == SecurityType.Null)
		{
			showMessageById(1111111);
		}
		else
		{
			infoText.setText(securityType.getValue());
		}
	}
	
	final void submitChange()
	{
		// The loading indicator shown here is hidden again in onResponse.
		showLoading();
		FG000602 telegram = new FG000602();
		telegram.AuthType = securityType.getCode();
		SessionInfo.getInstance().sendTelegram(this, telegram);
	}

	@Override
	public void onResponse(IData response) {
		hideLoading();
		// handling async request
		if (response != null)
		{
			// Posting to ConfirmHandler runs navigation on the thread that created the handler,
			// whichever thread calls onResponse. A null response stops here with nothing posted.
			handler.sendMessage(handler.obtainMessage(
					2222222,
					response));
		}
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.so_change_security_confirm);		
		
        // initialize navigation bar
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "變更轉帳機制確認");
        NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// hide left button
		leftButton.setVisibility(View.INVISIBLE);
		
		securityType = (SecurityType) getIntent().getExtras().getSerializable(
				"VC_CHANGE_SECURITY_NEW");
		
		infoText = (TextView) findViewById(R.id.so_change_security_confirm_txt);
		okButton = (Button) findViewById(R.id.so_change_security_confirm_ok);
		okButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_change_security_confirm_cancel);
		cancelButton.setOnClickListener(clickListener);
		
		// refresh the display
		refreshDisplay();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	
}
