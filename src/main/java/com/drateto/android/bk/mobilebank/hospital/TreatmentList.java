/*
 * Lists medical fees awaiting payment and reminders from an NTUHData parcel, lets the user tick
 * fees, and moves on to ConfirmTreatmentPay. onPushInStart reads the parcel, resets
 * PaymentHelper.pendingData and the selection lists, then binds the views and renders. onPushInEnd
 * renders again, using PaymentHelper.pendingData when another screen has left it set. Checkbox
 * changes go to TreatmentCheckListener, clicks to TreatmentClickListener, and server responses to
 * TreatmentHandler as messages. When AppConfig.getUpdateCheck() is on, confirming also goes
 * through sendRequest and the transfer launch path.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

public class TreatmentList extends WaitingScreen {
	NTUHData treatmentData;
	private LinearLayout needToPayOuterLayout, needToPayLayout, remindOuterLayout, remindLayout;
	private TextView searchTimeView, outAccountView;
	TextView countSelectView, totalPaymentView;
	/**
	 * Passed to TreatmentListBuilder.addPaymentRows with the rows, and recreated with
	 * selectedIndexes on each push-in.
	 */
	ArrayList checkedItems;
	/**
	 * A raw list of Integer positions into needToPay; onConfirm casts each entry to Integer.
	 */
	ArrayList selectedIndexes;

	Handler responseHandler = new TreatmentHandler(this);
	
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new TreatmentCheckListener(this);
	
	
	private void renderData(boolean showALtext) {
	    // Formats queryTimeFlag, then converts the trimmed view text again with
	    // convertRocYearSlash.
	    searchTimeView.setText(DateFormatter.formatDateTime(treatmentData.queryTimeFlag));
	    searchTimeView.setText(DateFormatter.convertRocYearSlash(searchTimeView.getText().toString().trim()));
	    outAccountView.setText(treatmentData.trnsAcctNo);
	    // With no debit account nothing is listed. The prompt and its TreatmentNavCallback appear
	    // only when showALtext is true, so not on the re-render in onPushInEnd. Past this branch,
	    // needToPay and remind must be non-null.
	    if (treatmentData.trnsAcctNo == null || treatmentData.trnsAcctNo.equals("")) {
	    	if (showALtext) UiHelper.showMessageThen(this, "您尚未設定扣款帳號，請先設定扣款帳號。", new TreatmentNavCallback(this));
	    } else if (treatmentData.needToPay.size() == 0 && treatmentData.remind.size() == 0) {
	    	UiHelper.showMessage(this, "查無可繳納之費用");
	    } else {
	        // Rows are appended to the existing layout, and every fee starts checked through
	        // UiHelper.checkAll.
	        if (treatmentData.needToPay.size() > 0) {
	            needToPayOuterLayout.setVisibility(View.VISIBLE);
	        	TreatmentListBuilder.addPaymentRows(this, needToPayLayout, treatmentData.needToPay, checkedItems, checkChangeListener);
	        	UiHelper.checkAll(checkedItems);
	        } else if (treatmentData.needToPay.size() == 0) {
	        	needToPayOuterLayout.setVisibility(View.GONE);
	        	DialogHelper.showInfoDialog(this, "無待繳醫療費用");
	        }
	        // Reminders are shown whether or not any fee is payable.
	        if (treatmentData.remind.size() > 0) {
	        	remindOuterLayout.setVisibility(View.VISIBLE);
	        	remindLayout.setVisibility(View.VISIBLE);
	    	    TreatmentListBuilder.addReminderRows(this, remindLayout, treatmentData.remind);
	        } else if (treatmentData.remind.size() == 0) {
	        	remindOuterLayout.setVisibility(View.GONE);
	        }
	    }
	}
	
	
	private void bindViews() {
	    searchTimeView = (TextView) findViewById(R.id.search_time);
	    outAccountView = (TextView) findViewById(R.id.outAccount);
	    needToPayOuterLayout = (LinearLayout) findViewById(R.id.need_to_pay_outter_container);
        needToPayLayout = (LinearLayout) findViewById(R.id.need_to_pay_container);
        remindOuterLayout = (LinearLayout) findViewById(R.id.need_to_reminder_outter_container);
        remindLayout = (LinearLayout) findViewById(R.id.need_to_reminder_container);
	    countSelectView = (TextView) findViewById(R.id.count_select);
	    totalPaymentView = (TextView) findViewById(R.id.total_payment);
	    Button select_all_button = (Button) findViewById(R.id.select_all_button);
	    Button reviseAccountButton = (Button) findViewById(R.id.reivseAcoount);
	    Button confirmButton = (Button) findViewById(R.id.confirmButton);
	    Button cancelButton = (Button) findViewById(R.id.cancelButton);
	    
	    select_all_button.setOnClickListener(clickListener);
	    reviseAccountButton.setOnClickListener(clickListener);
	    confirmButton.setOnClickListener(clickListener);
	    cancelButton.setOnClickListener(clickListener);
	}
	
	
	private void initTitleBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "醫療費清單");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		// The nav bar's left button shares the click listener with the screen's buttons.
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
	    leftButton.setOnClickListener(clickListener);
	}
	
	
	/**
	 * Handles the confirm step: it requires at least one checked fee and a debit account.
	 */
	final void onConfirm() {
		// An empty needToPay shows the pay-at-the-counter notice, whatever is checked.
		if (treatmentData.needToPay.size() > 0) {
            if (!UiHelper.anyChecked(checkedItems)) DialogHelper.showInfoDialog(this, "未選擇繳納之醫療費用。");
            else if (treatmentData.trnsAcctNo == null || treatmentData.trnsAcctNo.equals("")) {
            	DialogHelper.showInfoDialog(this, "您尚未設定扣款帳號，請先行設定扣款帳號後方可進行繳款。");
            } else {
            	// wantToPay is rebuilt on each confirm in selectedIndexes order; for example,
            	// indexes [2, 0] yield needToPay[2] and then needToPay[0].
            	treatmentData.wantToPay = new ArrayList<TreatmentToPay>();
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    TreatmentToPay payment = (TreatmentToPay) treatmentData.needToPay.get((Integer) selectedIndexes.get(i));
                    treatmentData.wantToPay.add(payment);
                }
            	// With the update check on, the data is stored in ntuhData and the flow proceeds
            	// only if sendRequest allows it.
            	if (AppConfig.getUpdateCheck()) {
            		this.ntuhData = treatmentData;
            		if (this.sendRequest(this))
            			goConfirm();
            	}
            	else goConfirm();
            }
        } else {
        	DialogHelper.showInfoDialog(this, "無可線上繳納之費用，如有需臨櫃繳內之費用時，請至院內櫃檯繳納。");
        }
	}
	
	
	final void onBack() {
	    // Cleared before leaving, as onPushInStart also does.
	    PaymentHelper.pendingData = null;
        if (treatmentData != null) {
        	if (treatmentData.trnsAcctNo == null || treatmentData.trnsAcctNo.equals("")) finish();
            else {
                    // with a debit account set, finish() is called twice
                    finish();
                    finish();
            }
        } else {
        	finish();
        }
	}
	
	
	/**
	 * With the update check on, this relies on the ntuhData that onConfirm set and also passes the
	 * selected auth type and otpData; otherwise only treatmentData is sent as a parcelable.
	 */
	final void goConfirm() {
		if (AppConfig.getUpdateCheck()) {
			ActivityLauncher.startActivityWithTransfer(TreatmentList.this, ConfirmTreatmentPay.class, ntuhData, getSelectedAuthType(), otpData);
    	} else ActivityLauncher.startActivityWithParcelable(TreatmentList.this, ConfirmTreatmentPay.class, treatmentData);
	}
    
    
    private ViewClickListener clickListener = new TreatmentClickListener(this, this);
    
    
    @Override
	public void onResponse(IData iData) {
    	// Each response becomes a Message on responseHandler with iData as its obj. The what value
    	// tells TreatmentHandler the response type, with 0 for any other type.
    	if (iData instanceof FG000602)
    		responseHandler.sendMessage(responseHandler.obtainMessage(8888602, iData));
    	else if (iData instanceof F1000105)
    		responseHandler.sendMessage(responseHandler.obtainMessage(8888105, iData));
    	else responseHandler.sendMessage(responseHandler.obtainMessage(0, iData));
	}
    
    
    @Override
	protected void setupViews() {
		// Sets the layout and points the inherited activity and connRequest fields at this screen.
		setContentView(R.layout.ntuhd_treatment_list);
		activity = this;
    	connRequest = this;
	}
	
    
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		treatmentData = (NTUHData) ActivityLauncher.getParcelable(this);
		PaymentHelper.pendingData = null;
		checkedItems = new ArrayList();
		selectedIndexes = new ArrayList();
		initTitleBar();
		bindViews();
		renderData(true);
		// onResumeSetup runs only with the update check on, and only after the first render.
		if (AppConfig.getUpdateCheck()) onResumeSetup();
	}
	
	
	@Override
	public void onPushInEnd() {
		super.onPushInEnd();
		// On return, pendingData, when set, replaces the current data. Lists and rows are rebuilt
		// because renderData adds rows again.
		if (PaymentHelper.pendingData != null) treatmentData = PaymentHelper.pendingData;
		checkedItems = new ArrayList();
		selectedIndexes = new ArrayList();
		initTitleBar();
		bindViews();
		needToPayLayout.removeAllViews();
		remindLayout.removeAllViews();
		// Passing false keeps the missing-account prompt from showing again on return.
		renderData(false);
	}
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed after onBack; other keys fall through to the superclass.
		if( keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
