/*
 * Second confirm screen, where the user picks the debit account: it lists the bill fields and
 * turns the trnsfrOutAccnt row into a clickable picker field. During content setup it shows
 * loading and sends a request whose reply goes to PayAcctHandler as message 0. onConfirm copies
 * the bill fields, the chosen account and tokenInfo.trnsToken into confirmData and opens the next
 * confirm screen with it. tokenInfo must therefore be set before confirm is pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.field.BillPaymentField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.object.F7000901;
import com.drateto.android.bk.object.F7000902;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class VIBOFeePayAcctChoser extends PaymentConfirmBase {

	/**
	 * Built once per screen and refilled on each successful confirm, so repeated confirms pass the
	 * same object with updated fields.
	 */
	private F7000902 confirmData = new F7000902();
	private F7000901 billInfo;
	/**
	 * Must be non-null by the time onConfirm runs, because onConfirm reads its trnsToken.
	 */
	F7000104 tokenInfo;// trnsToken
	/**
	 * The value view of the account row, captured in bindItem; onConfirm reads the chosen account
	 * from it.
	 */
	TextView acctText;
	private ViewClickListener acctClickListener = new PayAcctClickListener(
			this, this);
	private Handler handler = new PayAcctHandler(this);

	/**
	 * Shows loading and sends a new, empty request object; the reply arrives through onResponse.
	 */
	private void initNavbar() {
		showLoading();
		F7000104 data = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, data);
	}

	@Override
	public void onResponse(IData data) {
		// Replies go to PayAcctHandler with what 0 and the reply as obj.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	protected void bindItem(ListWithTwoItem item, TextView valueText,
			TextView detailText, int position) {

		valueText.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bktcb_input_background));
		valueText.setGravity(Gravity.CENTER_VERTICAL);

		// billDt is formatted as year and month, amount is shown as it is with a visible unit, and
		// other fields are shown as they are. The "" + prefix renders a null value as the text
		// "null".
		if (item.field.equals("billDt")) {
			valueText.setText("" + DateFormatter.formatYearMonth(item.values, false));
		} else if (item.field.equals("trnsfrOutAccnt")) {

			valueText.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bktcb_textview_bg_selector));
			valueText.setText("");
			valueText.setHint("請選擇轉出帳號");
			// Keeps this row's view so onConfirm can read the chosen account from it.
			acctText = valueText;

			acctText.setOnClickListener(acctClickListener);
		} else if (item.field.equals("amount")) {
			valueText.setText("" + item.values);
			detailText.setVisibility(View.VISIBLE);
			detailText.setText("元");
		} else {
			valueText.setText("" + item.values);
		}

	}

	@Override
	protected void setupContent() {
		titleContainer.setVisibility(View.GONE);
		reminderContainer.setVisibility(View.GONE);

		// updateButtons runs later and makes the left button visible again as well.
		leftButton.setVisibility(View.VISIBLE);

		// billInfo must be loaded here, because the base class runs populateList after this method
		// and populateList reads it.
		billInfo = (F7000901) ActivityLauncher.getParcelable(this);
		initNavbar();
	}

	@Override
	public String getNavTitle() {
		return "威寶電信費";
	}

	@Override
	public String getHeaderText() {
		return "威寶電信費";
	}

	@Override
	protected Parcelable getResultData() {
		return billInfo;
	}

	@Override
	protected LabeledFields getFieldSet() {

		// Uses the first BillPaymentField constant as the field set; its names must include
		// trnsfrOutAccnt, or acctText is never set.
		return BillPaymentField.values()[0];
	}

	@Override
	protected void updateButtons() {
		leftButton.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onConfirm() {
		// Dashes are stripped from the picked text, so "123-456-789" becomes "123456789"; an empty
		// result means no account was picked, since the row starts empty with only a hint.
		String outAcct = acctText.getText().toString().replace("-", "");

		if (outAcct.equals("")) {
			DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "尚未選取扣款帳號");
		} else {
			// Each bill field is copied into confirmData, while the account and the token come
			// from this screen rather than from the bill.
			confirmData.customerId = billInfo.customerId;
			confirmData.trnNum = billInfo.trnNum;

			confirmData.dueDt = billInfo.dueDt;

			confirmData.billDt = billInfo.billDt;
			confirmData.invoiceId = billInfo.invoiceId;
			confirmData.phone = billInfo.phone;
			confirmData.amount = billInfo.amount;
			confirmData.trnsfrOutAccnt = outAcct;
			confirmData.trnsToken = tokenInfo.trnsToken;
			ActivityLauncher.startActivityWithParcelable(this,
					VIBOFeeConfirmer.class, confirmData);
		}
	}

	@Override
	protected void onBack() {
		// Back refreshes the current tab instead of finishing only this screen.
		TabNavigator.refreshCurrentTab();
	}
}
