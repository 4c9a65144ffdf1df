/*
 * Fills the telecom bill list screen from the F7000401 query response. Unless handleResponse
 * consumes the message, the handler stores the result in list.feeQuery. It shows the phone from
 * the "hinetFeeLogin" extras, the total amount without cents and the session time. Each of the
 * detailCount detail entries becomes a TelephoneBill row for a DataAdapter. Rows lead to
 * HinetFeeItemClickListener, which gets the same record list, the login data and a head bill
 * holding the batch and branch numbers; with zero entries, a dialog reports an empty result.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F7000401;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class HinetFeeListHandler extends Handler {
	final HinetFeeList list;

	HinetFeeListHandler(HinetFeeList list) {
		this.list = list;
	}

	public void handleMessage(Message msg) {
		if (this.list.handleResponse(msg.obj)) {
			return;
		}
		Bundle data = this.list.getIntent().getExtras();
		ArrayList<String> loginData = data.getStringArrayList("hinetFeeLogin");

		// feeQuery is set before any row is built because this method and the item listener both
		// read the phone number from it.
		this.list.feeQuery = ((F7000401) msg.obj);

		TelephoneHeadBill billInfo = new TelephoneHeadBill();
		billInfo.subscriberNo = this.list.feeQuery.batchNo;
		billInfo.branchCode = this.list.feeQuery.areaBranchNo;

		TextView accountTextView = (TextView) this.list.findViewById(R.id.hinetfee_phoneNumber);
		TextView totalTextView = (TextView) this.list.findViewById(R.id.totalTelephoneBill);
		TextView timeTextView = (TextView) this.list.findViewById(R.id.hinetfee_searchTime);

		// Index 1 of the login extras is displayed as the phone number; the item listener forwards
		// indexes 0 and 1.
		accountTextView.setText((CharSequence) loginData.get(1));
		totalTextView.setText(AmountFormatter
				.formatAmountNoCents(this.list.feeQuery.totalAmount));
		timeTextView.setText(DateFormatter.formatDateChecked(SessionInfo
				.getInstance().getDateTime()));

		ArrayList recordList = new ArrayList();

		ListView listView = (ListView) this.list.findViewById(R.id.bktcb_index_listView);

		// Opaque white is used for both the cache hint and the background.
		listView.setCacheColorHint(Color.WHITE);
		listView.setBackgroundColor(Color.WHITE);

		// Each detail array must hold at least detailCount entries; with detailCount 3, index 0 to
		// 2 of each array become three rows.
		for (int i = 0; i < this.list.feeQuery.detailCount; i++) {
			TelephoneBill item = new TelephoneBill();
			item.billPeriod = this.list.feeQuery.billDt[i];
			item.dueDate = this.list.feeQuery.dueDt[i];
			item.amount = this.list.feeQuery.payableAmount[i];
			// billType is stored as payeeCode and accountType as contactNumber.
			item.payeeCode = this.list.feeQuery.billType[i];
			item.contactNumber = this.list.feeQuery.accountType[i];
			item.phoneNumber = this.list.feeQuery.phone;
			item.checkCode = this.list.feeQuery.checkCode[i];

			recordList.add(item);
		}
		DataAdapter adapter = new DataAdapter(this.list,
				this.list.new TelecomBillAdapter());
		try {
			adapter.setData(recordList);
		} catch (UnsupportedTypeException ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new HinetFeeItemClickListener(this,
				recordList, loginData, billInfo));
		// The loading dialog closes before the empty-result dialog appears, and that dialog's
		// listener receives this handler.
		this.list.dismissLoadingDialog();
		if (this.list.feeQuery.detailCount == 0) {
			DialogHelper.showConfirmDialog(this.list,
					this.list.getString(R.string.result_of_search_title),
					this.list.getString(R.string.result_of_search_null_for_telecom_bill),
					new FinishActivityDialogListener2(this));
		}
	}
}
