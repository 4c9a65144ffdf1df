/*
 * Shows the outcome of adding an agreed transfer account from two intent extras: the bank name
 * string TransferBank and the string list TransferResult, which must hold at least seven entries.
 * onCreate lays out the screen, binds the views, wires the confirm button to a
 * ResultConfirmListener built with this screen, and then fills the texts. The back key calls
 * goBack, which finishes every activity except OtherServiceInfo.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.UiHelper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class AddAgreeTransferAcctResult extends ChildActivity {

	/**
	 * Bank name from the previous screen, appended to a short bank code in fillResult.
	 */
	private String transferBank = "";

	// 交易結果：1 交易序號、2 日期時間、4 銀行代號、5 帳號、6 暱稱
	private ArrayList resultData = null;

	private Button confirmButton = null;

	private TextView titleText = null;
	private TextView messageText = null;
	private TextView timeText = null;
	private TextView txsnText = null;
	private TextView bankText = null;
	private TextView accountText = null;
	private TextView nicknameText = null;

	private View.OnClickListener backListener = new ResultConfirmListener(this);

	private void bindViews() {

		// 成功標題
		titleText = (TextView) findViewById(R.id.add_gree_result_title);

		messageText = (TextView) findViewById(R.id.add_gree_result_message);

		// 時間
		timeText = (TextView) findViewById(R.id.add_gree_result_time);

		// 交易序號
		txsnText = (TextView) findViewById(R.id.add_gree_result_txsn);

		// 轉入銀行
		bankText = (TextView) findViewById(R.id.add_gree_result_bank);

		// 帳號
		accountText = (TextView) findViewById(R.id.add_gree_result_account);

		// 暱稱
		nicknameText = (TextView) findViewById(R.id.add_gree_result_nickname);

		// 確認按鈕
		confirmButton = (Button) findViewById(R.id.add_gree_result_confirmButton);
	}

	private void setListeners() {

		confirmButton.setOnClickListener(backListener);
	}

	private void fillResult() {

		transferBank = getIntent().getExtras().getString("TransferBank");

		resultData = getIntent().getExtras().getStringArrayList("TransferResult");

		// the result code gives the title (交易成功/失敗), as on the statement result
		UiHelper.setFormattedDate((String) resultData.get(0), titleText);

		UiHelper.setVisibleTextUnlessCode((String) resultData.get(0), messageText, (String) resultData.get(3));

		// 日期
		String dateTimeString = "";

		try {
			// Index 2 is read as digits in yyyyMMddHHmmss order. The first four digits minus 1911
			// give the ROC year, so 2000 gives 89, and substring(12) takes the rest as seconds. A
			// string shorter than twelve characters or a non-numeric year is caught and leaves the
			// time text empty.
			dateTimeString = String.format(
				"%s/%s/%s %s:%s:%s",
				(Integer.valueOf(((String) resultData.get(2)).substring(0, 4)) - 1911) + "",
				((String) resultData.get(2)).substring(4, 6),
				((String) resultData.get(2)).substring(6, 8),
				((String) resultData.get(2)).substring(8, 10),
				((String) resultData.get(2)).substring(10, 12),
				((String) resultData.get(2)).substring(12));
		} catch (Exception ex) {}

		// 格式 yyy/MM/dd HH:mm:ss（民國年）
		timeText.setText(dateTimeString);

		// 交易序號
		txsnText.setText((CharSequence) resultData.get(1));

		// 代號不超過3碼時補上銀行名稱
		String bankName = "";
		// Example: code "123" with transferBank "ABC" shows "123-ABC"; a code longer than three
		// characters is shown as is.
		if (((String) resultData.get(4)).length() > 3) {
			bankName = (String) resultData.get(4);
		} else {
			bankName = String.format("%s-%s", resultData.get(4), transferBank);
		}
		bankText.setText(bankName);

		// 帳號
		accountText.setText((CharSequence) resultData.get(5));

		// 暱稱
		nicknameText.setText((CharSequence) resultData.get(6));
	}

	final void goBack() {

		TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before setupNavBar and bindViews, which look up views in it.
		setContentView(R.layout.add_agree_transfer_acct_result);

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");

		NavBarHelper.setupNavBar(this);

		bindViews();
		setListeners();

		fillResult();
	}

	/**
	 * Back is consumed and routed to goBack, so it finishes every activity down to
	 * OtherServiceInfo instead of returning to the query screen; other keys keep their default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
