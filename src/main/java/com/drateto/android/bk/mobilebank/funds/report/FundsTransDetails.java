package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FI000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsStoreDetailData;
import com.drateto.android.bk.parcel.FundsTransData;
import com.drateto.android.bk.parcel.FundsTransHeaderData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Transactions of one holding (FI000103), a page at a time: the trailing null row loads the next
 * page, a row opens FundsTransBalance, and the search button picks the period in SearchFundsTrans.
 */
public class FundsTransDetails extends LoadingActivity {
	TextView fundCodeView;
	TextView fundNameView;
	TextView riskRankView;
	TextView transCodeView;
	TextView fundTypeView;
	private ListView listView;
	final FundsTransHeaderData transData = new FundsTransHeaderData();
	final ArrayList items = new ArrayList();
	final DataAdapter adapter = new DataAdapter(this, new TransRowProvider());
	int pageNumber = 1;
	int pageSize = 20;
	int totalCount = 0;
	boolean loading = false;
	private final FI000103 request = new FI000103();
	private final Handler handler = new FundsTransDetailsHandler(this);
	private String periodBegin = null;
	private String periodEnd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funds_trans_details);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金交易明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		fundCodeView = (TextView) findViewById(R.id.fundCode);
		fundNameView = (TextView) findViewById(R.id.fundName);
		riskRankView = (TextView) findViewById(R.id.riskRank);
		transCodeView = (TextView) findViewById(R.id.transCode);
		fundTypeView = (TextView) findViewById(R.id.fundType);
		listView = (ListView) findViewById(R.id.list);
		findViewById(R.id.search).setOnClickListener(new FundsTransSearchButton(this, this));
		listView.setOnItemClickListener(new FundsTransItemClickListener(this));
		FundsStoreDetailData holding = (FundsStoreDetailData) ActivityLauncher.getParcelable(this);
		// The holding's codes are set once here. Each page request reuses this object and changes
		// only the period, page and sort fields.
		request.transCode = holding.transCode;
		request.fundCode = holding.fundCode;
		try {
			adapter.setData(items);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
	}

	/** Starts over from the first page whenever the period chosen in SearchFundsTrans changed. */
	@Override
	protected void onResume() {
		super.onResume();
		String begin = SearchFundsTrans.dateRange.beginText;
		String end = SearchFundsTrans.dateRange.endText;
		// On the first resume periodBegin is null, so any non-null begin counts as a change and
		// loads page 1.
		if (!begin.equals(periodBegin) || !end.equals(periodEnd)) {
			periodBegin = begin;
			periodEnd = end;
			// Old rows are cleared before the new first page is requested, so the list does not
			// show rows of the old period under the new one.
			items.clear();
			adapter.notifyDataSetChanged();
			pageNumber = 1;
			requestDetailPage();
		}
	}

	void requestDetailPage() {
		// This is set before sending, so a loading row drawn again while the reply is pending does
		// not ask for the same page twice.
		loading = true;
		showLoading();
		request.startDate = periodBegin;
		request.endDate = periodEnd;
		request.pageSize = String.valueOf(pageSize);
		// The post-increment sends the current page and then advances the counter, so the first
		// call after a reset sends "1" and the next sends "2".
		request.pageNumber = String.valueOf(pageNumber++);
		request.sortColName = "";
		request.sortDirection = "DESC";
		SessionInfo.getInstance().sendTelegram(this, request);
	}

	boolean checkReturnCode(Object response) {
		return handleResult(response);
	}

	@Override
	public void onResponse(IData data) {
		// Every response goes to handler under code 0 and is processed there, not in this call.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	private class TransRowProvider extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object data, int position) {
			if (data == null) {
				// The trailing loading row asks for the next page once it is drawn.
				if (!loading) {
					requestDetailPage();
				}
				return getLayoutInflater().inflate(R.layout.progress_bar, null);
			}
			FundsTransData trans = (FundsTransData) data;
			// convertView is not reused, so every call inflates a new row.
			View row = getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner2, null);
			((TextView) row.findViewById(R.id.title)).setText(DateFormatter.formatRocShortDate(trans.enrollDate) + " " + trans.transTypeDesc);
			((TextView) row.findViewById(R.id.values)).setText(trans.iNCurrency + " " + AmountFormatter.formatAmountOrZero(trans.purchAmnt));
			row.findViewById(R.id.detail_button).setVisibility(View.GONE);
			return row;
		}
	}
}
