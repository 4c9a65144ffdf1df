/*
 * Shows bond rates. onPushInStart sets the title layout, sends an FB000107 request through the
 * SessionInfo singleton with this activity as the ResponseListener, opens a loading dialog and
 * fills the nav bar titles. Replies reach onResponse, which only queues them on a BondRateHandler
 * tied to this activity. processResponse gives that handler the private error check, which on
 * return code -1 closes the loading dialog and shows an error or confirm dialog. BondRateAdapter
 * turns each BondRateItem into one row with its date type and period rate.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000107;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class BondRate extends ChildActivity implements ResponseListener {

	/**
	 * createView inflates a fresh bond_detail_content view on every call and ignores convertView.
	 * The item must be a BondRateItem, otherwise the cast throws ClassCastException.
	 */
	class BondRateAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item,
				int position) {

			LinearLayout view = new LinearLayout(context);
			view.setOrientation(LinearLayout.VERTICAL);

			BondRateItem bondRateItem = (BondRateItem) item;
			LayoutInflater inflater = getLayoutInflater();
			View content = inflater.inflate(R.layout.bond_detail_content, null);

			TextView dateType = (TextView) content
					.findViewById(R.id.bondDateType);
			TextView periodRate = (TextView) content
					.findViewById(R.id.bondPeriodRate);

			dateType.setText(bondRateItem.getDateType());
			periodRate.setText(bondRateItem.getPeriodRate());
			return content;
		}

	}

	/**
	 * Holds one row. The getters are private, so only code inside BondRate can read the values
	 * that the setters store.
	 */
	class BondRateItem {
		String dateType;
		String periodRate;

		private String getDateType() {
			return dateType;
		}

		final void setDateType(String dateType) {
			this.dateType = dateType;
		}

		private String getPeriodRate() {
			return periodRate;
		}

		final void setPeriodRate(String periodRate) {
			this.periodRate = periodRate;
		}
	}

	private ProgressDialog progressDialog;

	private Handler handler = new BondRateHandler(this);

	/** Lets the response handler run the private error check. */
	static boolean processResponse(BondRate rate, Object response) {
		return rate.handleResponse(response);
	}

	private boolean handleResponse(Object response) {
		IData res = (IData) response;
		// Only -1 counts as an error. Any other code, such as 0, returns false, so the caller goes
		// on with the data.
		if (res.getReturnCode() == -1) {
			dismissLoadingDialog();
			// The session's error dialog gets the first try. The generic confirm dialog with the
			// close listener appears only when that call returns false.
			if (!SessionInfo.getInstance().showErrorDialog(BondRate.this, res.getReturnMsg(), res.getErrCode())) {
				DialogHelper.showConfirmDialog(BondRate.this, "訊息通知", res
						.getReturnMsg(), new BondRateCloseListener(this));
			}
			return true;
		}
		return false;
	}

	private void showLoadingDialog() {
		// A new dialog is made only when none exists or the last one has stopped showing, so
		// repeated calls do not stack two dialogs.
		if (null == progressDialog || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(BondRate.this, "讀取資料中....", false);
		}
	}

	/** dismiss loading dialog. */
	final void dismissLoadingDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData data) {
		// Queues the reply as message 0, with the IData as its object, instead of handling it
		// inside this call.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bond_detail_title);

		FB000107 reqObj = new FB000107();
		SessionInfo.getInstance().sendTelegram(BondRate.this, reqObj);
		showLoadingDialog();

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "債劵利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
	}
}
