/*
 * Tax-payment detail screen. When pushed in, it builds an F7000103 query from the infoTaxId,
 * startDate and endDate extras, shows a progress dialog, sends the query and sets up the nav bar.
 * onResponse forwards each reply to messageHandler tagged by type: 8888602 and 8888105 for the two
 * auth replies, 1 for an F7000103 with no accounts, and 0 for the rest. The other methods are
 * helpers the handler and listeners can call: list dialogs with an added header row, a next-day
 * reminder, error handling and launching the next screen with the chosen amounts.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.dialog.PhoneDialog;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;

import java.util.ArrayList;

public class TaxPayDetail extends PhoneTabScreen implements ResponseListener {
	int pendingCount = 0;
	Handler messageHandler = new TaxPayDetailHandler(this);
	/**
	 * Kept so showProgressDialog can avoid stacking a second dialog and dismissProgressDialog can
	 * close the current one.
	 */
	private ProgressDialog loadingDialog;
	TextView taxTypeView;
	TextView taxAmountView;
	
	public TaxPayDetail() {
	}
	
	void addAccountTitle(Dialog dialog) {
		// The dialog is shown before its view tree is read; the header then goes in at index 1 of
		// the root layout, right after its first child.
		dialog.show();
		ViewGroup view = (ViewGroup)dialog.findViewById(android.R.id.content);
		ViewGroup parent = (ViewGroup)view.getChildAt(0);
		
		TextView title = new TextView(this);
		title.setText("扣款帳號--請選擇");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		parent.addView(title, 1);
	}
	
	/**
	 * Opens the tax list dialog with the ATM-code title.
	 */
	final void showTaxTypeChooser(TextView taxTypeView,TextView taxKindView,String[]taxTypes,ArrayList accounts,ArrayList kinds,String changeTax) {
		// A separate array holding the same strings as taxTypes, passed to the builder as the list
		// items.
		String[]taxTypeItems=new String[taxTypes.length];		
		for(int i=0;i<taxTypes.length;i++){
			taxTypeItems[i]=taxTypes[i];
		}
		
		// Item clicks go to TaxPayDetailSelectListener with the target views and lists; key events
		// go to TaxPayDetailKeyListener. addAtmTitle shows the dialog.
		AlertDialog taxTypeDialog = new AlertDialog.Builder(TaxPayDetail.this)	
		.setItems(taxTypeItems, new TaxPayDetailSelectListener(TaxPayDetail.this,taxTypeView,accounts,taxKindView,kinds,changeTax))
		.setOnKeyListener(new TaxPayDetailKeyListener(TaxPayDetail.this))
		.create();
		addAtmTitle(taxTypeDialog);
	}

	void bindChooser(TextView view,String[] accountNumbers,
			final EditText[] transferAmountInput) {
		// The chooser is opened by a click on the given view, not right away.
		view.setOnClickListener(new TaxTypeDialogListener(TaxPayDetail.this,transferAmountInput,accountNumbers,view));
	}
	
	void startNextActivity(Class target, ArrayList transferAmounts,String key,String type){
	      Intent intent = new Intent();
	      intent.setClass(this, target);
	      // Extras are attached only when both the amounts and the type are non-null; otherwise
	      // the target starts with no extras at all.
	      if(transferAmounts!=null && type!=null) {
	    	  Bundle bundle = new Bundle();
	    	  // taxType is copied over from this screen's own extras, so those must be non-null
	    	  // here.
	    	  bundle.putString("taxType", getIntent().getExtras().getString("taxType"));
	    	  bundle.putString("taxChildType", type);
		      bundle.putStringArrayList(key,transferAmounts);
		      // The auth type and OTP data are passed on only on the update-check path.
		      if(AppConfig.getUpdateCheck()){
		    	  bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",getSelectedAuthType());
					bundle.putSerializable("VC_TRANSFER_OTP_DATA",otpData);
		      }
		      intent.putExtras(bundle);
	      }
	      	      
	      startActivity(intent);
	}
	
	void showRemindDialog(String transferType) {
		LayoutInflater remindInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup remindWrapper = (ViewGroup)remindInflater.inflate(R.layout.bktcb_nextday_trans_remind, null);
		TextView remindText = (TextView)remindWrapper.findViewById(R.id.nextDateTransRemind);
		remindText.setText(getString(R.string.nextDayTaxTransRemind));
		PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(this);
		// Not cancelable, so the user has to choose confirm or cancel.
		builder.setCancelable(false).setContentView(remindWrapper);
        builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		builder.setPositiveButton(getString(R.string.confrim), new TaxPayDetailDismissListener(this));		
		builder.setNegativeButton(getString(R.string.cancel), new TaxPayDetailExitListener(this));		
		Dialog dialog = builder.create();
		// The dialog is always built but shown only for "N"; transferType must be non-null because
		// equals is called on it.
		if (transferType.equals("N")) {
			dialog.show();
		}
	}

	boolean handleError(Object reply) {
		IData response = (IData) reply;
		// A return code of -1 always yields true after the progress dialog is closed; if the
		// session's own error dialog does not take the error, a confirm dialog with a retry
		// listener is shown. Any other code returns false so the caller carries on.
		if (response.getReturnCode() == -1) {
			dismissProgressDialog();
			if (!SessionInfo.getInstance().showErrorDialog(TaxPayDetail.this, response.getReturnMsg(),response.getErrCode())) {
				DialogHelper.showConfirmDialog(TaxPayDetail.this, "訊息通知",response.getReturnMsg(), new TaxPayDetailRetryListener(this));
				return true;
			} 
			return true;
		} 
		return false;
	}

	
	private void addAtmTitle(Dialog dialog) {
		dialog.show();
		ViewGroup view = (ViewGroup)dialog.findViewById(android.R.id.content);
		ViewGroup parent = (ViewGroup)view.getChildAt(0);
		
		TextView title = new TextView(this);
		// The spacing in this header lines it up over the two columns of the list items.
		title.setText("ATM繳款代號          繳款類別");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		parent.addView(title, 1);
	}

	@Override
	public void onResponse(IData response) {
		if (response instanceof FG000602) {
			messageHandler.sendMessage(messageHandler.obtainMessage(8888602, response));
		} else if (response instanceof F1000105) {
			messageHandler.sendMessage(messageHandler.obtainMessage(8888105, response));
		} else if (response instanceof F7000103) {
			// With no accounts the progress dialog is closed here, before the handler gets what 1;
			// a reply with accounts goes as what 0 like any other reply.
			if (((F7000103) response).acctNo.length == 0) {
				dismissProgressDialog();
				messageHandler.sendMessage(messageHandler.obtainMessage(1, response));
				return;
			} 
			messageHandler.sendMessage(messageHandler.obtainMessage(0, response));
		} else {
			messageHandler.sendMessage(messageHandler.obtainMessage(0, response));
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.tax_paymenets_detail);
		// Registers this screen as the activity and connection request target kept by the base
		// class.
		activity=this;
		connRequest=this;
	}
	
	public void showProgressDialog() {
		// A new dialog is created only when there is none or the last one is no longer showing, so
		// two calls in a row leave just one.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",false);
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		F7000103 request = new F7000103();
		// The query fields come from this screen's extras, which must be present, or getExtras()
		// returns null and this throws.
		request.taxId = getIntent().getExtras().getString("infoTaxId");
		request.startDate = getIntent().getExtras().getString("startDate");
		request.endDate = getIntent().getExtras().getString("endDate");

		// Shown before the query is sent, so both onResponse and handleError have a dialog to
		// dismiss.
		showProgressDialog();
		SessionInfo.getInstance().sendTelegram(this, request);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳納稅款");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "各類稅費款");
		NavBarHelper.setupNavBar(this);
	}

	public void dismissProgressDialog() {
		// The null check lets this run before any dialog was created, e.g. when handleError runs
		// first.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

}
