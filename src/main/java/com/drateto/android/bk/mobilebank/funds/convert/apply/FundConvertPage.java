/*
 * Abstract fund conversion screen; subclasses pick Single or Forward mode through getConvertType
 * and open the next step through startApplyActivity. onPushInStart reads the preview parcel and
 * sends an FI000502 account request. It then binds views and listeners and fills the read-only
 * summary and both FI000507/FI000509 requests. Replies reaching onResponse pass through
 * dispatchData as Handler messages, and handleResponse decodes the ResponseKind codes. The
 * FI000502 reply stores accounts and investor risk, then requests the FI000402 fund and company
 * lists. validateAndSubmit checks the form in a fixed order and only then hands over to the apply
 * page.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RestrictFundDatePicker;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseOption;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseParams;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.FI000402;
import com.drateto.android.bk.object.FI000502;
import com.drateto.android.bk.object.FI000507;
import com.drateto.android.bk.object.FI000509;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 功能名稱： 基金--基金轉換頁面 
 * 輸入電文： FG000602、F1000105、FI000402(轉入基金清單)、FI000502(扣款帳號)
 * 轉出電文： FI000507、FI000509
 */
public abstract class FundConvertPage extends WaitingScreen {
	
	// 基金清單與說明網址
	protected ArrayList<PurchaseParams> fundItems = new ArrayList<>();
	/**
	 * Company choices from FI000402, with title holding the company code and value its name.
	 * handleResponse appends to it and only clearLists empties it.
	 */
	protected ArrayList<PurchaseOption> companyItems = new ArrayList<>();
	/**
	 * Explanation links read in fillPreview from the TcbTelData preferences, falling back to
	 * SessionInfo values when a key is absent.
	 */
	protected String fund09Url = "";
	protected String fund08Url = "";
	
	// 扣款帳號資訊
	protected ArrayList<String> trnsAcctList = new ArrayList<>();
	/**
	 * Latest FI000502 reply. While it is null, showDatePicker falls back to tomorrow as the first
	 * selectable day.
	 */
	private FI000502 trnsAcctResponse;
	private FI000402 fundResponse;
	/**
	 * Inflated afresh on each showDatePicker call, so it refers to the most recent picker.
	 */
	protected RestrictFundDatePicker datePicker;

	protected TextView fundCodeText;
	protected TextView fundNameText;
	protected TextView transCodeText;
	protected TextView trustAcntText;
	protected TextView currencyText;
	protected TextView amountText;
	protected TextView unitText;
	protected TextView introText;
	protected ImageView introLinkIcon;
	protected RadioGroup convertWayGroup;
	protected RadioButton allRadio;
	protected RadioButton partRadio;
	protected TextView amountCurrencyText;
	protected EditText amountInput;
	protected TextView fundCompanyText;
	protected TextView fundTargetText;
	protected TextView amountAccountText;
	protected ViewGroup forwardDateContainer;
	protected TextView spendDateText;
	protected TextView describeLinkText;

	/**
	 * Holds the FI000507 and FI000509 requests; initRequests creates them, and fillPreview and
	 * validateAndSubmit fill both with the same values.
	 */
	protected FundsConvertData pageConvertData = new FundsConvertData();
	/**
	 * Parcel read at the start of onPushInStart; fillPreview, validateAndSubmit, the watcher and
	 * the FI000502 branch all dereference it.
	 */
	protected FundsConvertPreivewData previewData;

	// 網路請求資訊
	protected FI000502 trnsAcctRequest = new FI000502();
	/**
	 * Reused for each fund list query; requestFundList overwrites the fields it uses before
	 * sending.
	 */
	protected FI000402 fundRequest = new FI000402();

	// adapter for some dialog
	protected DataAdapter listAdapter = new DataAdapter(this,
			new ServiceViewProvider());

	// 判斷是否要檢核風險等級
	protected int fundRiskLevel = 0;
	/**
	 * investorRiskLevel comes from the FI000502 rtType. validateAndSubmit refuses when
	 * fundRiskLevel is higher, and with both at 0 the check passes.
	 */
	protected int investorRiskLevel = 0;

	/**
	 * Ordinals double as Handler message codes, FI000402 as 0 and FI000502 as 1, so reordering the
	 * constants changes the codes. fromIndex indexes values() and throws for any other code.
	 */
	private enum ResponseKind {
		FI000402, FI000502;

		public static ResponseKind fromIndex(int value) {
			return values()[value];
		}

	}

	protected String fundRiskDescription = "";
	protected String riskLevelText = "";
	/**
	 * Selects which list buildItemTexts formats for a choice dialog.
	 */
	enum ItemListKind {
		TrnsAcct, FundCompany, FundTarget;
	}

	/**
	 * Added to amountInput in bindListeners, so setText on that field, as in resetAmountInput or
	 * fillAmountFromInvest, also runs the principal comparison.
	 */
	private TextWatcher amountWatcher = new AmountTextWatcher(this);

	/**
	 * 修改轉換方式
	 */
	protected RadioGroup.OnCheckedChangeListener checkedListener = new RedeemTypeListener(this);

	/**
	 * One listener shared by the radio group, the links, the choice fields, confirm, cancel and
	 * the nav bar back button.
	 */
	protected ViewClickListener clickListener = new ConvertClickListener2(this, this);

	private DateChangeListener datePickListener = new DateSetListener(this);

	/**
	 * Receives the reply messages posted by dispatchData.
	 */
	protected Handler handler = new ConvertHandler(this);

	/**
	 * 清空輸入欄位
	 */
	final void resetAmountInput() {
		// Makes the field editable and empties it; the empty text fails to parse in the watcher.
		// partRadio is then checked and the keyboard toggled, with focus on the field.
		amountInput.setFocusable(true);
		amountInput.setFocusableInTouchMode(true);
		amountInput.setText("");
		partRadio.setChecked(true);
		ViewUtils.toggleSoftInput(this);
		amountInput.requestFocus();
	}

	// 進行轉換金額的輸入驗證
	final void validateAndSubmit() {
		// Grouping commas are stripped before parsing, so "12,345.6" becomes 12345.6. This string,
		// not the parsed number, is later stored as transAmount.
		String amount = amountInput.getText().toString().replace(",", "")
				.trim();
		// 驗證輸入項目
		double amountDouble = 0f;
		// Unparseable text keeps amountDouble at 0, so it is rejected like an empty field.
		try {
			amountDouble = Double.parseDouble(amount);
		} catch (Exception e) {
		}		
		// Checks stop at the first failure, each with its own dialog, in this order: amount,
		// principal, company, target, risk level, debit account, then date in Forward mode. An
		// amount equal to the principal passes here, while the watcher already switches to
		// allRadio at equality.
		if (amountDouble == 0) {
			DialogHelper.showAcknowledgeDialog(this, "請輸入「轉換金額」。");
			return;
		} else if (amountDouble > Double.parseDouble(previewData.invenAmount)) {
			DialogHelper.showAcknowledgeDialog(this, "轉換金額必須小於信託本金。");
			return;
		}
		
		if (fundCompanyText.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇「基金公司」。");
			return;
		}
		if (fundTargetText.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇「基金標的」。");
			return;
		}
		// 申購基金前，要檢核基金風險等級是否超過客戶投資屬性等級
		if (fundRiskLevel > investorRiskLevel) {
			// The method returns after this dialog, so a fund riskier than the investor profile
			// never reaches startApplyActivity from this call.
			DialogHelper.showCustomConfirmDialog(
					this,
					"訊息",
					"確認後離開",
					"您本次欲申購/轉入的基金「" + fundTargetText.getText().toString()
							+ "」，其風險等級為" + riskLevelText
							+ "，高於您投資屬性之風險承受度，本行依主管機關規定，當您購買商品風險等級超出您的投資屬性之風險承受度時(如下)，將不可進行交易，\n"
							+ "※保守型客戶不可購買風險等級為RR3-RR5之商品。\n"
							+ " ※穩健型客戶不可購買風險等級為RR5之商品。",
					new DismissThenActionListener(this));
			return;
		}
		if (amountAccountText.getText().toString().equals("")) {
			DialogHelper.showAcknowledgeDialog(this, "請選擇「約定扣款帳號」。");
			return;
		}
		// Only Forward mode shows the date row, so only Forward mode requires spendDateText.
		if (getConvertType() == FundConvertMode.Forward) {
			// 預約轉換的話，生效日期要填寫
			if (spendDateText.getText().toString().equals("")) {
				DialogHelper.showAcknowledgeDialog(this, "請選擇「生效日期」。");
				return;
			}
		}
		
		// 轉換金額
		pageConvertData.requestFI000507.transAmount = amount;
		pageConvertData.requestFI000509.transAmount = amount;

		// With the update check on, convertData is set before sendRequest(this), and a false
		// result stops here. With it off, the apply page opens directly.
		if (AppConfig.getUpdateCheck()) {
			convertData = pageConvertData;
			// 是否執行功能檢核判斷
			if (!sendRequest(this)) {
				return;
			}
		}
		
		// Only reached after every check passed; the subclass decides which apply page to open.
		startApplyActivity();
	}

	/**
	 * Single mode finishes this activity; Forward mode refreshes the current tab and starts
	 * FundList.
	 */
	final void leavePage() {
		switch (getConvertType()) {
		case Single:
			finish();
			finish();
			finish();
			finish();
			break;
		case Forward:
			// back to fund list.
			TabNavigator.refreshCurrentTab();
			startActivity(new Intent(this, FundList.class));
			break;
		}
	}

	/**
	 * Empties the three choice lists when the page is pushed in; companyItems is emptied only
	 * here.
	 */
	private void clearLists() {
		trnsAcctList.clear();
		fundItems.clear();
		companyItems.clear();

	}

	/**
	 * Must run before fillPreview and validateAndSubmit, which write into these two requests.
	 * custId takes the device UUID in both.
	 */
	private void initRequests() {
		// initiate requests.
		pageConvertData.requestFI000507 = new FI000507();
		pageConvertData.requestFI000509 = new FI000509();

		pageConvertData.requestFI000507.custId = SessionInfo.getInstance()
				.getDeviceUuid();
		pageConvertData.requestFI000509.custId = SessionInfo.getInstance()
				.getDeviceUuid();
	}

	/**
	 * Needs bindViews and initRequests done first. It runs after bindListeners, so checking
	 * allRadio here also reaches checkedListener. Both requests start with redeemType "1" and the
	 * whole principal as amount.
	 */
	private void fillPreview() {
		// set origin preview data.
		SharedPreferences pref = getSharedPreferences("TcbTelData",
				Context.MODE_PRIVATE);
		switch (getConvertType()) {
		case Single:
			forwardDateContainer.setVisibility(View.GONE);
			ViewUtils.setUnderlinedText(describeLinkText, "點此查看基金轉換說明");
			break;
		case Forward:
			forwardDateContainer.setVisibility(View.VISIBLE);
			ViewUtils.setUnderlinedText(describeLinkText, "點此查看基金預約轉換說明");
			break;
		}
		fund09Url = pref.getString("FUND09_URL",
				SessionInfo.getInstance().memo);
		fund08Url = pref.getString("FUND08_URL",
				SessionInfo.getInstance().fund08DefaultUrl);
		allRadio.setChecked(true);
		fundCodeText.setText(previewData.fundCode);
		fundNameText.setText(previewData.fundName);
		transCodeText.setText(previewData.transCode);
		trustAcntText.setText(AmountFormatter
				.formatDateSeparated(previewData.trustAcnt));
		currencyText.setText(previewData.iNCurrency);
		unitText.setText(AmountFormatter.formatDecimal(previewData.unit, 4));
		amountCurrencyText.setText(previewData.iNCurrency);
		// 日幣與台幣金額使用整數格式
		if (previewData.iNCurrency.equals("NTD")
				|| previewData.iNCurrency.equals("JPY")) {
			// NTD and JPY principals use integer formatting and other currencies use
			// formatAmountOrZero. fillAmountFromInvest repeats this rule for the input field.
			amountText.setText(AmountFormatter
					.formatIntegerAmount(previewData.invenAmount));
		} else {
			amountText.setText(AmountFormatter
					.formatAmountOrZero(previewData.invenAmount));
		}
		pageConvertData.requestFI000507.trustAcnt = previewData.trustAcnt;
		pageConvertData.requestFI000507.transCode = previewData.transCode;
		pageConvertData.requestFI000507.fundCode = previewData.fundCode;
		pageConvertData.requestFI000507.investType = previewData.investType;
		pageConvertData.requestFI000507.inCurrency = previewData.iNCurrency;
		pageConvertData.requestFI000507.amount = previewData.invenAmount;
		pageConvertData.requestFI000507.unit = previewData.unit;
		pageConvertData.requestFI000507.redeemType = "1";
		pageConvertData.requestFI000509.trustAcnt = previewData.trustAcnt;
		pageConvertData.requestFI000509.transCode = previewData.transCode;
		pageConvertData.requestFI000509.fundCode = previewData.fundCode;
		pageConvertData.requestFI000509.investType = previewData.investType;
		pageConvertData.requestFI000509.inCurrency = previewData.iNCurrency;
		pageConvertData.requestFI000509.amount = previewData.invenAmount;
		pageConvertData.requestFI000509.unit = previewData.unit;
		pageConvertData.requestFI000509.redeemType = "1";
	}

	/**
	 * Writes the mode title and back-button text into this activity's own intent before calling
	 * setupNavBar.
	 */
	private void putResultExtras() {
		switch (getConvertType()) {
		case Single: {
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Single.description);
			break;
		}
		case Forward: {
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Forward.description);
			break;
		}
		}
		getIntent()
				.putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
						getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
	}

	/**
	 * Must run before bindListeners, fillPreview or any other use of these fields, which stay null
	 * until then.
	 */
	private void bindViews() {
		// views binding.
		fundCodeText = (TextView) findViewById(R.id.fundCode);
		fundNameText = (TextView) findViewById(R.id.fundName);
		transCodeText = (TextView) findViewById(R.id.transCode);
		trustAcntText = (TextView) findViewById(R.id.trustAcnt);
		currencyText = (TextView) findViewById(R.id.invenAmount_currency);
		amountText = (TextView) findViewById(R.id.invenAmount);
		unitText = (TextView) findViewById(R.id.unit);
		introText = (TextView) findViewById(R.id.convet_way_introduce_text);
		introLinkIcon = (ImageView) findViewById(R.id.convet_way_introduce_link);
		convertWayGroup = (RadioGroup) findViewById(R.id.convet_way_group);
		allRadio = (RadioButton) findViewById(R.id.convert_to_all);
		partRadio = (RadioButton) findViewById(R.id.convert_to_part);
		amountCurrencyText = (TextView) findViewById(R.id.convert_to_amount_currency);
		amountInput = (EditText) findViewById(R.id.convert_to_amount);
		fundCompanyText = (TextView) findViewById(R.id.fund_company);
		fundTargetText = (TextView) findViewById(R.id.fund_target);
		amountAccountText = (TextView) findViewById(R.id.amount_account);
		forwardDateContainer = (ViewGroup) findViewById(R.id.forward_convert_date_container);
		spendDateText = (TextView) findViewById(R.id.spend_amount_date);
		describeLinkText = (TextView) findViewById(R.id.describe_link);
	}
	
	private void initExtras(){
	}

	/**
	 * onResumeSetup runs only when the update check is on.
	 */
	private void checkLoginState() {
		// 裝置綁定需檢核登入
		if (AppConfig.getUpdateCheck()) {
			onResumeSetup();
		}
	}

	/**
	 * Shows the loading dialog, which only the FI000402 branch of handleResponse dismisses, so it
	 * stays up through the follow-up fund list query. trnsType is "3" for Single and "5" for
	 * Forward.
	 */
	private void requestTransInfo() {
		// 在進入此頁面顯示loading dialog
		showLoading();

		// 網路請求所需資料，取得符合條件的使用者帳戶資訊
		trnsAcctRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		trnsAcctRequest.currency = "";
		// 查詢交易類別
		switch (getConvertType()) {
		case Single:
			trnsAcctRequest.trnsType = "3";
			break;
		case Forward:
			trnsAcctRequest.trnsType = "5";
			break;
		}

		// send request to server.
		SessionInfo.getInstance().sendTelegram(this, trnsAcctRequest);
	}

	/**
	 * Puts the whole principal into the input field, formatted as in fillPreview; setText also
	 * triggers amountWatcher.
	 */
	final void fillAmountFromInvest() {
		// setup amount from invest.
		amountCurrencyText.setText(previewData.iNCurrency);

		// 日幣與台幣金額使用整數格式
		if (previewData.iNCurrency.equals("NTD")
				|| previewData.iNCurrency.equals("JPY")) {
			amountInput.setText(AmountFormatter
					.formatIntegerAmount(previewData.invenAmount));
		} else {
			amountInput.setText(AmountFormatter
					.formatAmountOrZero(previewData.invenAmount));
		}
	}

	/**
	 * Needs bindViews first. amountInput gets its own ConfirmClickListener for clicks, besides
	 * amountWatcher for text.
	 */
	private void bindListeners() {
		// bind views.
		convertWayGroup.setOnCheckedChangeListener(checkedListener);
		convertWayGroup.setOnClickListener(clickListener);
		introText.setOnClickListener(clickListener);
		introLinkIcon.setOnClickListener(clickListener);
		fundCompanyText.setOnClickListener(clickListener);
		fundTargetText.setOnClickListener(clickListener);
		amountAccountText.setOnClickListener(clickListener);
		spendDateText.setOnClickListener(clickListener);
		describeLinkText.setOnClickListener(clickListener);
		findViewById(R.id.describe_link_icon).setOnClickListener(clickListener);
		amountInput.addTextChangedListener(amountWatcher);
		findViewById(R.id.confirm).setOnClickListener(clickListener);
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				clickListener);
		amountInput.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Each call builds a new ChoiceDialogListener bound to the given index.
	 */
	public DialogInterface.OnClickListener createButtonListener(final int index) {
		return new ChoiceDialogListener(this, index);
	}
	
	/**
	 * An unsupported data type is only logged, and the adapter is returned with its previous data.
	 */
	public BaseAdapter updateAdapter(Object src) {
		try {
			listAdapter.setData(src);
			listAdapter.notifyDataSetChanged();
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		return listAdapter;
	}
	
	/**
	 * code must be a ResponseKind ordinal. idx is shared by the loops of both branches, but only
	 * one branch runs per call.
	 */
	public void handleResponse(int code, Object obj) {
		// setup data.
		int idx = 0;
		switch(ResponseKind.fromIndex(code)){
		case FI000402:{
			if (!(obj instanceof FI000402)) {
				dismissLoading();
				break;
			}
			fundResponse = (FI000402) obj;
			// fundItems is always replaced; an empty reply leaves no items.
			fundItems.clear();
			// Arrays are read up to fundListSize, so each must hold at least that many entries.
			// Fields are repurposed: amount holds risk, date holds currency, channel holds
			// hiIncome and status holds ourFund.
			if (fundResponse.fundListSize > 0) {
				for (int i = 0; i < fundResponse.fundListSize; i++) {
					PurchaseParams item = new PurchaseParams();
					item.fundCode = fundResponse.fundCodeArray[i];
					item.fundName = fundResponse.fundName[i];
					item.amount = fundResponse.risk[i];
					item.date = fundResponse.currency[i];
					item.channel = fundResponse.hiIncome[i];
					item.status = fundResponse.ourFund[i];
					fundItems.add(item);
				}
			}
			// companyItems is not cleared here, so each FI000402 reply appends its companies after
			// earlier ones.
			if (fundResponse.companyListSize > 0) {			
				while (idx < fundResponse.companyListSize) {
					PurchaseOption item = new PurchaseOption();
					item.title = fundResponse.compCodeArray[idx];
					item.value = fundResponse.compNameArray[idx];
					companyItems.add(item);
										
					idx++;
				}
			}

			// 要隱藏loading dialog
			dismissLoading();
			break;
		}
		case FI000502:{
			// Cast without a type check. parseInt throws if rtType is null or not an integer, and
			// the fund list request is then not sent.
			trnsAcctResponse = (FI000502) obj;
			// 客戶風險等級
			investorRiskLevel = Integer.parseInt(trnsAcctResponse.rtType);
			// Replaces the account list; a null or empty trnsAcct array leaves it empty.
			trnsAcctList.clear();
			if (trnsAcctResponse.trnsAcct != null
					&& trnsAcctResponse.trnsAcct.length > 0) {
				while (idx < trnsAcctResponse.trnsAcct.length) {
					trnsAcctList.add(trnsAcctResponse.trnsAcct[idx]);
					idx++;
				}
			}
			// 接著取得基金清單
			requestFundList("", previewData.fundCode);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Each call inflates a new picker. The range starts at the FI000502 nextWorkDay when present,
	 * otherwise tomorrow, and ends at getLastSelectableDate.
	 */
	protected void showDatePicker(View anchor, final String title) {
		datePicker = (RestrictFundDatePicker) getLayoutInflater().inflate(
				R.layout.funds_forward_purchase_date_picker, null);

		// set picker date limitation.
		if (trnsAcctResponse != null) {
			if (trnsAcctResponse.nextWorkDay == null
					|| trnsAcctResponse.nextWorkDay.equals("")) {
				datePicker.setRange(getTomorrow(), getLastSelectableDate());
			} else {
				datePicker.setRange(
						DateFormatter.parseCalendar(trnsAcctResponse.nextWorkDay),
						getLastSelectableDate());
			}
		} else {
			datePicker.setRange(getTomorrow(), getLastSelectableDate());
		}
		datePicker.setListener(anchor.getId(), datePickListener);
		View remindPicker = DialogContainerFactory.inflateDialogContainer(this,
				datePicker, title);
		DialogHelper.showViewConfirmDialog(this, remindPicker,
				new DateDialogListener(this), null);
	}

	@Override
	public void onResponse(IData resp) {
		dispatchData(resp);
	}

	/**
	 * investType is fixed at "C", and fundType and selectfund are blank. The FI000502 branch calls
	 * this with an empty compCode and the preview's fundCode.
	 */
	protected void requestFundList(final String compCode, final String fundCode){
		fundRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		fundRequest.investType = "C";
		fundRequest.fundType = "";
		fundRequest.selectfund = "";
		fundRequest.compCode = compCode;
		fundRequest.fundCode = fundCode;
		SessionInfo.getInstance().sendTelegram(this, fundRequest);
	}
	
	/**
	 * Accounts go through formatDateSeparated. Companies read as code-name, such as "01-Alpha",
	 * and funds as code-name(risk), such as "A1-Beta(RR3)", because amount holds the risk.
	 */
	public String[] buildItemTexts(ItemListKind kind){
		final String [] rtn;
		switch(kind){
		case TrnsAcct:{
			rtn = new String [trnsAcctList.size()];
			for (int i = 0; i < trnsAcctList.size(); i++) {
				rtn[i] = AmountFormatter.formatDateSeparated(trnsAcctList.get(i));
			}
			break;
		}
		case FundCompany:{
			rtn = new String [companyItems.size()];		
			for (int i = 0; i < companyItems.size(); i++) {
				rtn[i] = new StringBuilder(String.valueOf(companyItems.get(i).title))
				.append("-").append(companyItems.get(i).value).toString();
			}
			break;
		}
		case FundTarget:{
			rtn = new String [fundItems.size()];		
			for (int i = 0; i < fundItems.size(); i++) {
				rtn[i] = new StringBuilder(String.valueOf(fundItems.get(i).fundCode)).append("-")
				.append(fundItems.get(i).fundName).append("(")
				.append(fundItems.get(i).amount).append(")").toString();
			}
			break;
		}
		default:
			rtn = null;
			break;
		}
		return rtn;
	}
	
	/**
	 * Refills the shared listAdapter with the texts for kind and returns it.
	 */
	public BaseAdapter buildAdapter(ItemListKind kind){
		return updateAdapter(buildItemTexts(kind));
	}
	
	/**
	 * Each reply becomes a message on handler. FG000602 and F1000105 get codes 8888602 and
	 * 8888105, which are not ResponseKind ordinals.
	 */
	public void dispatchData(IData resp) {
		if (resp instanceof FG000602) {
			handler.sendMessage(handler
					.obtainMessage(8888602, resp));
		} else if (resp instanceof F1000105) {
			handler.sendMessage(handler
					.obtainMessage(8888105, resp));
		} else if (resp instanceof FI000402) {
			// Both FI000402 replies and any unknown reply go to the FI000402 branch, which only
			// dismisses the loading dialog for other types.
			handler.sendMessage(handler.obtainMessage(ResponseKind.FI000402.ordinal(), resp));
		} else if (resp instanceof FI000502) {
			handler.sendMessage(handler.obtainMessage(ResponseKind.FI000502.ordinal(), resp));
		} else {
			handler.sendMessage(handler.obtainMessage(ResponseKind.FI000402.ordinal(), resp));
		}
	}

	/**
	 * Drives the Single/Forward switches in fillPreview, putResultExtras, requestTransInfo,
	 * validateAndSubmit and leavePage.
	 */
	abstract protected FundConvertMode getConvertType();
	/**
	 * Called by validateAndSubmit only after every check and the optional sendRequest gate pass.
	 */
	abstract protected void startApplyActivity();

	/**
	 * previewData is read first because later steps use it, and initRequests precedes fillPreview,
	 * which fills those requests.
	 */
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// initial, generate data and objects.
		previewData = (FundsConvertPreivewData) ActivityLauncher
				.getParcelable(this);

		initRequests();
		requestTransInfo();
		initExtras();
		putResultExtras();
		bindViews();
		clearLists();

		// 生成view之後才能去做register bind
		bindListeners();
		
		fillPreview();

		checkLoginState();
	}

	/**
	 * Returns the last day of next month, keeping the current time of day. On the 31st of January,
	 * cal moves to the end of February, so ret gets February and that month's last day. A December
	 * call crosses the year, giving next year, January and day 31.
	 */
	public Calendar getLastSelectableDate() {
		Calendar cal = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		Calendar ret = Calendar.getInstance();
		cal.add(Calendar.MONTH, 1);
		if (cal.get(Calendar.YEAR) > now.get(Calendar.YEAR)) {
			ret.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);// 跨年
		} else {
			ret.set(Calendar.YEAR, now.get(Calendar.YEAR));
		}
		ret.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		ret.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));// 每個月的日子不一樣
		return ret;
	}

	/**
	 * Current time plus one day, used as the first pickable date when no nextWorkDay is known.
	 */
	public Calendar getTomorrow() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return cal;
	}

	// 詢問是否取消本次交易
	protected void showCancelConfirm() {
		// Confirm goes to ConfirmCancelListener, which calls leavePage; close only dismisses.
		DialogHelper.showCustomButtonsDialog(this, "訊息",
				"是否確定取消本次交易", "確定取消", "關閉", new ConfirmCancelListener(this),
				new DismissCancelListener(this));
	}

	/**
	 * The back key is consumed and only opens the cancel confirmation; other keys go to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back 鍵詢問是否離開
		if ((keyCode == KeyEvent.KEYCODE_BACK || event.getAction() ==
				KeyEvent.KEYCODE_BACK)) {
			showCancelConfirm();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
