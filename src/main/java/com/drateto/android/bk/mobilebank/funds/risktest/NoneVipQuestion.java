/*
 * Asks the non-VIP tester two background questions, education and family income, and then sends
 * them with the test answers. On entry the page reads the parcelled test data, sets up the
 * navigation bar, binds the views and clears the shared XML builder. Tapping a field fills the one
 * option adapter and opens a list dialog. That dialog's listener writes the chosen text into the
 * field and a one-based code into the request. Calculate checks that both fields are filled, then
 * sends an FI000604 request of type "1". The response is copied into the test data, which is
 * passed on to the submit page.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FI000604;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundRiskTestData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

public class NoneVipQuestion extends BaseDataActivity {

	/**
	 * Package-visible because the dialog listeners write the chosen option text into these views.
	 */
	TextView educationView, salaryView;

	/**
	 * One adapter serves both dialogs; setOptions swaps its data before each dialog opens.
	 */
	private DataAdapter optionAdapter = new DataAdapter(this, new ServiceViewProvider());

	private FundRiskTestData testData;

	String[] educationOptions = new String[] { "國中以下", "高中", "大學", "研究所以上", };
	String[] salaryOptions = new String[] { "100萬元以下", "100~300萬元", "300~500萬元", "500萬元以上", };

	/**
	 * Filled in stages: eduLevel and familyIncome come from the dialog picks, and custId and type
	 * are set at submit time.
	 */
	FI000604 request = new FI000604();

	private ViewClickListener clickListener = new NoneVipQuestionListener(this, this);

	public enum QuestionType {
		Education, Salary
	}

	/**
	 * Fills the option list for the given question and shows it in a dialog.
	 */
	void selectQuestion(QuestionType type) {
		switch (type) {
		case Education:
			setOptions(educationOptions);
			DialogHelper.showListDialog(this, optionAdapter, "請協助填寫答案", new EducationDialogListener(this));
			break;
		case Salary:
			setOptions(salaryOptions);
			DialogHelper.showListDialog(this, optionAdapter, "請協助填寫答案", new SalaryDialogListener(this));
			break;
		default:
			break;
		}

	}

	/**
	 * An UnsupportedTypeException is only logged, and the dialog then opens with whatever data the
	 * adapter already held.
	 */
	private void setOptions(String[] options) {
		try {
			optionAdapter.setData(options);
			optionAdapter.notifyDataSetChanged();
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}

	private void putPageExtras() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "風險承受度測驗表");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		educationView = (TextView) findViewById(R.id.education);
		salaryView = (TextView) findViewById(R.id.salary);

		educationView.setOnClickListener(clickListener);
		salaryView.setOnClickListener(clickListener);

		findViewById(R.id.previous).setOnClickListener(clickListener);
		findViewById(R.id.calculate).setOnClickListener(clickListener);

		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
	}

	final boolean validateAnswers() {
		boolean isValid = false;
		// Education is checked first, so at most one alert is shown even when both fields are
		// empty.
		if ("".equals(educationView.getText().toString())) {
			DialogHelper.showAlertDialog(this, "訊息", "請協助填寫答案");
		} else if ("".equals(salaryView.getText().toString())) {
			DialogHelper.showAlertDialog(this, "訊息", "請協助填寫答案");
		} else {
			isValid = true;
		}
		return isValid;
	}

	final void submitAnswers() {
		showProgress();
		request.custId = SessionInfo.getInstance().getDeviceUuid();
		request.type = "1";
		// The answers are written into RiskTestXmlBuilder's static resultXml before the telegram
		// is sent.
		RiskTestXmlBuilder.buildResultXml(testData.responseAnswerList);
		SessionInfo.getInstance().sendTelegram(this, request);
	}

	@Override
	public void onResponse(int id, Object obj) {
		FI000604 response = (FI000604) obj;
		// The flag is cleared so the submit page closes through its non-VIP branch, and the
		// request's codes are kept for that page's type "2" request.
		testData.vipFlag = false;
		testData.score = response.score;
		testData.rtType = response.rtType;
		testData.rtTypeDesc = response.rtTypeDesc;
		testData.detailDesc = response.detailDesc;
		testData.eduLevel = request.eduLevel;
		testData.familyIncome = request.familyIncome;
		dismissProgress();
		ActivityLauncher.startActivityWithParcelable(this, RiskTestResonseSubmit.class, testData);
	}

	@Override
	public void sendRequest(IData data, Handler handler) {
		// Hands the data to the handler as a message with what 0.
		Message msg = handler.obtainMessage(0, data);
		handler.sendMessage(msg);
	}

	@Override
	public void onBackKey() {
		finish();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_risk_background_research);
		testData = (FundRiskTestData) ActivityLauncher.getParcelable(this);
		putPageExtras();
		bindViews();
		// Clears any XML state left over from an earlier run each time the page is entered.
		RiskTestXmlBuilder.reset();
	}

}
