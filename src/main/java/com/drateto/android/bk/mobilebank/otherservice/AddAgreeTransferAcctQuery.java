/*
 * Collects a new agreed inbound transfer account: the user picks a bank kind and a currency with
 * radio buttons, chooses a bank and an account, adds a nickname, and goToActivity packs all of
 * this into a Bundle for the next screen. onCreate reads the security type from the intent extras,
 * binds the views and attaches listener objects, each built with this screen. It then sends an
 * FG000405 request behind a loading dialog. Every server reply enters onResponse and is posted to
 * responseHandler. handleResponse gives the shared error path: on return code -1 it closes the
 * loading dialog and shows the server message. The bankKind and transferType fields hold the
 * current choice and steer both resetFields and goToActivity.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.RadioCheckedListener;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000405;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabEmptyScreen;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.ui.StringPair;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class AddAgreeTransferAcctQuery extends PhoneTabEmptyScreen implements ResponseListener {

	/**
	 * Currency of the account being added; goToActivity turns TW into the code TWD and anything
	 * else into OTR.
	 */
	public enum TransferType {

		Null,
		/**
		 * 台幣
		 */
		TW,

		/**
		 * 外幣
		 */
		Foreign
	}

	/**
	 * Whether the target bank is this bank or another; TCB reads both bank and account from the
	 * text pickers, while Others takes the account from accountEdit.
	 */
	public enum TransferBankKind {

		Null,
		/**
		 * 本行
		 */
		TCB,

		/**
		 * 其他銀行
		 */
		Others
	}

	private ProgressDialog progressDialog = null;
	/**
	 * Replaced in onCreate by the serializable intent extra; goToActivity forwards it only when
	 * AppConfig.getUpdateCheck() is true.
	 */
	SecurityType securityType = SecurityType.Null;
	/**
	 * Starts as TCB; resetFields and goToActivity branch on it.
	 */
	TransferBankKind bankKind = TransferBankKind.TCB;
	/**
	 * TW matches twCurrencyRadio, which setListeners checks before attaching the group listener,
	 * so no change event is needed to set it at start.
	 */
	TransferType transferType = TransferType.TW;

	// 轉出類型群組
	private RadioGroup transferTypeGroup = null;
	// 自行轉出
	RadioButton selfTransferRadio = null;
	// 他人轉出
	RadioButton othersTransferRadio = null;
	// 轉出幣別群組
	private RadioGroup currencyGroup = null;
	// 台幣
	private RadioButton twCurrencyRadio = null;
	// 外幣
	private RadioButton foreignCurrencyRadio = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	LinearLayout currencyLayout = null;

	TextView tcbBankText = null;
	TextView selectBankText = null;
	TextView selectAccountText = null;
	TextView dividerLine = null;

	private EditText nickNameEdit = null;
	EditText accountEdit = null;

	ArrayList tcbAccounts = null;
	ArrayList otherAccounts = null;
	ArrayList ownAccounts = null;
	EditText[] editFields = null;
	ArrayList foreignBanks = null;

	DataAdapter bankAdapter = null;

	/**
	 * Filled by searchBanks with every pair whose code or name contains the keyword.
	 */
	ArrayList matchedBanks = new ArrayList();
	/**
	 * Bank code written by goToActivity when it splits a 代號-名稱 text; for another bank in TW it is
	 * not set there, so the last value (initially empty) is sent.
	 */
	String transferBankId = "";

	boolean bankSelected = false;

	F4000103 bankQueryData = null;

	@Override
	protected void setupViews() {

		// Storing this in the inherited activity and connRequest fields lets goToActivity use
		// activity to reach the input method service.
		setContentView(R.layout.add_agree_transfer_acct_query);
		activity = this;
		connRequest = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The nav bar texts are put on the intent before setupNavBar(this) runs, so it can pick
		// them up.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "新增約定轉入帳號");

		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "約定轉入");

		NavBarHelper.setupNavBar(this);

		Button leftButton = (Button) this.findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setOnClickListener(new AddAgreeTransferAcctFinishListener(this));
		// The back button keeps its finish listener but is hidden, so the user cannot tap it on
		// this screen.
		leftButton.setVisibility(View.INVISIBLE);

		// Needs the launching intent to carry extras; getExtras() returns null otherwise and this
		// line throws. A missing key leaves securityType null.
		securityType = (SecurityType) getIntent().getExtras().getSerializable("VC_TRANSFER_NOW_SECURITY_TYPE");

		// Views must be bound before setListeners, which checks the default radios and attaches
		// listeners to them.
		bindViews();
		setListeners();

		// Runs last so the request starts once the form is ready; the FG000405 reply comes back
		// through onResponse.
		requestBankList();
	}

	/**
	 * Built during instance construction with this screen; one instance serves both the confirm
	 * and the clear button.
	 */
	private View.OnClickListener clickListener = new AddAgreeTransferAcctClickListener(this);
	private View.OnClickListener bankSelectListener = new AddAgreeTransferAcctSelectBankListener(this);
	private RadioCheckedListener checkedChangeListener = new AddAgreeTransferAcctRadioListener(this, this);

	/**
	 * Server replies can arrive off the UI thread, so each reply type is posted to responseHandler with
	 * its own message code: 8888105 for F1000105, 0 for FG000405, 1 for F4000103 and -1 for
	 * anything else.
	 */
	@Override
	public void onResponse(final IData result) {

		if (result instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, result));
		} else if (result instanceof FG000405) {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, result));
		} else if (result instanceof F4000103) {
			responseHandler.sendMessage(responseHandler.obtainMessage(1, result));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(-1, result));
		}
	}

	Handler responseHandler = new AddAgreeTransferAcctHandler(this);

	/**
	 * Shows the dialog first so its content view exists, then inserts a white, 18dip, centred
	 * TextView at index 1 of the content's first child, which must therefore be a ViewGroup
	 * holding at least one child or addView throws.
	 */
	void addDialogMessage(Dialog dialog, String message) {

		// 背景樣式
		dialog.show();

		// 取得內容區域
		ViewGroup contendLayout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);

		// 建立文字
		TextView dialogMessage = new TextView(this);

		dialogMessage.setText(message);
		dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		dialogMessage.setTextColor(Color.WHITE);
		dialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);

		contendLayout.addView(dialogMessage, 1);
	}

	/**
	 * Opens a cancelable search dialog over bankDatas; each call builds a new DataAdapter into
	 * bankAdapter. The cancel, search and row-click listeners all receive the radios and
	 * targetText, and the row listener also receives the dialog.
	 */
	void showBankSearchDialog(final RadioButton selfTransferRadio, final RadioButton othersTransferRadio, final ArrayList bankDatas, final TextView targetText) {

		LayoutInflater layoutInflater = getLayoutInflater();

		View searchView = layoutInflater.inflate(R.layout.bktcb_search_other_bank, null);

		final EditText searchEdit = (EditText) searchView.findViewById(R.id.searchBankAccount);
		ImageButton searchButton = (ImageButton) searchView.findViewById(R.id.searchAccountButton);

		ListView indexListView = (ListView) searchView.findViewById(R.id.bktcb_index_listView);
		indexListView.setCacheColorHint(Color.GRAY);

		bankAdapter = new DataAdapter(this, new BankListAdapter());

		// A setData type failure is only logged, and the dialog still opens.
		try {
			bankAdapter.setData(bankDatas);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		bankAdapter.notifyDataSetChanged();

		indexListView.setAdapter(bankAdapter);

		CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(this);

		dialogBuilder.setCancelable(true).setContentView(searchView).setOnCancelListener(new CancelDialogListener(this, searchEdit, targetText, selfTransferRadio, othersTransferRadio));

		Dialog dialog = dialogBuilder.create();

		dialog.show();

		searchButton.setOnClickListener(new SearchClickListener(this, searchEdit, targetText, selfTransferRadio, othersTransferRadio, bankDatas));

		indexListView.setOnItemClickListener(new BankItemClickListener(this, targetText, bankDatas, selfTransferRadio, othersTransferRadio, dialog));
	}

	void bindTextClick(TextView accountText, String itemsName) {

		accountText.setOnClickListener(new AccountListClickListener(this, accountText, itemsName));
	}

	/**
	 * Row view for one StringPair: the code goes into bankId and the name into bankName; a new row
	 * is inflated on every call and convertView is not reused.
	 */
	private class BankListAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object viewSource, int index) {

			StringPair dataItem = (StringPair) viewSource;

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(R.layout.bktcb_search_other_bank_inner, null);

			// Casting null above does not throw, so a null item yields an empty row.
			if (viewSource != null) {

				TextView idText = (TextView) view.findViewById(R.id.bankId);
				TextView nameText = (TextView) view.findViewById(R.id.bankName);

				idText.setText(dataItem.key);
				nameText.setText(dataItem.value);
			}

			return view;
		}
	}

	/**
	 * Builds the Bundle for the next screen from the form. Bank texts use the 代號-名稱 format, so
	 * "123-ABC" gives TransferBankID 123 and TransferBank ABC; a text without '-' makes
	 * selection[1] throw ArrayIndexOutOfBoundsException. Currency is TWD for TW and OTR otherwise,
	 * overridden by FIN when the account is in ownAccounts.
	 */
	void goToActivity(Class theClass) {

		Intent intent = new Intent();
		intent.setClass(this, theClass);

		Bundle bundle = new Bundle();

		String transferBank = "";
		String transferAcc = "";
		String transferCurrency = "";

		// 銀行欄位格式為 代號-名稱
		if (bankKind == TransferBankKind.TCB) {
			String[] selection = tcbBankText.getText().toString().split("-");
			transferBank = selection[1];
			transferBankId = selection[0];
			transferAcc = selectAccountText.getText().toString();

			if (transferType == TransferType.TW) {
				transferCurrency = "TWD";
			} else {
				transferCurrency = "OTR";
			}
		}
		// 其他銀行
		else {
			if (transferType == TransferType.TW) {
				// Other bank in TW: the whole trimmed picker text is the bank name, and
				// transferBankId keeps its previous value.
				transferBank = selectBankText.getText().toString().trim();
			} else {
				// Other bank in foreign currency reads tcbBankText, the view resetFields makes
				// visible for this case.
				String[] selection = tcbBankText.getText().toString().split("-");
				transferBank = selection[1];
				transferBankId = selection[0];
			}

			transferAcc = accountEdit.getText().toString();

			if (transferType == TransferType.TW) {
				transferCurrency = "TWD";
			} else {
				transferCurrency = "OTR";
			}
		}

		// 自己帳號
		if (ownAccounts != null && ownAccounts.contains(transferAcc)) {
			transferCurrency = "FIN";
		}

		bundle.putString("TransferBank", transferBank);

		bundle.putString("TransferBankID", transferBankId);

		bundle.putString("TransferAcc", transferAcc);

		bundle.putString("NickName", this.nickNameEdit.getText().toString());

		bundle.putString("TransferCurrency", transferCurrency);

		if (AppConfig.getUpdateCheck()) {
			bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", securityType);
			bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
		}
		
		intent.putExtras(bundle);

		this.startActivity(intent);

		// The keyboard is hidden after the next screen starts; getCurrentFocus() returns null when
		// nothing has focus, and the empty catch absorbs the resulting NullPointerException.
		try {
			InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow( this.activity.getCurrentFocus().getWindowToken(), 0);
		}
		catch(Exception ex) {
		}
	}

	/**
	 * An empty keyword searches nothing and shows no dialog. Otherwise the scan is case-sensitive,
	 * and with no match a confirm dialog is shown whose listener receives bankDatas.
	 */
	void searchBanks(String keyword, ArrayList bankDatas) {

		if (keyword.equals("")) {} else {
			boolean found = false;

			// Matches the keyword as a substring of either the code (key) or the name (value);
			// "00" would match every entry whose code contains "00".
			for (int i = 0; i < bankDatas.size(); i++) {
				// 用名子或代碼查詢
				if ((((StringPair) bankDatas.get(i)).key).contains(keyword) || (((StringPair) bankDatas.get(i)).value).contains(keyword)) {
					matchedBanks.add((StringPair) bankDatas.get(i));
					found = true;
				}
			}

			if (!found) {
				String title = "訊息通知";
				String message = "查無此一銀行資料";
				DialogHelper.showConfirmDialog(this, title, message, new AddAgreeTransferAcctDialogListener(this, bankDatas));
			}
		}
	}

	/**
	 * Returns true only for return code -1, after closing the loading dialog and showing the
	 * error. SessionInfo.showErrorDialog gets the first chance; when it returns false, a plain
	 * confirm dialog with the return message is shown, wired to
	 * AddAgreeTransferAcctCancelListener. Any other code returns false with no side effect.
	 */
	boolean handleResponse(Object resultData) {

		boolean exception = false;

		if (((IData) resultData).getReturnCode() == -1) {
			exception = true;

			hideLoading();

			if (!SessionInfo.getInstance().showErrorDialog(this, ((IData) resultData).getReturnMsg(), ((IData) resultData).getErrCode())) {
				DialogHelper.showConfirmDialog(this, getResources().getString(R.string.message_title), ((IData) resultData).getReturnMsg(), new AddAgreeTransferAcctCancelListener(this));
			}

			return exception;
		}

		return exception;
	}

	/**
	 * Disabling first checks the TW radio so the greyed-out foreign option cannot stay selected;
	 * enabling only restores the foreign radio and its selector colours, leaving the current check
	 * alone.
	 */
	void setCurrencyEnabled(boolean enabled) {

		if (enabled) {
			foreignCurrencyRadio.setEnabled(enabled);
			foreignCurrencyRadio.setTextColor(this.getResources().getColorStateList(R.drawable.radiobutton_text_bg_selector));
		} else {
			twCurrencyRadio.setChecked(!enabled);
			foreignCurrencyRadio.setEnabled(enabled);
			foreignCurrencyRadio.setTextColor(this.getResources().getColor(R.color.bktcb_Light_Gray));
		}
	}

	/**
	 * Binds the views and creates any list that is still null.
	 */
	private void bindViews() {

		transferTypeGroup = (RadioGroup) findViewById(R.id.tranfertype_group);

		selfTransferRadio = (RadioButton) findViewById(R.id.tranfer_type_self);
		othersTransferRadio = (RadioButton) findViewById(R.id.tranfer_type_others);

		currencyGroup = (RadioGroup) findViewById(R.id.currency_group);
		twCurrencyRadio = (RadioButton) findViewById(R.id.tw_currency);
		foreignCurrencyRadio = (RadioButton) findViewById(R.id.foreign_currency);

		currencyLayout = (LinearLayout) findViewById(R.id.currency_linear);

		// 本行
		tcbBankText = (TextView) findViewById(R.id.add_gree_query_tcb_bank);
		// 其他行庫
		selectBankText = (TextView) findViewById(R.id.add_gree_query_select_bank);
		// 轉出帳號
		selectAccountText = (TextView) findViewById(R.id.add_gree_query_select_account);

		// 二個按鈕
		// 確定轉出
		confirmButton = (Button) findViewById(R.id.add_gree_query_confirm_button);
		// 清除
		cancelButton = (Button) findViewById(R.id.add_gree_query_cancel_button);

		// edit
		accountEdit = (EditText) findViewById(R.id.add_gree_query_edit_acccount);
		nickNameEdit = (EditText) findViewById(R.id.add_gree_query_edit_nick_name);

		dividerLine = (TextView) findViewById(R.id.divider_line);

		// The order is account, then nickname; clearAndReturn hands this array to
		// KeyboardUtils.bindAllFields.
		editFields = new EditText[] {
				accountEdit,
				nickNameEdit
		};

		// The null checks keep any lists already set before binding; otherwise each list starts
		// empty, so later contains and size calls do not meet null.
		if (tcbAccounts == null) {
			tcbAccounts = new ArrayList();
		}

		if (otherAccounts == null) {
			otherAccounts = new ArrayList();
		}

		if (ownAccounts == null) {
			ownAccounts = new ArrayList();
		}

		if (foreignBanks == null) {
			foreignBanks = new ArrayList();
		}
	}

	private void setListeners() {

		// Defaults are checked before the group listeners are attached, so checkedChangeListener
		// does not fire for them.
		selfTransferRadio.setChecked(true);
		twCurrencyRadio.setChecked(true);

		// 確定轉出
		confirmButton.setOnClickListener(clickListener);

		// 清除
		cancelButton.setOnClickListener(clickListener);

		// 轉出
		transferTypeGroup.setOnCheckedChangeListener(checkedChangeListener);

		// 幣別
		currencyGroup.setOnCheckedChangeListener(checkedChangeListener);

		// 他行庫清單
		selectBankText.setOnClickListener(bankSelectListener);
	}

	/**
	 * Shows the loading dialog, then sends the FG000405 telegram with this screen as listener;
	 * onResponse posts the reply with code 0.
	 */
	private void requestBankList() {

		showLoadingDialog();

		FG000405 fg000405 = new FG000405();

		SessionInfo.getInstance().sendTelegram(this, fg000405);
	}

	/**
	 * Same pattern for F4000103, whose reply is posted with code 1.
	 */
	final void requestQuery() {

		showLoadingDialog();
		F4000103 f4000103 = new F4000103();
		SessionInfo.getInstance().sendTelegram(this, f4000103);
	}

	/**
	 * After KeyboardUtils.bindAllFields runs on the edit fields, every activity except
	 * OtherServiceInfo is finished.
	 */
	final void clearAndReturn() {

		KeyboardUtils.bindAllFields(this, editFields);

		TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	final void showLoadingDialog() {

		// Creates a new dialog only when none exists or the last one is no longer showing, so
		// repeated requests do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			// 加入 progress dialog title
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	final void hideLoading() {

		// The reference is kept after dismiss; showLoadingDialog then sees it is not showing and
		// creates a new one.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Every branch clears the account picker, the bank picker and the account edit. Only Others
	 * also swaps which bank view is visible: TW shows the other-bank picker and Foreign shows
	 * tcbBankText. The TCB branch leaves visibility as it was.
	 */
	final void resetFields() {

		switch (bankKind) {

		// 本行
		case TCB:

			switch (transferType) {

			case TW:

				selectAccountText.setText("");
				selectBankText.setText("");

				accountEdit.setText("");
				break;

			case Foreign:

				selectAccountText.setText("");
				selectBankText.setText("");

				accountEdit.setText("");

				break;

			default:

				selectAccountText.setText("");
				selectBankText.setText("");
				accountEdit.setText("");
				break;
			}
			break;

		// 其他行庫
		case Others:

			switch (transferType) {

			case TW:

				tcbBankText.setVisibility(View.GONE);
				selectBankText.setVisibility(View.VISIBLE);

				selectAccountText.setText("");
				selectBankText.setText("");
				accountEdit.setText("");
				break;

			case Foreign:

				tcbBankText.setVisibility(View.VISIBLE);
				selectBankText.setVisibility(View.GONE);

				selectAccountText.setText("");
				selectBankText.setText("");
				accountEdit.setText("");
				break;

			default:

				selectAccountText.setText("");
				selectBankText.setText("");
				accountEdit.setText("");
				break;
			}
			break;

		default:

			selectAccountText.setText("");
			selectBankText.setText("");
			accountEdit.setText("");
			break;
		}
	}

	/**
	 * Clearing and re-checking the same button makes the RadioGroup report the change again, so
	 * checkedChangeListener re-applies the current currency. With nothing checked the id is -1,
	 * and check(-1) just clears.
	 */
	final void refreshCurrency() {

		int checkId = currencyGroup.getCheckedRadioButtonId();

		currencyGroup.clearCheck();

		currencyGroup.check(checkId);
	}
}
