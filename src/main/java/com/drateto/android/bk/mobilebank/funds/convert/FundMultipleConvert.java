/*
 * Drives a screen that splits one fund holding, read from the launching intent as
 * FundsConvertPreivewData, into up to three conversion targets. onPushInStart copies the holding
 * into requestFI000511 and sends an FI000502 request. Replies come through onResponse and
 * dispatchData to replyHandler. The FI000502 reply stores the account list and the risk ceiling
 * maxRiskLevel, then sends FI000402, whose reply fills the company and fund lists that the pick
 * dialogs show. Choices for each row are kept in selectedRisks, keyed by ConvertSlot, and
 * validateConvert checks the rows in order before copying amounts and flags into pageConvertData
 * and calling goToApply.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseOption;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseParams;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.FI000402;
import com.drateto.android.bk.object.FI000502;
import com.drateto.android.bk.object.FI000511;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.parcel.SelectRiskData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import vc.android.security.component.diagnostics.Debuk;

public class FundMultipleConvert extends WaitingScreen {

	/**
	 * Codes for the two reply types this screen parses. A constant's ordinal is the message code
	 * that dispatchData posts, so FI000402 is 0 and FI000502 is 1.
	 */
	private enum ResponseType {
		FI000402, FI000502;

		public static ResponseType fromIndex(int i) {
			// Indexes values() directly, so only 0 and 1 are accepted; any other code, such as
			// 8888602, throws ArrayIndexOutOfBoundsException.
			return ResponseType.values()[i];
		}
	}

	/**
	 * The three target rows on the screen and the keys of selectedRisks. validateConvert requires
	 * One before Two and Two before Third.
	 */
	public enum ConvertSlot {
		One, Two, Third
	}

	/**
	 * Chooses which list getOptions turns into dialog rows.
	 */
	enum ListType {
		TrnsAcct, FundCompany, FundTarget
	}

	/**
	 * One request object is reused for each send; requestTrnsAcct overwrites its fields before
	 * sending.
	 */
	protected FI000502 trnsAcctRequest = new FI000502(); // 信託帳號request
	private FI000402 fundListResponse; // fund_list
	protected FundsConvertPreivewData preview;
	/**
	 * Filled from the FI000502 reply; getOptions formats each entry for the TrnsAcct list.
	 */
	protected ArrayList<String> trnsAcctList = new ArrayList<String>(); // 用以儲存信託帳號
	protected TextView fundCodeText; // 查詢資料
	protected TextView fundNameText; // 查詢資料
	protected TextView transCodeText;
	protected TextView trustAcntText;
	protected TextView currencyText; // 商品幣別
	protected TextView invenAmountText;
	protected TextView unitText;
	protected TextView convertIntroText; // 按下連結至轉換說明
	protected ImageView convertIntroLink;
	protected TextView amountAccountText; // 約定扣款帳號
	protected TextView describeLinkText;
	/**
	 * Replaced by each FI000402 reply that carries funds. Its amount field holds the risk value,
	 * and date, channel and status hold the currency, the high-yield flag and the own-fund flag.
	 */
	protected ArrayList<PurchaseParams> fundItems = new ArrayList<PurchaseParams>(); // 基金標的list
	/**
	 * Filled from FI000402 replies, with title as the company code and value as the company name.
	 * Entries are appended, and only clearLists empties it.
	 */
	protected ArrayList<PurchaseOption> companyList = new ArrayList<PurchaseOption>(); // 基金公司list
	protected String fund09Url = ""; // 連結網址
	protected String fund08Url = ""; // 連結網址

	protected TextView convertOneCurrency;
	protected EditText convertOneAmount;
	protected TextView fundOneCompany;
	protected TextView fundOneTarget;
	protected Button clearTwoButton;
	protected TextView convertTwoCurrency;
	protected EditText convertTwoAmount;
	protected TextView fundTwoCompany;
	protected TextView fundTwoTarget;
	protected Button clearThirdButton;
	protected TextView convertThirdCurrency;
	protected EditText convertThirdAmount;
	protected TextView fundThirdCompany;
	protected TextView fundThirdTarget;
	protected FundsConvertData pageConvertData = new FundsConvertData();
	/**
	 * Set from the rtType of the FI000502 reply. validateConvert blocks any row whose
	 * selectRiskType is above it, and while it is still 0 any positive type is above it.
	 */
	protected int maxRiskLevel = 0;
	protected int unusedCount = 0;
	protected String defaultUrl = "";
	/**
	 * A row with no entry means no target is chosen there; showAuthType then gives 0 and
	 * fundCodeOf gives "".
	 */
	HashMap<ConvertSlot, SelectRiskData> selectedRisks = new HashMap<ConvertSlot, SelectRiskData>();

	// 空字串視為 0
	double parseAmount(String value) {
		// "12.5" gives 12.5 and "" gives 0.0. Text that is not a number, such as "1,000" with its
		// comma, makes Double.parseDouble throw NumberFormatException, and a null value throws
		// before any parsing.
		return value.equals("") ? 0.0 : Double.parseDouble(value);
	}

	/**
	 * Gives the risk type of the row's chosen fund, or 0 when the row has no entry in
	 * selectedRisks.
	 */
	private int showAuthType(ConvertSlot slot) {
		return selectedRisks.get(slot) != null ? selectedRisks.get(slot).selectRiskType
				: 0;
	}

	
	/**
	 * Builds the record stored for a row. The display type and texts come from the caller and the
	 * code and name from the fund, which must not be null.
	 */
	SelectRiskData buildSelectRisk(int displayType,
			String selectRiskTitle, String selectRiskContent,
			PurchaseParams fund) {
		SelectRiskData result = new SelectRiskData();
		result.selectRiskType = displayType;
		result.selectRisk = selectRiskTitle;
		result.selectRiskTypeDescribe = selectRiskContent;
		result.fundCode = fund.fundCode;
		result.fundName = fund.fundName;
		return result;
	}

	/**
	 * Gives "" for an empty row, which the duplicate check in validateConvert skips.
	 */
	String fundCodeOf(ConvertSlot slot) {
		return selectedRisks.get(slot) != null ? selectedRisks.get(slot).fundCode
				: "";
	}
	
	/**
	 * Shows the company list when it has entries. Otherwise it sends FI000402 again without a
	 * company filter, so the list can be picked on a later tap once the reply fills companyList.
	 * The id goes to the dialog listener to tell which row was tapped.
	 */
	void pickCompany(int id) {
		if (companyList.size() > 0) {
			DialogHelper.showListDialog(this, getAdapter(ListType.FundCompany),
					"請選擇基金公司", riskDialogListener(id));
			return;
		}
		hideLoading();
		queryFund("", preview.fundCode);
	}

	final void pickTarget(int id) {
		if (fundItems.size() > 0) {
			// Rows two and three need their company chosen first; row one is not checked here.
			if (fundTwoCompany.getText().toString().equals("")
					&& id == R.id.fund_two_target) {
				DialogHelper.showAcknowledgeDialog(this, "請選擇標的(2)「基金公司」。");
			}else if (fundThirdCompany.getText().toString().equals("")
					&& id == R.id.fund_third_target) {
				DialogHelper.showAcknowledgeDialog(this, "請選擇標的(3)「基金公司」。");
			} else {
				DialogHelper.showListDialog(this, getAdapter(ListType.FundTarget),
						"請選擇基金標的", riskDialogListener(id));
			}
			return;
		}
		// With an empty fund list this sends the same query as pickCompany, not one for the chosen
		// company.
		hideLoading();
		queryFund("", preview.fundCode);
	}

	/**
	 * One adapter is shared by every list dialog. Each buildAdapter call replaces its data, so the
	 * adapter holds only the list built last.
	 */
	protected DataAdapter adapter = new DataAdapter(this,
			new ServiceViewProvider());

	public BaseAdapter buildAdapter(Object data) {
		// When setData rejects the type, the error is logged and the adapter is returned still
		// holding its previous data.
		try {
			adapter.setData(data);
			adapter.notifyDataSetChanged();
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		return adapter;
	}

	public BaseAdapter getAdapter(ListType type) {
		return buildAdapter(getOptions(type));
	}

	/**
	 * Empties the three lists; companyList is emptied only here.
	 */
	private void clearLists() {
		trnsAcctList.clear();
		fundItems.clear();
		companyList.clear();
	}

	/**
	 * Must run before fillPreview and validateConvert, which write into requestFI000511 and
	 * highRiskFund. custId comes from the session's device id.
	 */
	private void initRequest() {
		pageConvertData.requestFI000511 = new FI000511();
		pageConvertData.requestFI000511.custId = SessionInfo.getInstance()
				.getDeviceUuid();
		pageConvertData.highRiskFund = new ArrayList<SelectRiskData>();

	}

	private void fillPreview() {

		// Mode 0 is Context.MODE_PRIVATE. When a key is missing, the value from SessionInfo is
		// used instead.
		SharedPreferences preferences = getSharedPreferences("TcbTelData", 0);

		ViewUtils.setUnderlinedText(describeLinkText, "點選查看基金轉換說明");

		fund09Url = preferences.getString("FUND09_URL",
				SessionInfo.getInstance().memo);
		fund08Url = preferences.getString("FUND08_URL",
				SessionInfo.getInstance().fund08DefaultUrl);

		fundCodeText.setText(preview.fundCode); // 基金代碼
		fundNameText.setText(preview.fundName); // 商品基金名稱
		transCodeText.setText(preview.transCode); // 交易代碼
		trustAcntText.setText(AmountFormatter
				.formatDateSeparated(preview.trustAcnt)); // 信託帳號
		currencyText.setText(preview.iNCurrency); // 商品幣別

		unitText.setText(AmountFormatter.formatDecimal(preview.unit, 4)); // 單位數
		// NTD and JPY amounts are shown as integers and other currencies through
		// formatAmountOrZero. iNCurrency must not be null here.
		if (preview.iNCurrency.equals("NTD") || preview.iNCurrency.equals("JPY")) {
			invenAmountText.setText(AmountFormatter
					.formatIntegerAmount(preview.invenAmount)); // 信託本金

		} else {
			invenAmountText.setText(
					AmountFormatter.formatAmountOrZero(preview.invenAmount));
		}

		// Copies the holding into the submit request. Its whole amount and unit count go in here,
		// and validateConvert later adds the amount for each target.
		pageConvertData.requestFI000511.trustAcnt = preview.trustAcnt;
		pageConvertData.requestFI000511.transCode = preview.transCode;
		pageConvertData.requestFI000511.fundCode = preview.fundCode;
		pageConvertData.requestFI000511.investType = preview.investType;
		pageConvertData.requestFI000511.inCurrency = preview.iNCurrency;
		pageConvertData.requestFI000511.amount = preview.invenAmount;
		pageConvertData.requestFI000511.unit = preview.unit;
		pageConvertData.requestFI000511.redeemType = "2";
	}

	private void prepareNoop() {
	}

	private void returnToPrevious() {
		// The extras are put on the intent before setupNavBar is called, so the title and back
		// text are in place when it runs.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Multiple.description);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));

		// 設定navBar的標題及左側button
		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		fundCodeText = (TextView) findViewById(R.id.fundCode);
		fundNameText = (TextView) findViewById(R.id.fundName);
		transCodeText = (TextView) findViewById(R.id.transCode);
		trustAcntText = (TextView) findViewById(R.id.trustAcnt);
		amountAccountText = (TextView) findViewById(R.id.amount_account);
		currencyText = (TextView) findViewById(R.id.invenAmount_currency);
		invenAmountText = (TextView) findViewById(R.id.invenAmount);
		unitText = (TextView) findViewById(R.id.unit);
		convertIntroText = (TextView) findViewById(R.id.convet_way_introduce_text);
		convertIntroLink = (ImageView) findViewById(R.id.convet_way_introduce_link);

		convertOneCurrency = (TextView) findViewById(R.id.convert_one_amount_currency);
		convertOneAmount = (EditText) findViewById(R.id.convert_one_amount);
		fundOneCompany = (TextView) findViewById(R.id.fund_one_company);
		fundOneTarget = (TextView) findViewById(R.id.fund_one_target);
		clearTwoButton = (Button) findViewById(R.id.clear_two);
		convertTwoCurrency = (TextView) findViewById(R.id.convert_two_amount_currency);
		convertTwoAmount = (EditText) findViewById(R.id.convert_two_amount);
		fundTwoCompany = (TextView) findViewById(R.id.fund_two_company);
		fundTwoTarget = (TextView) findViewById(R.id.fund_two_target);
		clearThirdButton = (Button) findViewById(R.id.clear_third);
		convertThirdCurrency = (TextView) findViewById(R.id.convert_third_amount_currency);
		convertThirdAmount = (EditText) findViewById(R.id.convert_third_amount);
		fundThirdCompany = (TextView) findViewById(R.id.fund_third_company);
		fundThirdTarget = (TextView) findViewById(R.id.fund_third_target);
		describeLinkText = (TextView) findViewById(R.id.describe_link);
		// The same watcher object listens to all three amount fields.
		convertOneAmount.addTextChangedListener(amountWatcher);
		convertTwoAmount.addTextChangedListener(amountWatcher);
		convertThirdAmount.addTextChangedListener(amountWatcher);
	}

	/**
	 * Field initializers run when the object is built, so the watcher exists before onPushInStart
	 * calls bindViews.
	 */
	private TextWatcher amountWatcher = new MultipleConvertTextWatcher(this);

	private void refreshIfLoggedIn() {
		// onResumeSetup runs only when getUpdateCheck is true, the same flag that chooses the
		// submit path in validateConvert and goToApply.
		if (AppConfig.getUpdateCheck()) {
			onResumeSetup();
		}
	}

	private void requestTrnsAcct() {
		// Loading is hidden before the request is sent, and the reply arrives later through
		// onResponse.
		this.hideLoading();
		trnsAcctRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		trnsAcctRequest.currency = "";
		trnsAcctRequest.trnsType = "4";

		SessionInfo.getInstance().sendTelegram(this, trnsAcctRequest); // 送出
	}

	private void bindListeners() {
		convertIntroText.setOnClickListener(clickListener);
		convertIntroLink.setOnClickListener(clickListener);
		amountAccountText.setOnClickListener(clickListener);
		describeLinkText.setOnClickListener(clickListener);
		fundOneCompany.setOnClickListener(clickListener);
		fundOneTarget.setOnClickListener(clickListener);
		clearTwoButton.setOnClickListener(clickListener);
		fundTwoCompany.setOnClickListener(clickListener);
		fundTwoTarget.setOnClickListener(clickListener);
		clearThirdButton.setOnClickListener(clickListener);
		fundThirdCompany.setOnClickListener(clickListener);
		fundThirdTarget.setOnClickListener(clickListener);
		findViewById(R.id.describe_link_icon).setOnClickListener(clickListener);

		// Every clickable view shares the one clickListener, which gets the tapped view.
		findViewById(R.id.confirm).setOnClickListener(clickListener);
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				clickListener);
	}

	protected ViewClickListener clickListener = new MultipleConvertClickListener(this, this);

	/**
	 * Flags for each row, compared with "Y" on submit. They start empty, which counts as not Y.
	 */
	String hiIncomeOne = "";
	String hiIncomeTwo = "";
	String hiIncomeThird = "";
	String ourFundOne = "";
	String ourFundTwo = "";
	String ourFundThird = "";

	final void validateConvert() {
		// Commas are stripped first, so "1,000" becomes "1000" and parses.
		String convertOne = convertOneAmount.getText().toString().replace(",", "").trim();
		String convertTwo = convertTwoAmount.getText().toString().replace(",", "").trim();
		String convertThird = convertThirdAmount.getText().toString().replace(",", "").trim();

		double amount_one = 0;
		double amount_two = 0;
		double amount_third = 0;
		// Parsing stops at the first text that fails and leaves that amount and later ones at 0.
		// For "500", "" and "200" the sum is 500+0+0. An empty first amount leaves all three at 0,
		// but that case is rejected by the next checks before the sum is used.
		try {
			amount_one = Double.parseDouble(convertOne);
			amount_two = Double.parseDouble(convertTwo);
			amount_third = Double.parseDouble(convertThird);
		} catch (Exception e) {
		}

		int riskOne = showAuthType(ConvertSlot.One);
		int riskTwo = showAuthType(ConvertSlot.Two);
		int riskThird = showAuthType(ConvertSlot.Third);

		String fundOne = fundCodeOf(ConvertSlot.One);
		String fundTwo = fundCodeOf(ConvertSlot.Two);
		String fundThird = fundCodeOf(ConvertSlot.Third);

		// The checks run in a fixed order, and only the first failure is shown.
		if (amountAccountText.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇「約定扣款帳號」。");
		} else if (convertOne.equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請輸入標的一「轉換金額」。");
		} else if (amount_one + amount_two + amount_third > Double
				.parseDouble(preview.invenAmount)) {
			DialogHelper.showAcknowledgeDialog(this, "轉換金額必須小於信託本金。");
		} else if (fundOneCompany.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇標的一「基金公司」。");
		} else if (fundOneTarget.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇標的一「基金標的」。");
		} else if (fundTwoTarget.getText().toString().equals("")
				&& fundTwoCompany.getText().toString().equals("")
				|| !convertTwo.equals("")) {
			if (!convertTwo.equals("")
					&& fundTwoCompany.getText().toString().equals("")) {
				DialogHelper.showAcknowledgeDialog(this, "請輸入標的二的「基金公司」。");
			} else if (!convertTwo.equals("")
					&& fundTwoTarget.getText().toString().equals("")) {
				DialogHelper.showAcknowledgeDialog(this, "請輸入標的二的「基金標的」。");
			} else if (fundThirdTarget.getText().toString().equals("")
					&& fundThirdCompany.getText().toString().equals("")
					|| !convertThird.equals("")) {
				if (!convertThird.equals("")
						&& fundThirdCompany.getText().toString().equals("")) {
					DialogHelper.showAcknowledgeDialog(this, "請輸入標的三的「基金公司」。");
				} else if (!convertThird.equals("")
						&& fundThirdTarget.getText().toString().equals("")) {
					DialogHelper.showAcknowledgeDialog(this, "請輸入標的三的「基金標的」。");
				}else if (convertTwo.equals("")
						&& fundTwoCompany.getText().toString().equals("")
						&& fundTwoTarget.getText().toString().equals("")
						&& (!convertThirdAmount.getText().toString().equals("") 
						|| !fundThirdCompany.getText().toString().equals("")
						|| !fundThirdTarget.getText().toString().equals(""))) {
					DialogHelper.showAcknowledgeDialog(this, "請先輸入標的二。");
				}else if (!fundOne.equals("") && (fundOne.equals(fundTwo)
						|| fundOne.equals(fundThird))
						|| !fundTwo.equals("") && fundTwo.equals(fundThird)) {
					DialogHelper.showAcknowledgeDialog(this, "轉換標的請勿重。");
				}else if (riskOne > maxRiskLevel || riskTwo > maxRiskLevel
						|| riskThird > maxRiskLevel) {

					String selectRisk = "";
					String fundName = "";
					String SelectRiskTypeDescribe = "";
					if (riskOne > maxRiskLevel) {
						selectRisk = selectedRisks.get(ConvertSlot.One).selectRisk;
						fundName = selectedRisks.get(ConvertSlot.One).fundName;
						SelectRiskTypeDescribe = selectedRisks.get(ConvertSlot.One).selectRiskTypeDescribe;
					} else if (riskTwo > maxRiskLevel) {
						selectRisk = selectedRisks.get(ConvertSlot.Two).selectRisk;
						fundName = selectedRisks.get(ConvertSlot.Two).fundName;
						SelectRiskTypeDescribe = selectedRisks.get(ConvertSlot.Two).selectRiskTypeDescribe;					
					} else if (riskThird > maxRiskLevel) {
						selectRisk = selectedRisks.get(ConvertSlot.Third).selectRisk;
						fundName = selectedRisks.get(ConvertSlot.Third).fundName;
						SelectRiskTypeDescribe = selectedRisks.get(ConvertSlot.Third).selectRiskTypeDescribe;					
					}
					// The text joins the held fund's code from fundCodeText with the chosen
					// target's fund name and risk title.
					String msg = "您本次欲申購/轉入的基金「"
							+ fundCodeText.getText().toString() + fundName
							+ "(" + selectRisk + ")" + "」，其風險等級為" + selectRisk
							+ "，高於您投資屬性之風險承受度，本行依主管機關規定，當您購買商品風險等級超出您的投資屬性之風險承受度時(如下)，將不可進行交易，\n"
							+ "※保守型客戶不可購買風險等級為RR3-RR5之商品。\n"
							+ " ※穩健型客戶不可購買風險等級為RR5之商品。";
					String title = "訊息";
					String buttonMessage = "確認後離開";

					// The dialog's one button gets DismissAndExitListener, and no conversion is
					// submitted.
					DialogHelper
							.showCustomConfirmDialog(this, title,
									buttonMessage, msg,
									new DismissAndExitListener(this));
				} else {
					// The amount account is checked again just before the request data is written.
					if (!amountAccountText.getText().toString().equals("")) {
						// Amounts are stored as comma-stripped text, so an empty row gives "".
						pageConvertData.requestFI000511.transAmount1 = convertOne;
						pageConvertData.requestFI000511.transAmount2 = convertTwo;
						pageConvertData.requestFI000511.transAmount3 = convertThird;
						if (hiIncomeOne.equals("Y") || hiIncomeTwo.equals("Y")
								|| hiIncomeThird.equals("Y")) {
							pageConvertData.hiIncome = "Y";
						} else {
							pageConvertData.hiIncome = "";
						}
						// highRiskFund is rebuilt from every row in selectedRisks, not only those
						// above the ceiling. HashMap iteration gives no fixed row order.
						pageConvertData.highRiskFund.clear();
						if (ourFundOne.equals("Y") || ourFundTwo.equals("Y")
								|| ourFundThird.equals("Y")) {
							pageConvertData.ourFund = "Y";
						} else {
							pageConvertData.ourFund = "";
						}
						Iterator iterator = selectedRisks.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry entry = (Map.Entry) iterator.next();
							pageConvertData.highRiskFund.add((SelectRiskData) entry.getValue());
						}

						// With the flag set, pageConvertData is also stored in convertData, and
						// sendRequest must return true before goToApply runs. A false return
						// leaves the screen as it is.
						if (AppConfig.getUpdateCheck()) {
							convertData = pageConvertData;
							if (!sendRequest(this)) {
								return;
							}
						}
						goToApply();
					} else {
						DialogHelper.showAcknowledgeDialog(this,
								"請選擇「約定扣款帳號」。");
					}
				}
			} else {
				DialogHelper.showAcknowledgeDialog(this, "請輸入標的三的「轉換金額」。");
			}
		} else {
			DialogHelper.showAcknowledgeDialog(this, "請輸入標的二的「轉換金額」。");
		}
	}

	/**
	 * The branch must match validateConvert. The transfer path sends convertData with the auth
	 * type and OTP data, and the other path sends only pageConvertData.
	 */
	final void goToApply() {
		if (AppConfig.getUpdateCheck() == true) {
			ActivityLauncher.startActivityWithTransfer(this,
					FundMutipleConvertApply.class, convertData, getSelectedAuthType(), otpData);
		} else {
			ActivityLauncher.startActivityWithParcelable(this,
					FundMutipleConvertApply.class, pageConvertData);
		}
	}

	/**
	 * Both callers in this class pass "" as the company and the held fund's code, and the reply is
	 * handled as FI000402.
	 */
	protected void queryFund(String comp, String fund) {
		fundRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		fundRequest.investType = "C";
		fundRequest.fundType = "";
		fundRequest.selectfund = "";
		fundRequest.compCode = comp; // 基金公司
		fundRequest.fundCode = fund;
		SessionInfo.getInstance().sendTelegram(this, fundRequest);
	}

	/**
	 * Row text for each type: an account through formatDateSeparated, a company as "code-name",
	 * and a fund as "code-name(risk)", e.g. "F01-Growth(3)". The array is as long as its list, so
	 * an empty list gives an empty array.
	 */
	public String[] getOptions(ListType type) {

		String data[] = null;
		switch (type) {
		case TrnsAcct:
			data = new String[trnsAcctList.size()];
			for (int i = 0; i < trnsAcctList.size(); i++) {
				data[i] = AmountFormatter.formatDateSeparated(trnsAcctList.get(i));// 信託帳號
			}
			break;

		case FundCompany:
			data = new String[companyList.size()];
			for (int i = 0; i < companyList.size(); i++) {
				data[i] = companyList.get(i).title + "-"
						+ companyList.get(i).value;// 基金公司
			}
			break;

		case FundTarget:
			data = new String[fundItems.size()];
			for (int i = 0; i < fundItems.size(); i++) {
				data[i] = fundItems.get(i).fundCode + "-"
						+ fundItems.get(i).fundName + "("
						+ fundItems.get(i).amount + ")";
			}
			break;

		default:
			break;
		}

		return data;
	}

	/**
	 * A new listener is made for each dialog and carries the id of the tapped view.
	 */
	public DialogInterface.OnClickListener riskDialogListener(final int id) {
		return new ConvertTargetClickListener(this, id);
	}

	protected FI000402 fundRequest = new FI000402(); // 查詢基金對照表(基金標的)
	private FI000502 trnsAcctResponse; // trnsAcctList

	/**
	 * The int is the ResponseType ordinal that dispatchData posted.
	 */
	public void handleResponse(int resposeType, Object data) {
		switch (ResponseType.fromIndex(resposeType)) {

		case FI000402:
			fundListResponse = (FI000402) data;
			// fundItems is replaced only when the reply has funds. An empty reply leaves the
			// previous list in place.
			if (fundListResponse.fundListSize > 0) {
				fundItems.clear();
				for (int i = 0; i < fundListResponse.fundListSize; i++) {
					PurchaseParams fund = new PurchaseParams(); 
					fund.fundCode = fundListResponse.fundCodeArray[i];
					fund.fundName = fundListResponse.fundName[i];
					fund.amount = fundListResponse.risk[i];
					fund.date = fundListResponse.currency[i];// 幣別
					fund.channel = fundListResponse.hiIncome[i];// 是否為高收益商品
					fund.status = fundListResponse.ourFund[i];// 是否為我行基金
					fundItems.add(fund);
				}
			}
			// Companies are appended without clearing, unlike the fund list above.
			if (fundListResponse.companyListSize > 0) {
				PurchaseOption option;
				for (int i = 0; i < fundListResponse.companyListSize; i++) {
					option = new PurchaseOption();
					option.title = fundListResponse.compCodeArray[i];
					option.value = fundListResponse.compNameArray[i];
					companyList.add(option);
				}
			}
			// Loading is dismissed only after FI000402; the FI000502 branch goes straight on to
			// the next query.
			dismissLoading();
			break;

		case FI000502:
			trnsAcctResponse = (FI000502) data;
			// rtType must be numeric text, or parseInt throws NumberFormatException.
			maxRiskLevel = Integer.parseInt(trnsAcctResponse.rtType);
			trnsAcctList.clear();
			// A null or empty account array leaves trnsAcctList empty.
			if (trnsAcctResponse.trnsAcct != null
					&& trnsAcctResponse.trnsAcct.length > 0) {
				for (int i = 0; i < trnsAcctResponse.trnsAcct.length; i++) {
					trnsAcctList.add(trnsAcctResponse.trnsAcct[i]);
				}
			}
			// The FI000402 query is sent only after the FI000502 reply, so the two requests run
			// one after another.
			queryFund("", preview.fundCode); 
			break;

		default:
			break;
		}

	}

	protected Handler replyHandler = new ConvertMessageHandler(this);

	@Override
	public void onResponse(IData data) {
		dispatchData(data);
	}

	public void dispatchData(IData data) {

		// Every reply is turned into a message on replyHandler, so all reply handling runs on the
		// handler's thread rather than on the thread that delivered the data. FI000402 and
		// FI000502 use their ResponseType ordinal as the message code, and handleResponse turns it
		// back with fromIndex. Reordering the enum constants changes those codes.
		if (data instanceof FG000602) {
			// These fixed codes lie outside ResponseType's ordinals 0 and 1, so they do not
			// collide with the codes for FI000402 and FI000502.
			replyHandler.sendMessage(replyHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			replyHandler.sendMessage(replyHandler.obtainMessage(8888105, data));
		} else if (data instanceof FI000402) {
			replyHandler.sendMessage(replyHandler.obtainMessage(
					ResponseType.FI000402.ordinal(), data));
		} else if (data instanceof FI000502) {
			replyHandler.sendMessage(replyHandler.obtainMessage(
					ResponseType.FI000502.ordinal(), data));
		} else {
			replyHandler.sendMessage(replyHandler.obtainMessage(
					ResponseType.FI000402.ordinal(), data));
		}
	}

	/**
	 * The first button gets DismissAndExitAllListener and the second gets DismissListener.
	 */
	protected void showCancelConfirm() {
		String title = "訊息";
		String msg = "是否確定取消本次交易";
		String button1Text = "確定取消";
		String button2Text = "關閉";
		DialogHelper.showCustomButtonsDialog(this, title, msg, button1Text,
				button2Text, new DismissAndExitAllListener(this),
				new DismissListener(this));
	}

	@Override
	protected void setupViews() {
		// activity and connRequest are inherited fields, both set to this screen.
		setContentView(R.layout.funds_mutiple_convert);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// The order of these steps matters. initRequest must run before fillPreview, because
		// fillPreview writes into requestFI000511. bindViews must run before fillPreview and
		// before the currency texts below. The lists are cleared after the request is sent, and
		// the reply is handled later through replyHandler.
		preview = (FundsConvertPreivewData) ActivityLauncher
				.getParcelable(FundMultipleConvert.this);
		initRequest();
		requestTrnsAcct();
		prepareNoop();
		returnToPrevious();
		bindViews(); // 取得畫面元件
		clearLists();
		bindListeners();
		fillPreview();
		refreshIfLoggedIn();
		convertOneCurrency.setText(preview.iNCurrency);
		convertTwoCurrency.setText(preview.iNCurrency);
		convertThirdCurrency.setText(preview.iNCurrency);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the cancel confirmation shows instead of the
		// screen closing.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (event.getAction() == KeyEvent.KEYCODE_BACK)) {
			showCancelConfirm();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
