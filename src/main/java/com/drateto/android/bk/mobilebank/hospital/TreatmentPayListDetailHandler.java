/*
 * Fills the treatment payment detail screen from an FH000106 reply delivered as a Handler message.
 * handleMessage first gives msg.obj to detail.handleResult and does nothing more when that returns
 * true. Otherwise it stores the reply in detail.detailData and writes status, serial number, time,
 * payer, amount and print time into the activity's views. It then builds detail.records from the
 * reply's parallel arrays and hands them to TreatmentListBuilder to add rows to
 * paymentResultContainer. Last, it sets up the QR WebView and section visibility, recolours the
 * titles and fee views, and calls detail.hideLoading.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class TreatmentPayListDetailHandler extends Handler {

	/**
	 * Activity whose views and fields every message updates.
	 */
	final TreatmentPayListDetail detail;

	TreatmentPayListDetailHandler(TreatmentPayListDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {

		FH000106 result;
		String trnsDttm = null;
		String printTime = null;
		if (!this.detail.handleResult(msg.obj)) {
			result = (FH000106) msg.obj;
			this.detail.detailData = result;

			UiHelper.setStatusText(this.detail,
					this.detail.detailData.status, this.detail.statusView);
			// A statusCode of "1" colours the status blue; any other code, null included, colours
			// it red.
			if (!"1".equals(this.detail.detailData.statusCode)) {
				this.detail.statusView.setTextColor(this.detail.getResources().getColor(R.color.bktcb_Red));
			} else {
				this.detail.statusView.setTextColor(this.detail.getResources().getColor(R.color.bktcb_Blue));
			}
	
			this.detail.serialNumberView.setText(this.detail.detailData.stan);
	
			trnsDttm = DateFormatter.formatDateTime(this.detail.detailData.trnsDttm);
			this.detail.transTimeView.setText(trnsDttm);
	
			// Second pass over the already formatted text: the shown string is trimmed and run
			// through convertRocYearSlash, and the result replaces it, so both formatters apply in
			// order.
			trnsDttm = DateFormatter.convertRocYearSlash(this.detail.transTimeView.getText().toString().trim());
			this.detail.transTimeView.setText(trnsDttm);
	
			this.detail.transOutPersonView.setText(PaymentHelper.normalizeRelation(this.detail.detailData.isMySelfPayment));

			this.detail.amountView
					.setText(AmountFormatter
							.formatIntegerAmount(this.detail.detailData.totalAmount)
							+ "\u5143");
	
			// A null or empty printTime shows a fixed message instead of a formatted time.
			if ((this.detail.detailData.printTime == null)
					|| ("".equals(this.detail.detailData.printTime))) {
				printTime = "\u6536\u64da\u5c1a\u672a\u5217\u5370";
			} else {
				printTime = DateFormatter
						.formatDateTime(this.detail.detailData.printTime);
			}
			this.detail.printTimeView.setText(printTime);
	
			LinearLayout regQrCodeContainer = (LinearLayout) this.detail.findViewById(R.id.qr_code_scan_container);
	
			// records is rebuilt on every reply from index 0 to arraySize-1 of the parallel
			// clinicDate and patientOwnAmount arrays, so each must hold at least arraySize
			// entries, and arraySize 0 leaves the list empty. Example: arraySize 2 gives two
			// items, pairing clinicDate[0] with patientOwnAmount[0] and clinicDate[1] with
			// patientOwnAmount[1].
			this.detail.records = new ArrayList<TreatmentToPay>();
			for (int i = 0; i < this.detail.detailData.arraySize; i++) {
				TreatmentToPay item = new TreatmentToPay();
				item.clinicDate = this.detail.detailData.clinicDate[i];
				item.patientOwnAmount = this.detail.detailData.patientOwnAmount[i];
				this.detail.records.add(item);
			}
	
			if (this.detail.detailData.detailInfoURL == null
					|| "".equals(this.detail.detailData.detailInfoURL)) {
				// 隱藏掉「詳情資料」按鈕
				this.detail.detailUrlButton.setVisibility(View.GONE);
			}
	
			// Rows are added only after records is complete and before the recolouring loop below,
			// which walks the children of paymentResultContainer.
			TreatmentListBuilder.addPaymentReminderRows(this.detail,
					this.detail.paymentResultContainer, this.detail.records);
	
			WebView webView = (WebView) this.detail.findViewById(R.id.qr_code);
			WebSettings settings = webView.getSettings();
			settings.setSavePassword(false);
	
			webView.setWebChromeClient(new SilentWebChromeClient(this));
	
			Button restoreButton = (Button) this.detail
					.findViewById(R.id.resore_qr_code_button);
			restoreButton.setOnClickListener(this.detail.navClickListener);
	
			// The QR section is shown only when specialInfo is non-empty, and that value is
			// rendered into the WebView.
			if (this.detail.detailData.specialInfo == null
					|| "".equals(this.detail.detailData.specialInfo)) {
				regQrCodeContainer.setVisibility(View.GONE);
			} else {
				regQrCodeContainer.setVisibility(View.VISIBLE);
				UiHelper.setupQrWebView(webView,
						this.detail.detailData.specialInfo, "6");
			}
	
			LinearLayout numberForPayingContainer = (LinearLayout) this.detail
					.findViewById(R.id.number_for_paying_container);
	
			// Here statusCode is trimmed, so " 1 " also counts as status 1 for the paying number
			// and print time sections.
			if (this.detail.detailData.statusCode.trim().equals("1")) {
				numberForPayingContainer.setVisibility(View.VISIBLE);
				this.detail.printTimeContainer.setVisibility(View.VISIBLE);
			} else {
				numberForPayingContainer.setVisibility(View.GONE);
				this.detail.printTimeContainer.setVisibility(View.GONE);
			}
	
			int colorBlue = this.detail.getResources().getColor(R.color.bktcb_Blue);
	
			TextView tpld_t1 = (TextView) this.detail.findViewById(R.id.tpld_title_1);
			TextView tpld_t2 = (TextView) this.detail.findViewById(R.id.tpld_title_2);
			TextView tpld_t3 = (TextView) this.detail.findViewById(R.id.tpld_title_3);
			TextView tpld_t4 = (TextView) this.detail.findViewById(R.id.tpld_title_4);
			TextView tpld_t5 = (TextView) this.detail.findViewById(R.id.tpld_title_5);
			TextView tpld_t6 = (TextView) this.detail.findViewById(R.id.tpld_title_6);
	
			tpld_t1.setTextColor(colorBlue);
			tpld_t2.setTextColor(colorBlue);
			tpld_t3.setTextColor(colorBlue);
			tpld_t4.setTextColor(colorBlue);
			tpld_t5.setTextColor(colorBlue);
			tpld_t6.setTextColor(colorBlue);
	
			View view;
			for (int i=0; i<this.detail.paymentResultContainer.getChildCount(); i++) {
				view = this.detail.paymentResultContainer.getChildAt(i);
				// A child row with no treament_fee view gives null here; the exception this causes
				// is caught and ignored, so that row keeps its colour.
				try {
					TextView tfee = (TextView) view.findViewById(R.id.treament_fee);
					tfee.setTextColor(colorBlue);
				} catch (Exception e) {}
			}
	
			numberForPayingContainer.setVisibility(View.VISIBLE);
	
			// Only this path hides the loading indicator; nothing here hides it when handleResult
			// returns true.
			this.detail.hideLoading();
		}
	}
}
