/*
 * Collects a tax payment's write-off number, amount and deadline and hands them to the
 * confirmation screen. onPushInStart binds the views, shows a loading dialog, then sends an
 * F7000103 request built from the intent's infoTaxId, startDate and endDate. onResponse forwards
 * every reply to messageHandler under a numeric message code. The handler, the click listeners and
 * the dialog listeners all work on this screen's package-visible fields. FuelTaxQueryClickListener
 * validates the inputs and calls startTargetActivity to open FuelTaxConfirm.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.dialog.PhoneDialog;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FuelTaxQuery extends PhoneTabScreen implements ResponseListener {

    private TextView titleView = null;

    /**
     * Package-visible so FuelTaxQueryClickListener can read the chosen account, the category and
     * the typed inputs when confirm is pressed.
     */
    TextView categoryView = null;
    TextView accountView = null;
    EditText writeOffNumberEdit = null;
    EditText paymentAmountEdit = null;
    EditText deadlineEdit = null;

    private Button confirmButton = null;
    private Button cancelButton = null;
    /**
     * Filled in bindViews in the order write-off number, amount, deadline. It is passed to
     * KeyboardUtils.bindAllFields before the screen is finished or left.
     */
    EditText[] inputFields = null;
    String transactionCode = "40005";
    /**
     * Both start empty and are copied unchanged into positions 6 and 9 of the list sent to the
     * confirmation screen.
     */
    String businessType = "";
    String trnsToken = ""; //交易token

    /**
     * Holds the current loading dialog, so showLoadingDialog can avoid opening a second one and
     * dismissLoadingDialog can close it.
     */
    ProgressDialog progressDialog = null;

    private View.OnClickListener clickListener = new FuelTaxQueryClickListener(this);

    @Override
    public void onResponse(IData response) {
        // Each reply is posted to messageHandler rather than handled here. The codes are 8888602
        // for FG000602, 8888105 for F1000105, 1 for an F7000103 with no accounts and 0 for
        // anything else.
        if (response instanceof FG000602) {
            messageHandler.sendMessage(messageHandler.obtainMessage(8888602, response));
        } else if (response instanceof F1000105) {
            messageHandler.sendMessage(messageHandler.obtainMessage(8888105, response));
        } else {
            // An F7000103 whose acctNo array is empty is the one case in which onResponse itself
            // dismisses the loading dialog before posting.
            if ((response instanceof F7000103) && (((F7000103)response).acctNo.length == 0)) {
                dismissLoadingDialog();
                messageHandler.sendMessage(messageHandler.obtainMessage(1, response));
            } else {
                messageHandler.sendMessage(messageHandler.obtainMessage(0, response));
            }
        }
    }

    /**
     * Created as a field initializer, so it exists before onPushInStart sends the first request
     * that onResponse answers.
     */
    Handler messageHandler = new FuelTaxQueryHandler(this);

    /**
     * Extras are added only when pickerItems is non-null. They are taxName and taxType from this
     * screen's intent and the list under key. With the OTP flag on, the selected auth type and
     * otpData are added as well.
     */
    void startTargetActivity(Class targetClass, ArrayList pickerItems, String key) {
    	
    	final Intent intent = new Intent();
        intent.setClass(this, targetClass);

        Bundle bundle = new Bundle();
        if (pickerItems != null) {
            bundle.putString("taxName", getIntent().getExtras().getString("taxName"));
            bundle.putString("taxType", getIntent().getExtras().getString("taxType"));
            bundle.putStringArrayList(key, pickerItems);
            
        	if (AppConfig.getUpdateCheck()) {
        		bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
        		bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
            }
            
            intent.putExtras(bundle);
        }
        
        startActivity(intent);
    }

    /**
     * Calls show() before looking up the content. It then inserts a centred white 18dp title as
     * the second child of the dialog's first content view.
     */
    void addDialogTitle(Dialog dialog) {
        dialog.show();
        ViewGroup dialogContent = (ViewGroup)dialog.findViewById(android.R.id.content);
        View dialogBody = dialogContent.getChildAt(0);
        ViewGroup parentLayout = (ViewGroup) dialogBody;
        TextView titleView = new TextView(this);
        titleView.setText("扣款帳號--請選擇");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.addView(titleView, 1);
    }

    /**
     * Taps on vTextView go to an AccountChoiceClickListener built from this screen, the view and
     * items.
     */
    void setPickerClickListener(TextView vTextView, final String[] items) {
        vTextView.setOnClickListener(new AccountChoiceClickListener(this, vTextView, items));
    }

    /**
     * Shows a non-cancelable reminder with the nextDayRemindOthers text. The positive button goes
     * to DismissDialogListener and the negative to RetryDialogListener, and the soft keyboard is
     * forced visible with panning.
     */
    void showNextDayRemindDialog(String number) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.bktcb_nextday_trans_remind, null);
        TextView txtView = (TextView)contentView.findViewById(R.id.nextDateTransRemind);
        txtView.setText(getString(R.string.nextDayRemindOthers));
        
        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(this);
        builder.setCancelable(false).setContentView(contentView);
        builder.setPositiveButton(getString(R.string.confrim), new DismissDialogListener(this));
        
        builder.setNegativeButton(getString(R.string.cancel), new RetryDialogListener(this));
        PhoneDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        
    }

    /**
     * Returns true only for a return code of -1, after closing the loading dialog and showing an
     * error. SessionInfo's error dialog is tried first, and a confirm dialog with
     * ReloadDialogListener is shown when that call returns false. Any other code returns false and
     * shows nothing.
     */
    boolean handleErrorResponse(Object response) {
        boolean errorProcessed = false;

        IData respObject = (IData) response;
        if (respObject.getReturnCode() == -1) {
            dismissLoadingDialog();
            if (!SessionInfo.getInstance().showErrorDialog(this, respObject.getReturnMsg(), respObject.getErrCode())) {
                DialogHelper.showConfirmDialog(this, "訊息通知", respObject.getReturnMsg(), new ReloadDialogListener(this));
            }
            errorProcessed = true;
        }

        return errorProcessed;
    }

    /**
     * Parses the string as yyyyMMdd and formats it back, so impossible dates fail. 20230230 parses
     * leniently to 2 March and formats as 20230302, which differs, so the result is false;
     * 20230228 returns true. Parse errors are caught and give false.
     */
    boolean isValidDate(String date) {
        boolean validOrNot = false;
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyyMMdd");
            Date parsedDate = new Date();

            parsedDate = sdf.parse(date);
            String formatted = sdf.format(parsedDate);

            if(formatted.equals(date) ) {
                validOrNot = true;
            }
        } catch (Exception e) {
        }
        return validOrNot;
    }

    private void bindViews() {
        final String centerText = "繳納稅款";
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, centerText);
        String paymentTitle =  getIntent().getExtras().getString("paymentTitle");
        // An empty paymentTitle falls back to the default label 各類稅費款.
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "".equals(paymentTitle)?"各類稅費款":paymentTitle);
        NavBarHelper.setupNavBar(this);

        final Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        leftButton.setOnClickListener(new ConfirmClickListener(this));

        titleView = (TextView) findViewById(R.id.fuel_tax_title);
        titleView.setText(getIntent().getExtras().getString("taxName"));

        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, centerText);

        categoryView = (TextView) findViewById(R.id.fuel_tax_payment_category);
        // Category starts blank; its text later goes, trimmed, into position 8 of the confirmation
        // list.
        categoryView.setText("");
        accountView = (TextView) findViewById(R.id.fuel_tax_account);

        // 輸入長度限制
        // 銷帳編號：16位
        // 繳款金額：11位
        // 繳納截止日：8位
        writeOffNumberEdit = (EditText) findViewById(R.id.fuel_tax_write_off_number);
        // The filters only cap typing; FuelTaxQueryClickListener checks lengths and digits again
        // on confirm.
        writeOffNumberEdit.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(16) });
        paymentAmountEdit = (EditText) findViewById(R.id.fuel_tax_payment_amount);
        paymentAmountEdit.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(11) });
        deadlineEdit = (EditText) findViewById(R.id.fuel_tax_deadline);
        deadlineEdit.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(8) });

        confirmButton = (Button) findViewById(R.id.fuel_tax_confirm_button);
        confirmButton.setOnClickListener(clickListener);
        cancelButton = (Button) findViewById(R.id.fuel_tax_cancel_button);
        cancelButton.setOnClickListener(clickListener);

        inputFields = new EditText[] { writeOffNumberEdit, paymentAmountEdit, deadlineEdit };

        if (AppConfig.getUpdateCheck()) {
            onResumeSetup();
        }
    }

    /**
     * A new progress dialog is created only when none exists or the previous one is no longer
     * showing, so repeated calls do not stack dialogs.
     */
    private void showLoadingDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }

    final void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    final void clearAndFinish() {
        KeyboardUtils.bindAllFields(this, inputFields);
        finish();
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.fuel_tax_query);

        // OTP認證 設置Context
        activity = this;
        connRequest = this;
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        bindViews();

        // The loading dialog is shown before sending. It is closed by onResponse for an empty
        // account list or by handleErrorResponse on a -1 return code.
        F7000103 request = new F7000103();
        request.taxId = getIntent().getExtras().getString("infoTaxId");
        request.startDate = getIntent().getExtras().getString("startDate");
        request.endDate = getIntent().getExtras().getString("endDate");
        showLoadingDialog();
        SessionInfo.getInstance().sendTelegram(this, request);
    }
}
