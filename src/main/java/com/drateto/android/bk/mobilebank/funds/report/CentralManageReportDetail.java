/*
 * Shows the per-fund breakdown of one case received as a parcel. onPushInStart sets the layout and
 * reads the CentralManageReportDetailData parcel. It then builds the title bar and views and sends
 * an FI000306 request keyed by that parcel's case fields. The parcel must be read before
 * requestDetail runs, because the request copies its fields. Every reply is passed to
 * CentralManageDetailHandler as message 0, whatever its type, and DetailAdapter draws rows from
 * DetailData objects.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FI000306;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.CentralManageReportDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

public class CentralManageReportDetail extends LoadingActivity {

	TextView timeView;
	ListView listView;
	DataAdapter detailAdapter = new DataAdapter(this, new DetailAdapter());
	
	/**
	 * Set from the launching parcel in onPushInStart; requestDetail reads five of its fields.
	 */
	private CentralManageReportDetailData detailData;
	/**
	 * A single request object is filled and sent once for each push-in.
	 */
	private FI000306 detailRequest = new FI000306();
	private Handler handler = new CentralManageDetailHandler(this);
	
	@Override
    public void onPushInStart() {
    	super.onPushInStart();
    	
    	setContentView(R.layout.funds_central_report_each_detail);
    	// This must come before requestDetail, which dereferences detailData.
    	detailData = (CentralManageReportDetailData)ActivityLauncher.getParcelable(this);
    	setupTitleBar();
    	initViews();
    	requestDetail();
    }
	
	private void setupTitleBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "集管投資損益明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		// The back button's listener is attached after setupNavBar has built the bar that contains
		// it.
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(new CentralManageDetailBackButton(this, this));
	}
	
	private void requestDetail() {
		// The loading view is shown before the request is sent.
		showLoading();
    	// The case id, investment type, enrol date, trust account and transaction code together
    	// identify the case for the server.
    	detailRequest.caseId = detailData.caseId;
    	detailRequest.investType = detailData.investType;
    	detailRequest.enrollDate = detailData.enrollDate;
    	detailRequest.trustAcnt = detailData.trustAcnt;
    	detailRequest.transCode = detailData.transCode;
    	SessionInfo.getInstance().sendTelegram(this, detailRequest);
    }
    
    private void initViews() {
    	timeView = (TextView) findViewById(R.id.time);
    	listView = (ListView) findViewById(R.id.list);
    	listView.setCacheColorHint(Color.WHITE);
    	
    }
	
	
	@Override
	public void onResponse(IData data) {
		// Every reply goes to the handler with what 0, so the handler is left to tell reply types
		// apart.
		handler.sendMessage(handler.obtainMessage( 0, data));
	}

	 
    private class DetailAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object object, int position) {
			// The item is cast before the null check on convertView, so every object given to this
			// provider must be a DetailData.
			DetailData item = (DetailData) object;
			final DetailViewHolder holder;
			if (convertView != null) {
				holder = (DetailViewHolder) convertView.getTag();
			} else {
				convertView = getLayoutInflater().inflate(R.layout.funds_central_report_detail_inner, null);
				holder = new DetailViewHolder();
				// The holder field names do not match what they show; follow the view ids. For
				// example, fundCode holds the reward view and shows the percentage.
				holder.fundName = (TextView) convertView.findViewById(R.id.cmName);
				holder.fundCode = (TextView) convertView.findViewById(R.id.reward);
				holder.reward = (TextView) convertView.findViewById(R.id.invenAmount);
				holder.currentValue = (TextView) convertView.findViewById(R.id.unit);
				holder.addIntCurrentValue = (TextView) convertView.findViewById(R.id.readyToAllotment);
				holder.aheadCurrentValue = (TextView) convertView.findViewById(R.id.refNetValue);
				holder.refCurrentVal = (TextView) convertView.findViewById(R.id.refAmount);
				holder.refNetVal = (TextView) convertView.findViewById(R.id.onTheWayPrice);
				convertView.setTag(holder);
			}
			if (holder != null) {
				holder.fundName.setText(item.code + " " + item.name);
				AmountFormatter.displayPercentWithColor(item.reward, holder.fundCode);
				AmountFormatter.displayChange(item.invenAmount, holder.reward);
				holder.currentValue.setText(item.unit);
				AmountFormatter.displayChange(item.readyToAllotment, holder.addIntCurrentValue);
				// The reference net value is shown with 4 decimal places; the other amounts use
				// displayChange.
				AmountFormatter.displayWithDecimals(item.refNetValue, holder.aheadCurrentValue, 4);
				AmountFormatter.displayChange(item.refAmount, holder.refCurrentVal);
				AmountFormatter.displayChange(item.onTheWayPrice, holder.refNetVal);
			}
			return convertView;
		}
    }
    
    /**
     * All fields are strings and are handed unparsed to AmountFormatter or setText.
     */
    class DetailData {
		public String code;
    	public String name;
    	public String reward;
    	public String invenAmount;
    	public String unit;
    	public String readyToAllotment;
    	public String refNetValue;
		public String refAmount;
		public String onTheWayPrice;
    }
    
    private class DetailViewHolder {
		public TextView fundName;
		public TextView fundCode;
		public TextView reward;
		public TextView currentValue;
		public TextView addIntCurrentValue;
		public TextView aheadCurrentValue;
		public TextView refCurrentVal;
		public TextView refNetVal;
    }
}
