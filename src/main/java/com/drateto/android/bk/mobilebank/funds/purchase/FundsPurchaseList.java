/*
 * Shows the fund purchase menu with two entries: single purchase and flexible small-amount
 * purchase. Before the list is built, onPreInit sends an FI000606 request. Tapping an entry sends
 * an FI000401 request whose trnsType depends on the entry. Replies arrive in onResponse and are
 * handed to a Handler, with the DataKind ordinal as the message code. The back key is taken over
 * to reopen FundList.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000401;
import com.drateto.android.bk.object.FI000606;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;

import java.util.ArrayList;

/**
 * 基金申購菜單
 */
public class FundsPurchaseList extends BaseListActivity {

	/**
	 * Assigned only in createFooterView, which also configures it.
	 */
	public WebView webView;
	/**
	 * Records which entry was tapped last; it is set before the FI000401 request goes out.
	 */
	FundPurchaseType currentType;
	private FI000606 fi000606Request = new FI000606();
	protected FI000401 fi000401Request = new FI000401();

	/**
	 * Receives the responses that onResponse posts, each tagged with a DataKind ordinal.
	 */
	private Handler handler = new FundsPurchaseListHandler(this);
	protected ViewClickListener navListener = new FundsPurchaseListClickListener(
			this, this);

	/**
	 * Fund data is requested before the list is built; the reply arrives through
	 * onResponse.
	 */
	private void loadFundList() {
		showLoading();
		// The device UUID is sent as the customer ID.
		fi000606Request.custId = SessionInfo.getInstance().getDeviceUuid();
		SessionInfo.getInstance().sendTelegram(this, fi000606Request);
	}

	private void configureWebView() {

		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setWebChromeClient(new FundsPurchaseListChromeClient(this));
	}

	@Override
	protected String getTitleText() {
		return "基金申購";
	}

	@Override
	protected String getSubtitle() {
		return getResources().getString(R.string.backText);
	}

	@Override
	protected ArrayList loadItems() {
		ArrayList list = new ArrayList();
		// onListItemClick maps the tapped position back through FundPurchaseType.fromIndex, so
		// this order has to match that mapping.
		list.add(FundPurchaseType.Once.label);
		list.add(FundPurchaseType.SmallAmount.label);
		return list;
	}
	
	@Override
	protected View createItemView(Context context, View convertView,
			Object item, int position) {
		// A new row is inflated on every call; convertView is not reused.
		View view = getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
		TextView content = (TextView) view.findViewById(R.id.mobileService);
		content.setText(item.toString());
		return view;
	}

	@Override
	protected void onListItemClick(AdapterView l, View v, int position, long id) {
		showLoading();
		// A position matching neither case keeps the previous currentType and trnsType, but the
		// request is still sent.
		switch (FundPurchaseType.fromIndex(position)) {

		case Once:
			currentType = FundPurchaseType.Once;
			fi000401Request.trnsType = "1";
			break;

		case SmallAmount:
			currentType = FundPurchaseType.SmallAmount;
			fi000401Request.trnsType = "2";
			break;

		default:
			break;
		}

		fi000401Request.custId = SessionInfo.getInstance().getDeviceUuid();
		SessionInfo.getInstance().sendTelegram(this, fi000401Request);
	}

	/**
	 * FI000606 is 0 and FI000401 is 1. fromIndex indexes values() directly, so reordering the
	 * constants changes which message code means which response.
	 */
	enum DataKind {
		FI000606, FI000401;

		public static DataKind fromIndex(int idx) {
			return DataKind.values()[idx];
		}
	}

	@Override
	public void onResponse(IData data) {
		if (data instanceof FI000606) {

			handler.sendMessage(handler.obtainMessage(DataKind.FI000606
					.ordinal(), data));
		} else if (data instanceof FI000401) {

			handler.sendMessage(handler.obtainMessage(DataKind.FI000401
					.ordinal(), data));
		} else {
			// Any other response type is posted under the FI000606 code.
			handler.sendMessage(handler.obtainMessage(DataKind.FI000606
					.ordinal(), data));
		}
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected void onAfterInit() {
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				navListener);
	}

	@Override
	protected View createFooterView() {
		View foot = getLayoutInflater().inflate(R.layout.advertise_webview,
				null);
		// webView has to be assigned before configureWebView dereferences it.
		webView = (WebView) foot.findViewById(R.id.web);
		configureWebView();
		return foot;
	}

	protected void initViews() {
		// Refreshes the current tab and then opens the fund list page.
		TabNavigator.refreshCurrentTab();
		Intent intent = new Intent(this, FundList.class);
		startActivity(intent);
	}

	@Override
	protected void onPreInit() {
		this.loadFundList();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| event.getAction() == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here and opens FundList; the default back handling is
			// skipped.
			this.initViews();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
