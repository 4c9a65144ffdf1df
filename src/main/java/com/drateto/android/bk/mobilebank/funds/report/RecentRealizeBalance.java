/*
 * Shows a fund realized profit-and-loss report for the balance type passed in at launch.
 * onPushInStart resets paging, sets the title and views, then sends an overview request
 * (FI000201). Replies come back through onResponse, which hands them to the handler tagged with
 * the OverView or Detail ordinal, and fillOverview turns an overview reply into five per-currency
 * sections of a sectioned list. Detail pages (FI000202) are fetched by requestDetail ten at a
 * time, with pageIndex, totalCount, detailItems and the loading flag shared with the detail row
 * adapter. In that adapter a null item is drawn as a progress row that asks for the next page when
 * nothing is loading.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.SectionedAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FI000201;
import com.drateto.android.bk.object.FI000202;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.parcel.RecentFundsDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class RecentRealizeBalance extends LoadingActivity {
	LinearLayout fundsCountContainer;
	LinearLayout detailTitleContainer;
	TextView searchPeriod;
	TextView fundsCount;
	ListView listView;
	/**
	 * Replies arrive through onResponse and are forwarded through this handler; the message
	 * what is the FunctionType ordinal, OverView or Detail.
	 */
	private final Handler handler;
	FI000202 detailResponse;

	/**
	 * Adapter and backing list for detail rows, created once and kept across pages; detailItems is
	 * cleared only in onDestroy.
	 */
	final DataAdapter detailAdapter = new DataAdapter(this, new FundDetailAdapter());
	final ArrayList detailItems = new ArrayList();

	FundsFunctionList.FunctionType viewMode = FundsFunctionList.FunctionType.OverView;
	/**
	 * Read from the launch extras in onPushInStart; setupTitle picks a title for 1 and 2, and both
	 * requests send it as the type string.
	 */
	private int balanceType = 0;
	/**
	 * Next page number to send; it starts at 0 and skips 1, as traced in requestDetail.
	 */
	int pageIndex = 0;
	private final int pageSize = 10;
	/**
	 * Zero means the total is not yet known, which lets requestDetail send a page however many
	 * items are already held.
	 */
	int totalCount = 0;
	/**
	 * Set once a detail request goes out; while it is true, drawing a null detail row does not
	 * start another query.
	 */
	boolean loading = false;
		
	/**
	 * Both request objects are single instances; each request method overwrites their fields
	 * before sending.
	 */
	private final FI000201 overviewRequest = new FI000201();

	private final FI000202 detailRequest = new FI000202();

	/**
	 * Expects every reply array to hold at least arraySize entries, with index i of each array
	 * belonging to currency[i]. For example, a reply with two currencies gives two rows in each of
	 * the five sections, titled by currency.
	 */
	void fillOverview(FI000201 reply) {
		final ArrayList incomeStateList = new ArrayList();

		final ArrayList payList = new ArrayList();

		final ArrayList incomeList = new ArrayList();

		final ArrayList terminateAmountList = new ArrayList();

		final ArrayList amountList = new ArrayList();

		int i = 0;
		for (i = 0; i < reply.arraySize; i++) {
			final ListWithTwoItem incomeStateItem = new ListWithTwoItem();
			incomeStateItem.title = reply.currency[i];
			incomeStateItem.field = reply.currency[i];
			incomeStateItem.values = reply.incomeState[i];
			incomeStateList.add(incomeStateItem);

			final ListWithTwoItem payItem = new ListWithTwoItem();
			payItem.title = reply.currency[i];
			payItem.field = reply.currency[i];
			payItem.values = reply.payAmt[i];
			payList.add(payItem);

			final ListWithTwoItem incomeItem = new ListWithTwoItem();
			incomeItem.title = reply.currency[i];
			incomeItem.field = reply.currency[i];
			incomeItem.values = reply.intAmt[i];
			incomeList.add(incomeItem);

			final ListWithTwoItem terminateAmountItem = new ListWithTwoItem();
			terminateAmountItem.title = reply.currency[i];
			terminateAmountItem.field = reply.currency[i];
			terminateAmountItem.values = reply.terminateAmount[i];
			terminateAmountList.add(terminateAmountItem);

			final ListWithTwoItem amountItem = new ListWithTwoItem();
			amountItem.title = reply.currency[i];
			amountItem.field = reply.currency[i];
			amountItem.values = reply.amount[i];
			amountList.add(amountItem);
			
		}

		// Concatenation with an empty string turns queryDuring into text whatever its type.
		searchPeriod.setText(reply.queryDuring + "");

		final SectionedAdapter adapter = new SectionedAdapter(this);
		final DataAdapter incomeAdapter = new DataAdapter(this,
				new BalanceAdapter());
		final DataAdapter payAmountAdapter = new DataAdapter(this,
				new BalanceAdapter());
		final DataAdapter incomStateAmountAdapter = new DataAdapter(this,
				new BalanceAdapter());
		final DataAdapter terminateAmountAdapter = new DataAdapter(this,
				new BalanceAdapter());
		final DataAdapter amountAmountAdapter = new DataAdapter(this,
				new BalanceAdapter());
		
		
		// If any setData throws UnsupportedTypeException the error is only logged, and the list
		// keeps its old adapter because setAdapter comes after all five calls.
		try {
			incomeAdapter.setData(incomeStateList);
			payAmountAdapter.setData(payList);
			incomStateAmountAdapter.setData(incomeList);
			terminateAmountAdapter.setData(terminateAmountList);
			amountAmountAdapter.setData(amountList);
					
			
			// The order of addSection calls is the order on screen; the first section shows
			// incomeState values and the third shows intAmt values.
			adapter.addSection("全年損益=給付總額+交易所得", incomeAdapter);
			adapter.addSection("給付總額", payAmountAdapter);
			adapter.addSection("交易所得(虧損)=解約金額-原始信託金額", incomStateAmountAdapter);
			adapter.addSection("解約金額", terminateAmountAdapter);
			adapter.addSection("原始信託金額",amountAmountAdapter);
			
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} catch (final UnsupportedTypeException ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
	}

	private void setupTitle() {
		// Only types 1 and 2 write a center title; any other value leaves whatever CENTER_TEXT the
		// intent already holds.
		switch (balanceType) {
		case 1:
			// 前年度
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "前\u3127年度已實現損益");
			break;
		case 2:
			// 本年度
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "本年度已實現損益");
			break;
		}
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));

		// Called last so the extras written above are already on the intent.
		NavBarHelper.setupNavBar(this);
	}

	final void requestOverview() {
		// Only the overview request shows the loading indicator; requestDetail does not.
		showLoading();
		overviewRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		overviewRequest.type = balanceType + "";
		SessionInfo.getInstance().sendTelegram(this, overviewRequest);
	}

	final void requestDetail() {		
		detailRequest.type = balanceType + "";
		detailRequest.pageSize = pageSize + "";
		detailRequest.pageNumber = pageIndex + "";
		detailRequest.sortColName = "";
		detailRequest.sortDirection = "ASC";
		// A page is sent while the total is unknown, no items are held yet, or fewer items are
		// held than the total; otherwise nothing is sent, but pageIndex still advances below.
		if (totalCount == 0 || detailItems.size() == 0 ||detailItems.size() < totalCount) {
			SessionInfo.getInstance().sendTelegram(this, detailRequest);
			loading = true;
		}
		// Trace: the first call sends page 0 and moves pageIndex to 1 and then to 2, so later
		// calls send 2, 3, 4 and so on, and page 1 is never requested.
		pageIndex++;
		if (pageIndex == 1) {
			pageIndex++;
		}
	}

	private void bindViews() {
		fundsCountContainer = (LinearLayout) findViewById(R.id.fundsCount_container);
		detailTitleContainer = (LinearLayout) findViewById(R.id.funds_detail_title_container);
		searchPeriod = (TextView) findViewById(R.id.search_period);
		fundsCount = (TextView) findViewById(R.id.fundsCount);
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		final RadioButton rdoListAll = (RadioButton) findViewById(R.id.funds_overview);
		listView = (ListView) findViewById(R.id.list);

		// The overview radio starts checked; both listeners are given this activity.
		rdoListAll.setChecked(true);
		radioGroup.setOnCheckedChangeListener(new RecentRealizeBalanceCheckListener(
				this));
		listView.setOnItemClickListener(new RecentRealizeBalanceItemClickListener(
				this));
	}

	public RecentRealizeBalance() {
		// Built in the constructor so it exists before any reply can reach onResponse, and bound
		// to the thread that creates the activity.
		handler = new RecentRealizeBalanceHandler(this);
	}

	@Override
	public void onResponse(IData data) {
		// Any reply that is not an FI000201 is treated as a detail reply; sending through the
		// handler moves the work onto the handler's thread.
		if (data instanceof FI000201) {
			// 基金已實現損益總覽
			handler.sendMessage(handler.obtainMessage(
					FundsFunctionList.FunctionType.OverView.ordinal(), data));
		} else {
			// 基金已實現損益明細
			handler.sendMessage(handler.obtainMessage(
					FundsFunctionList.FunctionType.Detail.ordinal(), data));
		}

	}

	@Override
	public void onPushInStart() {
	    super.onPushInStart();
	    setContentView(R.layout.funds_realize_report_summary);
	    // Paging resets on every push-in, but detailItems is not cleared here.
	    totalCount = 0;
	    pageIndex = 0;
	    // balanceType must be read before setupTitle and requestOverview, since both use it.
	    balanceType = ActivityLauncher.getInt(this);
	    setupTitle();
	    // Must follow setContentView so the lookups find the views, and come before
	    // requestOverview so listView and searchPeriod exist when the reply is filled in.
	    bindViews();
	    requestOverview();
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
		detailItems.clear();
    }

	/**
	 * Draws detail items as fund rows; a null item is drawn as a progress row instead.
	 */
	private class FundDetailAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View view, Object data,
				int index) {
			if (data != null) {
				DetailViewHolder holder = null;

				// Only views tagged with a DetailViewHolder are reused, so a recycled progress row
				// is replaced by a fresh inflate.
				if (view != null && view.getTag() instanceof DetailViewHolder) {
					holder = (DetailViewHolder) view.getTag();
				} else {
					view = getLayoutInflater().inflate(
							R.layout.funds_realize_balance_inner, null);

					holder = new DetailViewHolder();
					holder.fundName = (TextView) view
							.findViewById(R.id.fundName);

					holder.terminateDate = (TextView) view
							.findViewById(R.id.terminateDate);
					holder.currency = (TextView) view
							.findViewById(R.id.currency1);
					holder.incomeState = (TextView) view
							.findViewById(R.id.incomeState);

					view.setTag(holder);
				}

				if (holder != null) {
					final RecentFundsDetailData info = (RecentFundsDetailData) data;
					holder.fundName.setText(info.fundCode+" "+info.fundName);
					String endDate = "";
					// The date shown is terminateDate when it is non-empty, otherwise onDate,
					// otherwise blank.
					if (info.terminateDate != null && !info.terminateDate.equals(""))
						endDate = DateFormatter.formatRocShortDate(info.terminateDate);
					else if (info.onDate != null && !info.onDate.equals(""))
						endDate = DateFormatter.formatRocShortDate(info.onDate);
						
					holder.terminateDate.setText(endDate);
					holder.currency.setText(info.currency1);
					AmountFormatter.displayChange(info.incomeState,
							holder.incomeState);
				}

			} else {
				view = getLayoutInflater()
						.inflate(R.layout.progress_bar, null);
				view.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Second_theme));
				// handleMessage is called directly, so the detail query runs at once while the row
				// is being built instead of being queued; the loading check keeps a redraw from
				// starting a second query while one is pending.
				if (!loading) {
					//查詢明細
					final Message msg = Message.obtain();
					msg.what = FundsFunctionList.FunctionType.Detail.ordinal();
					handler.handleMessage(msg);
				}
			}

			return view;
		}
	}

	private class BalanceAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View view, Object data,
				int index) {
			BalanceViewHolder holder = null;

			// A recycled view is assumed to carry a BalanceViewHolder tag; if the tag is null, the
			// row is returned without new data.
			if (view != null) {
				holder = (BalanceViewHolder) view.getTag();
			} else {
				view = getLayoutInflater().inflate(
						R.layout.funds_balance_report_details_inner2, null);

				holder = new BalanceViewHolder();
				holder.title = (TextView) view.findViewById(R.id.title);				
				holder.values = (TextView) view.findViewById(R.id.values);

				holder.detailButton = (Button) view
						.findViewById(R.id.detail_button);

				view.setTag(holder);
			}

			if (holder != null) {
				final ListWithTwoItem info = (ListWithTwoItem) data;
				holder.title.setText(info.title);				
				// Overview rows never show the detail button.
				holder.detailButton.setVisibility(View.GONE);
				AmountFormatter.displayItemValue(info, holder.values);
			}

			return view;
		}
	}

	/**
	 * Caches a detail row's child views in its tag, so a reused row skips findViewById.
	 */
	private class DetailViewHolder {
		public TextView fundName;
		public TextView terminateDate;
		public TextView currency;
		public TextView incomeState;
	}

	private class BalanceViewHolder {
		public TextView title;
		public TextView values;
		public Button detailButton;
	}
}
