/*
 * Lists the two conversion modes, Single and Multiple, by their descriptions. Tapping row n sets
 * convertMode from FundConvertMode.fromIndex(n). It then sends an FI000501 query with trnsType 3
 * or 4, page size 1 and page number 0, sorted by transCode ascending. onResponse hands the reply
 * to ConvertListMessageHandler as message 0 with the data in obj, so it is processed on the
 * handler's looper.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

public class FundsConvertList 
	extends BaseListActivity {
	
	FundConvertMode convertMode;
	private FI000501 query;
	/**
	 * Public, mutable and static, so it is shared by every instance; getTitleText returns whatever
	 * value it currently holds.
	 */
	public static String title = "基金轉換";
	private Handler handler;

	public FundsConvertList() {
		super();
		// Built in the constructor with no explicit looper, so the handler binds to the
		// constructing thread's looper.
		handler = new ConvertListMessageHandler(this);
		query = new FI000501();
	}
	
	/**
	 * Sends the FI000501 query; the reply arrives through onResponse.
	 */
	private void initViews() {
		showLoading();

		// Switching on a null convertMode throws NullPointerException; onListItemClick sets it
		// just before this call. Because query is reused, any mode not listed here keeps the
		// previous trnsType.
		switch (convertMode) {
		case Single:
			query.trnsType = "3";
			break;
		case Multiple:
			query.trnsType = "4";
			break;
		}

		query.pageSize = "1";
		query.pageNumber = "0";
		query.sortColName = "transCode";
		query.sortDirection = "ASC";
		SessionInfo.getInstance().sendTelegram(this, query);
	}
	
	@Override
	protected View createItemView(Context context, View convertView, Object item, int position) { 
		View cell = getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
		TextView service = (TextView) cell.findViewById(R.id.mobileService);
		service.setText(item.toString());
		return cell;
	}
	
	@Override
	protected void onListItemClick(AdapterView parent, View view, int position, long id) {
		convertMode = FundConvertMode.fromIndex(position);
		initViews();
	}
	
	@Override
	public void onResponse(IData data) {
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	protected String getTitleText() {
		return title;
	}

	@Override
	protected String getSubtitle() {
		return getResources().getString(R.string.backText);
	}

	@Override
	protected ArrayList loadItems() {
		ArrayList list = new ArrayList();
		// These positions are what onListItemClick passes to FundConvertMode.fromIndex, so
		// reordering the entries changes which mode each row maps to.
		list.add(FundConvertMode.Single.description);
		list.add(FundConvertMode.Multiple.description);
		return list;
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

}
