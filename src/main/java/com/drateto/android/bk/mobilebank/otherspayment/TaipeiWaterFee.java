/*
 * Entry screen for paying a Taipei water bill. When pushed in, it sets up the nav bar, binds the
 * input and button views, and sends an F7000104 account query behind a loading dialog. One click
 * listener and one barcode watcher, both built with this screen, handle every button and input;
 * the fields are package-private, so those helpers and WaterFeeHandler in this package can reach
 * them. Server replies arrive in onResponse and go to messageHandler as messages tagged by reply
 * type, except an empty account list, which ends the flow with a dialog. goToConfirm hands either
 * the bill data or the OTP transfer data to TaipeiWaterFeeConfirmer.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import com.drateto.android.bk.navigation.IntentExtras;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class TaipeiWaterFee extends WaitingScreen {
	TextView accountView;
	EditText barCodeOneInput;
	EditText barCodeTwoInput;
	EditText barCodeThirdInput;
	TextView waterNumberView;
	TextView amountView;
	private Button exampleButton;
	private Button confirmButton;
	private Button cancelButton;
	F7000104 queryRequest;
	/**
	 * Created with the screen, so the non-update branch of goToConfirm always has a non-null
	 * parcel to pass.
	 */
	F7001001 billData = new F7001001();
	/**
	 * A single watcher instance is shared by all three barcode inputs, so an edit in any of them
	 * reaches the same code.
	 */
	private TextWatcher barCodeWatcher=new BarcodeTextWatcher(this);
	/**
	 * Shared by the nav-bar left button, the example, confirm and cancel buttons and the account
	 * view; it has to tell them apart by the view clicked.
	 */
	private ViewClickListener clickListener=new TaipeiWaterFeeClickListener(this,this);
	Handler messageHandler = new WaterFeeHandler(this);
	
	private void initNavBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "臺北自來水費");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// Clicks on the nav-bar left button go to the shared listener, like the buttons in the
		// form.
		leftButton.setOnClickListener(clickListener);
	}

   private void bindViews() {
		
		accountView=(TextView)findViewById(R.id.account);
		barCodeOneInput=(EditText)findViewById(R.id.barCodeOne);
		barCodeTwoInput=(EditText)findViewById(R.id.barCodeTwo);
		barCodeThirdInput=(EditText)findViewById(R.id.barCodeThird);
		waterNumberView=(TextView)findViewById(R.id.waterNumber);
		amountView=(TextView)findViewById(R.id.amount);
		exampleButton = (Button) findViewById(R.id.example);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		exampleButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);//onCancel
		accountView.setOnClickListener(clickListener);//選擇要扣款的帳號
		barCodeOneInput.addTextChangedListener(barCodeWatcher);
		barCodeTwoInput.addTextChangedListener(barCodeWatcher);
		barCodeThirdInput.addTextChangedListener(barCodeWatcher);
		// With the update check on, the inherited onResumeSetup also runs during binding, after
		// the listeners are attached.
		if(AppConfig.getUpdateCheck()){
			onResumeSetup();
		}
	}

	private void queryAccounts() {
		// The loading dialog goes up before the query is sent, so the reply handling always has
		// one to hide.
		showLoadingDialog();
		SessionInfo.getInstance().sendTelegram(this, new F7000104());
	}

	
	final void openExample(){
		// The URL comes from the "TcbTelData" preferences; if "EXMP_F7001001_URL" is missing, the
		// session's branchCode is used as the fallback value.
		SharedPreferences sharedPrefs=getSharedPreferences("TcbTelData",Context.MODE_PRIVATE);
		String url=sharedPrefs.getString("EXMP_F7001001_URL", SessionInfo.getInstance().branchCode);
		Intent intent=new Intent();
		intent.setClass(TaipeiWaterFee.this,OpenURLWithTitle.class);
		Bundle bundle=new Bundle();
		bundle.putString("url",url);
		bundle.putString("title","臺北自來水費帳單範例");
		bundle.putString("returnButton","返回");
		intent.putExtras(bundle);
		startActivityBySystem(intent);
	}
	
	final void goToConfirm(){
		// On the update path the confirmer receives transferResponse, the chosen auth type and the
		// OTP data as extras; otherwise it receives only billData as a parcel.
		if(AppConfig.getUpdateCheck()){
			startActivity(new IntentExtras.IntentBuilder().setTarget(this, TaipeiWaterFeeConfirmer.class).putParcelable(transferResponse)
					.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType()).putSerializable("VC_TRANSFER_OTP_DATA", otpData).build());	
		}else{
			ActivityLauncher.startActivityWithParcelable(this,TaipeiWaterFeeConfirmer.class,billData);
		}
	}
	
	@Override
	public void onResponse(IData response) {
		// FG000602 replies go to the handler as what 8888602 and F1000105 replies as 8888105;
		// every other reply, including an account query that returns accounts, goes as what 0.
		if (response instanceof FG000602) {
			messageHandler.sendMessage(messageHandler.obtainMessage(8888602, response));
		} else if (response instanceof F1000105) {
			messageHandler.sendMessage(messageHandler.obtainMessage(8888105, response));
		} else {
			// An account query that returns no accounts stops the flow: loading is hidden and a
			// dialog explains that a debit account must be set first, and the exit listener is
			// attached to that dialog. Replies arrive on the connection's thread, so the dialog is
			// shown on the screen's own.
			if (response instanceof F7000104 && ((F7000104) response).acctNo.length == 0) {
				runOnUiThread(() -> {
					hideLoading();
					DialogHelper.showConfirmDialog(this, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理", new WaterFeeExitListener(this));
				});
				return;
			}
			messageHandler.sendMessage(messageHandler.obtainMessage(0, response));
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.taipei_water_fee_content);
		// Registers this screen as both the activity and the connection request target kept by the
		// base class.
		activity=this;
		connRequest=this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// Order matters: the nav bar and views are bound before the account query goes out, so the
		// listeners and the loading dialog exist when the reply comes back.
		initNavBar();
		bindViews();
		queryAccounts();
	}
}
