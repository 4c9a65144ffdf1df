/*
 * Collects a bill number, amount and date, then turns a FH000207 response into a deep link for
 * payment. The reply arrives through onResponse. It hides the loading dialog, stops on an error
 * code, builds a Big5 XML bill request, and Base64- and URL-encodes it into a query parameter. It
 * then opens the link with a VIEW intent and posts a finish task. The keyboard is hidden whenever
 * the screen starts or ends being pushed out.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.object.FH000207;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 
 * 醫療單繳費
 */
public class HospitalBillingPay extends ChildActivity implements ResponseListener {
	
	// /* -----------------VIEW的物件--------------------- */
	EditText numberEdit = null; // 銷帳編號
	EditText costEdit = null; // 繳款金額
	private EditText dateEdit = null; // 繳費日期
	private Button confirmButton = null; // 確認
	private Button cancelButton = null; // 取消
	
	private ProgressDialog progressDialog = null;
	
	/**
	 * Holds the last bill response; it is set only when a FH000207 arrives without an error.
	 */
	private FH000207 billData = null;
	
	/**
	 * Both listeners receive this activity, and the click listener is shared by the confirm and
	 * cancel buttons.
	 */
	private View.OnClickListener clickListener = new BillingPayClickListener(this);
	private View.OnTouchListener touchListener = new BillingPayTouchListener(this);
	
	private Activity asActivity() { return this; }
	
	private void setupTitle() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳費單繳費");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "產壽險服務");
		NavBarHelper.setupNavBar(asActivity()); }
	
	private void bindViews() {
		numberEdit = (EditText) findViewById(R.id.insurance_billing_edt_num);
		costEdit = (EditText) findViewById(R.id.insurance_billing_edt_cost);
		dateEdit = (EditText) findViewById(R.id.insurance_billing_edt_date);
		
		confirmButton = (Button) findViewById(R.id.insurance_billing_btn_confirm);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.insurance_billing_btn_cancel);
		cancelButton.setOnClickListener(clickListener);
	}
	
	final boolean validateInput() {
		boolean result = false;
		
		// Input is trimmed first, so a field of only spaces counts as empty and shows the alert.
		// Only the number and amount are required; the date is never checked.
		if (numberEdit.getText().toString().trim().equals("")) {
			DialogUtil.showAlert(asActivity(), "訊息通知", "請輸入銷帳編號"); }
		else if (costEdit.getText().toString().trim().equals("")) {
			DialogUtil.showAlert(asActivity(), "訊息通知", "請輸入繳款金額"); }
		else { result = true; }
		return result; }
	
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to close the keyboard for.
        if(getCurrentFocus() != null)
        	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); }
	
	/**
	 * 建立Loading的對話框.
	 * @return 永遠為true
	 */
	final boolean showLoading() {
		// An existing dialog is reused, so repeated calls do not create a second one.
		if(progressDialog == null) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false); }
		return true; }
	
	private void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			// The field is cleared after dismissal so the next showLoading builds a fresh dialog.
			progressDialog = null; } }

	/**
	 * 用戶連線後的回應
	 * @param data 回應資料物件
	 */
	@Override public void onResponse(IData data) {
		// Loading is hidden before any check, so the error path also clears it.
		hideLoading();
		if (AppInfoHelper.checkReturnCode(this, data)) { return; } // 如果回應資料有錯誤就中斷執行
		// Responses of any other IData type are ignored.
		if (data instanceof FH000207) { // 如果回應資料是繳費資料
			billData = ((FH000207) data);

			// 組成繳費單資料, 並跳轉頁面
			StringBuilder builder = new StringBuilder();
			// The declared Big5 encoding has to match the getBytes("Big5") call below, or
			// non-ASCII text such as the hospital name would be garbled.
			builder.append("<?xml version=\"1.0\" encoding=\"Big5\"?>");
			builder.append("<CardBillRq>");
			builder.append("<SendSeqNo>").append(billData.sendSeqNo).append("</SendSeqNo>"); // 傳送序號
			builder.append("<TxType>").append(billData.txType).append("</TxType>"); // 交易類別
			builder.append("<PAYNO>").append(billData.payNo).append("</PAYNO>");
			builder.append("<PayType>").append(billData.payType).append("</PayType>");
			// Requires the launching intent to carry a "hospitalName" extra.
			builder.append("<UserData>").append(getIntent().getExtras().getString("hospitalName")).append("</UserData>"); // 醫院名稱
			builder.append("<ONO>").append(billData.refNo).append("</ONO>"); // 銷帳編號
			builder.append("<AcctIdTo>").append(billData.refNo).append("</AcctIdTo>"); // 同銷帳編號
			builder.append("<CurAmt>").append(billData.amount).append("</CurAmt>"); // 繳費金額
			builder.append("<PayDt>").append(billData.payDt).append("</PayDt>"); // 繳費日期
			builder.append("<MAC>").append(billData.mac).append("</MAC>"); // 檢查碼
			String myUrl = String.format("%s://", "iTCBLaunchFromPayBill");
			builder.append("<RsURL>").append(myUrl).append("</RsURL>"); // 回傳的URL
			builder.append("</CardBillRq>");
			
			String xmlData = builder.toString();
			
			String base64Data = "";
			// Base64.DEFAULT inserts line breaks, and its output can contain '+', '/' and '='.
			// URL-encoding turns these into %2B, %2F and %3D, so the value survives as a query
			// parameter.
			try { base64Data = Base64.encodeToString(xmlData.getBytes("Big5"), Base64.DEFAULT);
				base64Data = URLEncoder.encode(base64Data, "Big5"); }
			catch (UnsupportedEncodingException e) { return; }
			
			String url = "TCBmATM://fShop_4?CardBillRq=%s";
			// The encoded payload replaces the single %s as the CardBillRq value.
			url = String.format(url, base64Data);
			
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivityBySystem(intent);
			
			// The finish task is posted only after the intent has been handed off.
			runOnUiThread(new BillingPayFinishTask(this));
		}
	}
	
	/** 離開畫面時隱藏鍵盤 */
	@Override
	public void onPushOutStart() {
		super.onPushOutStart();
		// The keyboard is hidden both when the push-out starts and when it ends.
		hideKeyboard();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
	}
	
	// 離開主頁時的任務
	@Override
	public void onPushOutEnd() {
		super.onPushOutEnd();
		hideKeyboard();
	}
	
	// 主程式進入點
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, because findViewById searches this content.
		setContentView(R.layout.insurance_billing);
		
		setupTitle();
		bindViews();
	}
	
}
