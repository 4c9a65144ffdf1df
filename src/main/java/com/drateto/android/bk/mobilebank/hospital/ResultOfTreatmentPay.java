/*
 * Shows the result of a medical fee payment from an NTUHData parcel. onPushInStart runs a fixed
 * order: set the layout, read the parcel into treatmentData, build the nav bar, bind views and
 * listeners, then let showResult fill them. bindViews must come before showResult because it reads
 * treatmentData and assigns qrRestoreButton, which showResult hides. The trimmed trnsRsltCode
 * picks success ("0") or failure handling, and all three buttons share one ResultPayClickListener.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.HospitalTask;
import com.drateto.android.bk.tcb.ui.UiHelper;

public class ResultOfTreatmentPay extends LoadingActivity {
	
		/**
		 * Set once in onPushInStart, and every other method reads it, so none of them may run
		 * before that call.
		 */
		private NTUHData treatmentData;
	    private TextView titleView;
	    private TextView messageView;
	    private TextView serialNumberView;
	    private TextView transTimeView;
	    private TextView transPersonView;
	    private TextView transAmountView;
	    private TextView transAccountView;
	    private Button qrRestoreButton;

	    
	    private void setupHeader() {
	        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		    // The left button text is blanked and the button then hidden, so this result screen
		    // offers no back button.
		    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "");
		    NavBarHelper.setupNavBar(this);
		    NavBarHelper2.hideLeftButton(this);
	    }
	    
	    
	    private void bindViews() {
	    	titleView = (TextView) findViewById(R.id.resultTitle);
	    	messageView = (TextView) findViewById(R.id.resultMessage);
	        serialNumberView = (TextView) findViewById(R.id.serial_number);
	        transTimeView = (TextView) findViewById(R.id.trans_time);
	        transAccountView = (TextView) findViewById(R.id.trans_acc);
	        transPersonView = (TextView) findViewById(R.id.trans_person);
	        transAmountView = (TextView) findViewById(R.id.trans_amount);
	        Button confirmButton = (Button) findViewById(R.id.confirmButton);
	        Button detailInfoButton = (Button) findViewById(R.id.detailInfoURLButton);
	        // A null or empty detailInfoURL hides the detail button; its listener is still
	        // attached, but a GONE view gets no taps.
	        if (treatmentData.detailInfoURL == null || "".equals(treatmentData.detailInfoURL)) {
	        	detailInfoButton.setVisibility(View.GONE);
	        }
	        qrRestoreButton = (Button) findViewById(R.id.resore_qr_code_button);
	        
	        confirmButton.setOnClickListener(clickListener);
	        detailInfoButton.setOnClickListener(clickListener);
	        qrRestoreButton.setOnClickListener(clickListener);
	    }
	    
	    
	    private void showResult() {
	    	LinearLayout needToPayResultContainer = (LinearLayout) findViewById(R.id.need_to_pay_result_container);
	        LinearLayout qrCodeScanContainer = (LinearLayout) findViewById(R.id.qr_code_scan_container);
		    WebView webview = (WebView) findViewById(R.id.qr_code);
		    webview.getSettings().setSavePassword(false);
		    webview.setWebChromeClient(new ResultWebChromeClient(this));
	        LinearLayout needToReminderResultTotalContainer = (LinearLayout) findViewById(R.id.need_to_reminder_result_total_container);
	        LinearLayout needToReminderResultContainer = (LinearLayout) findViewById(R.id.need_to_reminder_result_container);
	        
	        // Hidden here whatever the result code is.
	        qrRestoreButton.setVisibility(View.GONE);
	        
		    // trnsRsltCode must be non-null, since trim() is called on it here and below. On
		    // success a HospitalTask starts with this activity and the data only when
		    // PaymentHelper.hasEnoughStorage() is true; otherwise an info dialog is shown instead.
		    if (treatmentData.trnsRsltCode.trim().equals("0")) {
		    	if (PaymentHelper.hasEnoughStorage())
		    		new HospitalTask(this, treatmentData).execute();
		    	else
		    		DialogHelper.showInfoDialog(this, "無法儲存服務條碼，請確認空間是否足夠，如需儲存服務條碼請利用繳費查詢功能進行儲存作業。");
		    } else {
		    	// Any code other than "0" reveals the contact line; its text is then chosen by
		    	// code.
		    	TextView contactTelephone = (TextView) findViewById(R.id.contactTelephone);
		    	contactTelephone.setVisibility(View.VISIBLE);
		        // Code "2", after trimming as the success check above, gets the longer message that
		        // also points to the hospital counter.
		        if ("2".equals(treatmentData.trnsRsltCode.trim())) contactTelephone.setText("若對本筆交易有任何疑問\n，請洽範例醫療中心櫃檯處理，\n或於範例銀行營業時間\n內洽範例支行查詢（電話：02-20000000分機10000）");
		        else contactTelephone.setText("若對本筆交易有任何疑問\n，請於範例銀行營業時間內洽範例支行查詢\n（電話：02-20000000分機10000）");
		    }
		    
	        // The QR area appears only for a non-null, non-empty specialInfo, which is handed to
	        // UiHelper.setupQrWebView along with the WebView set up above.
	        if (treatmentData.specialInfo != null && !"".equals(treatmentData.specialInfo)) {
	        	qrCodeScanContainer.setVisibility(View.VISIBLE);
	        	UiHelper.setupQrWebView(webview, treatmentData.specialInfo, "6");
		    } else {
		    	qrCodeScanContainer.setVisibility(View.GONE);
		    }
		    
		    UiHelper.setFormattedDate(treatmentData.trnsRsltCode.trim(), titleView);
		    UiHelper.setVisibleText(treatmentData.trnsRsltCode.trim(), messageView, treatmentData.hostCodeMsg);
		    // Any code other than "0", after trimming, colours the title red, matching the
		    // success check above.
		    if (!"0".equals(treatmentData.trnsRsltCode.trim())) titleView.setTextColor(getResources().getColor(R.color.bktcb_Red));
		    else titleView.setTextColor(getResources().getColor(R.color.bktcb_Blue));
		    
		    serialNumberView.setText(treatmentData.stan);
		    transTimeView.setText(DateFormatter.formatDateTime(treatmentData.trnsDttm));
		    // Two passes: formatDateTime first, then convertRocYearSlash on the trimmed result read
		    // back from the view.
		    transTimeView.setText(DateFormatter.convertRocYearSlash(transTimeView.getText().toString().trim()));
		    transAccountView.setText(treatmentData.trnsAcctNo);
		    transPersonView.setText(PaymentHelper.normalizeRelation(treatmentData.isMySelfPayment));
		    // The unit suffix "元" is appended after the amount is formatted.
		    transAmountView.setText(AmountFormatter.formatIntegerAmount(treatmentData.totalAmount) + "元");
		    
		    // wantToPay is used without a null check, so it must be set before this screen opens.
		    // Reminder rows are added only when remind has entries; otherwise the whole outer
		    // reminder container is hidden.
		    TreatmentListBuilder.addPaymentReminderRows(this, needToPayResultContainer, treatmentData.wantToPay);
		    if (treatmentData.remind == null || treatmentData.remind.size() == 0) needToReminderResultTotalContainer.setVisibility(View.GONE);
		    else TreatmentListBuilder.addReminderRows(this, needToReminderResultContainer, treatmentData.remind);
	    }
	    
	    
	    /**
	     * Not private; it opens treatmentData.detailInfoURL through UiHelper.openUri.
	     */
	    final void openDetailInfo() {
	    	UiHelper.openUri(this, treatmentData.detailInfoURL);
	    }
	    
	    
	    /**
	     * The field initializer runs at construction, so the listener exists before bindViews
	     * attaches it to the three buttons.
	     */
	    private ViewClickListener clickListener = new ResultPayClickListener(this, this);
	    
		
	    @Override
		public void onPushInStart() {
	    	super.onPushInStart();
	    	setContentView(R.layout.result_of_treatments_pay);
	        treatmentData = (NTUHData) ActivityLauncher.getParcelable(this);
	        setupHeader();
	        bindViews();
	        showResult();
	    }
	    
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Every key, not only back, is consumed: the current tab is refreshed and true is
            // returned, so no default key handling follows.
            TabNavigator.refreshCurrentTab();
            return true;
	    }
	    
	    
	    @Override
		public void onResponse(IData iData) {}
}
