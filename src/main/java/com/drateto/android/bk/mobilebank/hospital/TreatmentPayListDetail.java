/*
 * Shows the detail of one paid medical fee transaction. On push-in, initData sets up the nav bar
 * and reads the SearchTreatmentPayData from the launch parcel. bindViews caches the views and
 * wires the detail button to the nav listener. loadDetail then sends an FH000106 telegram keyed by
 * the selected payment's transaction number. The reply reaches onResponse and is forwarded to the
 * handler as message 0. goBack finishes this screen and starts the list screen again.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.SearchTreatmentPayData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

public class TreatmentPayListDetail extends LoadingActivity {
	ArrayList records;
	/** 从上一页传入的查询数据 */
	private SearchTreatmentPayData searchData;
	/** 查询回来的详细数据 */
	FH000106 detailData;
	/** 交易状态的TextView */
	TextView statusView;
	/** 交易序号的TextView */
	TextView serialNumberView;
	/** 交易时间的TextView */
	TextView transTimeView;
	/** 交易存出人的TextView */
	TextView transOutPersonView;
	/** 交易金额的TextView */
	TextView amountView;
	/** 印收据时间的TextView */
	TextView printTimeView;
	/** 交易结果的LinearLayout */
	LinearLayout paymentResultContainer;
	/** 印收据时间的LinearLayout */
	LinearLayout printTimeContainer;
	/** 详细信息的Button */
	Button detailUrlButton;
	/** 处理回传数据 */
	private Handler handler = new TreatmentPayListDetailHandler(this);
	/** Navbar按钮点击事件监听器 */
	ViewClickListener navClickListener = new TreatmentPayListDetailNavListener(this,this);
	/** 异步回调接口 */
	OperationCallback callback = new TreatmentPayListDetailStoreCallback(this);

	@Override
	public void onPushInStart() {
		// loadDetail reads searchData set in initData, and bindViews needs the layout, so these
		// steps must keep this order.
		super.onPushInStart();
		setContentView(R.layout.treatments_pay_detail);
		initData();
		bindViews();
		loadDetail();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 设置中间区域的标题栏内容
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易明細");
		// 设置左侧按钮标题为"返回"
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		// 注册导航栏
		NavBarHelper.setupNavBar(this);
		Button left = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		left.setOnClickListener(navClickListener);
		// Read from the parcel on every push-in, unlike the list screen's static copy. The parcel
		// must carry eachPayment, or loadDetail throws.
		searchData = (SearchTreatmentPayData) ActivityLauncher
				.getParcelable(this);
	}

	/**
	 * 绑定各元素至UI
	 */
	private void bindViews() {
		statusView = (TextView) findViewById(R.id.status);
		serialNumberView = (TextView) findViewById(R.id.serial_number);
		transTimeView = (TextView) findViewById(R.id.trans_time);
		transOutPersonView = (TextView) findViewById(R.id.trans_out_person);
		amountView = (TextView) findViewById(R.id.trans_amount);
		printTimeView = (TextView) findViewById(R.id.trans_print_time);
		paymentResultContainer = (LinearLayout) findViewById(R.id.payment_result_container);
		printTimeContainer = (LinearLayout) findViewById(R.id.trans_print_time_container);
		detailUrlButton = (Button) findViewById(R.id.detailInfoURLButton);
		// The detail button and the nav back button share one listener.
		detailUrlButton.setOnClickListener(navClickListener);
	}

	/**
	 * 载入详细信息
	 */
	private void loadDetail() {
		showLoading();
		FH000106 fh000106 = new FH000106();
		// The customer id is the session's device UUID, as on the list screen.
		fh000106.custId = SessionInfo.getInstance().getDeviceUuid();
		// Only the transaction number of the payment chosen on the list identifies the record.
		fh000106.trnsNo = searchData.eachPayment.trnsNo;
		SessionInfo.getInstance().sendTelegram(this, fh000106);
	}

	/**
	 * 执行查询更多信息的动作
	 */
	final void openDetailUrl() {
		// Uses the URL held in detailData. While detailData is still null, this call throws.
		UiHelper.openUri(this, detailData.detailInfoURL);
	}

	/**
	 * 执行返回动作
	 */
	final void goBack() {
		finish();
		finish();
		// The new list instance gets no parcel, so it relies on TreatmentPayList.searchData still
		// holding the earlier search.
		Intent intent = new Intent(TreatmentPayListDetail.this,TreatmentPayList.class);
		startActivity(intent);
	}

	@Override
	public void onResponse(IData iData) {
		// Hands the reply to the handler as message 0, the same way the list screen does.
		handler.sendMessage(handler.obtainMessage(0, iData));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed with true, so only goBack runs and the default back handling is
		// skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| event.getAction() == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
