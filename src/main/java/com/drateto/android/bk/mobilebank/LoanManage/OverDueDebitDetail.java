/*
 * Shows a list of overdue loan periods passed in by the launching screen, and opens a follow-up
 * screen when a row is tapped. onPushInStart reads the "overDueData" parcelable list from the
 * intent and hands it to a DataAdapter. That adapter draws each BorrowPeriod through
 * OverDueRowAdapter, and the query time from SessionInfo is stamped above the list. Taps go to an
 * OverDueDetailItemClickListener built with this activity. startDetailActivity launches a next
 * screen with one period, a total amount and the loan account strings.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/*
 * 畫面: 帳戶逾期帳款明細
 * */
public class OverDueDebitDetail extends ChildActivity {
	/**
	 * Periods shown as rows, filled from the intent in onPushInStart and null until then.
	 */
	ArrayList<BorrowPeriod> overDueList;

	// 点选项目后开启下一页面
	final void startDetailActivity(Class activityClass, BorrowPeriod borrowPeriod,
			String loansSumAmount, ArrayList loanAccountInfo) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);

		// Extras are attached only when a total amount is given; with a null loansSumAmount the
		// target starts with no extras at all, even if borrowPeriod and loanAccountInfo are
		// non-null.
		if (loansSumAmount != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("overDueData", borrowPeriod);
			bundle.putString("loansSumAmounts", loansSumAmount);
			bundle.putStringArrayList("wantToPayBrrowAccout", loanAccountInfo);
			intent.putExtras(bundle);
		}

		startActivity(intent);
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_overdue_debit_title);
		// The title and back-button texts are written into this activity's own intent before
		// NavBarHelper.setupNavBar receives the activity, so they are in place when the bar is set
		// up.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "逾期帳款明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		final ListView listView = (ListView) findViewById(R.id.bktcb_index_listView);
		// Requires extras carrying a parcelable array list under "overDueData"; if the intent has
		// no extras, getExtras returns null and this line throws.
		overDueList = this.getIntent().getExtras()
				.getParcelableArrayList("overDueData");
		DataAdapter adapterOverDue = new DataAdapter(this,
				new OverDueRowAdapter());
		listView.setBackgroundColor(Color.WHITE);
		// A cache color hint matching the white background keeps the list from drawing another
		// color behind its rows while scrolling.
		listView.setCacheColorHint(Color.WHITE);
		try {
			adapterOverDue.setData(overDueList);
		} catch (UnsupportedTypeException ex) {
			// A type the adapter rejects is only logged; the adapter is still attached below, so
			// the screen still opens.
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
		listView.setAdapter(adapterOverDue);
		((TextView) findViewById(R.id.overDueSearchTime)).setText(DateFormatter
				.formatDateTime(SessionInfo.getInstance().getDateTime()));
		listView.setOnItemClickListener(new OverDueDetailItemClickListener(this));
	}

	private class OverDueRowAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
				Object object, int position) {
			// Each data item must be a BorrowPeriod; any other type throws ClassCastException
			// here.
			BorrowPeriod item = (BorrowPeriod) object;
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call and the recycled convertView passed in is
			// overwritten, so no row state carries over between positions.
			convertView = layoutInflater.inflate(
					R.layout.bktcb_overdue_debit_inner, null);
			TextView tvoverDueBeginRateDate = (TextView) convertView
					.findViewById(R.id.overDueBeginRateDate);
			TextView tvoverDueRate = (TextView) convertView
					.findViewById(R.id.overDueRate);
			TextView tvoverDuePrinciples = (TextView) convertView
					.findViewById(R.id.overDuePrinciples);
			TextView tvoverDueInterests = (TextView) convertView
					.findViewById(R.id.overDueInterests);
			TextView tvoverDuePenalty = (TextView) convertView
					.findViewById(R.id.overDuePenalty);
			TextView tvoverDueRecycleInterest = (TextView) convertView
					.findViewById(R.id.overDueRecycleInterest);
			TextView tvoverDuePeriodPay = (TextView) convertView
					.findViewById(R.id.overDuePeriodPay);
			TextView tvoverDueNowadayPay = (TextView) convertView
					.findViewById(R.id.overDueNowadayPay);
			TextView tvoverDueEndRateDate = (TextView) convertView
					.findViewById(R.id.overDueEndRateDate);
			tvoverDueBeginRateDate.setText(DateFormatter
					.formatDate(item.startDate));
			// The rate is shown exactly as stored, while both dates go through DateFormatter and
			// every amount through AmountFormatter.formatAmountNoCents.
			tvoverDueRate.setText(item.rate);
			tvoverDuePrinciples.setText(AmountFormatter
					.formatAmountNoCents(item.capital));
			tvoverDueInterests.setText(AmountFormatter
					.formatAmountNoCents(item.interest));
			tvoverDueEndRateDate.setText(DateFormatter
					.formatDate(item.endDate));
			tvoverDuePenalty.setText(AmountFormatter
					.formatAmountNoCents(item.breakPromiMoney));
			tvoverDueRecycleInterest.setText(AmountFormatter
					.formatAmountNoCents(item.delayInter));
			tvoverDuePeriodPay.setText(AmountFormatter
					.formatAmountNoCents(item.totalAmount));
			tvoverDueNowadayPay.setText(AmountFormatter
					.formatAmountNoCents(item.sumAmount));
			return convertView;
		}
	}
}
