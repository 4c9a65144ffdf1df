/*
 * Login form for paying medical fees. The user marks whether the typed number is a national ID or
 * a chart number, picks a birthday from a date-picker dialog, and then submitForm validates the
 * input and sends an FH000103 request through SessionInfo. onPushInStart must run first, because
 * it sets the layout, creates searchType and binds the widgets that submitForm reads. Widget
 * events go to the LoginTypeChangeListener and LoginClickHandler instances. The server reply
 * reaches onResponse, which hands it to LoginResultHandler as a message so it is handled on that
 * handler's thread.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.ExtendedDatePickerView;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FH000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * 用戶登入
 */
public class OthersPaymentsLogin extends LoadingActivity {
    // Static/Constant =========================================================
	// request
    FH000103 request;
    // 創建查詢模式
    SearchMode searchType;
    // 創建事件聆聽者
    private RadioGroup.OnCheckedChangeListener checkedListener = new LoginTypeChangeListener(this);
    // 自定義按鈕監聽事件
    private ViewClickListener clickListener = new LoginClickHandler(this, this);
    // 接收回應的Handler
    private Handler messageHandler = new LoginResultHandler(this);
    /**
     * Holds either a national ID or a chart number, depending on searchType.mode when the form is
     * submitted.
     */
    EditText accountInput;
    private TextView birthdayInput;
    private RadioButton personalIdRadio;
    private RadioButton anamnesisRadio;

    // status
    boolean submitted = false;

    // 記錄錯誤訊息
    String errorMessage = "";

    // methods =================================================================
    // event: 建立Callback Handler
    private Handler createCallbackHandler(final ExtendedDatePickerView datePickerView) {
        return new TimeCheckHandler(this, datePickerView);
    }
    
    // routines: 彈出日期時間View
    final void showPopupLayout(final String name, final TextView clicker) {
        // 創建延伸日期選擇View
        ExtendedDatePickerView datePickerView = new ExtendedDatePickerView(this);
        // Wraps the date picker in a dialog container titled with the given name.
        LinearLayout inflatedLayout =
            DialogContainerFactory.inflateDialogContainer(this, datePickerView, name);
        // 為ExtendedDatePickerView類別創建callback
        datePickerView.setCallback(createCallbackHandler(datePickerView));
        // 彈出對話框
        DialogHelper.showViewConfirmDialog(this, inflatedLayout,
                new TimeConfirmListener(this, datePickerView, clicker), null);
    }
    
    private void bindViews() {
        accountInput = (EditText) findViewById(R.id.national_id);
        birthdayInput = (TextView) findViewById(R.id.birthdays);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        personalIdRadio = (RadioButton) findViewById(R.id.personal_ID);
        anamnesisRadio = (RadioButton) findViewById(R.id.anamnesis);
        Button confirmButton = (Button) findViewById(R.id.confirmButton);
        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        radioGroup.setOnCheckedChangeListener(checkedListener);
        birthdayInput.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        // Default choice is the personal-ID radio. Checking it here fires checkedListener, which
        // is why searchType is created before bindViews runs.
        personalIdRadio.setChecked(true);
    }

    // routines: 設定導航版顯示內容
    private void setupNavigation() {
        // The nav bar texts are put into this activity's intent before setupNavBar, which builds
        // the bar from them.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳醫療費");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
        // The back button belongs to the nav bar layout and shares clickListener with the form
        // buttons.
        Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        backButton.setOnClickListener(clickListener);
    }
    
    // routines: 執行發送電文
    final void submitForm() {
        String accountString = accountInput.getText().toString();
        String birthdayString = birthdayInput.getText().toString();
        // Checks run in order (identity type, then number, then birthday) and stop at the first
        // failure, which is shown as an info dialog.
        if (!personalIdRadio.isChecked() && !anamnesisRadio.isChecked()) {
            DialogHelper.showInfoDialog((Context) this, "尚未勾選身分類別");
        } else if (accountString.equals("")) {
            // An empty number shows whatever errorMessage holds at that moment, which starts as an
            // empty string.
            DialogHelper.showInfoDialog((Context) this, errorMessage + "");
        } else if (birthdayString.equals("")) {
            DialogHelper.showInfoDialog((Context) this, "尚未輸入出生年月日");
        } else if (!accountString.equals("") && !birthdayString.equals("")) {
            showLoading();
            request = new FH000103();

            // Mode 2012433 sends the number as personId and mode 2734887 sends it as chartNo. Any
            // other mode, including the initial 0, sets neither field.
            switch (searchType.mode) {
            case 2012433: // 以身分證號查詢
                request.personId = accountString;
                request.chartNo = "";
                break;
            case 2734887: // 以病歷號查詢
                request.personId = "";
                request.chartNo = accountString;
                break;
            }
            // Slashes are stripped, so a picked birthday of 2000/01/02 is sent as 20000102.
            request.birthday = birthdayString.replace("/", "");
            // The loading indicator is already showing, and the reply comes back asynchronously
            // through onResponse.
            SessionInfo.getInstance().sendTelegram(this, request);
        }
    }

    // implements callback for FH000103 ====================================================
    // event: callback
    @Override
    public void onResponse(IData result) {
        // Message code 0 carries the raw response object to messageHandler.
        messageHandler.sendMessage(messageHandler.obtainMessage(0, result));
    }

    // overrides LoadingActivity ===============================================
    // event: 建立畫面
    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout must be set before setupNavigation and bindViews, because both look up views
        // in it.
        setContentView(R.layout.others_hospital_payments_login);
        setupNavigation();
        searchType = new SearchMode();
        // UI面板初始値設定
        bindViews();
    }

    // 記錄選擇模式
    class SearchMode {
        /**
         * Starts at 0, which matches neither case in submitForm until it is changed.
         */
        public int mode = 0;
    }
}
