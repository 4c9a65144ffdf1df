/*
 * Runs the screen that starts this transfer flow: on start it shows a progress dialog and sends an
 * F6000101 telegram, and replies come back through onResponse, which posts them as messages to
 * dataHandler according to reply type. Dialogs let the user pick a deposit type and period
 * (showConfirmDialog) or one item from a list (showSingleChoiceDialog), and the choices go to
 * listener classes that receive this screen. The selection fields and dialogShowing are
 * package-visible, so those listeners and handlers can read and change them. handleResponse,
 * hideLoadingDialog, retry and startNextActivity are the helpers that error handling and
 * navigation call back into.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DepositSwitcherView;
import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F6000101;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.CommonDialog;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

public class CurrentAndSavesToDeferral extends PhoneTabScreen implements ResponseListener {
	/**
	 * Set from dialog.isShowing() right after the type and period dialog is shown.
	 */
	boolean dialogShowing = false;
	int selectedIndex = 0;
	int selectedPeriod = 0;
	int selectedType = 0;
	/**
	 * Fixed when the object is built: 100 when AppConfig.getAllowCookies() is true, otherwise 200.
	 */
	final int pageSize = (AppConfig.getAllowCookies()) ? 100 : 200;
	private final String defaultAmount = "1,000,000";
	private ProgressDialog progressDialog;
	/**
	 * Builds the type and period picker: a title row above a DepositSwitcherView, both on the
	 * function background colour, inside a cancelable CommonDialog.
	 */
	void showConfirmDialog(final TextView typeView, final TextView periodView) {
		final DepositSwitcherView depositView = new DepositSwitcherView(this);
		LinearLayout innerLayout = new LinearLayout(this);
		LinearLayout contentLayout = new LinearLayout(this);
		TextView title = new TextView(this);
		contentLayout.setBackgroundColor(getResources().getColor(R.color.bktcb_function_bg));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		innerLayout.setBackgroundColor(getResources().getColor(R.color.bktcb_function_bg));
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		innerLayout.setGravity(Gravity.CENTER_VERTICAL);
		title.setText("請選擇存款類別與期別");
		title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		title.setTextColor(Color.BLACK);
		title.setTextSize(20);
		title.setPadding(5, 0, 0, 10);
		innerLayout.addView(title);
		contentLayout.addView(innerLayout);
		contentLayout.addView(depositView);
		
		CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
		builder.setCancelable(true).setContentView(contentLayout);
		
		// Confirm passes the picker and both target TextViews to SelectedDataListener, so the
		// chosen type and period can be written back into those views.
		builder.setPositiveButton(getString(R.string.confrim),new SelectedDataListener(this,depositView,typeView,periodView));		
		builder.setNegativeButton(getString(R.string.cancel), new ClearFlagListener(this));
		
		Dialog dialog = builder.create();
		dialog.show();	
		dialogShowing = dialog.isShowing();
		
		
	}
	
	/**
	 * Each handler receives this screen; dataHandler is the one that onResponse posts replies to.
	 */
	Handler confirmHandler = new FirstResultCodeHandler(this);
	Handler cancelHandler = new SecondResultCodeHandler(this);
	Handler errorHandler = new ThirdResultCodeHandler(this);
	Handler dataHandler = new AccountInfoHandler(this);

	void startNextActivity(Class<?> paramClass, ArrayList<String> paramArrayList){
		Intent intent = new Intent();
		
		intent.setClass(CurrentAndSavesToDeferral.this, paramClass);
		
		// Without a list the next screen starts with no extras, which means no auth type or OTP
		// data either.
		if (paramArrayList != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("currentAndSavesToDeferral", paramArrayList);
			
			// The auth type and OTP data are added only when AppConfig.getUpdateCheck() is true.
			if (AppConfig.getUpdateCheck()) {
				bundle.putSerializable(
						"VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA",
						otpData);
			}			
			
			intent.putExtras(bundle);
		}
		
		startActivity(intent);			
	}
	
	/**
	 * saveHande becomes the switcher's callback, and viewFlag both picks the formatting below and
	 * is passed on to both the confirm and cancel listeners.
	 */
	final void showSingleChoiceDialog(String title, Handler saveHande, int viewFlag, String[] paramArrayOfItem, TextView textView) {
		ArrayAdapter adapter = null;
		
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);		
		TextView txt;
		
		View layoutView = inflater.inflate(R.layout.bktcb_single_chose_switcher , null);
		txt = (TextView) layoutView.findViewById(R.id.singleChoseTitle);
		
		Switcher switcher= (Switcher) layoutView.findViewById(R.id.singleChoseInner);		

		txt.setText(""+title);
		switcher.setCallback(saveHande);
	
		// items of this list are shown formatted
		if(viewFlag == 20110801){
			// For this flag the list shows formatted copies, while paramArrayOfItem keeps the raw
			// values that DeferralItemPicker receives.
			String[] itemValue = new String[paramArrayOfItem.length];
			
			for (int i = 0; i < paramArrayOfItem.length; i++) {
				itemValue[i] = AmountFormatter.formatDateOrEmpty(paramArrayOfItem[i]);
				adapter = new ArrayAdapter<String> (this, R.layout.areapicker_switcher_view, itemValue);
			}

		} else {
			adapter = new ArrayAdapter<String> (this, R.layout.areapicker_switcher_view, paramArrayOfItem);
		}

		switcher.setAdapter(adapter);
				
		CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(this);
		dialogBuilder.setCancelable(true).setContentView(layoutView);
		dialogBuilder.setPositiveButton(getString(R.string.confrim), new DeferralItemPicker(this,switcher,paramArrayOfItem,viewFlag,textView));		
		dialogBuilder.setNegativeButton(getString(R.string.cancel), new SelectionSaveListener(this,switcher,viewFlag));
		
		Dialog dialog = dialogBuilder.create();
		dialog.show();
	}		

	/**
	 * Returns true for return code -1 after hiding the loader and showing an error, first through
	 * SessionInfo and otherwise as a message dialog backed by RetryListener; any other code
	 * returns false and leaves the caller to handle the data.
	 */
	boolean handleResponse(Object response) {
		IData data = (IData) response;
		if (data.getReturnCode() == -1) {
			hideLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(CurrentAndSavesToDeferral.this, data.getReturnMsg(), data.getErrCode())) {
				DialogHelper.showConfirmDialog(CurrentAndSavesToDeferral.this, "訊息通知",data.getReturnMsg(), new RetryListener(this));
			}
			return true;
		}
		
		return false;
	}
	
	private void showLoadingDialog() {
		// A new dialog is created only when none exists or the last one is no longer showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(CurrentAndSavesToDeferral.this, "讀取資料中....", false);			
		}		
	}
	
	final void hideLoadingDialog() {
		// The reference is kept after dismiss; showLoadingDialog then sees it is not showing and
		// creates a fresh one.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}	
	
	@Override
	public void onResponse(IData data) {
		// Replies are not handled here but posted to dataHandler, where the what code marks
		// FG000602, F1000105 or any other type (0).
		if (data instanceof FG000602) {
			dataHandler.sendMessage(dataHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			dataHandler.sendMessage(dataHandler.obtainMessage(8888105, data));
		} else {
			dataHandler.sendMessage(dataHandler.obtainMessage(0, data));
		}

	}

	/** Asks for the accounts (F6000101) again after a failed reply. */
	void retry() {
		// Follows the same order as onPushInStart: the loader first, then a new F6000101 request.
		showLoadingDialog();
		SessionInfo.getInstance().sendTelegram(this, new F6000101());
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.current_and_saves_to_deferal);
		activity = this;
		// Both inherited fields are pointed at this screen.
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
	    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "綜活存轉綜定存");
	    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "轉帳服務");	  
	    NavBarHelper.setupNavBar(this);

		
		// The progress dialog is opened before the F6000101 telegram is sent and is dismissed by
		// hideLoadingDialog.
		showLoadingDialog();
				
		F6000101 data = new F6000101();
		// This screen is passed as the listener, so the reply comes back through onResponse.
		SessionInfo.getInstance().sendTelegram(this,data);
		
	}	
}
