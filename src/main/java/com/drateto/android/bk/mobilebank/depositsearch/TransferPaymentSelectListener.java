/*
 * Callback for a transfer-or-payment choice. Index 1 sets the transaction type to Transfer and
 * opens TransferFunctionList; index 2 sets Payment and opens OtherPayments.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import com.drateto.android.bk.mobilebank.agreetransfer.TransferFunctionList;
import com.drateto.android.bk.mobilebank.otherspayment.OtherPayments;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.UiHelper.IndexCallback;

class TransferPaymentSelectListener implements IndexCallback {
	final MobileBank bank;

	TransferPaymentSelectListener(final MobileBank bank) {
		this.bank = bank;
	}

	@Override
	public void perform(int index) {
		// Any other index does nothing and leaves the transaction type as it was.
		switch (index) {
		// 转账
		case 1:
			SslotpState.getInstance().setTransactionType(
					StarterHolder.TransactionType.Transfer);
			bank.openActivity(TransferFunctionList.class);
			break;
		// 付款
		case 2:
			SslotpState.getInstance().setTransactionType(
					StarterHolder.TransactionType.Payment);
			bank.openActivity(OtherPayments.class);
			break;
		}
	}
}
