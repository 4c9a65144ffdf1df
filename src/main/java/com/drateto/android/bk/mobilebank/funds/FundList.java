/*
 * Shows the fund business menu as grouped list sections (Report, Trans, Appointment, Others) and
 * sends each row tap to a screen. Each route either calls start(...) with a FundAction when
 * AppConfig.getUpdateCheck() is on, or opens the target activity directly; performAction handles
 * the same FundAction values. The Others section depends on the shared SessionInfo sessionKey,
 * which is filled from an FI000605 response that onInit requests; that response may show a notice
 * dialog and rebuilds the Others list. Forward purchase sends FI000401 instead and opens its
 * agreement screen only when the reply comes through requestData and onMessageReceived.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.AbstractMultiListActivity;
import com.drateto.android.bk.mobilebank.funds.convert.FundConvertAgreement;
import com.drateto.android.bk.mobilebank.funds.convert.FundsConvertList;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.forwardsearch.FundForwardSearch;
import com.drateto.android.bk.mobilebank.funds.purchase.FundPurchaseAgreement;
import com.drateto.android.bk.mobilebank.funds.purchase.FundsPurchaseList;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.mobilebank.funds.redeem.FundRedeemAgreement;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.mobilebank.funds.report.FundsBalanceReport;
import com.drateto.android.bk.mobilebank.funds.report.FundsRealizeBalanceSearch;
import com.drateto.android.bk.mobilebank.funds.report.SmartReportBalance;
import com.drateto.android.bk.mobilebank.funds.risktest.FundRiskTest;
import com.drateto.android.bk.object.FI000401;
import com.drateto.android.bk.object.FI000605;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FundAction;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class FundList extends AbstractMultiListActivity {
	// ScrollView
	ScrollView scrollContainer = null;
	// Scroll Y coordinate.
	int savedScrollY = 0;
	// ============ Transaction.
	// forward setting.
	protected FI000401 forwardPurchaseRequest = new FI000401();
	// ---------------------Components End.

	public enum FundBusinessType {
		/**
		 * Constant order must match the section order of R.array.fund_business_type, because
		 * fromIndex maps section index i straight to values()[i].
		 */
		Report("投資損益報告"),
		Trans("基金交易功能"),
		Appointment("基金預約交易功能"),
		Others("其他");

		// popup label.
		public String label;

		private FundBusinessType(String label) {
			this.label = label;
		}

		/**
		 * No bounds check: any value outside 0..3 throws ArrayIndexOutOfBoundsException.
		 */
		public static FundBusinessType fromIndex(int value) {
			return values()[value];
		}
	}

	@Override
	protected String[] getListTitles() {
		// The number of titles drives the loop in getListDataMap, so it must not exceed the four
		// FundBusinessType constants.
		return getResources().getStringArray(R.array.fund_business_type);
	}

	@Override
	protected HashMap getListDataMap() {
		// Keyed by section title. Each value is that section's row labels, and the Others value
		// may be null.
		HashMap map = new HashMap();
		for (int i = 0; i < getListTitles().length; i++) {
			switch (FundBusinessType.fromIndex(i)) {
			case Report:
				// In temp mode the method returns right after the Report entry, so the map holds
				// one key and the later sections get no rows.
				if (tempMode) {
					map.put(getListTitles()[i], getResources().getStringArray(R.array.fund_business_type_report_temp));
					return map;
				} else {
					map.put(getListTitles()[i], getResources().getStringArray(R.array.fund_business_type_report));
				}
				break;
			case Trans:
				map.put(getListTitles()[i], getResources().getStringArray(R.array.fund_business_type_trans));
				break;
			case Appointment:
				map.put(getListTitles()[i], getResources().getStringArray(R.array.fund_business_type_appointment));
				break;
			case Others:
				String[] others = null;
				// A null sessionKey (no FI000605 reply stored yet) or "Y" gives the full resource
				// list. Any other value gives the single-item array.
				if (SessionInfo.getInstance().sessionKey == null || SessionInfo.getInstance().sessionKey.equals("Y")) {
					others = getResources().getStringArray(R.array.fund_business_type_others);
				} else {
					others = new String[] { "風險承受度測驗" };
				}
				// Under AllowZoom the choice above is discarded. Others gets one entry when
				// sessionKey is null or "Y", and otherwise null.
				if (AppConfig.getAllowZoom()) {
					others = null;
					if (SessionInfo.getInstance().sessionKey == null || SessionInfo.getInstance().sessionKey.equals("Y")) {
						others = new String[] { "停損停利點通知" };
					}
				}
				map.put(getListTitles()[i], others);
				break;
			default:
				break;
			}
		}
		return map;
	}

	public boolean handleReturnCodeForActivity(Object obj) {
		return FundErrorHandler.handleReturnCodeForActivity(obj, this);
	}

	// ======== Button operation.
	@Override
	protected void onRowClick(Object type, AdapterView l, View v, final int position) {
		// set current action.
		currentFundAction = FundAction.Null;
		// Cleared before dispatch so a previous flow's action does not carry over. The new action
		// is set later in performAction or in the FI000401 reply.
		SslotpState.getInstance().setFundType(FundAction.Null);
		// type is the tag from getListTag and position is the row index within that section.
		switch ((FundBusinessType) type) {
		case Report:
			switch (position) {
			case 0:
				if (AppConfig.getUpdateCheck()) {
					start(FundList.this, FundAction.BalanceReport);
				} else {
					ActivityLauncher.startActivity(this, FundsBalanceReport.class);
				}
				break;
			// Row 1 depends on tempMode: the temp Report list has realized search at row 1, while
			// the normal list has smart report there.
			case 1:
				if (tempMode) {
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.RealizeSearch);
					} else {
						ActivityLauncher.startActivity(this, FundsRealizeBalanceSearch.class);
					}
				} else {
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.SmartReport);
					} else {
						ActivityLauncher.startActivity(this, SmartReportBalance.class);
					}
				}
				break;
			case 2:
				if (AppConfig.getUpdateCheck()) {
					start(FundList.this, FundAction.RealizeSearch);
				} else {
					ActivityLauncher.startActivity(this, FundsRealizeBalanceSearch.class);
				}
				break;
			}
			break;
		case Trans:
			// Trans and Appointment rows do nothing unless UiHelper.isAccountReady returns true.
			if (UiHelper.isAccountReady(this)) {
				switch (position) {
				case 0:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundsPurchase);
					} else {
						ActivityLauncher.startActivity(this, FundsPurchaseList.class);
					}
					break;
				case 1:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundRedeem);
					} else {
						ActivityLauncher.startActivityWithParcelable(this, FundRedeemAgreement.class, RedeemType.Once);
					}
					break;
				case 2:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundsConvert);
					} else {
						ActivityLauncher.startActivity(this, FundsConvertList.class);
					}
					break;
				}
			}
			break;
		case Appointment:
			if (UiHelper.isAccountReady(this)) {
				switch (position) {
				case 0:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundForwardSearch);
					} else {
						ActivityLauncher.startActivity(this, FundForwardSearch.class);
					}
					break;
				case 1:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundForwardPurchase);
					} else {
						// Without OTP, the forward purchase first sends FI000401; the agreement
						// screen opens only from onMessageReceived.
						showLoading();
						forwardPurchaseRequest.trnsType = "3";
						forwardPurchaseRequest.custId = SessionInfo.getInstance().getDeviceUuid();
						SessionInfo.getInstance().sendTelegram(this, forwardPurchaseRequest);
					}
					break;
				case 2:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundForwardRedeem);
					} else {
						ActivityLauncher.startActivityWithParcelable(this, FundRedeemAgreement.class, RedeemType.Forward);
					}
					break;
				case 3:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.FundForwardConvert);
					} else {
						ActivityLauncher.startActivityWithParcelable(this, FundConvertAgreement.class, FundConvertMode.Forward);
					}
					break;
				}
			}
			break;
		case Others:
			// Under AllowZoom, Others has at most one row, so row 0 opens FundBalanceAuditNotify
			// directly even when update check is on.
			if (AppConfig.getAllowZoom()) {
				switch (position) {
				case 0:
					ActivityLauncher.startActivity(this, FundBalanceAuditNotify.class);
					break;
				default:
					break;
				}
			} else {
				switch (position) {
				case 0:
					// With AllowCookies the risk test skips the account readiness check that the
					// else branch requires.
					if (AppConfig.getAllowCookies()) {
						if (AppConfig.getUpdateCheck()) {
							start(FundList.this, FundAction.RiskTest);
						} else {
							ActivityLauncher.startActivity(this, FundRiskTest.class);
						}
					} else {
						if (UiHelper.isAccountReady(this)) {
							if (AppConfig.getUpdateCheck()) {
								start(FundList.this, FundAction.RiskTest);
							} else {
								ActivityLauncher.startActivity(this, FundRiskTest.class);
							}
						}
					}
					break;
				case 1:
					if (AppConfig.getUpdateCheck()) {
						start(FundList.this, FundAction.AuditNotify);
					} else {
						ActivityLauncher.startActivity(this, FundBalanceAuditNotify.class);
					}
					break;
				}
			}
			break;
		}
	}

	/**
	 * Static, so the value outlives this activity instance. It is set when an FI000605 reply under
	 * AllowZoom carries a flag other than "Y"; onAfterInit then hides the last section.
	 */
	private static boolean stopLossNotified = false;

	/**
	 * Rebuilds the Others list from array, wrapping a MultiListAdapter in a DataAdapter. Under
	 * AllowZoom the passed array is replaced by the same rule getListDataMap uses, and a null
	 * result hides the last listContainer child instead of building an adapter.
	 */
	private void setOthersAdapter(String[] array) {
		if (AppConfig.getAllowZoom()) {
			array = null;
			if (SessionInfo.getInstance().sessionKey == null || SessionInfo.getInstance().sessionKey.equals("Y")) {
				array = new String[] { "停損停利點通知" };
			}
			if (array == null) {
				listContainer.getChildAt(listContainer.getChildCount() - 1).setVisibility(View.GONE);
				listContainer.requestLayout();
				listContainer.postInvalidate();
				return;
			}
		}
		DataAdapter adapter = new DataAdapter(this, new MultiListAdapter(getListView(FundBusinessType.Others.ordinal())));
		try {
			adapter.setData(array);
		} catch (UnsupportedTypeException e) {
			// The exception is only logged; the adapter is still attached with whatever data it
			// holds.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		getListView(FundBusinessType.Others.ordinal()).setAdapter(adapter);
		// Sets the list height from its children after the new data is in place, then asks the
		// container to lay out again.
		ViewUtils.setListViewHeightBasedOnChildren(getListView(FundBusinessType.Others.ordinal()));
		listContainer.requestLayout();
		listContainer.postInvalidate();

		// Refreshes every section list, not only Others.
		if (listViews != null) {
			for (final ListView innerListView : listViews) {
				innerListView.destroyDrawingCache();
				innerListView.invalidateViews();
				listContainer.bringChildToFront(innerListView);
				innerListView.requestLayout();
				innerListView.requestFocus();
			}
		}
	}

	private FI000605 stopLossQuery = new FI000605();

	/**
	 * Sends the request only while sessionKey is null. Once a reply stores setFlag, later calls
	 * send nothing and the stored flag decides the menu.
	 */
	private void queryStopLossStatus() {
		if (SessionInfo.getInstance().sessionKey == null) {
			showLoading();
			// Asks for page 0 with page size 2, sorted descending. The reply handler checks only
			// whether arraySize is above zero.
			stopLossQuery.pageSize = "2";
			stopLossQuery.pageNumber = "0";
			stopLossQuery.sortColName = "";
			stopLossQuery.sortDirection = "DESC";
			SessionInfo.getInstance().sendTelegram(this, stopLossQuery);
		}
	}

	// ============ Network.
	@Override
	public void requestData(IData obj, Handler handler) {
		// The message "what" is the FundDataType ordinal, which onMessageReceived maps back with
		// fromIndex; 100 is outside that range.
		if (obj instanceof FI000401) {
			handler.sendMessage(handler.obtainMessage(FundDataType.FI000401.ordinal(), obj));
		} else if (obj instanceof FI000605) {
			handler.sendMessage(handler.obtainMessage(FundDataType.FI000605.ordinal(), obj));
		} else {
			handler.sendMessage(handler.obtainMessage(100, obj));
		}
	}

	private boolean tempMode = false;

	@Override
	public void onMessageReceived(final int type, final Object val) {
		// Any type other than 0 or 1, such as the 100 from requestData, is handled as an error
		// response before fromIndex runs.
		if (type < 0 || type >= FundDataType.values().length) {
			// val must be an IData here. Its error code selects the dialog that FundErrorHandler
			// shows.
			FundErrorHandler.FundErrorCode code = FundErrorHandler.FundErrorCode.fromMessage(((IData) val).getErrCode());
			FundErrorHandler.showRiskTestDialog(this, code);
			dismissLoading();
			return;
		}
		switch (FundDataType.fromIndex(type)) {
		case FI000605:
			dismissLoading();
			final FI000605 rsp = (FI000605) val;
			// Notify that holdings reached a stop-loss / take-profit point.
			if (rsp.arraySize > 0) {
				// The first button runs AuditNotifyClickListener and the second runs
				// NoOpClickListener.
				DialogHelper.showCustomButtonsDialog(FundList.this, "",
						"\u60a8\u76ee\u524d\u6295\u8cc7\u7684\u6a19\u7684\uff0c\u5df2\u9054\u8a2d\u5b9a\u7684\u505c\u640d/\u505c\u5229\u9ede\uff0c\u82e5\u6b32\u4e86\u89e3\u8a73\u7d30\u6295\u8cc7\u72c0\u6cc1\uff0c\u8acb\u6309\u4e0b\u300c\u524d\u5f80\u67e5\u770b\u300d\u3002",
						"\u524d\u5f80\u67e5\u770b", "\u53d6\u6d88", new AuditNotifyClickListener(FundList.this),
						new NoOpClickListener(FundList.this));
			}
			// Stores setFlag in the shared session. getListDataMap, setOthersAdapter, onPushInEnd
			// and queryStopLossStatus all read this value afterwards.
			SessionInfo.getInstance().sessionKey = rsp.setFlag;
			if (AppConfig.getAllowZoom()) {
				// Under AllowZoom, a flag other than "Y" sets stopLossNotified, so the next
				// onAfterInit hides the Others section.
				if (!SessionInfo.getInstance().sessionKey.equals("Y")) {
					stopLossNotified = true;
				}
			}
			// set component based on setFlag
			if (SessionInfo.getInstance().sessionKey.equals("Y")) {
				setOthersAdapter(getResources().getStringArray(R.array.fund_business_type_others));
			} else {
				setOthersAdapter(new String[] { "風險承受度測驗" });
			}
			if (listViews != null) {
				for (final ListView innerListView : listViews) {
					innerListView.destroyDrawingCache();
					innerListView.invalidateViews();
					listContainer.bringChildToFront(innerListView);
					innerListView.requestLayout();
					innerListView.requestFocus();
				}
			}
			// Posted so the scroll to top runs after the layout changes requested by
			// setOthersAdapter.
			scrollContainer.post(new Runnable() {
				@Override
				public void run() {
					scrollContainer.fullScroll(View.FOCUS_UP);
				}
			});
			break;
		case FI000401:
			dismissLoading();
			// The action is set here, not in performAction, because the purchase screen opens only
			// after FI000401 returns.
			SslotpState.getInstance().setFundType(FundAction.FundForwardPurchase);
			// Opens the agreement in ForwardAmount mode, with FI000401 already answered.
			ActivityLauncher.startActivityWithParcelable(this, FundPurchaseAgreement.class, FundPurchaseType.ForwardAmount);
			break;
		default:
			FundErrorHandler.FundErrorCode code = FundErrorHandler.FundErrorCode.fromMessage(((IData) val).getErrCode());
			FundErrorHandler.showRiskTestDialog(this, code);
			break;
		}
		// Runs after every switch branch, so the cases that already dismissed the loading view
		// call it a second time.
		dismissLoading();
	}

	/**
	 * Ordinals are the Handler message codes; adding or reordering constants changes what
	 * requestData and onMessageReceived agree on.
	 */
	private enum FundDataType {
		FI000401,
		FI000605;

		/**
		 * Does no range check; callers must check the value first, as onMessageReceived does.
		 */
		public static FundDataType fromIndex(int value) {
			return values()[value];
		}
	}

	/**
	 * Runs at the end of onInit, after the stop-loss query has been sent but before its reply
	 * arrives.
	 */
	protected void onAfterInit() {
		if (AppConfig.getAllowZoom()) {
			if (stopLossNotified) {
				// Assumes the Others section is the last child of listContainer.
				listContainer.getChildAt(listContainer.getChildCount() - 1).setVisibility(View.GONE);
				listContainer.requestLayout();
				listContainer.postInvalidate();
			}
		}

		hideTrailingItems();
	}

	@Override
	public void onPushOutStart() {
		super.onPushOutStart();
		// save scroll pos.
		savedScrollY = scrollContainer.getScrollY();
	}

	// Hides the last three list sections in temp mode.
	private void hideTrailingItems() {
		if (tempMode) {
			// Counts from the end, so listContainer needs at least three children; getChildAt
			// returns null for an index below zero.
			listContainer.getChildAt(listContainer.getChildCount() - 3).setVisibility(View.GONE);
			listContainer.getChildAt(listContainer.getChildCount() - 2).setVisibility(View.GONE);
			listContainer.getChildAt(listContainer.getChildCount() - 1).setVisibility(View.GONE);
			listContainer.requestLayout();
			listContainer.postInvalidate();
		}
	}

	@Override
	public void onPushInEnd() {
		super.onPushInEnd();
		// A null sessionKey gives the full list here, matching getListDataMap. Only a stored value
		// other than "Y" gives the single item.
		if (SessionInfo.getInstance().sessionKey != null && !SessionInfo.getInstance().sessionKey.equals("Y")) {
			setOthersAdapter(new String[] { "風險承受度測驗" });
		} else {
			setOthersAdapter(getResources().getStringArray(R.array.fund_business_type_others));
		}
		if (listViews != null) {
			for (final ListView innerListView : listViews) {
				innerListView.destroyDrawingCache();
				innerListView.invalidateViews();
				listContainer.bringChildToFront(innerListView);
				innerListView.requestLayout();
				innerListView.requestFocus();
			}
		}
		// The saved offset is added to the current position. For example, a saved 300 with a
		// rebuilt page at 0 ends at 300. It is posted so it runs after the rebuilt lists are laid
		// out.
		scrollContainer.post(new Runnable() {
			@Override
			public void run() {
				scrollContainer.scrollBy(0, savedScrollY);
			}
		});
	}

	// ============ UI.
	@Override
	protected void setupViews() {
		// The layout must contain sc_container, which onInit looks up. activity is set to this for
		// base-class use.
		setContentView(R.layout.mutiple_list);
		activity = this;
	}

	@Override
	protected void onInit() {
		// In temp mode no query is sent and scrollContainer stays null.
		if (!tempMode) {
			queryStopLossStatus();
			scrollContainer = (ScrollView) findViewById(R.id.sc_container);
		}
		onAfterInit();

	}

	@Override
	protected View getRowView(Object type, Context btype, View cell, final Object item, int index) {
		// Inflates a new row for each call without reusing cell. The text comes from
		// item.toString().
		final View view = getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
		final TextView menuText = (TextView) view.findViewById(R.id.mobileService);
		menuText.setText(item.toString());
		return view;
	}

	@Override
	protected String getPageTitle() {
		return "基金業務";
	}

	@Override
	protected String getPageSubtitle() {
		return getResources().getString(R.string.backText);
	}

	@Override
	protected Object getListTag(int index) {
		// The tag returned here is the type that onRowClick receives.
		return FundBusinessType.fromIndex(index);
	}

	// -----------------------Base class end.

	// ====================SSLOTP call back.
	// ------ Action handler.

	@Override
	public void handleBackKey() {
		// Closes the menu directly without any other back handling.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// reset sslotp action.
		SslotpState.getInstance().setFundType(FundAction.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// set transaction type.
		SslotpState.getInstance().setTransactionType(TransactionType.Funds);

	}

	@Override
	protected void performAction(Object action) {
		// Non-FundAction values are ignored; the FundForwardPurchase case sets no action here
		// because onMessageReceived sets it.
		if (action instanceof FundAction) {
			final FundAction sslotpAction = (FundAction) action;
			// Each case records the same action in SslotpState, then opens the screen that
			// onRowClick opens when update check is off.
			switch (sslotpAction) {
			case BalanceReport:
				SslotpState.getInstance().setFundType(FundAction.BalanceReport);
				ActivityLauncher.startActivity(this, FundsBalanceReport.class);
				break;
			case SmartReport:
				SslotpState.getInstance().setFundType(FundAction.SmartReport);
				ActivityLauncher.startActivity(this, SmartReportBalance.class);
				break;
			case RealizeSearch:
				SslotpState.getInstance().setFundType(FundAction.RealizeSearch);
				ActivityLauncher.startActivity(this, FundsRealizeBalanceSearch.class);
				break;
			case FundsPurchase:
				SslotpState.getInstance().setFundType(FundAction.FundsPurchase);
				ActivityLauncher.startActivity(this, FundsPurchaseList.class);
				break;
			case FundRedeem:
				SslotpState.getInstance().setFundType(FundAction.FundRedeem);
				ActivityLauncher.startActivityWithParcelable(this, FundRedeemAgreement.class, RedeemType.Once);
				break;
			case FundsConvert:
				SslotpState.getInstance().setFundType(FundAction.FundsConvert);
				ActivityLauncher.startActivity(this, FundsConvertList.class);
				break;
			case FundForwardSearch:
				SslotpState.getInstance().setFundType(FundAction.FundForwardSearch);
				ActivityLauncher.startActivity(this, FundForwardSearch.class);
				break;
			case FundForwardPurchase:
				// Sends the same request as the direct path in onRowClick. The agreement screen
				// opens only from onMessageReceived.
				showLoading();
				forwardPurchaseRequest.trnsType = "3";
				forwardPurchaseRequest.custId = SessionInfo.getInstance().getDeviceUuid();
				SessionInfo.getInstance().sendTelegram(this, forwardPurchaseRequest);
				break;
			case FundForwardRedeem:
				SslotpState.getInstance().setFundType(FundAction.FundForwardRedeem);
				ActivityLauncher.startActivityWithParcelable(this, FundRedeemAgreement.class, RedeemType.Forward);
				break;
			case FundForwardConvert:
				SslotpState.getInstance().setFundType(FundAction.FundForwardConvert);
				ActivityLauncher.startActivityWithParcelable(this, FundConvertAgreement.class, FundConvertMode.Forward);
				break;
			case RiskTest:
				SslotpState.getInstance().setFundType(FundAction.RiskTest);
				ActivityLauncher.startActivity(this, FundRiskTest.class);
				break;
			case AuditNotify:
				SslotpState.getInstance().setFundType(FundAction.AuditNotify);
				ActivityLauncher.startActivity(this, FundBalanceAuditNotify.class);
				break;
			default:
				break;
			}
		}
	}
}
