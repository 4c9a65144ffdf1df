/*
 * Shows an investment profit-and-loss report as one list that switches between a per-currency
 * overview and a paged detail list. onPushInStart sets the layout, resets paging, builds the title
 * bar and views, then sends the FI000301 overview request. onResponse wraps each reply in a
 * message on the handler, with a FunctionType ordinal as its what. The detail adapter asks for
 * more rows by passing that same handler a Detail message when it draws its null placeholder row.
 * pageNumber, totalCount, detailList and loading are shared by requestDetailPage, the adapter, the
 * handler and the listeners.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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
import com.drateto.android.bk.object.FI000301;
import com.drateto.android.bk.object.FI000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.CentralManageReportDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class CentralManageReport extends LoadingActivity {
	
	LinearLayout titleContainer;
	ListView listView;
	View footerView;
	/**
	 * Both adapters are built with the activity, but initViews attaches only overviewAdapter, so
	 * the list starts on the overview.
	 */
	DataAdapter overviewAdapter = new DataAdapter(this, new OverviewAdapter());
	DataAdapter detailAdapter = new DataAdapter(this, new DetailAdapter());
	
	/**
	 * overviewAdapter is bound to overviewList in initViews, so filling this list is what shows
	 * overview rows; while it is empty, requestOverview sends a request.
	 */
	ArrayList overviewList = new ArrayList();
	ArrayList detailList = new ArrayList();
	
	FundsFunctionList.FunctionType currentView = FundsFunctionList.FunctionType.OverView;
	
	/**
	 * pageNumber is the page to put in the next detail request, and totalCount 0 means no total is
	 * known yet.
	 */
	int pageNumber = 0;
	int pageSize = 20;
	int totalCount = 0;
	/**
	 * Set true when a detail request is sent; the placeholder row asks for another page only while
	 * it is false.
	 */
	boolean loading = false;

	/**
	 * One request object is reused for every page; requestDetailPage rewrites only its paging and
	 * sort fields before each send.
	 */
	private FI000302 detailRequest = new FI000302();
	
	private void setupTitleBar() {
		// The extras go on the activity's own intent first, so they are in place when setupNavBar
		// runs.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "集管投資損益報告");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		// The left button gets its click listener only after the nav bar is built, because the
		// button is looked up by id in the finished bar.
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(new ReportBackListener(this, this));
	}
	
	@Override
    public void onPushInStart() {
    	super.onPushInStart();
    	
    	setContentView(R.layout.funds_central_report_detail);
    	// Paging is reset on every push-in, so the detail list starts again from the first page.
    	totalCount = 0;
    	pageNumber = 0;
    	setupTitleBar();
    	initViews();
    	requestOverview();
    }
	
	final void requestOverview(){
		// Once the overview list has rows, this sends nothing, so a repeated call does not reload
		// the overview.
		if (overviewList.size() == 0) {
			showLoading();
			FI000301 f = new FI000301();
	    	f.custId = SessionInfo.getInstance().getDeviceUuid();
	    	SessionInfo.getInstance().sendTelegram(this, f);
		} 
    }
    
    final void requestDetailPage(){
    	// Page numbers go out as 0, then 2, 3, 4: after the first call pageNumber becomes 1 and is
    	// bumped at once to 2.
    	detailRequest.pageSize = pageSize + "";
    	detailRequest.pageNumber = pageNumber + "";
    	detailRequest.sortColName = "";
    	detailRequest.sortDirection = "DESC";
    	// A request is sent while the total is unknown, while no rows are held, or while fewer
    	// rows than the total are held. For example, with a total of 45 it sends at 40 rows but
    	// not at 45.
    	if (totalCount == 0 || detailList.size() == 0 || detailList.size() < totalCount) {
    		SessionInfo.getInstance().sendTelegram(this, detailRequest);
    		loading = true;
    	}
    	// pageNumber advances even when nothing was sent.
    	pageNumber++;
    	if (pageNumber == 1) 
    		pageNumber++;
    }
    
    private void initViews() {
    	RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
    	RadioButton firstRadioButton = (RadioButton) findViewById(R.id.funds_overview);
    	
    	titleContainer = (LinearLayout) findViewById(R.id.funds_detail_title_container);
    	titleContainer.setVisibility(View.GONE);
    	
    	// The first button is checked before the group's listener is attached, so this initial
    	// check does not reach the listener.
    	firstRadioButton.setChecked(true);
    	
    	footerView = ViewUtils.createReminderFootView(
 				this, 
 				getResources().getStringArray(R.array.funds_central_manage_report_reminder));
		
    	
    	listView = (ListView) findViewById(R.id.list);
    	listView.setCacheColorHint(Color.WHITE);
    	// The footer is added before setAdapter, which older ListView versions require.
    	listView.addFooterView(footerView);
    	try {
			// If setData throws, the error is only logged and the adapter is still set on the
			// list.
			overviewAdapter.setData(overviewList);
		} catch (UnsupportedTypeException e) {
			
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
    	listView.setAdapter(overviewAdapter);
    	
    	//item點擊
    	listView.setOnItemClickListener(new ReportItemClickListener(this));     	
    	
    	radioGroup.setOnCheckedChangeListener(new CentralManageRadioListener(this));    	
    }

	
    
    private class OverviewAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object object, int position) {
			final OverviewHolder holder;
			// A recycled row is expected to carry an OverviewHolder tag; this provider checks no
			// other type before the cast.
			if (convertView != null) {
				holder = (OverviewHolder) convertView.getTag();
			} else {
				convertView = getLayoutInflater().inflate(R.layout.funds_overview_inner, null);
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
			
			OverviewItem item = (OverviewItem) object;
			if (holder != null) {
				holder.code.setText(item.inCurrency);
				// The reward is shown as a coloured percentage, and every amount column goes
				// through displayChange.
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
    
    class OverviewItem {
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
				// The placeholder progress row has no DetailHolder tag, so it is never reused for
				// a data row; a new row is inflated instead.
				if (convertView != null && convertView.getTag() instanceof DetailHolder) {
					holder = (DetailHolder) convertView.getTag();
				} else {
					convertView = getLayoutInflater().inflate(R.layout.central_report_detail_inner, null);
					holder = new DetailHolder();
					holder.caseName = (TextView) convertView.findViewById(R.id.caseName);
					holder.investDesc = (TextView) convertView.findViewById(R.id.investDesc);
					holder.iNCurrency = (TextView) convertView.findViewById(R.id.iNCurrency);
					holder.refProfit = (TextView) convertView.findViewById(R.id.refProfit);
					holder.reward = (TextView) convertView.findViewById(R.id.reward);

					convertView.setTag(holder);
				}
				CentralManageReportDetailData data = (CentralManageReportDetailData) object;
				if (holder != null) {
					// The case id and case name share one text view, separated by a space.
					holder.caseName.setText(data.caseId + " " + data.caseName);
					holder.investDesc.setText(data.investDesc);
					holder.iNCurrency.setText(data.iNCurrency);
					AmountFormatter.displayChange(data.refProfit, holder.refProfit);
					AmountFormatter.displayPercentWithColor(data.reward, holder.reward);
				}
			} else {
				// a null item is the "load more" row: show progress and request the next page
				convertView = getLayoutInflater().inflate(R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				// handleMessage is called directly, so the next-page request runs right away
				// inside this getView call rather than being queued. The loading check stops
				// repeated redraws of the placeholder from sending duplicate requests.
				if (!loading){
					Message msg = Message.obtain();
					msg.what = FundsFunctionList.FunctionType.Detail.ordinal();
					handler.handleMessage(msg);
				}
			}
			return convertView;
		}
    }
    
    private class DetailHolder {
		public TextView caseName;
		public TextView investDesc;
		public TextView iNCurrency;
		public TextView refProfit;
		public TextView reward;
    }
    
    protected void goBack() {
    	finish();
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Both lists are emptied when the activity is destroyed.
    	detailList.clear();
    	overviewList.clear();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The back key is consumed here and closes the activity through goBack.
    	if(keyCode == KeyEvent.KEYCODE_BACK ||
    			event.getAction() == KeyEvent.KEYCODE_BACK) {
    		goBack();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    @Override
	public void onResponse(IData data) {
		// Only FI000301 replies become OverView messages; FI000302 and any other reply type are
		// all sent as Detail messages.
		if (data instanceof FI000301) {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.OverView.ordinal() , data));
		} else if (data instanceof FI000302) {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.Detail.ordinal() , data));
		} else {
			handler.sendMessage(
					handler.obtainMessage(
							FundsFunctionList.FunctionType.Detail.ordinal() , data));
		}
	}
    
	/**
	 * Every reply, and every page request from the placeholder row, goes through this one handler.
	 */
	private Handler handler = new CentralManageReportHandler(this);
	
	
}
