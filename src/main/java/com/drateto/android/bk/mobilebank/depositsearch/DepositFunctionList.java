/*
 * Builds the deposit-inquiry menu screen from three labels shown through a DataAdapter-backed
 * list. A tap is routed by the tapped row's text to the deposit overview, the insufficient-funds
 * check search or the same-day incoming remittance search. While AppConfig's trade lock is on, the
 * two searches open only for a logged-in session. Each resume marks the shared SSL OTP state as a
 * Deposit transaction.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class DepositFunctionList extends ChildActivity {

	/**
	 * Starts the given activity with an explicit intent from this one, passing no extras.
	 */
	void openActivity(final Class targetClass) {
		Intent intent = new Intent();
		intent.setClass(this, targetClass);
		startActivity(intent);
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// Positions 0 to 2 are the labels the click listener compares against, so reordering or
		// renaming them changes which screen a row opens.
		final ArrayList items = new ArrayList();
		items.add(0, "存款總覽");
		items.add(1, "存款不足票據查詢");
		items.add(2, "當日匯入匯款查詢");

		setContentView(R.layout.bktcb_deposit_function_list);
		ListView listView = (ListView) findViewById(R.id.bktcb_index_listView);

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "存款查詢");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		// NavBarHelper.setupNavBar receives this activity, whose intent now carries the title and
		// left-button text.
		NavBarHelper.setupNavBar(this);

		DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this, listView));
		listView.setCacheColorHint(Color.WHITE);

		// If the adapter rejects the list, the error is only logged and the list view is still
		// given the adapter below.
		try {
			adapter.setData(items);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
		UiHelper.measureListHeight(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The target is chosen by the row's displayed text, not by its position; text that
				// matches no label leaves targetClass null, so nothing opens.
				TextView textView = (TextView) view.findViewById(R.id.mobileService);
				String text = (String) textView.getText();
				Class targetClass = null;

				if (text != null) {
					if (text.equals(items.get(0))) {
						targetClass = CheckTotalDeposit.class;
					} else if (text.equals(items.get(1))) {
						// With the trade lock on and no login, an alert shows the lock message and
						// the method returns at once; with the lock off, or once logged in, the
						// search screen opens.
						if (AppConfig.getTradeLock()) {
							if (SessionInfo.getInstance().isLoggedIn()) {
								targetClass = InsufficiencyDepositSearch.class;
							} else {
								targetClass = null;
								DialogHelper.showAlertDialog(DepositFunctionList.this, "訊息提示", AppConfig.getTradeLockMsg());
								return;
							}
						} else {
							targetClass = InsufficiencyDepositSearch.class;
						}
					} else if (text.equals(items.get(2))) {
						if (AppConfig.getTradeLock()) {
							if (SessionInfo.getInstance().isLoggedIn()) {
								targetClass = NowadaysRemitSearch.class;
							} else {
								targetClass = null;
								DialogHelper.showAlertDialog(DepositFunctionList.this, "訊息提示", AppConfig.getTradeLockMsg());
								return;
							}
						} else {
							targetClass = NowadaysRemitSearch.class;
						}
					}
				}

				if (targetClass != null) {
					openActivity(targetClass);
				}
			}
		});
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so coming back from another screen restores the Deposit transaction
		// type.
		SslotpState.getInstance().setTransactionType(TransactionType.Deposit);
	}
}
