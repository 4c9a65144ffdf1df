/*
 * Shows foreign exchange rates. onPushInStart resets the items list, sets the title layout, opens
 * a loading dialog, sends an FB000201 request with this activity as ResponseListener and fills the
 * nav bar titles. Replies reach onResponse and are queued as message 0 on a
 * ForeignInTimeRateHandler tied to this activity. processResponse lets that handler run the
 * private error check, which on return code -1 closes the loading dialog and shows an error or
 * confirm dialog. ViewFactory draws each row from the ForeignInTimeRateItem stored at the same
 * position in items.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000201;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class ForeignInTimeRate extends ChildActivity implements
		ResponseListener {

	private ProgressDialog progressDialog;

	private Handler handler = new ForeignInTimeRateHandler(this);

	/**
	 * Reads the row data from the items list by position rather than from the item argument, so items
	 * must stay in the adapter's order.
	 */
	class ViewFactory extends BaseViewProvider {
		/**
		 * convertView and item are both ignored, and a fresh foreign_intime_rate_content view is
		 * inflated on each call.
		 */
		@Override
		protected View createView(Context context, View convertView, Object item,
				int position) {

			LayoutInflater inflater = getLayoutInflater();
			View content = inflater.inflate(
					R.layout.foreign_intime_rate_content, null);

			TextView type = (TextView) content
					.findViewById(R.id.foreignInTimeType);
			TextView currName = (TextView) content
					.findViewById(R.id.foreignInTimeCurrName);
			TextView inTimeBuy = (TextView) content
					.findViewById(R.id.foreignInTimeBuy);
			TextView inTimeSell = (TextView) content
					.findViewById(R.id.foreignInTimeSell);
			TextView currencyBuy = (TextView) content
					.findViewById(R.id.foreignCurrencyBuy);
			TextView currencySell = (TextView) content
					.findViewById(R.id.foreignCurrencySell);

			// An empty value shows as "---", so an inTimeBuy of "" displays "---" while "31.5"
			// displays "31.5". A null value throws NullPointerException on equals; the same holds
			// for the three rate checks below.
			if (!((ForeignInTimeRateItem) items.get(position)).getInTimeBuy().equals("")) {
				inTimeBuy.setText(((ForeignInTimeRateItem) items.get(position)).getInTimeBuy());
			} else {
				inTimeBuy.setText("---");
			}

			if (!((ForeignInTimeRateItem) items.get(position)).getCurrencyBuy().equals("")) {
				currencyBuy.setText(((ForeignInTimeRateItem) items.get(position)).getCurrencyBuy());
			} else {
				currencyBuy.setText("---");
			}

			if (!((ForeignInTimeRateItem) items.get(position)).getInTimeSell().equals("")) {
				inTimeSell.setText(((ForeignInTimeRateItem) items.get(position)).getInTimeSell());
			} else {
				inTimeSell.setText("---");
			}

			if (!((ForeignInTimeRateItem) items.get(position)).getCurrencySell().equals("")) {
				currencySell.setText(((ForeignInTimeRateItem) items.get(position)).getCurrencySell());
			} else {
				currencySell.setText("---");
			}

			// Type and currency name skip the empty check. The name is wrapped in parentheses, so
			// "X" shows "(X)".
			type.setText(((ForeignInTimeRateItem) items.get(position)).getType());
			currName.setText("("+((ForeignInTimeRateItem) items.get(position)).getCurrencyName()+")");
			return content;
		}
	}

	/**
	 * Package-visible list of rows. onPushInStart replaces it with a new empty list on each
	 * push-in, and ViewFactory casts every element it reads to ForeignInTimeRateItem.
	 */
	ArrayList items;

	/**
	 * One rate row. The getters are private, so only code in ForeignInTimeRate reads the stored
	 * values.
	 */
	class ForeignInTimeRateItem {
		String type;
		String currencyName;
		String inTimeBuy;
		String currencyBuy;
		String inTimeSell;
		String currencySell;
		String extra;


		private String getCurrencyName() {
			return currencyName;
		}

		final void setCurrencyName(String currencyName) {
			this.currencyName = currencyName;
		}

		private String getType() {
			return type;
		}

		final void setType(String type) {
			this.type = type;
		}

		private String getInTimeBuy() {
			return inTimeBuy;
		}

		final void setExtra(String extra) {
			this.extra = extra;
		}

		/**
		 * @param inTimeBuy
		 *            the inTimeBuy to set
		 */
		final void setInTimeBuy(String inTimeBuy) {
			this.inTimeBuy = inTimeBuy;
		}

		private String getInTimeSell() {
			return inTimeSell;
		}

		private String getCurrencyBuy() {
			return currencyBuy;
		}

		/**
		 * @param inTimeSell
		 *            the inTimeSell to set
		 */
		final void setInTimeSell(String inTimeSell) {
			this.inTimeSell = inTimeSell;
		}

		private String getCurrencySell() {
			return currencySell;
		}

		final void setCurrencyBuy(String currencyBuy) {
			this.currencyBuy = currencyBuy;
		}

		final void setCurrencySell(String currencySell) {
			this.currencySell = currencySell;
		}
	}

	/** Lets the response handler run the private error check. */
	static boolean processResponse(ForeignInTimeRate rate, Object response) {
		return rate.handleResponse(response);
	}

	private boolean handleResponse(Object response) {
		IData res = (IData) response;
		// Only -1 is an error. Any other code returns false, so the caller goes on with the data.
		if (res.getReturnCode() == -1) {
			dismissLoadingDialog();
			// The session error dialog is tried first. The confirm dialog with
			// ForeignInTimeRateDialogClickListener appears only when that call returns false.
			if (!SessionInfo.getInstance().showErrorDialog(
					ForeignInTimeRate.this, res.getReturnMsg(),
					res.getErrCode())) {
				DialogHelper.showConfirmDialog(ForeignInTimeRate.this, "訊息通知",
						res.getReturnMsg(),
						new ForeignInTimeRateDialogClickListener(this));
			}
			return true;
		}
		return false;
	}

	private void showLoadingDialog() {
		// A dialog is made only when none exists or the previous one has stopped showing, so
		// repeated calls do not stack dialogs.
		if (null == progressDialog || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(
					ForeignInTimeRate.this, "讀取資料中....", false);
		}
	}

	/** dismiss loading dialog. */
	final void dismissLoadingDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData data) {
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// Replaced before the request is sent, so the list starts empty for each push-in.
		items = new ArrayList();

		setContentView(R.layout.foreign_intime_rate_title);

		// Unlike BondRate, CouponRate and ForeignDeposit, this screen opens the loading dialog
		// before the request is sent.
		showLoadingDialog();

		FB000201 reqObj = new FB000201();
		SessionInfo.getInstance().sendTelegram(ForeignInTimeRate.this, reqObj);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣匯率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
	}
}
