/*
 * Shows foreign currency deposit rates. onPushInStart sends an FB000103 request with this activity
 * as ResponseListener. It then sets the layout, opens a loading dialog, fills the nav bar titles
 * and keeps the list view in the package-visible listView field. Replies arrive in onResponse and
 * are queued as message 0 on a ForeignDepositHandler tied to this activity. processResponse
 * exposes the private error check to that handler; on return code -1 it closes the loading dialog
 * and shows an error or confirm dialog. ViewFactory renders one ForeignDepositItem per row.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ForeignDeposit extends ChildActivity implements ResponseListener {

	/**
	 * One deposit rate row; the three-month to one-year rates are stored but never shown by the
	 * adapter below.
	 */
	class ForeignDepositItem {
		/**
		 * The fields are package-visible and also reachable through the final accessors. Every
		 * value is held as a string.
		 */
		String type;
		String currencyName;
		String floatRate;
		String floatWeek;
		String floatMonth;
		String threeMonthRate;
		String sixMonthRate;
		String nineMonthRate;
		String oneYearRate;

		final String getType() {
			return type;
		}

		final void setType(String type) {
			this.type = type;
		}

		final String getCurrencyName() {
			return currencyName;
		}

		final void setCurrencyName(String currencyName) {
			this.currencyName = currencyName;
		}

		final String getFloatRate() {
			return floatRate;
		}

		final void setFloatRate(String floatRate) {
			this.floatRate = floatRate;
		}

		final String getFloatWeek() {
			return floatWeek;
		}

		final void setFloatWeek(String floatWeek) {
			this.floatWeek = floatWeek;
		}

		final String getFloatMonth() {
			return floatMonth;
		}

		final void setFloatMonth(String floatMonth) {
			this.floatMonth = floatMonth;
		}

		final String getThreeMonthRate() {
			return threeMonthRate;
		}

		final void setThreeMonthRate(String threeMonthRate) {
			this.threeMonthRate = threeMonthRate;
		}

		final String getSixMonthRate() {
			return sixMonthRate;
		}

		final void setSixMonthRate(String sixMonthRate) {
			this.sixMonthRate = sixMonthRate;
		}

		final String getNineMonthRate() {
			return nineMonthRate;
		}

		final void setNineMonthRate(String nineMonthRate) {
			this.nineMonthRate = nineMonthRate;
		}

		final String getOneYearRate() {
			return oneYearRate;
		}

		final void setOneYearRate(String oneYearRate) {
			this.oneYearRate = oneYearRate;
		}
	}

	/**
	 * Inflates a new foreign_currency_deposite_info view on each call and ignores convertView. The
	 * item must be a ForeignDepositItem, or the cast throws.
	 */
	class ViewFactory extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item,
				int position) {

			ForeignDepositItem foreignDepositItem = (ForeignDepositItem) item;
			LayoutInflater inflater = getLayoutInflater();
			View content = inflater.inflate(
					R.layout.foreign_currency_deposite_info, null);

			TextView currencyName = (TextView) content
					.findViewById(R.id.foreign_currency_name);
			TextView type = (TextView) content
					.findViewById(R.id.foreign_currency_type);
			TextView floatRate = (TextView) content
					.findViewById(R.id.foreign_float_rate);
			TextView floatWeek = (TextView) content
					.findViewById(R.id.foreign_float_week);
			TextView floatMonth = (TextView) content
					.findViewById(R.id.foreign_float_month);

			currencyName.setText(foreignDepositItem.getCurrencyName());
			// The type is wrapped in parentheses, so a type of "X" shows "(X)" and a null type
			// shows "(null)".
			type.setText("(" + foreignDepositItem.getType() + ")");
			// Each rate goes through String.valueOf before the percent sign is added, so "0.25"
			// becomes "0.25%" and a null rate becomes "null%".
			floatRate.setText(new StringBuilder(String.valueOf(foreignDepositItem.getFloatRate())).append("%").toString());
			floatWeek.setText(new StringBuilder(String.valueOf(foreignDepositItem.getFloatWeek())).append("%").toString());
			floatMonth.setText(new StringBuilder(String.valueOf(foreignDepositItem.getFloatMonth())).append("%").toString());
			return content;
		}
	}

	private ProgressDialog progressDialog;

	private Handler handler = new ForeignDepositHandler(this);
	/**
	 * Looked up in onPushInStart after setContentView, and null until then.
	 */
	ListView listView;

	/** Lets the response handler run the private error check. */
	static boolean processResponse(ForeignDeposit deposit, Object response) {
		return deposit.handleResponse(response);
	}

	private boolean handleResponse(Object response) {
		IData res = (IData) response;
		// Only -1 marks an error. Other codes return false, so the caller handles the data
		// normally.
		if (res.getReturnCode() == -1) {
			dismissLoadingDialog();
			// The session error dialog goes first. The confirm dialog with
			// ForeignDepositDialogClickListener is shown only when that call returns false.
			if (!SessionInfo.getInstance().showErrorDialog(
			ForeignDeposit.this, res.getReturnMsg(), res.getErrCode())) {
				DialogHelper.showConfirmDialog(ForeignDeposit.this, "訊息通知",
						res.getReturnMsg(),
						new ForeignDepositDialogClickListener(this));
			}
			return true;
		}
		return false;
	}

	private void showLoadingDialog() {
		// A new dialog is made only when none exists or the last one has stopped showing, so
		// repeated calls do not stack dialogs.
		if (null == progressDialog || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(
					ForeignDeposit.this, "讀取資料中....", false);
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

		// Here the request leaves before setContentView, unlike BondRate, which sets its layout
		// first.
		FB000103 reqObj = new FB000103();
		SessionInfo.getInstance().sendTelegram(this, reqObj);

		setContentView(R.layout.foreign_currency_deposit);
		showLoadingDialog();

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣存款利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);

		// This must run after setContentView, since findViewById searches the layout set there.
		// The white background and white cache color hint keep the list white while it scrolls.
		listView = (ListView) this.findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
	}
}
