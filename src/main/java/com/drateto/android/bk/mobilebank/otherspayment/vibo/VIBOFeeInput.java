/*
 * Input screen for the bill query: the user enters an ID number and a phone number, and
 * validateInput checks them in a fixed order, showing one error dialog for the first failure. Only
 * input that passes every check is sent as a request. The reply arrives through onResponse and is
 * forwarded as message 0 to FeeInputHandler. The nav-bar, confirm and cancel buttons share one
 * FeeInputClickListener. Views are bound in onPushInStart, so inputFields and the field references
 * are null until then.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.F7000901;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

public class VIBOFeeInput extends LoadingActivity {

    /**
     * The handler is created at field initialization; onResponse posts replies to it with what 0
     * and the reply as obj.
     */
    private Handler handler = new FeeInputHandler(this);

    private EditText idNumberField;

    private EditText phoneField;

    private Button confirmButton;

    private Button cancelButton;

    /**
     * Package-visible array of both input fields, filled in bindViews and passed to
     * KeyboardUtils.bindAllFields both there and in validateInput.
     */
    EditText[] inputFields;
    private ViewClickListener navListener = new FeeInputClickListener(this,this);


    private void initHeader() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "威寶電信費");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
        NavBarHelper.setupNavBar(this);

    }

    private void bindViews() {
        idNumberField = (EditText) this.findViewById(R.id.IDnumber);
        phoneField = (EditText) this.findViewById(R.id.telephoneNumber);

        // In inputFields, index 0 is the ID field and index 1 is the phone field.
        inputFields = new EditText[2];

        inputFields[0] = idNumberField;
        inputFields[1] = phoneField;

        Button leftButton = (Button) this.findViewById(R.id.phone_tab_navbar_left_button);
        leftButton.setOnClickListener(navListener);


        confirmButton = (Button) this.findViewById(R.id.confirmButton);
        cancelButton = (Button) this.findViewById(R.id.cancelButton);
        confirmButton.setOnClickListener(navListener);
        cancelButton.setOnClickListener(navListener);

        KeyboardUtils.bindSearchListeners(this, phoneField);
        KeyboardUtils.bindAllFields(this, inputFields);
    }

    /**
     * The checks run in order and stop at the first failure: empty ID, empty phone,
     * non-alphanumeric ID, non-alphanumeric phone, then the special-character check. For example,
     * an empty ID with any phone value reports only the missing ID.
     */
    final void validateInput() {
        KeyboardUtils.bindAllFields(this, inputFields);

        // Both values are upper-cased only for the checks; submitInquiry reads the fields again,
        // so the request carries the text as typed.
        String customerID = idNumberField.getText().toString().toUpperCase();
        String cellphone = phoneField.getText().toString().toUpperCase();

        if (customerID.equals("")) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "統一編號 /身分證號尚未輸入");
        } else if (cellphone.equals("")) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "電信(號)碼尚未輸入");
        } else if (!UiHelper.isAlphanumeric(customerID)) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "輸入統一編號 /身分證號格式不符");
        } else if (!UiHelper.isAlphanumeric(cellphone)) {
            DialogHelper.showDefaultMessageDialog(this, "輸入錯誤", "輸入電信(號)碼格式不符");
        } else {
            // The inquiry is sent only when validateNoSpecialChars returns true for both values.
            if (UiHelper.validateNoSpecialChars(this, customerID, cellphone)) {
                submitInquiry();
            }

        }
    }

    private void submitInquiry() {
        // The loading indicator is shown before the request is sent.
        showLoading();
        F7000901 data = new F7000901();
        // custId is filled with the device UUID from the session, while customerId gets the typed
        // ID number.
        data.custId = SessionInfo.getInstance().getDeviceUuid();
        data.customerId = idNumberField.getText().toString();
        data.phone = phoneField.getText().toString();//聯絡電話
        SessionInfo.getInstance().sendTelegram(this, data);

    }


    @Override
    public void onResponse(IData data) {
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout must be set before initHeader and bindViews, because both look up views in
        // it.
        setContentView(R.layout.vibo_fee_login);
        initHeader();
        bindViews();
    }

}
