/*
 * Form screen for a transfer from Taiwan dollars into a foreign currency. onPushInStart clears
 * transferType, shows a loader and sends an F5000101 request with type "B". onResponse only posts
 * replies to handlers: F5000102 goes to amountHandler and everything else goes to uiHandler under
 * its own what code. The dialog builders open account, option and currency lists whose listeners
 * receive the same form views. updateFieldVisibility switches the amount inputs between
 * whole-number and decimal entry, and handleResponse handles error replies for the handlers.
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

public class TwToForeignTransfer extends PhoneTabScreen implements ResponseListener {

    String outCurrency;
    int outCurrencyIndex = 0;

    String inCurrency;
    int inCurrencyIndex = 0;

    String outAccountNo;
    String inAccountNo;
    String outAccountName;
    String inAccountName;

	String transferType = "";
	int transferTypeIndex = 0;

    int outAccountIndex = 0;

    int inAccountIndex = 0;

	boolean confirmed = false;
	String remark = "";

	boolean outSelected = false;

	/** Set by the F5000101 reply and the form's dialogs and radios; read when the quote is built. */
	String businessType;
	String trnsToken;
	String statusMessage = "";
	boolean autoRateRemark = true;
	boolean foreignInMode = false;
	String selectedCurrency = "";
	String selectedInAccount;
	int currencyIndex = 0;
	int bankIndex = 0;
	int purposeIndex = 0;
	String outAccount;
	String inAccount;
	String purpose;
	String reference;

	Button confirmButton;

	private ProgressDialog progressDialog;

	/**
	 * Both handlers are created while the activity is constructed and use that thread's looper.
	 */
	Handler uiHandler = new TwToForeignDataHandler(this);

	private Handler amountHandler = new TransferAmountHandler(this);

	@Override
	public void onResponse(IData data) {
		// FG000602 and F1000105 get their own what codes; F5000101 and unmatched replies share
		// what 0.
		if (data instanceof FG000602) {
			uiHandler.sendMessage(uiHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			uiHandler.sendMessage(uiHandler.obtainMessage(8888105, data));
		} else if (data instanceof F5000101) {
			uiHandler.sendMessage(uiHandler.obtainMessage(0, data));
		} else if (data instanceof F5000102) {
			// Only F5000102 goes to amountHandler.
			amountHandler.sendMessage(amountHandler.obtainMessage(0, data));
		} else {
			uiHandler.sendMessage(uiHandler.obtainMessage(0, data));
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_tw_to_foreign_transfer);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// Cleared on every push-in, so a returning screen starts without the last transfer type.
		transferType = "";

		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "台幣轉外幣");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);

		// The loader covers the wait for the F5000101 reply; handleResponse closes it on an error
		// reply.
		this.showLoadingDialog();
        F5000101 requestData = new F5000101();
        requestData.type = "B";
        SessionInfo.getInstance().sendTelegram(this, requestData);
	}

	/** 切換下一個流程頁面 */
	void startActivityWithData(Class cls, ForeignDepositData foreignDepositData, String country, String property) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		// Extras are attached only when both the data and the country are non-null; property is
		// put even when null. Otherwise the next screen starts with no extras.
		if (foreignDepositData != null && country != null) {
			bundle.putParcelable("twToForeignData", foreignDepositData);
			bundle.putString("foreignTransTitle", country);
			bundle.putString("property", property);
			// The security type and OTP data are added only when AppConfig.getUpdateCheck() is
			// true.
			if(AppConfig.getUpdateCheck()) {
				bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
			}
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Item 1 shows accounts through an adapter that needs the parallel arrays items, accountNames,
	 * inSetTypes and nickNames to have at least accountNames.length entries each. Other items use a plain list,
	 * and item 0 gets date formatting.
	 */
	final void showTransferOptionsDialog(String title, int checkedItem, String[] items, String[] accountNames,
			String[] inSetTypes, String[] nickNames, TextView selectionView, TextView amountTitleView, EditText decimalInput,
			EditText integerInput, TextView decimalPointLabel, RadioButton fixTwRadio,
			RadioButton fixForeignRadio, TextView currencyTypeView) {
		// The trigger view is made unclickable, so a second tap cannot open another list while
		// this one is up.
		selectionView.setClickable(false);
		DataAdapter adapter = new DataAdapter(this, new BaseAccountAuthActivity.AccountListAdapter());
		String[] realText;
		switch (checkedItem) {
		// List 0 shows date-formatted labels, while the listener still gets the raw items.
		case 0:
			realText = new String[items.length];
			for (int i = 0; i < realText.length; i++) {
				realText[i] = AmountFormatter.formatDateOrEmpty(items[i]);
			}
			break;
		/* 帳號清單以 adapter 顯示 */
		case 1:

			realText = new String[accountNames.length];

			ArrayList<FormData> accountInfoList = new ArrayList<FormData>();
			for (int i = 0; i < accountNames.length; i++) {
				// Each row shows the masked account and the formatted date from the same index, so
				// items must be at least as long as accountNames.
				realText[i] = BankUtils.maskFirstChar(accountNames[i]) + "\n"
						+ AmountFormatter.formatDateOrEmpty(items[i]);

				FormData accountInfo = new FormData();
				// primary and secondary hold the same fixed values on every row.
				accountInfo.primary = "006";
				accountInfo.secondary = "範例機構";
				String account = accountNames[i].trim();
				// A blank account falls back to the nickname in nickNames, and a null nickname
				// becomes "". Because of trim, a null entry in accountNames throws before this check is
				// reached.
				if (account != null && !"".equals(account)) {
					// For example, an account of "  " trims to "", so the row shows the nickname
					// instead.
					accountInfo.tertiary = BankUtils.maskFirstChar(account).trim();
				} else {
					accountInfo.tertiary = (nickNames[i] == null ? "" : nickNames[i].trim());
				}
				// quaternary keeps the raw, unformatted item, unlike the display label built
				// above.
				accountInfo.quaternary = items[i];

				accountInfo.note = inSetTypes[i];

				accountInfoList.add(accountInfo);
			}
			// A failure in setData is only logged through Debuk, and the dialog is still built
			// with whatever the adapter holds.
			try {
				adapter.setData(accountInfoList);
			} catch (Exception e) {
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			break;
		case 2:
			realText = items;
			break;
		default:
			realText = items;
			break;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(TwToForeignTransfer.this);
		// Item 1 uses the adapter with AccountSelectDialogListener, which also receives
		// inSetTypes; every other item uses the string list with MultiOptionDialogListener.
		if (1 == checkedItem) {
			builder.setCancelable(true).setAdapter(adapter, new AccountSelectDialogListener(TwToForeignTransfer.this,
					checkedItem, currencyTypeView, fixForeignRadio, selectionView, items, fixTwRadio,
					amountTitleView, decimalInput, integerInput, decimalPointLabel, inSetTypes));
		} else {
			builder.setCancelable(true).setItems(realText,
					new MultiOptionDialogListener(TwToForeignTransfer.this,
							checkedItem,
							selectionView,
							items,
							currencyTypeView,
							fixForeignRadio,
							fixTwRadio,
							amountTitleView,
							decimalInput,
							integerInput,
							decimalPointLabel));
		}

		Dialog dialog = builder.create();
		// Cancelling hands the trigger view to CancelTransferTypeDialogListener.
		dialog.setOnCancelListener(new CancelTransferTypeDialogListener(TwToForeignTransfer.this, selectionView));

		BankUtils.addDialogTitle(dialog, title, TwToForeignTransfer.this);
	}

	/**
	 * 依幣別是否為 JPY 及兩個選項的勾選狀態，切換欄位的顯示與隱藏。
	 * 
	 * @param outCurrencyText
	 *            幣別
	 * @param fixTwRadio
	 *            第一個選項
	 * @param fixForeignRadio
	 *            第二個選項
	 * @param decimalInput
	 *            可隱藏的輸入欄
	 * @param integerInput
	 *            永遠顯示的輸入欄
	 * @param decimalPointLabel
	 *            可隱藏的標籤
	 */
	final void updateFieldVisibility(String outCurrencyText, RadioButton fixTwRadio,
			RadioButton fixForeignRadio, EditText decimalInput, EditText integerInput, TextView decimalPointLabel) {
		// if outCurrencyText == JPY
		if (outCurrencyText.equalsIgnoreCase("JPY") && fixForeignRadio.isChecked()) {
			// Example: currency "jpy" (case is ignored) with fixForeignRadio checked hides the
			// decimal label and input and keeps only the integer input.
			decimalPointLabel.setVisibility(View.GONE);
			decimalInput.setVisibility(View.GONE);
			integerInput.setVisibility(View.VISIBLE);
		}
		else {
			// For any currency, fixTwRadio checked with fixForeignRadio unchecked also means whole
			// numbers only. By contrast, USD with fixForeignRadio checked falls to the last branch
			// and shows all three views. The integer input is visible in every branch.
			if (!fixForeignRadio.isChecked() && fixTwRadio.isChecked()) {

				decimalPointLabel.setVisibility(View.GONE);
				decimalInput.setVisibility(View.GONE);
				integerInput.setVisibility(View.VISIBLE);
			} else {
				decimalPointLabel.setVisibility(View.VISIBLE);
				decimalInput.setVisibility(View.VISIBLE);
				integerInput.setVisibility(View.VISIBLE);
			}
		}
	}

	final void showAccountDialog(String title, String[] items, TextView currencyTypeView,
			RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView amountTitleView,
			EditText decimalInput, EditText integerInput, TextView decimalPointLabel) {
		// The currency view is made unclickable while the list is open, and the items are shown as
		// given, with no formatting.
		currencyTypeView.setClickable(false);
		String[] realText = null;

		realText = items;

		AlertDialog.Builder builder = new AlertDialog.Builder(TwToForeignTransfer.this);
		builder.setCancelable(true).setItems(realText, new CurrencySelectDialogListener(TwToForeignTransfer.this,
				amountTitleView, currencyTypeView, items, decimalPointLabel, decimalInput, integerInput,
				fixTwRadio, fixForeignRadio));

		Dialog dialog = builder.create();
		// Cancelling this dialog goes to CancelTransferTypeListener, not to the listener used by
		// showTransferOptionsDialog.
		dialog.setOnCancelListener(new CancelTransferTypeListener(TwToForeignTransfer.this, currencyTypeView));

		BankUtils.addDialogTitle(dialog, title, TwToForeignTransfer.this);
	}

	boolean handleResponse(Object obj) {
		boolean errorMsgFlag = true;
		IData data = (IData) obj;

		// The confirm button is re-enabled for every reply, success or error, before the code is
		// checked.
		if (confirmButton != null) {
			confirmButton.setClickable(true);
			confirmButton.setEnabled(true);
		}

		int code = data.getReturnCode();
		// -1 is an error reply: the loader closes and SessionInfo.showErrorDialog is tried first.
		// The generic notice with ResetDialogListener appears only when that call returns false,
		// and the method returns true. Any other code returns false and leaves the loader up.
		if (code == -1) {
			hideLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(),
						new ResetDialogListener(TwToForeignTransfer.this));
			}
		} else {
			errorMsgFlag = false;
		}
		return errorMsgFlag;
	}

	/** 顯示ProgressDialog . */
	final void showLoadingDialog() {

		// A new loader is built only when none exists or the old one is not showing, so repeated
		// calls do not stack.
		if (progressDialog == null || progressDialog.isShowing() == false) {
			progressDialog = DialogHelper.createProgressDialog(this, "", false);
		}
	}

	/** 關閉ProgressDialog . */
	final void hideLoadingDialog() {
		// The field keeps the dismissed dialog, so the next showLoadingDialog builds a new one.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
