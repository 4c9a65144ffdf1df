/*
 * Shows the list of medical fee payments that match one search, and opens the detail screen for a
 * payment. On push-in the screen sets up the nav bar and takes the search criteria from the static
 * searchData field, or from the launch parcel when that field is null. It then sends an FH000105
 * telegram. The reply reaches onResponse and is passed to the handler as message 0. The static
 * searchData stays set while the detail screen is open and is cleared by goBack.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FH000105;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.SearchTreatmentPayData;
import com.drateto.android.bk.parcel.TreatmentPayListData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

public class TreatmentPayList extends LoadingActivity {
	/**
	 * Static, so the value outlives this instance. bindViews fills it only when it is null, and
	 * openDetail passes it on to the detail screen.
	 */
	public static SearchTreatmentPayData searchData;
	/**
	 * Built in a field initializer, so createAdapter runs during construction, before
	 * onPushInStart.
	 */
	com.drateto.android.bk.genview.DataAdapter adapter = createAdapter();
	/**
	 * The row renderer reads this to tell first, middle and last rows apart. When it is null or
	 * holds one entry, no position background is set.
	 */
	protected ArrayList items;

	public ListView listView;
	
	/** 处理回传数据 */
	private Handler handler = new TreatmentPayListHandler(this);
	/** ListView元素的点击事件监听器 */
	AdapterView.OnItemClickListener itemClickListener = new TreatmentPayListItemClickListener(
			this);
	/** Navbar按钮点击事件监听器 */
	private ViewClickListener navClickListener = new TreatmentPayListNavListener(this, this);

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.treatments_already_pay_list);
		initTitleBar();
		bindViews();
		loadData();
	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		// 设置中间区域的标题栏内容
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "已繳醫療費查詢");
		// 设置左侧按钮标题为"返回"
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		// 注册导航栏
		NavBarHelper.setupNavBar(this);
		// The button is looked up after setupNavBar, and its clicks go to navClickListener.
		Button left = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		left.setOnClickListener(navClickListener);
	}

	/**
	 * 绑定页面元素
	 */
	private void bindViews() {
		// An existing value is kept, so a relaunch reuses the earlier search rather than the new
		// parcel until goBack clears it.
		if (searchData == null) {
			searchData = (SearchTreatmentPayData) ActivityLauncher.getParcelable(this);
		}
		listView = (ListView) this.findViewById(R.id.list_container);
	}

	/**
	 * 载入数据
	 */
	private void loadData() {
		showLoading();
		FH000105 fh000105 = new FH000105();
		// The customer id sent is the session's device UUID.
		fh000105.custId = SessionInfo.getInstance().getDeviceUuid();
		fh000105.startDate = searchData.startDate;
		fh000105.endDate = searchData.endDate;
		fh000105.hospitalId = searchData.hospitalId;
		fh000105.branchId = searchData.branchId;
		// The reply comes back through onResponse.
		SessionInfo.getInstance().sendTelegram(this, fh000105);
	}

	/**
	 * 执行返回动作
	 */
	final void goBack() {
		// Clearing the static field makes the next launch read its criteria from the launch
		// parcel.
		searchData = null;
		this.finish();
	}

	@Override
	public void onResponse(IData iData) {
		// Wraps the reply as the obj of a message with what 0, so it is processed on the handler's
		// looper thread.
		handler.sendMessage(handler.obtainMessage(0, iData));
	}

	/**
	 * 建立列表适配器
	 */
	protected DataAdapter createAdapter() {
		return new DataAdapter(this, new TreatmentListAdapter());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, with true returned, so the default back handling does not also
		// run after goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| event.getAction() == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void openDetail() {
		// Passes the shared searchData as the parcel; the detail screen reads eachPayment.trnsNo
		// from it.
		ActivityLauncher.startActivityWithParcelable(this,
				TreatmentPayListDetail.class, searchData);
	}

	private class TreatmentListAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
				Object data, int position) {
			TreatmentPayListData item = (TreatmentPayListData) data;
			LayoutInflater mInflater = getLayoutInflater();
			// Inflates a new row on every call and ignores the convertView that was passed in.
			convertView = mInflater.inflate(
					R.layout.treatment_list_inner, null);
			TextView paymentsDate = (TextView) convertView
					.findViewById(R.id.payments_date);
			TextView status = (TextView) convertView.findViewById(R.id.status);
			convertView.findViewById(R.id.divider).setVisibility(View.GONE);
			paymentsDate.setText(DateFormatter.formatDateTime(item.trnsDttm));
			// Blue only when the status equals the literal success text, red otherwise. A null
			// status throws here.
			if (item.status.equals("交易成功")) {
				status.setTextColor(getResources().getColor(R.color.bktcb_Blue));
			} else {
				status.setTextColor(getResources().getColor(R.color.bktcb_Red));
			}
			// A non-empty printTime adds the receipt-printed suffix, for example "交易成功,已印收據".
			if (item.printTime == null || "".equals(item.printTime)) {
				status.setText(item.status);
			} else {
				status.setText(item.status + "," + "已印收據");
			}
			// With 3 items, position 0 gets the first-row selector, position 2 the last-row
			// selector and position 1 the middle one. A single row gets none.
			if (items != null && items.size() > 1) {
				if (position == 0) {
					convertView
							.setBackgroundDrawable(context.getResources()
									.getDrawable(
											R.drawable.bktcb_listview_firstone_selector));
				} else if (position == items.size() - 1) {
					convertView
							.setBackgroundDrawable(context.getResources()
									.getDrawable(
											R.drawable.bktcb_listview_lastone_selector));
				} else {
					convertView
							.setBackgroundDrawable(context.getResources()
									.getDrawable(
											R.drawable.bktcb_listview_middle_selector));
				}
			}
			return convertView;
		}

	}

}
