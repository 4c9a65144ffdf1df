/*
 * Entry menu for loan services with two rows, loan lookup and loan repayment, drawn by
 * BankMenuListener; taps go to LoanManageItemClickListener. performAction turns a
 * StarterHolder.LoanType into navigation, recording the chosen type in SslotpState before opening
 * the screen. onResume sets the transaction type to Loans, and onDestroy resets the loan type to
 * Null.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.Intent;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
* 借貸服務
*/
public class LoanManageInfo extends AbstractSslOtpController {
	
	/**
	 * Starts act with a plain intent and no extras.
	 */
	void openActivity(Class act) {
		Intent intent = new Intent();
		intent.setClass(LoanManageInfo.this, act);
		LoanManageInfo.this.startActivity(intent);
	}
	
	@Override
	protected void performAction(Object data) {
		// Data that is not a LoanType is ignored.
		if (data instanceof StarterHolder.LoanType) {
			StarterHolder.LoanType loanType = (StarterHolder.LoanType) data;
			switch (loanType) {
			case CheckTotalLoans:
				SslotpState.getInstance().setLoanType(StarterHolder.LoanType.CheckTotalLoans);
				openActivity(CheckTotalLoans.class);
				break;
			case PayInterestAndCaptial:
				// Repayment opens only when UiHelper.isServiceApplied is true; otherwise a message
				// dialog is shown and the loan type is left unchanged.
				if (UiHelper.isServiceApplied()) {
					SslotpState.getInstance().setLoanType(StarterHolder.LoanType.PayInterestAndCaptial);
					openActivity(PayLoansAndInterest.class);
				} else {
					DialogHelper.showDefaultMessageDialog(this, "提示訊息",
							getString(R.string.no_nonset_apply_aacct));
				}
				break;
				// Any other LoanType does nothing.
				default: {}
			}
		}
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_list_index);
		// Stores this screen in the base class's activity field.
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		ListView listView = (ListView) this
				.findViewById(R.id.bktcb_index_listView);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "授信業務");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);

		// Index 0 is lookup and index 1 is repayment; this order sets the menu's display order.
		ArrayList data = new ArrayList();
		data.add(0, "借款查詢");
		data.add(1, "繳納借款本息");

		DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this,
				listView));

		listView.setCacheColorHint(android.graphics.Color.WHITE);
		try {
			adapter.setData(data);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
		// Called after the adapter is attached, so the list's rows exist when it is measured.
		UiHelper.measureListHeight(listView);
		listView.setOnItemClickListener(new LoanManageItemClickListener(
				LoanManageInfo.this));

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the loan type when the menu is destroyed.
		SslotpState.getInstance().setLoanType(StarterHolder.LoanType.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, including returns from the loan screens.
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Loans);
	}
}
