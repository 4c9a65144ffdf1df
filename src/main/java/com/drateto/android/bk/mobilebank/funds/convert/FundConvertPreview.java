/*
 * Lists the holdings that can be converted, fetching FI000501 one page at a time into items. Items
 * are shown through a DataAdapter whose rows come from ListRowFactory. A null entry in items is
 * drawn as a progress row, and drawing it asks for the next page when no request is in flight.
 * pageIndex, totalCount, loading and items are shared by requestPage, the row factory and
 * PreviewHandler. Tapping a row's 轉換 button leads to openConvert, which picks the convert activity
 * that matches the mode.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class FundConvertPreview extends LoadingActivity {

	private FundConvertMode convertType;

	/**
	 * pageIndex is the page number the next requestPage call will send. totalCount of 0 is treated
	 * as "total not yet known". loading is true from the moment a request is sent.
	 */
	ListView listView;
	DataAdapter adapter = new DataAdapter(this, new ListRowFactory());
	int pageIndex = 0;
	int pageSize = 20;
	int totalCount = 0;
	boolean loading = false;

	ArrayList<Object> items = new ArrayList<Object>();

	private ViewClickListener triggerListener = new PreviewClickListener(this,
			this);

	// 要戳的電文
	private FI000501 request = new FI000501();

	// 一次性 可以 吧 Callback 推到 Handler 處理的 Handler
	private Handler handler = new PreviewHandler(this);

	/**
	 * 產生 List 更下方的說明
	 */
	private View createFootView(Activity activity, String[] messages,
			boolean title) {
		// 產生 View
		View root = activity.getLayoutInflater().inflate(
				R.layout.funds_reminder_footview, null);

		// 有無 Title
		TextView noteTitle = (TextView) root.findViewById(R.id.note_title);
		// The title flag only toggles note_title between VISIBLE and GONE. The rows are built the
		// same way either way.
		if (title) {
			noteTitle.setVisibility(View.VISIBLE);
		} else {
			noteTitle.setVisibility(View.GONE);
		}

		// 塞值
		ViewGroup list = (ViewGroup) root.findViewById(R.id.list_message);
		// Rows are numbered from 1, so three messages give "1. ", "2. " and "3. ". An empty array
		// adds no rows.
		for (int i = 0; i < messages.length; i++) {
			View row = activity.getLayoutInflater().inflate(
					R.layout.funds_reminder_footview_row, null);
			((TextView) row.findViewById(R.id.index)).setText(i + 1 + ". ");
			((TextView) row.findViewById(R.id.message)).setText(messages[i]);
			// 最後一項以紅色粗體顯示
			list.addView(row);
			// When the container starts empty, the child count equals messages.length only after
			// the final row is added. So for three messages only row 3 gets the red bold style.
			if (messages.length == list.getChildCount()) {
				((TextView) row.findViewById(R.id.index))
						.setTextColor(getResources().getColor(
								R.color.bktcb_Red));
				((TextView) row.findViewById(R.id.index)).setTypeface(null,
						Typeface.BOLD);
				((TextView) row.findViewById(R.id.message)).setTextColor(getResources().getColor(
								R.color.bktcb_Red));
				((TextView) row.findViewById(R.id.message)).setTypeface(null,
						Typeface.BOLD);
			}
		}

		return root;
	}

	/**
	 * 按下轉換後要去的 Activity
	 */
	void openConvert(int position) {
		// 還沒戳到電文前
		if (items.size() <= 0) {
			// Each guard returns silently. The checks cover no data yet, a position past the end
			// (such as the footer), and a null entry, which is the progress placeholder.
			return;
		}

		// 轉換的選項沒有東西前
		if (position >= items.size()) {
			return;
		}
		if (items.get(position) == null) {
			return;
		}

		// A holding with a non-empty code cannot be converted. The user gets an acknowledge dialog
		// and nothing is launched.
		if (((FundsConvertPreivewData) items.get(position)).code != null
				&& !((FundsConvertPreivewData) items.get(position)).code
						.equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "「定期不定額不受理轉換申請，僅接受贖回申請」");
			return;
		}

		// The selected FundsConvertPreivewData is passed as the parcelable to FundSingleConvert,
		// FundMultipleConvert or FundForwardConvert, depending on the mode. Any other mode does
		// nothing.
		switch (convertType) {
		case Single:
			ActivityLauncher.startActivityWithParcelable(this,
					FundSingleConvert.class, (Parcelable) items.get(position));
			break;
		case Multiple:
			ActivityLauncher.startActivityWithParcelable(this,
					FundMultipleConvert.class, (Parcelable) items.get(position));
			break;
		case Forward:
			ActivityLauncher.startActivityWithParcelable(this,
					FundForwardConvert.class, (Parcelable) items.get(position));
			break;
		default:
			break;
		}

	}
	/**
	 * 去掉最後一項說明
	 */
	private String[] dropLast(String[] rawArray) {
		// Copies every element except the last, so 5 notes become 4. The input must have at least
		// one element, because an empty array gives a length of -1 and throws
		// NegativeArraySizeException.
		String[] res = new String[rawArray.length - 1];
		for (int i = 0; i < rawArray.length - 1; i++) {
			res[i] = rawArray[i];
		}
		return res;
	}
	/**
	 * 初始化 List
	 */
	private void initList() {
		// 連上去
		listView = (ListView) this.findViewById(R.id.list);

		// items is cleared before it is handed to the adapter. Later pages must be added to this
		// same list for the rows to show them.
		this.items.clear();
		try {
			// 放 Data 到 Adapter 上
			adapter.setData(items);
			// 加 Adapter 到 List 上
			listView.setAdapter(adapter);
		} catch (UnsupportedTypeException e) {
			// If the adapter rejects the data, the error is only logged, and the list carries on
			// without an adapter.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		String[] notes = getResources().getStringArray(
				R.array.funds_convert_preview_reminder);
		// 不開啓回饋的話 删掉最後一行
		if (!AppConfig.getShowBack()) {
			// When AppConfig.getShowBack() is false, the last reminder line from
			// funds_convert_preview_reminder is left out of the footer.
			notes = this.dropLast(notes);
		} else {
			switch (convertType) {
			case Single:
				break;
			}
		}
		// 產生下方說明
		View foot = createFootView(this, notes, true);
		// 放入 List 下方
		listView.addFooterView(foot);
		// 要監聽 List 哪個 Item 是要被做什麼
		listView.setOnItemClickListener(new PreviewItemClickListener(this));
		// 滾動式 Loading Item
		setScrollListener(listView);
	}

	private void initData() {
		// The loading indicator goes up once, before the first page is requested.
		showLoading();
		requestPage();
	}

	final void requestPage() {
		// Uses the same mode-to-trnsType mapping as the agreement screen: Single 3, Multiple 4,
		// Forward 5.
		switch (this.convertType) {
		case Single:
			this.request.trnsType = "3";
			break;
		case Multiple:
			this.request.trnsType = "4";
			break;
		case Forward:
			this.request.trnsType = "5";
			break;
		default:
			break;
		}
		// 設定一頁多少個
		this.request.pageSize = this.pageSize + "";
		// 第幾頁
		this.request.pageNumber = this.pageIndex + "";
		// 要吃哪個欄位來排序
		this.request.sortColName = "transCode";
		// 升冪or降冪
		this.request.sortDirection = "ASC";

		// A request is sent only when the total is unknown, nothing is loaded yet, or fewer items
		// than totalCount are held. loading is set only when a request actually goes out.
		if (totalCount == 0 || items.size() == 0 || items.size() < totalCount) {
			SessionInfo.getInstance().sendTelegram(this, this.request);
			loading = true;
		}
		// pageIndex advances whether or not a request was sent. The first call sends pageNumber
		// "0", and pageIndex then goes to 1 and straight to 2, so the next call sends "2" and
		// leaves 3.
		pageIndex++;
		// 跳過第 1 頁
		if (pageIndex == 1) {
			pageIndex = pageIndex + 1;
		}
	}

	/**
	 * 初始化 NavBar
	 */
	private void initNavBar() {
		// The nav bar title comes from the mode's description for Single and Multiple, and from a
		// fixed text for Forward.
		switch (this.convertType) {
		case Single:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
					FundConvertMode.Single.description);
			break;
		case Multiple:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
					FundConvertMode.Multiple.description);
			break;
		case Forward:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "預約轉換");
			break;
		default:
			break;
		}

		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				this.getResources().getString(R.string.backText));
		// 放入 NavBar
		NavBarHelper.setupNavBar(this);

		// This must run after setupNavBar, which provides the left button. The button shares
		// triggerListener with the row buttons.
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				triggerListener);
	}

	/**
	 * 一次性問題，直接發封 Message 給 PreviewHandler
	 */
	@Override
	public void onResponse(IData result) {
		// The reply is queued to PreviewHandler as the obj of a message with what 0, rather than
		// handled inline.
		this.handler.sendMessage(handler.obtainMessage(0, result));
	}

	/**
	 * 處理電文 returnCode
	 */
	@Override
	public boolean handleResult(Object returnCode) {
		return FundErrorHandler.handleReturnCode(returnCode, this);
	}

	public void goBack() {
		switch (this.convertType) {
		case Single:
		case Multiple:
			this.finish();
			this.finish();
			this.finish();
			break;
		case Forward:
			// Forward refreshes the current tab and opens FundList. Other modes not listed do
			// nothing.
			TabNavigator.refreshCurrentTab();
			startActivity(new Intent(this, FundList.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// The layout is set before the mode is read and the list is built, because initList finds
		// R.id.list in it. convertType must be set before initNavBar, initList and initData, which
		// all depend on it.
		setContentView(R.layout.funds_convert_preview);
		// 拿型態
		this.convertType = (FundConvertMode) ActivityLauncher
				.getParcelable(this);
		// 初始化
		initNavBar();
		// 初始化
		initList();
		// 電文
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bl = true;
		// The back key is consumed here, and goBack decides where to go. Every other key falls
		// through to the superclass result.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| event.getAction() == KeyEvent.KEYCODE_BACK) {
			this.goBack();
		} else {
			bl = super.onKeyDown(keyCode, event);

		}
		return bl;
	}

	@Override
	public void onLowMemory() {
		System.gc();
	}

	// Row 工廠
	private class ListRowFactory extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView,
				Object data, int pos) {
			// convertView is never reused; a fresh layout is inflated on every call.
			View retView = null;

			if (data != null) {
				retView = getLayoutInflater().inflate(
						R.layout.funds_convert_preview_inner, null);

				RowHolder holder = new RowHolder();
				holder.name = (TextView) retView.findViewById(R.id.name);
				holder.investType = (TextView) retView
						.findViewById(R.id.investType);
				holder.trustAcnt = (TextView) retView
						.findViewById(R.id.trustAcnt);
				holder.transCode = (TextView) retView
						.findViewById(R.id.transCode);
				holder.currency = (TextView) retView
						.findViewById(R.id.iNCurrency);
				holder.amount = (TextView) retView
						.findViewById(R.id.invenAmount);
				holder.unit = (TextView) retView.findViewById(R.id.unit);

				// 轉換按鈕
				holder.trigger = (TextView) retView.findViewById(R.id.trigger);
				holder.trigger.setText("轉換");
				// The row position is stored in the trigger's tag. This lets the single shared
				// triggerListener tell which row was tapped.
				holder.trigger.setTag(pos);
				holder.trigger.setOnClickListener(triggerListener);

				retView.setTag(holder);

				if (holder != null) {
					FundsConvertPreivewData columnData = (FundsConvertPreivewData) data;
					// 投資代碼 + 基金名稱
					holder.name.setText(new StringBuilder(String.valueOf(columnData.fundCode))
							.append(columnData.fundName).toString());
					// 投資方式
					holder.investType.setText(columnData.investDesc);
					// 信付帳號
					holder.trustAcnt.setText(AmountFormatter
							.formatDateSeparated(columnData.trustAcnt));
					// 交易代碼
					holder.transCode.setText(columnData.transCode);
					// 幣別
					holder.currency.setText(columnData.iNCurrency);
					// 單位數
					holder.unit.setText(AmountFormatter.formatDecimal(
							columnData.unit, 4));
					holder.trigger.setText("轉換");
					
					// NTD and JPY amounts are shown with formatIntegerAmount, while every other
					// currency uses formatAmountOrZero. iNCurrency must not be null, since equals
					// is called on it.
					if (!columnData.iNCurrency.equals("NTD") && !columnData.iNCurrency.equals("JPY")) {
						holder.amount.setText(AmountFormatter.formatAmountOrZero(columnData.invenAmount));
					}else {
						holder.amount.setText(AmountFormatter.formatIntegerAmount(columnData.invenAmount));
					}
				}
			} else {
				// null 大概就是滾動的狀態
				retView = getLayoutInflater().inflate(R.layout.progress_bar,
						null);
				retView.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Second_theme));

				// Drawing the placeholder row is what triggers paging. When no request is in
				// flight, a message with what 0 is passed directly to handler.handleMessage on the
				// current thread, without going through the queue.
				if (!loading) {
					Message msg = Message.obtain();
					msg.what = 0;
					handler.handleMessage(msg);
				}
			}
			return retView;
		}
	}

	/**
	 * Holds the views of one inflated row. The holder is stored as the row's tag and filled once
	 * in createView.
	 */
	private class RowHolder {
		// 投資代碼 + 基金名稱
		public TextView name;
		// 投資方式
		public TextView investType;
		// 信付帳號
		public TextView trustAcnt;
		// 交易代碼
		public TextView transCode;
		// 幣別
		public TextView currency;
		// 金額
		public TextView amount;
		// 單位數
		public TextView unit;
		// 轉換
		public TextView trigger;
	}
}
