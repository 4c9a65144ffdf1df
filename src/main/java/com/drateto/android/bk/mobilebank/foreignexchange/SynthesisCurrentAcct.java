/*
 * Form screen that loads its choices with an F5000101 request and submits through an F6000302
 * reply. onPushInStart shows a loader and sends the request with type "2". onResponse only posts
 * each reply to a handler: F6000302 goes to transferHandler and every other type goes to
 * uiHandler. The package-visible fields carry form state between those handlers, the dialog
 * listeners and the helpers here: handleResponse for error replies, the loader pair, the selection
 * dialog and buildAmountMap.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.F6000302;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;

import java.util.HashMap;

public class SynthesisCurrentAcct extends PhoneTabScreen implements ResponseListener {
	
	String outCurrency;
	int outCurrencyIndex = 0;
	
	boolean synthFlag = false;

	/** Set by the F5000101 reply, the pickers and the submit button; read when F6000302 is built. */
	String businessType;
	String trnsToken;
	boolean accountSelected = false;
	int selectedAccountIndex = 0;
	int selectedCurrencyIndex = 0;
	int depositTypeIndex = 0;
	int renewalTypeIndex = 0;
	int purposeIndex = 0;
	String accountNo = "";
	String currency = "";
	String dueDate = "";
	String amount = "";
	
	String inCurrency;
	int inIndex = 0;
	int outIndex = 0;
	int outAccountIndex = -1;
	int inAccountIndex = -1;
	
	String selectedPeriod;
	TextView periodView = null;
	/** 領息方式選項 */
	final String[] periodOptions = new String[] { "按月領息", "到期領息", };
	int periodSelection = 0;
	
	String periodText = "";
	
	String accountLabel;
	String periodLabel;
	
	Button confirmButton;
	
	/**
	 * Stays null until buildAmountMap first runs.
	 */
	HashMap amountMap = null;
	
	private ProgressDialog progressDialog;
	
	/**
	 * Both handlers are created while the activity is constructed, so they use the looper of the
	 * thread that constructs it.
	 */
	Handler uiHandler = new SynthesisCurrentAcctHandler(this);

	private Handler transferHandler = new TransferResponseHandler(this);

	@Override
	public void onResponse(IData data) {
		if (data instanceof FG000602) {
			// FG000602 and F1000105 get their own what codes, while F5000101 and any unmatched
			// reply both arrive with what 0.
			uiHandler.sendMessage(uiHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			uiHandler.sendMessage(uiHandler.obtainMessage(8888105, data));
		} else if (data instanceof F5000101) {
			uiHandler.sendMessage(uiHandler.obtainMessage(0, data));
		} else if (data instanceof F6000302) {
			transferHandler.sendMessage(transferHandler.obtainMessage(0, data));
		} else {
			uiHandler.sendMessage(uiHandler.obtainMessage(0, data));
		}
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_synthesis_current_acct);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "綜活存轉綜定存");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外匯業務");
		NavBarHelper.setupNavBar(this);

		// The loader is shown before sending so it covers the wait for the reply; handleResponse
		// hides it on an error reply.
		showLoadingDialog();
		
		F5000101 f5000101 = new F5000101();
        f5000101.type = "2";
        SessionInfo.getInstance().sendTelegram(this, f5000101);
	}


	/**
	 * Maps a period label to a two-digit code: for example, "三個月" gives "03" and "一年" gives "12".
	 * Any other label, including one with extra spaces, gives "", and a null period throws
	 * NullPointerException.
	 */
	String periodToCode(String period) {
		String code = "";
		if (period.equals("一星期")) {
			code = "00";
		} else if (period.equals("一個月")) {
			code = "01";
		} else if (period.equals("三個月")) {
			code = "03";
		} else if (period.equals("六個月")) {
			code = "06";
		} else if (period.equals("九個月")) {
			code = "09";
		} else if (period.equals("一年")) {
			code = "12";
		}
		return code;
	}
	
	/** 切換下一個流程頁面 */
	void startActivityWithData(Class cls, ForeignTransferSummary foreignTransferSummary) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		// Without a summary, the next screen starts with no extras at all, not even the security
		// fields.
		if (foreignTransferSummary != null) {
			bundle.putParcelable("foreignSynthesisToDeferral", foreignTransferSummary);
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
	 * 顯示選擇清單對話框
	 */
	final void showSelectionDialog(String title, int checkedItem,
			String[] items, TextView displayTextView, EditText timeFieldEdit,
			EditText currencyFieldEdit, TextView currencyFlag,
			TextView exchangeRateText) {
		// The view stays unclickable while the list is up, so another tap cannot open a second
		// list; the cancel listener is handed the same view.
		displayTextView.setClickable(false);
		String[] realText;
		switch (checkedItem) {
		// List 0 shows date-formatted copies, while ItemSelectClickListener still gets the raw
		// items, so a picked index maps back to the unformatted value.
		case 0:
			realText = new String[items.length];
			for (int i = 0; i < realText.length; i++) {
				realText[i] = AmountFormatter.formatDateOrEmpty(items[i]);
			}
			break;
		default:
			realText = items;
			break;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(
				SynthesisCurrentAcct.this);
		builder.setCancelable(true).setItems(realText,
				new ItemSelectClickListener(SynthesisCurrentAcct.this, items, checkedItem, exchangeRateText, displayTextView, timeFieldEdit, currencyFlag, currencyFieldEdit));

		Dialog dialog = builder.create();
		dialog.setOnCancelListener(new DialogCancelListener(SynthesisCurrentAcct.this,displayTextView));

		BankUtils.addDialogTitle(dialog, title, SynthesisCurrentAcct.this);
	}

	/**
	 * 以 key 與 value 陣列建立 amountMap，空字串的值視為 0。
	 * 
	 * @param currencies
	 *            key
	 * @param amounts
	 *            values
	 */
	void buildAmountMap(String[] currencies, String[] amounts) {
		// Each call replaces the map, so empty or mismatched arrays leave an empty map rather than
		// stale entries. Example: currencies {"USD","JPY"} with amounts {"12.5",""} gives USD→12.5
		// and JPY→0.0. A non-numeric amount makes parseDouble throw NumberFormatException, and a
		// repeated currency overwrites its earlier entry.
		amountMap = new HashMap();
		if (currencies.length > 0 && amounts.length > 0
				&& currencies.length == amounts.length) {
			for (int i = 0; i < currencies.length; i++) {
				if (!amounts[i].equals("")) {
					amountMap.put(currencies[i], Double.parseDouble(amounts[i]));
				} else if (amounts[i].equals("")) {
					amountMap.put(currencies[i], Double.valueOf(0));
				}
			}
			return;
		} else {
			return;
		}
	}
	
	boolean handleResponse(Object obj) {
		boolean needRemoveHeader = true;
		IData data = (IData) obj;
		int code = data.getReturnCode();
		
		// Return code -1 is an error reply: the loader closes, the confirm button is re-enabled
		// and SessionInfo.showErrorDialog is tried first. The generic notice appears only if that
		// call returns false. Any other code returns false and changes nothing.
		if (code == -1) {
			hideLoadingDialog();
			if (confirmButton != null) {
				confirmButton.setClickable(true);
				confirmButton.setEnabled(true);
			}
			if (!SessionInfo.getInstance().showErrorDialog(this,
					data.getReturnMsg(), data.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", data
						.getReturnMsg(),
						new DismissAndReloadListener(SynthesisCurrentAcct.this));
			}
		} else {
			needRemoveHeader = false;
		}
		return needRemoveHeader;
	}
	
	/** 顯示ProgressDialog . */
	final void showLoadingDialog() {

		// A new loader is built only when none exists or the current one is not showing, so
		// repeated calls do not stack loaders.
		if (progressDialog == null || progressDialog.isShowing() == false) {
			progressDialog = DialogHelper.createProgressDialog(this, "", false);
		}
	}

	/** 關閉ProgressDialog . */
	final void hideLoadingDialog() {
		// The field keeps the dismissed dialog, so the next showLoadingDialog sees it not showing
		// and builds a fresh one.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
