/*
 * Shows a fund investment profit-and-loss report as one list that switches between a per-currency
 * overview and a paged holdings list. onPushInStart sets the layout, resets paging, builds the
 * title bar and views, then sends the FI000101 overview request. onResponse wraps replies in
 * messages on FundsBalanceReportHandler, with a FunctionType ordinal as the what. The detail
 * adapter draws a null item as a progress row, and that row passes a Detail message straight to
 * the handler. requestDetailPage, the adapter and the listeners share pageNumber, totalCount,
 * detailList and loading.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FI000101;
import com.drateto.android.bk.object.FI000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsStoreDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class FundsBalanceReport extends LoadingActivity {
	
	LinearLayout titleContainer;
	ListView listView;
	LinearLayout footerView;
	
	/**
	 * Only overviewAdapter is attached in initViews; detailAdapter waits until something else
	 * swaps it in.
	 */
	final DataAdapter overviewAdapter = new DataAdapter(this, new OverviewAdapter());
	final DataAdapter detailAdapter = new DataAdapter(this, new DetailAdapter());
	
	/**
	 * overviewList is bound to the overview adapter; while it is empty, requestOverview sends a
	 * request.
	 */
	final ArrayList overviewList = new ArrayList();
	final ArrayList detailList = new ArrayList();
	
	FundsFunctionList.FunctionType currentView = FundsFunctionList.FunctionType.OverView;
	int pageNumber = 0;

	/**
	 * Each page is requested at 20 rows, sent as the string "20".
	 */
	private final int pageSize = 20;
	int totalCount = 0;
	/**
	 * Set true once a detail request is sent; the progress row asks for another page only while it
	 * is false.
	 */
	boolean loading = false;

	/**
	 * The same request object is reused for every page, with only paging and sort fields
	 * rewritten.
	 */
	private final FI000102 detailRequest = new FI000102();
	private final Handler handler = new FundsBalanceReportHandler(this);
	
	@Override
    public void onPushInStart() {
    	super.onPushInStart();
    	
    	setContentView(R.layout.funds_report_detail);
    	totalCount = 0;
    	pageNumber = 0;
    	setupTitleBar();
    	initViews();
    	requestOverview();
    }
	
	private void setupTitleBar() {
		// The extras are put on the activity's intent before setupNavBar runs; unlike the other
		// report, no left-button listener is attached here.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金投資損益報告");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
	}
	
	final void requestOverview(){
		// No request is sent once overview rows exist, so calling this again does not reload them.
		if (overviewList.size() == 0) {
			showLoading();
			final FI000101 overviewRequest = new FI000101();
	    	// The customer id field is filled with the device UUID.
	    	overviewRequest.custId = SessionInfo.getInstance().getDeviceUuid();
	    	SessionInfo.getInstance().sendTelegram(this, overviewRequest);
		} 
    }
    
    final void requestDetailPage(){
    	detailRequest.pageSize = pageSize + "";
    	// The sent page numbers run 0, 2, 3, 4: the first call leaves pageNumber at 1, which is
    	// bumped to 2 at once.
    	detailRequest.pageNumber = pageNumber + "";
    	detailRequest.sortColName = "";
    	detailRequest.sortDirection = "DESC";
    	// This sends while the total is 0, while no rows are held, or while fewer rows than the
    	// total are held; with a total of 20 and 20 rows it sends nothing.
    	if (totalCount == 0 || detailList.size() == 0 || detailList.size() < totalCount) {
    		SessionInfo.getInstance().sendTelegram(this, detailRequest);
    		loading = true;
    	}
    	// pageNumber advances even when no request went out.
    	pageNumber++;
    	if (pageNumber == 1) 
    		pageNumber++;
    }
    
    private void initViews() {
    	final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
    	final RadioButton firstRadioButton = (RadioButton) findViewById(R.id.funds_overview);
    	
    	titleContainer = (LinearLayout) findViewById(R.id.funds_detail_title_container);
    	titleContainer.setVisibility(View.GONE);
    	
    	// Checking this button before the listener is attached keeps the initial check from
    	// reaching the listener.
    	firstRadioButton.setChecked(true);
    	
    	// The footer is inflated from its own layout without a parent and added before setAdapter,
    	// which older ListView versions require.
    	footerView = (LinearLayout) getLayoutInflater().inflate(R.layout.funds_balance_report_footview, null);
    	
    	listView = (ListView) findViewById(R.id.list);
    	listView.setCacheColorHint(Color.WHITE);
    	listView.addFooterView(footerView);
    	try {
			// An UnsupportedTypeException from setData is only logged, and the list still gets the
			// adapter.
			overviewAdapter.setData(overviewList);
		} catch (final UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
    	listView.setAdapter(overviewAdapter);
    	
    	//item點擊
    	listView.setOnItemClickListener(new FundsBalanceItemClickListener(this));     	
    	
    	radioGroup.setOnCheckedChangeListener(new FundsBalanceRadioListener(this));    	
    }

	
    
    private class OverviewAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object object, int position) {
			final OverviewHolder holder;
			// A recycled row is cast straight to OverviewHolder with no type check.
			if (convertView != null) {
				holder = (OverviewHolder) convertView.getTag();
			} else {
				convertView = getLayoutInflater().inflate(R.layout.funds_overview_inner2, null);
				holder = new OverviewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.inCurrency);
				holder.reward = (TextView) convertView.findViewById(R.id.reward);
				holder.invenAmount = (TextView) convertView.findViewById(R.id.invenAmount);
				holder.addIntAmount = (TextView) convertView.findViewById(R.id.addIntAmount);
				holder.aheadAmount = (TextView) convertView.findViewById(R.id.aheadAmount);
				holder.refAmount = (TextView) convertView.findViewById(R.id.refAmount);
				holder.refProfit = (TextView) convertView.findViewById(R.id.refProfit);
				holder.onTheWayPrice = (TextView) convertView.findViewById(R.id.onTheWayPrice);
				convertView.setTag(holder);
			}
			// Each overview row expects an OverviewItem; the reward is shown as a coloured
			// percentage and the amounts through displayChange.
			final OverviewItem item = (OverviewItem) object;
			if (holder != null) {
				holder.code.setText(item.inCurrency);
				AmountFormatter.displayPercentWithColor(item.reward, holder.reward);
				AmountFormatter.displayChange(item.invenAmount, holder.invenAmount);
				AmountFormatter.displayChange(item.addIntAmount, holder.addIntAmount);
				AmountFormatter.displayChange(item.aheadAmount, holder.aheadAmount);
	    		AmountFormatter.displayChange(item.refAmount, holder.refAmount);
	    		AmountFormatter.displayChange(item.refProfit, holder.refProfit);
	    		AmountFormatter.displayChange(item.onTheWayPrice, holder.onTheWayPrice);
			}
			return convertView;
		}
    }
    
    /**
     * This class is static and public, so the handler can build items without an activity
     * instance.
     */
    public static class OverviewItem {
    	public String inCurrency;
    	public String reward;
    	public String invenAmount;
    	public String addIntAmount;
    	public String aheadAmount;
    	public String refAmount;
    	public String refProfit;
    	public String onTheWayPrice;
    }
    
    private class OverviewHolder {
		public TextView code;
		public TextView reward;
		public TextView invenAmount;
		public TextView addIntAmount;
		public TextView aheadAmount;
		public TextView refAmount;
		public TextView refProfit;
		public TextView onTheWayPrice;
    }
    
    private class DetailAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object object, int position) {
			final DetailHolder holder;
			if (object != null) {
				// The progress row carries no DetailHolder tag, so the instanceof check makes a
				// new data row instead of reusing it.
				if (convertView != null && convertView.getTag() instanceof DetailHolder) {
					holder = (DetailHolder) convertView.getTag();
				} else {
					convertView = getLayoutInflater().inflate(R.layout.funds_detail_inner, null);
					holder = new DetailHolder();
					holder.fundCode = (TextView) convertView.findViewById(R.id.fundCode);
					holder.fundName = (TextView) convertView.findViewById(R.id.fundName);
					holder.investDesc = (TextView) convertView.findViewById(R.id.investType);
					holder.iNCurrency = (TextView) convertView.findViewById(R.id.iNCurrency);
					// The holder field named refProfit is bound to the invenAmount view and shows
					// the stored amount.
					holder.refProfit = (TextView) convertView.findViewById(R.id.invenAmount);
					holder.reward = (TextView) convertView.findViewById(R.id.reward);

					convertView.setTag(holder);
				}
				final FundsStoreDetailData data = (FundsStoreDetailData) object;
				if (holder != null) {
					// Appending "" turns fundCode into text before setText.
					holder.fundCode.setText(data.fundCode + "");
					holder.fundName.setText(data.fundName);
					holder.investDesc.setText(data.investDesc);
					holder.iNCurrency.setText(data.iNCurrency);
					AmountFormatter.displayChange(data.invenAmount, holder.refProfit);
					AmountFormatter.displayPercentWithColor(data.reward, holder.reward);
				}
			} else {
				// a null item is the "load more" row: show progress and request the next page
				convertView = getLayoutInflater().inflate(R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				// handleMessage runs at once inside getView, not through the queue. The loading
				// flag keeps redraws of the progress row from sending the same page twice.
				if (!loading){
					final Message msg = Message.obtain();
					msg.what = FundsFunctionList.FunctionType.Detail.ordinal();
					handler.handleMessage(msg);
				}
			}
			return convertView;
		}
    }
    
    private class DetailHolder {
		public TextView fundCode;
		public TextView fundName;
		public TextView investDesc;
		public TextView iNCurrency;
		public TextView refProfit;
		public TextView reward;
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Both lists are emptied when the activity is destroyed.
    	detailList.clear();
    	overviewList.clear();
    }
    
    @Override
	public void onResponse(IData data) {
		// FI000101 becomes an OverView message; FI000102 and every other reply type become Detail
		// messages.
		if (data instanceof FI000101) {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.OverView.ordinal() , data));
		} else if (data instanceof FI000102) {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.Detail.ordinal() , data));
		} else {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.Detail.ordinal() , data));
		}
	}
}
