/*
 * Screen for adding a frequently used account. onPushInStart shows a progress dialog, resets
 * usuallyUseAccounts and sends an F4000101 telegram through SessionInfo. onResponse then posts
 * each reply to resultHandler as a Message whose what code depends on the reply's concrete type.
 * handleResponse lets the handler stop early on a -1 return code. bindViews gives the form views
 * to listener classes that also receive this activity. showBankChooser and showSearchDialog build
 * pick lists from bank data, and searchBank adds matches to the shared searchResults list.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.InputFilters;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.StringPair;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class AddUsuallyUseAcct extends OtherServiceBaseActivity implements ResponseListener {

	/**
	 * Replaced by showProgress only when it is null or not showing, and closed by dismissProgress.
	 */
	private ProgressDialog progressDialog;

	F4000101 accountResult;
	F4000103 bankResult;

	/**
	 * This list is replaced with a new empty one in onPushInStart, so it is null until that runs.
	 */
	ArrayList usuallyUseAccounts;
	/**
	 * Reassigned on each showSearchDialog call, so it always refers to the adapter of the most
	 * recent search dialog.
	 */
	DataAdapter searchAdapter;
	/**
	 * Each telegram reply reaches this handler from onResponse, so reply handling happens in the
	 * handler rather than in the network callback.
	 */
	Handler resultHandler = new ResultHandler(this);
	/**
	 * searchBank only appends to this list and does not clear it, so matches from earlier keywords
	 * remain in it.
	 */
	ArrayList searchResults = new ArrayList();

	/**
	 * dialog.show() has to run first, because the dialog builds its view hierarchy when shown and
	 * the lookup of android.R.id.content needs that hierarchy.
	 */
	private void addHintView(Dialog dialog) {
		dialog.show();
		// The hint is inserted at index 1 of the content's first child, so it lands right after
		// that child's first view; the child must already hold at least one view or addView
		// throws.
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		TextView hint = new TextView(this);
		hint.setText("\u8acb\u9078\u64c7\u7d04\u5b9a\u8f49\u5165\u5e33\u865f");
		hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		hint.setTextColor(Color.WHITE);
		hint.setGravity(Gravity.CENTER_HORIZONTAL);
		content.addView(hint, 1);
	}

	void bindButton(Button confirm, String bankCode, String bankName, String accountNum, String accountName) {
	}

	/**
	 * One FormData row is built per entry of accountNumberArr, so bankCodeArr and bankNameArr must
	 * be at least as long. For example, three account numbers read indices 0 to 2 of all three
	 * arrays. The listeners receive the original arrays, so a picked row index maps back to the
	 * same index in each array.
	 */
	final void showBankChooser(final TextView bankCode, final TextView bankName, final EditText account, final EditText accountName, final RadioButton readYpe,
			final String[] bankCodeArr, final String[] accountNumberArr, final String[] bankNameArr) {
		ArrayList data = new ArrayList();
		for (int i = 0; i < accountNumberArr.length; i++) {
			FormData formData = new FormData();
			formData.primary = bankCodeArr[i];
			formData.secondary = bankNameArr[i];
			// The account number is shown grouped with dashes for reading; the listener later
			// reads the raw value from accountNumberArr.
			formData.quaternary = AmountFormatter.groupWithDashes(accountNumberArr[i]);
			data.add(formData);
		}
		DataAdapter adapter = new DataAdapter(this, new BankChoseAdapter());
		try {
			adapter.setData(data);
		} catch (Exception e) {
			// A failed setData is only logged, and the chooser is still shown, possibly with no
			// rows.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		AlertDialog.Builder chooseBankDialog = new AlertDialog.Builder(this);
		chooseBankDialog.setAdapter(adapter, new BankSelectListener(this, bankCode, bankName, account, bankCodeArr, bankNameArr, accountNumberArr, readYpe));
		chooseBankDialog.setOnKeyListener(new BackKeyDismissListener(this, bankCode, readYpe));
		addHintView(chooseBankDialog.create());
	}

	void applyAccountFilter(String bankCode, EditText account) {
		// Only the exact code "006" gets a 16-digit limit; any other code, such as "012", allows
		// 26 digits. A null bankCode throws here.
		if (bankCode.equals("006"))
			account.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(16) });
		else
			account.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(26) });
	}

	/*
	 * xml輸入的部分
	 */
	final void bindViews() {
		final TextView bankCode = (TextView) findViewById(R.id.usuallyUseBankDelegate);
		final EditText account = (EditText) findViewById(R.id.usuallyUseAddAccountEdit);
		final TextView bankName = (TextView) findViewById(R.id.usuallyUseAddAccountFix);
		final EditText accountName = (EditText) findViewById(R.id.usuallyUseAccountNickName);
		// This card-number filter is the initial one; applyAccountFilter can later replace it,
		// since setFilters swaps out the whole filter array.
		account.setFilters(new InputFilter[] { InputFilters.createCardNumberFilter() });
		KeyboardUtils.bindSearchListeners(this, accountName);

		// The same array goes to several listeners so that each can act on both inputs together,
		// for example to clear them or hide the keyboard.
		final EditText[] inputAll = { account, accountName };
		KeyboardUtils.bindAllFields(this, inputAll);

		RadioGroup radioGroup = (RadioGroup) this.findViewById(R.id.addAgreeTransferAccountRadioGroup);
		final RadioButton readTransInRadioButton = (RadioButton) findViewById(R.id.addAgreeTransferAccount);
		final RadioButton readTransOutRadioButton = (RadioButton) findViewById(R.id.addOthersAccount);
		Button confirm = (Button) findViewById(R.id.confirmButton);
		Button cancel = (Button) findViewById(R.id.cancelButton);
		Button closeButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);

		closeButton.setOnClickListener(new SubmitClickListener(this, inputAll));

		radioGroup.setOnCheckedChangeListener(new TransferTypeCheckedListener(this, inputAll, readTransOutRadioButton, bankCode, bankName, account, accountName, readTransInRadioButton));

		// 按了 固定轉入
		bankName.setOnClickListener(new TransferTypeClickListener(this, inputAll, readTransInRadioButton, readTransOutRadioButton, bankCode, bankName, account, accountName));

		bankCode.setOnClickListener(new SecondaryTypeClickListener(this, inputAll, readTransInRadioButton, readTransOutRadioButton, bankCode, bankName, account, accountName));

		confirm.setOnClickListener(new SubmitClickListener2(this, confirm, inputAll, bankCode, bankName, account, accountName, readTransInRadioButton, readTransOutRadioButton));
		cancel.setOnClickListener(new CancelClickListener(this, inputAll));

		// onResumeSetup runs only when the update-check flag is set; otherwise the views are only
		// wired.
		if (AppConfig.getUpdateCheck()) {
			onResumeSetup();
		}
	}

	final void showProgress() {
		// The condition reduces to "no dialog yet, or the last one is not showing". Repeated calls
		// while one is visible therefore do not create another.
		if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
			progressDialog = DialogHelper.createProgressDialog(this, "\u8b80\u53d6\u8cc7\u6599\u4e2d....", false);
		}
	}

	/**
	 * Before the first showProgress this does nothing.
	 */
	final void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	// Collects the banks whose code or name contains the keyword
	void searchBank(String bankKeyword, ArrayList bankArray) {
		// An empty keyword returns at once, with no result added and no dialog; a null keyword
		// throws. Matching is case-sensitive substring search. For example, keyword "00" matches a
		// pair whose key is "006".
		if (bankKeyword.equals(""))
			return;
		boolean found = false;

		for (int i = 0; i < bankArray.size(); i++) {
			// Every element of bankArray must be a StringPair, otherwise the cast throws
			// ClassCastException.
			if (((StringPair) bankArray.get(i)).key.contains(bankKeyword) || ((StringPair) bankArray.get(i)).value.contains(bankKeyword)) {
				searchResults.add((StringPair) bankArray.get(i));
				found = true;
			}
		}

		// The message dialog appears only when this call added nothing. Its listener receives
		// bankArray to act on the list.
		if (!found) {
			DialogHelper.showConfirmDialog(this, "\u8a0a\u606f\u901a\u77e5", "\u67e5\u7121\u6b64\u4e00\u9280\u884c\u8cc7\u6599", new ClearListDialogListener(this, bankArray));
		}
	}

	/**
	 * A new row is inflated on every call and convertView is ignored. The container section is
	 * always hidden, and code, name and dashed account fill the three text views.
	 */
	private class BankChoseAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object data, int position) {
			View subView = getLayoutInflater().inflate(R.layout.bktcb_bank_chose_inner, null);

			LinearLayout container = (LinearLayout) subView.findViewById(R.id.container);
			container.setVisibility(View.GONE);

			FormData formData = (FormData) data;
			// The cast above accepts null, so a null item just leaves the inflated row's default
			// texts.
			if (data != null) {
				TextView bankCodeTX = (TextView) subView.findViewById(R.id.choseBankId);
				TextView bankNameTX = (TextView) subView.findViewById(R.id.choseBank);
				TextView AccountTX = (TextView) subView.findViewById(R.id.choseAccount);

				bankCodeTX.setText(formData.primary);
				bankNameTX.setText(formData.secondary);
				AccountTX.setText(formData.quaternary);
			}
			return subView;
		}
	}

	/**
	 * The dialog opens listing all of bankResult; SearchButtonListener handles keyword filtering.
	 * The item listener receives searchDialog so it can close the dialog after a pick fills the
	 * code, name and account views.
	 */
	void showSearchDialog(final ArrayList bankResult, final TextView bankCodeTX, final TextView bankNameTX, final EditText accountET, final EditText accountNameET) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View searchView = inflater.inflate(R.layout.bktcb_search_other_bank, null);

		final EditText bankNameKeyword = (EditText) searchView.findViewById(R.id.searchBankAccount);
		ImageButton searchBtn = (ImageButton) searchView.findViewById(R.id.searchAccountButton);
		ListView bankNameListView = (ListView) searchView.findViewById(R.id.bktcb_index_listView);

		bankNameListView.setBackgroundColor(Color.WHITE);
		bankNameListView.setCacheColorHint(Color.GRAY);

		searchAdapter = new DataAdapter(this, new BankSearchAdapter());

		try {
			searchAdapter.setData(bankResult);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		// The adapter is attached right after notifyDataSetChanged, so the list starts with the
		// whole bankResult.
		searchAdapter.notifyDataSetChanged();
		bankNameListView.setAdapter(searchAdapter);

		View dialogView = inflater.inflate(R.layout.fuction_dialog, null);
		LinearLayout buttonContainer = (LinearLayout) dialogView.findViewById(R.id.dailogButtonContainer);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.content);
		buttonContainer.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);

		CommonDialogBuilder builder = new CommonDialogBuilder(this);
		builder.setCancelable(true);
		builder.setContentView(searchView);
		builder.setOnCancelListener(new InputCancelListener(this, bankNameKeyword, bankCodeTX));
		Dialog searchDialog = builder.create();
		// The button and item listeners are attached after show(); their views belong to
		// searchView, which exists before the dialog is built.
		searchDialog.show();
		searchBtn.setOnClickListener(new SearchButtonListener(this, bankNameKeyword, bankCodeTX, bankResult));

		// 挑選銀行
		bankNameListView.setOnItemClickListener(new AccountItemClickListener(this, bankCodeTX, bankResult, accountET, bankNameTX, accountNameET, searchDialog));
	}

	private class BankSearchAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View view, Object item, int position) {

			StringPair data = (StringPair) item;

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View subView = inflater.inflate(R.layout.bktcb_search_other_bank_inner, null);

			if (item != null) {
				TextView bankCodeTX = (TextView) subView.findViewById(R.id.bankId);
				TextView bankNameTX = (TextView) subView.findViewById(R.id.bankName);

				bankCodeTX.setText(data.key);
				bankNameTX.setText(data.value);
			}
			return subView;
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_add_usually_use_acct_login);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(NavBarKeys.CENTER_TEXT, "\u65b0\u589e\u5e38\u7528\u5e33\u865f");
		this.getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "\u8fd4\u56de");
		NavBarHelper.setupNavBar(this);
		showProgress();
		// The list is emptied before the telegram is sent, so the F4000101 reply fills a fresh
		// list.
		usuallyUseAccounts = new ArrayList();
		F4000101 IData = new F4000101();
		SessionInfo.getInstance().sendTelegram(this, IData);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onResponse(IData data) {
		// F4000101 maps to what 0 and F4000103 to what 1; FG000602 and F1000105 get their own
		// codes. Any other type falls through to a catch-all code.
		if (data instanceof FG000602)
			resultHandler.sendMessage(resultHandler.obtainMessage(8888602, data));
		else if (data instanceof F1000105)
			resultHandler.sendMessage(resultHandler.obtainMessage(8888105, data));
		else if (data instanceof F4000101)
			resultHandler.sendMessage(resultHandler.obtainMessage(0, data));
		else if (data instanceof F4000103)
			resultHandler.sendMessage(resultHandler.obtainMessage(1, data));
		else
			resultHandler.sendMessage(resultHandler.obtainMessage(20110725, data));
	}

	/**
	 * Returns true when the return code is -1, after closing the progress dialog and showing an
	 * error. If SessionInfo.showErrorDialog returns false, a confirm dialog with
	 * DismissAndRetryListener is shown instead. On any other code it returns false and leaves the
	 * progress dialog open for the caller.
	 */
	boolean handleResponse(Object msg) {
		IData respData = (IData) msg;

		if (respData.getReturnCode() == -1) {
			dismissProgress();
			SessionInfo sessionInfo = SessionInfo.getInstance();
			if (!sessionInfo.showErrorDialog(this, respData.getReturnMsg(), respData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "\u8a0a\u606f\u901a\u77e5", respData.getReturnMsg(), new DismissAndRetryListener(this));
			}
			return true;
		} else {
			return false;
		}
	}

}
