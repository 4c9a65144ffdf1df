/*
 * Receives the result of an account-detail query on the UI thread and writes it into the
 * DetailOfCurrentAndSaves screen. A message with what 0 carries an IData response in obj. The
 * handler first hides the progress indicator, then either reports an error or fills the balance
 * views held as fields on the activity. A return code of -1 is the error case: SessionInfo gets
 * the first chance to show its own dialog. On success the same nine balance keys are written for
 * all three response types. The four title/content row pairs are relabelled for F2100103 and
 * F2100104 and hidden for F2100106.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2100103;
import com.drateto.android.bk.object.F2100104;
import com.drateto.android.bk.object.F2100106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class DetailOfCurrentAndSavesHandler extends Handler {
	/**
	 * RetryDismissListener reaches the activity through this field (handler.activity) to close the
	 * screen after an error.
	 */
	final DetailOfCurrentAndSaves activity;

	/**
	 * The no-argument super() binds this handler to the Looper of the thread that constructs it,
	 * so it has to be built on the UI thread for handleMessage to touch views safely.
	 */
	DetailOfCurrentAndSavesHandler(final DetailOfCurrentAndSaves activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Only what 0 is handled; a message with any other code falls through the switch and is
		// ignored.
		switch (msg.what) {
		case 0:
			// The cast assumes every what-0 message carries an IData; an obj of another type would
			// throw ClassCastException here.
			IData data = (IData) msg.obj;
			// Progress is hidden before the branch, so it goes away on both the error path and the
			// success path.
			activity.hideProgress();
			if (data.getReturnCode() == -1) {
				// The generic confirm dialog appears only when showErrorDialog returns false. Its
				// button does not retry; RetryDismissListener dismisses it and ends the screen
				// with finishBySystem.
				if(!SessionInfo.getInstance().showErrorDialog(activity, data.getReturnMsg(), data.getErrCode())){
					DialogHelper.showConfirmDialog(activity, "訊息通知",
							data.getReturnMsg(), new RetryDismissListener(this));
				}
			} else {
				// The eight dynamic row views and the time view are looked up again on every
				// successful message. All three response types share these rows and reconfigure
				// them each time.
				TextView dynamicRateTitle = (TextView) activity
						.findViewById(R.id.dynamicRateTitle);
				TextView dynamicAmountTitle = (TextView) activity
						.findViewById(R.id.dynamicAmountTitle);
				TextView dynamicStartDayTitle = (TextView) activity
						.findViewById(R.id.dynamicStartDayTitle);
				TextView dynamicEndDayTitle = (TextView) activity
						.findViewById(R.id.dynamicEndDayTitle);
				TextView dynamicRateContent = (TextView) activity
						.findViewById(R.id.dynamicRateContent);
				TextView dynamicAmountContent = (TextView) activity
						.findViewById(R.id.dynamicAmountContent);
				TextView dynamicStartDayContent = (TextView) activity
						.findViewById(R.id.dynamicStartDayContent);
				TextView dynamicEndDayContent = (TextView) activity
						.findViewById(R.id.dynamicEndDayContent);
				TextView time = (TextView) activity
						.findViewById(R.id.time);
				// The time shown is the session's current date-time from SessionInfo, not a field
				// of the response, and it is set before the type check.
				time.setText(DateFormatter.formatDateTime(SessionInfo
						.getInstance().getDateTime()));
				// The code branches on the concrete response class. An IData of any other type
				// leaves every balance untouched, although the time above has already changed.
				if (data instanceof F2100103) {
					// 即时余额
					activity.realSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("realBalance")));
					// 可用余额
					activity.availableSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("usefulBalance")));
					// 当日结帐可用余额
					activity.transportTotalSurplus
							.setText(AmountFormatter
									.formatCurrencyOrZero(data.get("todayCheckBalance")));
					// 次日结帐可用余额
					activity.nextHandsOverTicketSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("tomCheckBalance")));
					// 货币储值
					activity.expenseCircleSaves.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("icCard")));
					// 圈存金额
					activity.freezeTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("freezeBalance")));
					// 冻结金额
					activity.detainTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("distrainBalance")));
					// 营业后期日余额
					activity.afterOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunBalance")));
					// 营业后欠款
					activity.beforeOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunPay")));
					// 利率
					dynamicRateTitle.setText(activity.getString(R.string.resultLoadRateTitle)+" ");
					// 金額
					dynamicAmountTitle.setText(activity.getString(R.string.resultLoadAmontTitle)+" ");
					// 起始日
					dynamicStartDayTitle.setText(activity.getString(R.string.resultLoadRateTimeBeginTitle)+" ");
					// 到期日
					dynamicEndDayTitle.setText(activity.getString(R.string.resultLoadRateTimeEndTitle)+" ");
					// The rate is shown as returned, with only a percent sign appended; for
					// example, a value of 1.5 becomes 1.5%. Unlike the amounts and dates, it
					// passes through no formatter.
					dynamicRateContent
							.setText(data.get("financeRate")
									+ "%");

					// The empty-string prefix turns the formatter result into the String passed to
					// setText. The two dates below are built the same way with
					// DateFormatter.formatDate.
					dynamicAmountContent
							.setText(""
									+ AmountFormatter.formatCurrencyOrZero(data.get("financeAmount")));
					dynamicStartDayContent
							.setText(""
									+ DateFormatter.formatDate(data.get("financeStartDay")));
					dynamicEndDayContent
							.setText(""
									+ DateFormatter.formatDate(data.get("financeEndDay")));
					// Visibility is set explicitly because the F2100106 branch hides these same
					// views, so the rows cannot rely on their layout default.
					dynamicRateTitle.setVisibility(View.VISIBLE);
					dynamicAmountTitle.setVisibility(View.VISIBLE);
					dynamicStartDayTitle.setVisibility(View.VISIBLE);
					dynamicEndDayTitle.setVisibility(View.VISIBLE);
					dynamicRateContent.setVisibility(View.VISIBLE);
					dynamicAmountContent.setVisibility(View.VISIBLE);
					dynamicStartDayContent.setVisibility(View.VISIBLE);
					dynamicEndDayContent.setVisibility(View.VISIBLE);
				} else if (data instanceof F2100104) {
					// 即时余额
					activity.realSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("realBalance")));
					// 可用余额
					activity.availableSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("usefulBalance")));
					// 当日结帐可用余额
					activity.transportTotalSurplus
							.setText(AmountFormatter
									.formatCurrencyOrZero(data.get("todayCheckBalance")));
					// 次日结帐可用余额
					activity.nextHandsOverTicketSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("tomCheckBalance")));
					// 货币储值
					activity.expenseCircleSaves.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("icCard")));
					// 圈存金额
					activity.freezeTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("freezeBalance")));
					// 冻结金额
					activity.detainTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("distrainBalance")));
					// 营业后期日余额
					activity.afterOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunBalance")));
					// 营业后欠款
					activity.beforeOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunPay")));
					// 利率
					dynamicRateTitle.setText(activity.getString(R.string.resultOverdraftRateTitle)+" ");
					// 金額
					dynamicAmountTitle.setText(activity.getString(R.string.resultOverdraftAmountTitle)+" ");
					// 起始日
					dynamicStartDayTitle.setText(activity.getString(R.string.resultOverdraftTimeBeginTitle)+" ");
					// 到期日
					dynamicEndDayTitle.setText(activity.getString(R.string.resultOverdraftTimeEndTitle)+" ");
					// The keys are the same as in the F2100103 branch. Only the four titles
					// differ: this branch uses the resultOverdraft strings instead of the
					// resultLoad ones.
					dynamicRateContent
							.setText(data.get("financeRate")
									+ "%");
					dynamicAmountContent
							.setText(""
									+ AmountFormatter.formatCurrencyOrZero(data.get("financeAmount")));
					dynamicStartDayContent
							.setText(""
									+ DateFormatter.formatDate(data.get("financeStartDay")));
					dynamicEndDayContent
							.setText(""
									+ DateFormatter.formatDate(data.get("financeEndDay")));
					// The rows are made visible again for the same reason as in the F2100103
					// branch.
					dynamicRateTitle.setVisibility(View.VISIBLE);
					dynamicAmountTitle.setVisibility(View.VISIBLE);
					dynamicStartDayTitle.setVisibility(View.VISIBLE);
					dynamicEndDayTitle.setVisibility(View.VISIBLE);
					dynamicRateContent.setVisibility(View.VISIBLE);
					dynamicAmountContent.setVisibility(View.VISIBLE);
					dynamicStartDayContent.setVisibility(View.VISIBLE);
					dynamicEndDayContent.setVisibility(View.VISIBLE);
				} else if (data instanceof F2100106) {
					// 即时余额
					activity.realSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("realBalance")));
					// 可用余额
					activity.availableSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("usefulBalance")));
					// 当日结帐可用余额
					activity.transportTotalSurplus
							.setText(AmountFormatter
									.formatCurrencyOrZero(data.get("todayCheckBalance")));
					// 次日结帐可用余额
					activity.nextHandsOverTicketSurplus.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("tomCheckBalance")));
					// 货币储值
					activity.expenseCircleSaves.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("icCard")));
					// 圈存金额
					activity.freezeTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("freezeBalance")));
					// 冻结金额
					activity.detainTotal.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("distrainBalance")));
					// 营业后期日余额
					activity.afterOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunBalance")));
					// 营业后欠款
					activity.beforeOperate.setText(AmountFormatter
							.formatCurrencyOrZero(data.get("afterRunPay")));
					// This response type fills no rate or term rows, so all eight views are set to
					// GONE. GONE also removes their layout space, where INVISIBLE would leave
					// blank gaps.
					dynamicRateTitle.setVisibility(View.GONE);
					dynamicAmountTitle.setVisibility(View.GONE);
					dynamicStartDayTitle.setVisibility(View.GONE);
					dynamicEndDayTitle.setVisibility(View.GONE);
					dynamicRateContent.setVisibility(View.GONE);
					dynamicAmountContent.setVisibility(View.GONE);
					dynamicStartDayContent.setVisibility(View.GONE);
					dynamicEndDayContent.setVisibility(View.GONE);
				}
			}
			break;
		}
	}

}
