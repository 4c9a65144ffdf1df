/*
 * Final risk-test page, showing the detailed risk description from the parcelled test data. The
 * confirm button, the navigation-bar back button and the hardware back key all refresh the current
 * tab and open the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundRiskTestData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;

public class RiskTestResult extends LoadingActivity {

	private FundRiskTestData testData;

	private ViewClickListener clickListener = new RiskTestResultListener(this, this);

	private void putPageExtras() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "風險承受度測驗表");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		((TextView) findViewById(R.id.risk_type_decribe)).setText("" + testData.detailDesc);

		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

		findViewById(R.id.confirm).setOnClickListener(clickListener);
	}

	final void returnToFundList() {
		// The tab is refreshed before the fund list starts.
		TabNavigator.refreshCurrentTab();
		startActivity(new Intent(this, FundList.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back is consumed here and true is returned; every other key goes to the superclass,
		// which decides the result.
		if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK) {
			returnToFundList();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onResponse(IData data) {

	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The layout must be set before bindViews looks up its views.
		setContentView(R.layout.funds_risk_test_result);
		testData = (FundRiskTestData) ActivityLauncher.getParcelable(this);
		putPageExtras();
		bindViews();
	}

}
