/*
 * Sets up the foreign deposit transfer screen from the reply to its opening query. Each reply
 * first goes through the transfer's own checks. The host then copies the business type, token and
 * inbound id from the F5000101 payload onto the transfer and wires every field and button. Each
 * listener gets this host, the shared field array, the views it touches and the payload, so
 * account, currency, direction and name choices all act on the same transfer state. If either
 * account list is empty, a notice ends the setup before any view is looked up.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * Built with Handler's no-argument constructor, so its messages run on the looper of the thread
 * that creates it. All state it writes lives on the held transfer.
 */
class ForeignDepositHost extends Handler{
	final ForeignDepositTransfer transfer;

    ForeignDepositHost(ForeignDepositTransfer transfer) {
    	this.transfer = transfer;
    }

    @Override
    public void handleMessage(Message msg) {
		// Every reply is first passed to handleMessage with the result handler; anything it
		// rejects is dropped before the message code or payload is read.
		if (!transfer.handleMessage( transfer.resultHandler,msg))
			return;

		// Message code 88881051 opens the confirm screen with the stored fundPurchase and skips
		// the account payload; it is checked before handleResponseStatic, so that result never
		// reaches the error path.
		if(msg.what == 88881051)
		{
			ForeignDepositTransfer.startActivityWithDataStatic(transfer, ConfirmForeignDepositTransfer.class, transfer.fundPurchase);
			return;
		}
		// A true result from handleResponseStatic means the reply was already dealt with, and
		// nothing below runs.
		if(ForeignDepositTransfer.handleResponseStatic(transfer, msg.obj))
			return;

		// Reached only after the checks above pass; the payload is then taken to be an F5000101.
		F5000101 message = (F5000101)msg.obj;

		transfer.businessType = message.businessType;
		transfer.trnsToken = message.trnsToken;

		// Both selections are reset, so a new reply starts with no out or in account chosen from
		// an earlier one.
		transfer.outSelection = "";
		transfer.inSelection = "";

		transfer.trnsfrInId = message.trnsfrInId;

		// 得到轉出帳號和轉入帳號的長度
		int outCount = message.trnsfrOutAccnt.length;
		int inCount = message.trnsfrInAccnt.length;

		// Either list being empty is enough to stop. For example, 3 outbound accounts and 0
		// inbound ones show the notice, and its confirm listener receives this host.
		if(outCount == 0 || inCount == 0)
		{
			transfer.dismissProgress();
			DialogHelper.showConfirmDialog(transfer, "訊息通知",
					"你未約定轉出/入帳號，尚無法執行本項交易，欲約定轉出/入帳號，請洽本行營業單位辦理",
					new FinishOnClickListener(this));
			return;
		}

		TextView outText = (TextView) transfer.findViewById(R.id.foreignDepositFromAccount);
		TextView inText = (TextView) transfer.findViewById(R.id.foreignDepositToAccount);
		TextView outCurrencyTextView = (TextView) transfer.findViewById(R.id.foreignDepositCurrencyTypeDescribe);

		RadioGroup transRadioGroup = (RadioGroup) transfer.findViewById(R.id.twToForeignTransRadioGroup);
		RadioButton twRadioButton = (RadioButton) transfer.findViewById(R.id.fixTW);
		RadioButton ForeignRadioButton = (RadioButton) transfer.findViewById(R.id.fixForeign);

		TextView amountTitle = (TextView) transfer.findViewById(R.id.amountTitle);
		EditText amountInt = (EditText) transfer.findViewById(R.id.foreignDepositTransAmountInteger);
		TextView amountDot = (TextView) transfer.findViewById(R.id.foreignDepositTransAmountDecimalPoint);
		EditText amountDec = (EditText)transfer.findViewById(R.id.foreignDepositTransAmountDecimal);


		// The amount is typed in two fields, split by the amountDot view. setFilters replaces any
		// filters the layout had on each field.
		amountInt.setFilters(new InputFilter[] {InputFilters.createPhoneNumberFilter()});
		amountDec.setFilters(new InputFilter[] {InputFilters.createTwoDigitFilter()});

		RadioGroup foreignDeopstiRadioGroup = (RadioGroup) transfer.findViewById(R.id.foreignDepositRadioGroup);
		RadioButton foreignDepositAccName = (RadioButton) transfer.findViewById(R.id.foreignDepositAccountName);
		RadioButton foriengDepositNotes = (RadioButton) transfer.findViewById(R.id.foreignDepositNotes);
		EditText foreignDepositAccNameEditText = (EditText) transfer.findViewById(R.id.foreignDepositAccountNameDescribe);

		Button rateButton = (Button) transfer.findViewById(R.id.declareExchangeRate);
		transfer.confirmButton = (Button) transfer.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) transfer.findViewById(R.id.cancelButton);

		// The same three-field array is passed to the keyboard helpers and to every listener
		// below, so they all clear and bind the same fields.
		final EditText[] allField = new EditText[] { amountInt,amountDec,foreignDepositAccNameEditText};
		KeyboardUtils.bindAllFields(transfer, allField);
		KeyboardUtils.bindSearchListeners(transfer, amountInt);
		KeyboardUtils.bindSearchListeners(transfer, amountDec);
		((Button)transfer.findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new ClearFieldsAndFinishListener(this, allField));

		//初始狀態
		transfer.useAccountName = true;
		// The initial state is the TW direction with the system-supplied account name, and the
		// name field is disabled with a hint.
		twRadioButton.setChecked(true);
		BankUtils.setInputEnabled(transfer, foreignDepositAccNameEditText, false, "系統自動帶入轉出戶名");
		foreignDepositAccName.setChecked(true);

		//將三個欄位加入到active field
		KeyboardUtils.bindAllFields(transfer, allField);

		//將金額欄位清空
		amountDec.setText("");
		amountDec.setVisibility(View.VISIBLE);

		amountInt.setText("");
		amountInt.setVisibility(View.VISIBLE);

		//將戶名欄位帶入目前轉出帳號的戶名
		foreignDepositAccNameEditText.setText(""+ message.trnsfrOutName[transfer.accountIndex]);

		// 轉出帳號點選
		outText.setOnClickListener(new OutAccountClickListener(this, allField, message, outText, twRadioButton, ForeignRadioButton, amountTitle, outCurrencyTextView, amountInt, amountDot, amountDec, foreignDepositAccName, foreignDepositAccNameEditText));

		// 轉入帳號點選
		inText.setOnClickListener(new InAccountClickListener(this, allField, message, inText, twRadioButton, ForeignRadioButton, amountTitle, outCurrencyTextView, amountInt, amountDot, amountDec, foreignDepositAccName, foreignDepositAccNameEditText));

		// 幣別點選
		outCurrencyTextView.setOnClickListener(new CurrencyCheckClickListener(this, allField, amountDec, amountInt, amountTitle, outText, inText, message, outCurrencyTextView, twRadioButton, ForeignRadioButton, amountDot));

		//台轉外和外轉台RadioGroup Listener
		transRadioGroup.setOnCheckedChangeListener(new TransRadioChangeListener(this, allField, outCurrencyTextView, amountTitle, amountDec, amountDot, amountInt));

		//戶名來源RadioGroup listener
		foreignDeopstiRadioGroup.setOnCheckedChangeListener(new AccountNameRadioListener(this, foreignDepositAccNameEditText, message));
		
		//當選取"系統自動帶入轉出戶名"且未選取"匯款附言"
		if(foreignDepositAccName.isChecked() && !foriengDepositNotes.isChecked()){
			 // This branch is taken when the account-name option is checked and notes is not. It
			 // empties the name field filled just above and locks it.
			 foreignDepositAccNameEditText.setText("");
			 foreignDepositAccNameEditText.setEnabled(false);
			 foreignDepositAccNameEditText.setClickable(false);
			 transfer.useAccountName = true;
			 
		}
		//當沒有選取"系統自動帶入轉出戶名"且選取"匯款附言"
		else if(! foreignDepositAccName.isChecked() &&  foriengDepositNotes.isChecked()){
			 // Choosing notes makes the field editable for typed text, and useAccountName turns
			 // false.
			 foreignDepositAccNameEditText.setText("");
			 foreignDepositAccNameEditText.setClickable(true);
			 foreignDepositAccNameEditText.setEnabled(true);
			 transfer.useAccountName = false;
		}
		// 匯率申報點選
		rateButton.setOnClickListener(new ExchangeRateListener(this, allField));

		// 確定鍵
		transfer.confirmButton.setOnClickListener(new ConfirmListener(this, allField, outText, inText,		outCurrencyTextView, amountDec, amountInt, foreignDepositAccNameEditText,		twRadioButton, ForeignRadioButton, foreignDepositAccName, message));

		// 取消鍵
		cancelButton.setOnClickListener(new ClearFieldsAndFinishAltListener(this, allField));

		// The remind URL comes from the private "TcbTelData" preferences. The session's default
		// URL is used when the key is absent.
		SharedPreferences sp = transfer.getSharedPreferences(
				"TcbTelData", Context.MODE_PRIVATE);
		String descContent = sp.getString("MSG_F5000104_1_URL",
				SessionInfo.getInstance().defaultRemindUrl);

		// The progress indicator is dismissed only after every view and listener is wired.
		transfer.dismissProgress();

		// onResumeSetup runs only when the update-check flag is on. The remind dialog is shown in
		// both cases.
		if (AppConfig.getUpdateCheck())
			transfer.onResumeSetup();
		DialogHelper.showForeignRemindWebDialog(transfer, descContent, null, true);
	}
}
