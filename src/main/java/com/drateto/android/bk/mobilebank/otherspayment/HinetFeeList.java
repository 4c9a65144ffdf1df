/*
 * A bill-list screen. onPushInStart sets the layout and nav bar, creates a loading dialog and
 * calls queryFeeList. queryFeeList builds an F7000401 from the first two entries of the
 * "hinetFeeLogin" list and sends it. Every reply reaches HinetFeeListHandler with what-code 0.
 * handleResponse treats return code -1 as a failure: it closes the dialog and shows an error.
 * startResultActivity passes a number list and two bill parcels to the next screen, and
 * TelecomBillAdapter renders one row per TelephoneBill.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.F7000401;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class HinetFeeList extends ChildActivity implements ResponseListener {
  	F7000401 feeQuery;
	
	/**
	 * Extras are added only when hinetNumber and hinetFeeList are both non-null. hinetData is not
	 * checked, so a null head bill is stored in the bundle as null.
	 */
	final void startResultActivity(Class cls, ArrayList hinetNumber, TelephoneBill hinetFeeList, TelephoneHeadBill hinetData) {
		Intent intent = new Intent();
		intent.setClass(HinetFeeList.this, cls);
		Bundle bundle = new Bundle();
		if (hinetNumber != null && hinetFeeList != null) {
			bundle.putStringArrayList("transWantPayTelecomBill", hinetNumber);
			bundle.putParcelable("telephoneBill", hinetFeeList);		
			bundle.putParcelable("telephoneHeadBill", hinetData);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	boolean handleResponse(Object response) {
		IData data = (IData) response;

		// Here the loading dialog is closed only on failure. On success it stays open and the
		// method returns false.
		if (data.getReturnCode() == -1) {
			dismissLoadingDialog();
			SessionInfo sI = SessionInfo.getInstance();
			boolean isHandled = sI.showErrorDialog(HinetFeeList.this, data.getReturnMsg(), data.getErrCode());
			if (!isHandled) {
				DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(), new FeeListRefreshDialogListener(
						this));
			}
			return true;
		}
		return false;
	}

	private Handler handler = new HinetFeeListHandler(this);

	@Override
	public void onResponse(IData data) {
		// No type routing happens here: every reply, success or error, is posted with what-code 0
		// and the reply as obj.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	private ProgressDialog progressDialog;

	private void showLoadingDialog() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
			progressDialog.setCancelable(false);
		}

	}

	final void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void queryFeeList() {
		SessionInfo sI = SessionInfo.getInstance();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The list must hold at least two entries, the customer id at index 0 and the phone at
		// index 1. A missing bundle or list throws NullPointerException.
		ArrayList<String> data = bundle.getStringArrayList("hinetFeeLogin");
		F7000401 query = new F7000401();
		// Concatenating with "" turns a null entry into the text "null" rather than throwing.
		query.customerId = "" + data.get(0);
		query.phone = "" + data.get(1);
		sI.sendTelegram(this, query);
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The layout is set here, before the nav bar setup and findViewById calls that need its
		// views.
		setContentView(R.layout.bktcb_hinetfee_list_index);
		Intent intent = getIntent();
		intent.putExtra(NavBarKeys.CENTER_TEXT, "中華電信費清單");
		intent.putExtra(NavBarKeys.LEFT_BUTTON, "返回");

		NavBarHelper.setupNavBar(this);
		// The dialog is created before queryFeeList sends the telegram, so handleResponse can
		// dismiss it on failure.
		showLoadingDialog();
		TextView textCetnerText = (TextView) findViewById(R.id.phone_tab_navbar_center_text);
		textCetnerText.setTextSize(16.0F);
		queryFeeList();
	}

	/**
	 * Builds each row from a TelephoneBill item. A fresh row is inflated on every call, since
	 * reusedItem is not used.
	 */
	class TelecomBillAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View reusedItem, Object item, int position) {
			TelephoneBill logItem = (TelephoneBill) item;

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.hinet_fee_list_content, null);
			TextView mTelecomBillDate, mTelecomPayDueDate, mTelecomPayDueAccount, mTelecomFeeNote;
			
			// For a null item, the inflated row is returned with its default texts.
			if (item != null) {
				mTelecomBillDate = (TextView) v.findViewById(R.id.eachBillDate);
				mTelecomPayDueDate = (TextView) v.findViewById(R.id.eachPayDueDate);
				mTelecomPayDueAccount = (TextView) v.findViewById(R.id.eachPayDueAccount);
				mTelecomFeeNote = (TextView) v.findViewById(R.id.telecomFeeNote);
				
				mTelecomBillDate.setText(DateFormatter.formatDate(logItem.billPeriod));
				mTelecomPayDueDate.setText(DateFormatter.formatDueDate(logItem.dueDate));
				mTelecomPayDueAccount.setText(AmountFormatter.formatFloorAmount(logItem.amount));
			}

			return v;
		}
	}
}
