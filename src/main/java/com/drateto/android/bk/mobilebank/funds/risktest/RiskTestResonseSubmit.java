/*
 * Shows the tester's risk type and description. From here the tester can confirm the answers,
 * retake the test or close the page. On entry it reads the parcelled test data, binds the views,
 * clears the XML builder and shows an alert with the score and type. Submit sends an FI000604
 * request of type "2" that carries the background codes and the rebuilt answer XML. The response
 * updates the test data, which then goes to the result page.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FI000604;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundRiskTestData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

public class RiskTestResonseSubmit extends BaseDataActivity {

	private FundRiskTestData testData;

	private TextView riskTypeView, riskDescView;

	private ViewClickListener clickListener = new RiskTestSubmitListener(this, this);


	private void putPageExtras() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "風險承受度測驗表");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		riskTypeView = (TextView) findViewById(R.id.risk_type);
		riskDescView = (TextView) findViewById(R.id.risk_type_decribe);
		
		riskTypeView.setText(testData.rtTypeDesc);
		riskDescView.setText(testData.detailDesc);

		findViewById(R.id.submit).setOnClickListener(clickListener);
		findViewById(R.id.reset).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
	}

	/**
	 * Closes the page; non-VIP testers get one more finish() call than VIP testers.
	 */
	final void closeByVipFlag() {
		if (testData.vipFlag) {
			finish();
			finish();
		} else {
			finish();
			finish();
			finish();
		}
	}

	final void submitAnswers() {
		showProgress();

		// A fresh request is built each time, so no state carries over from an earlier submit.
		FI000604 request = new FI000604();
		request.custId = SessionInfo.getInstance().getDeviceUuid();
		request.type = "2";
		// A null code becomes an empty string, so the request fields always hold a value even when
		// no background question was answered.
		request.eduLevel = testData.eduLevel == null ? "" : testData.eduLevel;
		request.familyIncome = testData.familyIncome == null ? "" : testData.familyIncome;
		RiskTestXmlBuilder.buildResultXml(testData.responseAnswerList);
		SessionInfo.getInstance().sendTelegram(this, request);
	}

	@Override
	public void onResponse(int id, Object obj) {
		FI000604 response = (FI000604) obj;
		testData.score = response.score;
		testData.rtType = response.rtType;
		testData.rtTypeDesc = response.rtTypeDesc;
		testData.detailDesc = response.detailDesc;
		// The XML state is cleared once the server has answered and before the result page opens.
		RiskTestXmlBuilder.reset();
		dismissProgress();
		ActivityLauncher.startActivityWithParcelable(this, RiskTestResult.class, testData);
	}

	@Override
	public void sendRequest(IData data, Handler handler) {
		Message msg = handler.obtainMessage(0, data);
		handler.sendMessage(msg);
	}

	@Override
	public void onBackKey() {
		closeByVipFlag();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_risk_test_submit);
		testData = (FundRiskTestData) ActivityLauncher.getParcelable(this);
		putPageExtras();
		bindViews();
		RiskTestXmlBuilder.reset();
		// The score and risk type make up the alert's title, and its message is empty.
		DialogHelper.showAlertDialog(this, "總分數：" + testData.score + " ，您是屬於" + testData.rtTypeDesc, "");
	}

}
