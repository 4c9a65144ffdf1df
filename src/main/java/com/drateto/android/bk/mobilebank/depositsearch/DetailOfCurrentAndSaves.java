/*
 * Shows the summary of one TWD deposit account whose account number, type code and optional bank
 * name arrive as a string list extra. The type code picks one of three telegrams, which is sent
 * through SessionInfo with this activity as the response listener while a progress dialog is open.
 * Responses reach onResponse and are passed on as messages to the handler built from this
 * activity. The balance TextView fields and hideProgress are package-visible, so code elsewhere in
 * the package can fill and close them.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2100103;
import com.drateto.android.bk.object.F2100104;
import com.drateto.android.bk.object.F2100106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class DetailOfCurrentAndSaves extends ChildActivity implements ResponseListener {

	/**
	 * Starts at 0, so a type code that onPushInStart does not match falls back to the F2100103
	 * current-account request.
	 */
	private int accountType = 0;
	/**
	 * Indexes used: 0 is the account number with dashes, 1 the account type code, and 4 the bank
	 * name when the list has more than four entries.
	 */
	private ArrayList depositInfo;
	private ProgressDialog progressDialog = null;

	TextView realSurplus; //-- 實質餘額 --//
	TextView availableSurplus; //-- 可用餘額 --//
	TextView transportTotalSurplus; //-- 轉期總餘額 --//
	TextView nextHandsOverTicketSurplus; //-- 轉期跨日匯票餘額 --//
	TextView expenseCircleSaves; //-- 提款圈存 --//
	TextView freezeTotal; //-- 結凍總金額 --//
	TextView detainTotal; //-- 保留總金額 --//
	TextView afterOperate;
	TextView beforeOperate;
	private Handler handler = new DetailOfCurrentAndSavesHandler(this);

	@Override
	public void onResponse(final IData receivedData) {
		// Only forwards the data, as obj of a message with what 0; any view update happens when
		// the handler processes that message.
		handler.sendMessage(handler.obtainMessage(0, receivedData));
	}

	private void showProgress() {
		// A new dialog is created only when none exists or the last one is no longer showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	final void hideProgress() {
		// The reference is kept after dismissing; showProgress then sees it is not showing and
		// creates a fresh dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.detail_of_current_and_saves);
		depositInfo = new ArrayList();

		// The caller must put a list with at least two entries under this key, since index 1 is
		// read right away; this list replaces the empty one created just above.
		depositInfo = getIntent().getExtras().getStringArrayList("deferraldepositType");
		// PB and XS map to 0 (current), CK to 1 (checking), MB and XM to 2 (combined).
		if (depositInfo.get(1).equals("PB") || depositInfo.get(1).equals("XS")) {
			accountType = 0;
		} else if (depositInfo.get(1).equals("CK")) {
			accountType = 1;
		} else if (depositInfo.get(1).equals("MB") || depositInfo.get(1).equals("XM")) {
			accountType = 2;
		}

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "帳戶彙總");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "交易明細");
		NavBarHelper.setupNavBar(this);
		TextView name = (TextView) findViewById(R.id.bankName);

		TextView type = (TextView) findViewById(R.id.depositTotalType);
		TextView account = (TextView) findViewById(R.id.accountNumber);
		// Index 4 is optional; without it the bank name view keeps whatever text the layout gives
		// it.
		if (depositInfo.size() > 4) {
			name.setText((String) depositInfo.get(4));
		}
		account.setText((String) depositInfo.get(0));

		realSurplus = (TextView) findViewById(R.id.realSurplus);
		availableSurplus = (TextView) findViewById(R.id.availableSurplus);
		transportTotalSurplus = (TextView) findViewById(R.id.transportTotalSurplus);
		nextHandsOverTicketSurplus = (TextView) findViewById(R.id.nextHandsOverTicketSurplus);
		expenseCircleSaves = (TextView) findViewById(R.id.expenseCircleSaves);
		freezeTotal = (TextView) findViewById(R.id.freezeTotal);
		detainTotal = (TextView) findViewById(R.id.detainTotal);
		afterOperate = (TextView) findViewById(R.id.afterOperate);
		beforeOperate = (TextView) findViewById(R.id.beforeOperate);

		Button returnIndexBtn = (Button) findViewById(R.id.returnIndexBtn);
		returnIndexBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				startActivity(new Intent(DetailOfCurrentAndSaves.this, CheckTotalDeposit.class));
			}

		});

		SessionInfo session = SessionInfo.getInstance();

		// Opened before any telegram is sent, so it covers the wait for the response.
		showProgress();

		if (accountType == 0) {
			F2100103 currentAccountDetail = new F2100103();

			// Dashes are stripped only for the request, e.g. 1234-567-890 becomes 1234567890,
			// while the screen shows the number as given.
			currentAccountDetail.acctNo = ((String) depositInfo.get(0)).replace("-", "");
			currentAccountDetail.acctType = (String) depositInfo.get(1);

			session.sendTelegram(DetailOfCurrentAndSaves.this, currentAccountDetail);
			type.setText("台幣活期性存款");

		} else if (accountType == 1) {

			F2100104 overdraftDetail = new F2100104();

			overdraftDetail.acctNo = ((String) depositInfo.get(0)).replace("-", "");
			overdraftDetail.acctType = (String) depositInfo.get(1);

			session.sendTelegram(DetailOfCurrentAndSaves.this, overdraftDetail);
			type.setText("台幣支票存款");

		} else if (accountType == 2) {
			F2100106 savingsDetail = new F2100106();

			savingsDetail.acctNo = ((String) depositInfo.get(0)).replace("-", "");
			savingsDetail.acctType = (String) depositInfo.get(1);

			session.sendTelegram(DetailOfCurrentAndSaves.this, savingsDetail);
			type.setText("台幣綜合性存款");
		}

		((Button) findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				// 交易明細: back to the transaction list (CurrentAndSavesAcct) that opened this screen.
				finish();
			}

		});
	}


	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Every key is reported as handled by returning true, so keys other than back get no
		// default handling; back closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return true;
	}
}
