/*
 * Shows coupon rates. onPushInStart sets the coupon title layout and nav bar titles first, then
 * sends an FB000106 request with this activity as ResponseListener and opens a loading dialog.
 * onResponse queues each reply as message 0 on a CouponRateHandler tied to this activity.
 * processResponse lets that handler run the private error check, which on return code -1 closes
 * the loading dialog and shows an error or confirm dialog. CouponRateAdapter draws one
 * CouponRateItem per row, with its day count and four rates.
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
import com.drateto.android.bk.object.FB000106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class CouponRate extends ChildActivity implements ResponseListener {

	private ProgressDialog progressDialog;

	private Handler handler = new CouponRateHandler(this);

	/**
	 * Each call inflates a new couponrate_content_info view and ignores convertView. An item that
	 * is not a CouponRateItem makes the cast throw.
	 */
	class CouponRateAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item,
				int position) {

			LinearLayout view = new LinearLayout(context);
			view.setOrientation(LinearLayout.VERTICAL);

			CouponRateItem couponRateItem = (CouponRateItem) item;
			LayoutInflater inflater = getLayoutInflater();
			View content = inflater.inflate(R.layout.couponrate_content_info,
					null);

			TextView date = (TextView) content.findViewById(R.id.couponRateDate);
			TextView secondBuy = (TextView) content
					.findViewById(R.id.couponRateSecondBuy);
			TextView secondSell = (TextView) content
					.findViewById(R.id.couponRateSecondSell);
			TextView firstBuy = (TextView) content
					.findViewById(R.id.couponRateFirstBuy);
			TextView firstSell = (TextView) content
					.findViewById(R.id.couponRateFirstSell);
			// The day suffix is appended after String.valueOf, so a date of "30" shows as "30天"
			// and a null date shows as "null天".
			date.setText(new StringBuilder(String.valueOf(couponRateItem.getDate()))
					.append("天").toString());
			secondBuy.setText(couponRateItem.getSecondBuy());
			secondSell.setText(couponRateItem.getSecondSell());
			firstBuy.setText(couponRateItem.getFirstBuy());
			firstSell.setText(couponRateItem.getFirstSell());
			return content;
		}
	}

	/**
	 * One row of five string values. The getters are private, so only code inside CouponRate reads
	 * them.
	 */
	class CouponRateItem {
		String date;
		String secondBuy;
		String secondSell;
		String firstBuy;
		String firstSell;

		private String getDate() {
			return date;
		}

		final void setDate(String date) {
			this.date = date;
		}

		private String getSecondBuy() {
			return secondBuy;
		}

		final void setSecondBuy(String secondBuy) {
			this.secondBuy = secondBuy;
		}

		private String getSecondSell() {
			return secondSell;
		}

		final void setSecondSell(String secondSell) {
			this.secondSell = secondSell;
		}

		private String getFirstBuy() {
			return firstBuy;
		}

		final void setFirstBuy(String firstBuy) {
			this.firstBuy = firstBuy;
		}

		private String getFirstSell() {
			return firstSell;
		}

		final void setFirstSell(String firstSell) {
			this.firstSell = firstSell;
		}
	}

	/** Lets the response handler run the private error check. */
	static boolean processResponse(CouponRate rate, Object response) {
		return rate.handleResponse(response);
	}

	private boolean handleResponse(Object response) {
		IData res = (IData) response;
		// Only -1 is treated as failure. On any other code the method returns false and the caller
		// handles the data.
		if (res.getReturnCode() == -1) {
			dismissLoadingDialog();
			// The session error dialog is tried first. The confirm dialog with
			// CouponRateCloseListener appears only when that call returns false.
			if (!SessionInfo.getInstance().showErrorDialog(CouponRate.this, res.getReturnMsg(), res.getErrCode())) {
				DialogHelper.showConfirmDialog(CouponRate.this, "訊息通知", res
						.getReturnMsg(), new CouponRateCloseListener(this));
			}
			return true;
		}
		return false;
	}

	private void showLoadingDialog() {
		// Avoids stacking dialogs: a new one is created only when none exists or the previous one
		// is no longer showing.
		if (null == progressDialog || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(CouponRate.this,
					"讀取資料中....", false);
		}
	}

	/** dismiss loading dialog. */
	final void dismissLoadingDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData data) {
		// The reply goes out as message 0 with the IData as its object, queued instead of handled
		// inside this call.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.coupon_title);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "票劵利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);

		FB000106 reqObj = new FB000106();
		
		SessionInfo.getInstance().sendTelegram(CouponRate.this, reqObj);
		showLoadingDialog();
	}
}
