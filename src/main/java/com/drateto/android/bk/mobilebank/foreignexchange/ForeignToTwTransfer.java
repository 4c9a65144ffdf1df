/*
 * Drives a transfer form. It lists accounts or currencies in dialogs, hides or shows the amount
 * inputs, and hands the chosen data to the next screen. onPushInStart sends an F5000101 request,
 * and onResponse sorts every reply by its type into one of two handlers, with message codes that
 * tell mainHandler's replies apart. handleResponse is shared by those replies: it re-enables
 * confirmButton and handles return code -1. The currency field is reset on each push-in and read
 * by updateFieldVisibility. Each selection dialog disables its field until the dialog's listeners
 * take over.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ForeignToTwTransfer extends PhoneTabScreen implements ResponseListener {
	
	/**
	 * Points the inherited activity and connRequest fields at this screen after setting the
	 * layout.
	 */
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_foreign_to_tw_transfer);
		activity = this;
		connRequest = this;
	}
	
	String remark;
	String saleSource;
	String fromAccount;
	String toAccount;
	String businessType;
	String trnsToken;
	Button confirmButton;
	boolean submitted;
	/**
	 * The selection indexes all start at 0 and are not changed by the code here.
	 */
	int selectedIndex;
	int selectedType;
	int selectedAmountType;
	int selectedRateType;
	int selectedBank;
	String emptyText;
	boolean inputLocked;
	/**
	 * Read by updateFieldVisibility for the JPY check. onPushInStart clears it to "" on every
	 * push-in.
	 */
	String currency;
	
	public ForeignToTwTransfer() {
		super();
		submitted = false;
		selectedIndex = 0;
		selectedType = 0;
		selectedAmountType = 0;
		selectedRateType = 0;
		selectedBank = 0;
		emptyText = "";
		inputLocked = false;
		currency = "";
	}

	/**
	 * The bundle is attached only when both data and bundleTitle are non-null. Otherwise the
	 * target class is started with no extras. When AppConfig.getUpdateCheck() is true, the
	 * selected auth type and otpData go along as well.
	 */
	void startActivityWithData(Class intentClass, ForeignDepositData data, String bundleTitle, String property) {
		Intent intent = new Intent();
		intent.setClass(this, intentClass);
		Bundle bundle = new Bundle();
		if (data != null && bundleTitle != null) {
			bundle.putParcelable("twToForeignData", data);
			bundle.putString("foreignTransTitle", bundleTitle);
			bundle.putString("property", property);
			if (AppConfig.getUpdateCheck()) {
				//VC安控
				bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
			}
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Receives every response except F5000102. Each one is tagged with a message code.
	 */
	Handler mainHandler = new ForeignToTwTransferHandler(this);
	
	final void showSelectionDialog(String title,
			int type,
			String[] items,
			String[] accountNames,
			String[] inSetTypes,
			String[] nickNames,
			TextView selectionView,
			TextView amountTitleView,
			EditText decimalInput,
			EditText integerInput,
			TextView decimalPointLabel,
			RadioButton fixTwRadio,
			RadioButton fixForeignRadio,
			TextView currencyTypeView) {
		String[] elems;
		// The field is made unclickable while the dialog is open so it cannot be opened twice. The
		// cancel listener is given selectionView, presumably to turn clicking back on.
		selectionView.setClickable(false);
		DataAdapter adapter;
		BaseAccountAuthActivity.AccountListAdapter accountListAdapter = new BaseAccountAuthActivity.AccountListAdapter();
		adapter = new DataAdapter(this, accountListAdapter);
		
		// Type 0 formats each item with formatDateOrEmpty. Type 1 also builds account rows for the
		// adapter. Type 2 and any other type show the items unchanged.
		switch (type){
		case 0:
			elems = new String[items.length];
			for (int i = 0; i < elems.length; i ++) {
				elems[i]= AmountFormatter.formatDateOrEmpty(items[i]);
			}
			break;
		case 1:{
			elems = new String[accountNames.length];
			// items, inSetTypes and nickNames are read at each index of accountNames, so each must
			// be at least as long as accountNames.
			ArrayList formData = new ArrayList();
			for (int i = 0; i<accountNames.length; i++) { 
				elems[i] = BankUtils.maskFirstChar(accountNames[i])+"\n"+AmountFormatter.formatDateOrEmpty(items[i]);
				FormData data = new FormData();
				// Every row gets the same primary and secondary text. Only tertiary, quaternary
				// and note differ per account.
				data.primary = "006";
				data.secondary = "範例金融機構";
				String account = accountNames[i].trim();
				// an empty account falls back to the fourth array's entry
				if(account == null || "".equals(account)){
					data.tertiary = nickNames[i]==null?"":nickNames[i].trim();
				}else{
					data.tertiary = BankUtils.maskFirstChar(account).trim();
				}
				// quaternary keeps the raw item, while the visible label above uses the formatted
				// one.
				data.quaternary = items[i];
				data.note = inSetTypes[i];
				formData.add(data);
			}
				// A failure in setData is only logged, and the dialog is still built on this
				// adapter.
				try {
					adapter.setData(formData);
				} catch (Exception e) {
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
				}
			break;
		}
		case 2:
			elems = items;
			break;
		default:
			elems = items;
			break;
		}
	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only type 1 uses the account adapter and OutCurrencyDialogListener. Every other type
		// shows elems as a plain list handled by CurrencyChoiceDialogListener.
		if (1 == type) {
			builder.setCancelable(true).setAdapter(
					adapter,
					new OutCurrencyDialogListener(this, items, type, selectionView, inSetTypes));
		} else {
			builder.setCancelable(true).setItems(elems,
					new CurrencyChoiceDialogListener(
							this, items, type, currencyTypeView, fixTwRadio, selectionView,
							fixForeignRadio, amountTitleView, decimalInput, integerInput,
							decimalPointLabel));
		}
		
		Dialog dialog  = builder.create();
		// Cancelling the dialog hands selectionView to CancelOutCurrencyListener.
		dialog.setOnCancelListener(
				new CancelOutCurrencyListener(this, selectionView));
		BankUtils.addDialogTitle(dialog, title, this);
	}
	
	/**
	 * With the first radio checked and JPY as the currency, or with only the second radio checked,
	 * the decimal point label and the decimal input are hidden. Otherwise all three are shown. The
	 * integer input is always visible.
	 */
	final void updateFieldVisibility(String test,
			RadioButton fixTwRadio,
			RadioButton fixForeignRadio,
			EditText decimalInput,
			EditText integerInput,
			TextView decimalPointLabel) {
		// The check reads the currency field, not the test parameter. equalsIgnoreCase lets "jpy"
		// match too. For example, with both radios checked and currency "USD", neither branch
		// matches, so all three fields are shown.
		if (fixTwRadio.isChecked() && currency.equalsIgnoreCase("JPY")) {
			decimalPointLabel.setVisibility(View.GONE);
			decimalInput.setVisibility(View.GONE);
			integerInput.setVisibility(View.VISIBLE);
			return;
			
		} else if (fixForeignRadio.isChecked() && !fixTwRadio.isChecked()) {
			decimalPointLabel.setVisibility(View.GONE);
			decimalInput.setVisibility(View.GONE);
			integerInput.setVisibility(View.VISIBLE);
			return;
		} else {
			decimalPointLabel.setVisibility(View.VISIBLE);
			decimalInput.setVisibility(View.VISIBLE);
			integerInput.setVisibility(View.VISIBLE);
			return;
		}
	}
	
	/**
	 * Lists the given currencies. As in showSelectionDialog, the field is made unclickable first,
	 * and both the choice and cancel listeners get currencyTypeView.
	 */
	final void showItemsDialog(String title,
			String[] currencies,
			TextView currencyTypeView,
			RadioButton fixTwRadio,
			RadioButton fixForeignRadio,
			TextView amountTitleView,
			EditText decimalInput,
			EditText integerInput,
			TextView decimalPointLabel) {
		currencyTypeView.setClickable(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true).setItems(currencies, new InCurrencyDialogListener(this, amountTitleView, currencyTypeView, currencies, decimalInput, decimalPointLabel, integerInput, fixTwRadio, fixForeignRadio));
		Dialog dialog =  builder.create();
		dialog.setOnCancelListener(new CancelInCurrencyListener(this, currencyTypeView));
		BankUtils.addDialogTitle(dialog, title, this);
	}
	
	/**
	 * Returns true only for return code -1, and false for any other code so the caller deals with
	 * it. When showErrorDialog reports true, no further dialog is shown. Otherwise a confirm
	 * dialog with ConfirmExitListener appears.
	 */
	boolean handleResponse(Object response) {
		boolean handled = true;
		IData data = (IData)response;
		
		// The button is re-enabled on every response, success included, before the return code is
		// even checked.
		if ((confirmButton != null)) {
			confirmButton.setClickable(true);
			confirmButton.setEnabled(true);
		}
		int errorCode = data.getReturnCode();
		switch (errorCode) {
		case -1:
			// The progress dialog is dismissed before any error dialog appears.
			hideLoadingDialog();
			if (SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(),
							data.getErrCode())) {
				break;
			}
			DialogHelper.showConfirmDialog(this,
					"訊息通知",
					data.getReturnMsg(),
					new ConfirmExitListener(this));
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}
	
	private ProgressDialog progressDialog;
	
	/**
	 * As with the progress dialog in the other screens, a new dialog is made only if none is
	 * showing. This one has an empty message.
	 */
	final void showLoadingDialog() {
		if ((progressDialog == null) || (!progressDialog.isShowing())) {
			this.progressDialog = DialogHelper.createProgressDialog(this, "",
					false);
		}
	}

	final void hideLoadingDialog() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	/**
	 * Only F5000102 responses reach this handler, as message 0.
	 */
	private Handler transferHandler = new TransferResultHandler(this);
	
	@Override
	public void onResponse(IData paramIData) {
		// F5000101 and any unmatched type both reach mainHandler as message 0. FG000602 and
		// F1000105 get their own codes on the same handler.
		if (paramIData instanceof FG000602) {
			mainHandler.sendMessage(mainHandler.obtainMessage(8888602,paramIData));
			return;
		} else if (paramIData instanceof F1000105) {
			mainHandler.sendMessage(mainHandler.obtainMessage(8888105,paramIData));
			return;
		} else if (paramIData instanceof F5000101) {
			mainHandler.sendMessage(mainHandler.obtainMessage(0,paramIData));
			return;
		} else if (paramIData instanceof F5000102) {
			transferHandler.sendMessage(transferHandler.obtainMessage(0,paramIData));
			return;
		} else {
			mainHandler.sendMessage(mainHandler.obtainMessage(0,paramIData));
			return;
		}
	}
	
	@Override
	public void onPushInStart() {
		// The base class runs first, then the currency is cleared before anything can read it.
		super.onPushInStart();
		currency = "";
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣轉台幣");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		this.showLoadingDialog();
		// The reply to this request comes back through onResponse to mainHandler as message 0.
		F5000101 f5000101 = new F5000101();
		f5000101.type="B";
		SessionInfo.getInstance().sendTelegram(this, f5000101);
	}
}
