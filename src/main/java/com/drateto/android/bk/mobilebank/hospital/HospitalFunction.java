/*
 * Shows the service menu for one hospital or insurer. onPreInit sends an FH000302 request built
 * from the intent's hospitalId and branch extras, and onResponse hands the reply to
 * HospitalFunctionDataTask on the UI thread. loadItems then builds the rows from the reply's flags
 * in a fixed order: info link, bill link, intra-bank query rows, then bill payment.
 * onListItemClick maps a tapped position back onto that order by subtracting each present section
 * in turn. The views live in static fields so that static helpers such as initViews,
 * prepareIntent, showLoginButton and showLogoutButton can update the screen, and those helpers do
 * nothing while the fields are still null. Row colours and the reminder text follow SessionInfo's
 * timeout and login flags.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.mobilebank.hospital.pay.PayPeriod;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper.ServiceType;
import com.drateto.android.bk.mobilebank.insurance.InsuranceBillingPay;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunctionInfo;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class HospitalFunction extends BaseListActivity {

    /**
     * Static so the static show/hide helpers below can reach this screen's views; onAfterInit
     * assigns them, and they are null before that.
     */
    public static Button logoutButton;
    public static Button certificateReminderButton;
    public static TextView reminderTextView;
    public static ListView hospitalListView;

    /**
     * Reply to the FH000302 request. Its infoLink, billLink, intraBankTrns and icCardTrns values
     * decide both which rows loadItems adds and how onListItemClick decodes a tapped position, so
     * the two methods must stay in step.
     */
    public FH000302 hospitalInfo;
    /**
     * Package whose launch intent loadItems looks up to set canOpenMatm; onPreInit swaps in a
     * different package name when offline mode is on.
     */
    protected String matmPackageName = "com.tcb.mATM";

    //是否可開mATM
    public static boolean canOpenMatm = false;

    /**
     * Row labels. createItemView colours rows and loadItems adds rows by comparing against these
     * exact strings, so editing one text changes both the row and its colour rule.
     */
    protected final String paidFeeQueryTitle = "已繳費用查詢";
    protected final String paidMedicalFeeQueryTitle = "已繳醫療費查詢";
    protected final String frequentPaymentSettingTitle = "常用繳款帳號設定";
    protected final String billPaymentTitle = "繳費單繳費";

    /**
     * Install prompt that loadItems shows only when the bill payment row is listed and the package
     * has no launch intent; assigned at the end of onAfterInit.
     */
    public LinearLayout installMatmLayout = null;
    public Button installMatmButton = null;

    /**
     * initViews compares this against "NTUH" to keep the reminder text hidden for that hospital.
     */
    public static String currentHospitalId = "";

    /**
     * Shared by the certificate reminder button and the logout button, both wired in onAfterInit.
     */
    private View.OnClickListener clickListener = new HospitalFunctionClickListener(this);

    /**
     * Passed with index 2 to UiHelper.checkAccountThen when the frequent payment setting row is
     * tapped.
     */
    private UiHelper.IndexCallback loginCallback = new HospitalFunctionSelectListener(this);

    /*
    * 清單中有紅字項目且未登入時，顯示提醒文字
    * */
    final void updateReminderVisibility() {
        // Asks the adapter for a fresh view of each row, with no convertView, and stops at the
        // first row whose mobileService text is red. With an empty adapter hasRedItem stays false
        // and the reminder is hidden.
        boolean hasRedItem = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, null);

            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.mobileService);
                if (tv != null && Color.RED == tv.getCurrentTextColor()) {
                    hasRedItem = true;
                    break;
                }
            }
        }

        if (hasRedItem) {
            //未登入
            if (!SessionInfo.getInstance().isLoggedIn()) {
                reminderTextView.setVisibility(View.VISIBLE);
            } else {
                reminderTextView.setVisibility(View.GONE);
            }
        } else {
            reminderTextView.setVisibility(View.GONE);
        }
    }

    private void refreshButtons() {
        // Starts from a hidden reminder, then sets the buttons from the timeout flag and login
        // state; with the flag set, the logout button is shown labelled 登出.
        reminderTextView.setVisibility(View.GONE);
        if (SessionInfo.getInstance().isTimeoutFlag()) {
            logoutButton.setText("登出");
            logoutButton.setVisibility(View.VISIBLE);
            //是否已經登入
            if (SessionInfo.getInstance().isLoggedIn()) {
                //使用行動支付憑證
                certificateReminderButton.setVisibility(View.GONE);
                reminderTextView.setVisibility(View.GONE);
            } else {
                certificateReminderButton.setVisibility(View.VISIBLE);
                reminderTextView.setVisibility(View.VISIBLE);
                hideButton(certificateReminderButton);
            }
        } else {
            logoutButton.setVisibility(View.GONE);
            certificateReminderButton.setVisibility(View.GONE);
            reminderTextView.setVisibility(View.GONE);
        }

        // Runs last, so its red-row check decides the final reminder visibility over whatever the
        // branches above set.
        updateReminderVisibility();
    }

    /**
     * Null-tolerant because static callers may run before onAfterInit has found the views.
     */
    public static void hideButton(Button button) {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    public static void hideTextView(TextView textView) {
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    private void setBlackText(TextView mobileService) {
        if (mobileService != null) {
            mobileService.setTextColor(Color.BLACK);
        }
    }


    /**
     * Shows the certificate button and reminder again, and redraws the list rows so that
     * createItemView recolours them for the current session. It then settles the reminder from the
     * hospital id and login state. It has no effect until both views exist.
     */
    public static void initViews() {
        if (certificateReminderButton != null && reminderTextView != null) {
            certificateReminderButton.setVisibility(View.VISIBLE);
            reminderTextView.setVisibility(View.VISIBLE);
            if (hospitalListView != null) {
                hospitalListView.invalidateViews();
            }

            if (currentHospitalId.equals("NTUH")) {
                reminderTextView.setVisibility(View.GONE);
            } else {
                if (SessionInfo.getInstance().isLoggedIn()) {
                    reminderTextView.setVisibility(View.GONE);
                } else {
                    reminderTextView.setVisibility(View.VISIBLE);
                    hideTextView(reminderTextView);
                }
            }

            hideButton(certificateReminderButton);
        }
    }

    //登出處理
    public static void prepareIntent() {
        // Hides both views and redraws the rows so that their colours follow the current session.
        if (certificateReminderButton != null && reminderTextView != null) {
            certificateReminderButton.setVisibility(View.GONE);
            reminderTextView.setVisibility(View.GONE);
            hospitalListView.invalidateViews();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_list2_matm;
    }


    @Override
    public void onPreInit() {
        // In offline mode the package lookup in loadItems targets a different package, so
        // canOpenMatm reflects that package instead.
        if (com.drateto.android.bk.mobilebank.base.AppConfig.getOfflineMode()) {
            matmPackageName = "com.tcb.mATMTest";
        }

        showLoading();

        // The request carries the hospitalId and branch extras that the opening screen put into
        // the intent.
        FH000302 fh000302 = new FH000302();
        fh000302.hospitalId = getIntent().getStringExtra("hospitalId");
        fh000302.branchId = getIntent().getStringExtra("branch");
        // The reply arrives in onResponse. hospitalInfo stays null until then, and loadItems
        // returns an empty list in that state.
        SessionInfo.getInstance().sendTelegram(this, fh000302);
    }

    /**
     * Switches the button to its logged-in form, labelled 登出 with the reminder hidden; it has no
     * effect while either view is null.
     */
    public static void showLogoutButton() {
        if (logoutButton != null && reminderTextView != null) {
            logoutButton.setVisibility(View.GONE);
            logoutButton.setText("登出");
            reminderTextView.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showLogoutButton: labelled 登入 with the reminder shown.
     */
    public static void showLoginButton() {
        if (logoutButton != null && reminderTextView != null) {
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setText("登入");
            reminderTextView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected View createItemView(Context context, View convertView, Object object, int position) {
        // Always inflates a new row and ignores convertView; the text colour set here is what
        // updateReminderVisibility later reads back to decide on the reminder.
        View v = getLayoutInflater().inflate(R.layout.bktcb_hospital_list, null);
        TextView textView = (TextView) v.findViewById(R.id.mobileService);
        textView.setText(object.toString());

        //顏色處理
        if (object.toString().equals(paidMedicalFeeQueryTitle) && !SessionInfo.getInstance().isTimeoutFlag()) {
            // While the timeout flag is off, both fee query rows are red. For example, with the
            // flag off 已繳費用查詢 is red, and with the flag on it falls through to the final black
            // branch.
            textView.setTextColor(Color.RED);
        } else if (object.toString().trim().equals(paidFeeQueryTitle) && !SessionInfo.getInstance().isTimeoutFlag()) {
            textView.setTextColor(Color.RED);
        }else if (object.toString().trim().equals(frequentPaymentSettingTitle)) {
            if (SessionInfo.getInstance().isTimeoutFlag()) {
                if (SessionInfo.getInstance().isLoggedIn()) {
                    textView.setTextColor(Color.BLACK);
                } else {
                    textView.setTextColor(Color.RED);
                    setBlackText(textView);
                }
            } else {
                textView.setTextColor(Color.RED);
            }
        } else {
            textView.setTextColor(Color.BLACK);
        }

        //mATM
        if (object.toString().trim().equals(billPaymentTitle)) {
            // Checked after the colour chain, so this row's colour always replaces whatever was
            // set above. It is grey and disabled only when strict mode is off and the package
            // cannot be launched.
            textView.setTextColor(Color.BLACK);
            v.setEnabled(true);
            if (!AppConfig.getStrictMode() && !canOpenMatm) {
                textView.setTextColor(Color.GRAY);
                // A disabled row is ignored by onListItemClick, which checks view.isEnabled before
                // anything else.
                v.setEnabled(false);
            }
        }

        ImageView imageView = (ImageView) v.findViewById(R.id.icon);
        imageView.setVisibility(View.GONE);

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));
        // Resets the whole list's background each time a row is created.
        listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));

        return v;
    }

    protected void handleClick(View v) {
        // While the timeout flag is off, the logout button acts as a login button and opens the
        // login dialog with the NTUH target.
        switch (v.getId()) {
            case R.id.use_certificate_reminder:
                //行動支付驗證憑證
                if (SessionInfo.getInstance().isTimeoutFlag()) {
                    CertificateHelper.verifyCertificate(HospitalFunction.this);
                }
                break;

            case R.id.logout_button:
                if (SessionInfo.getInstance().isTimeoutFlag()) {
                    UiHelper.showLogoutDialog(HospitalFunction.this);
                } else {
                    TabNavigator.getStarter().showLoginDialog(Starter.ServiceTarget.NTUH);
                }
                break;
        }
    }


    @Override
    protected void onListItemClick(AdapterView adapterView, View view, int position, long id) {
        // Walks position through the sections in loadItems order. Each present section subtracts
        // its row count, and a negative result means the tap landed in that section. Example:
        // infoLink "1", billLink "0", and intraBankTrns "Y" for a non-NTUH hospital with search
        // shown. Tapping row 2 gives 1 after the info section, stays 1 because bill is skipped,
        // and gives 0 after the intra-bank decrement, so the frequent payment setting row opens.
        if (view.isEnabled()) {
            if (!hospitalInfo.infoLink.equals("0")) {
                position--;

                if (position < 0) {
                    // Opens the detail list screen for the current service type and passes the
                    // whole reply, whose infoDetail that screen lists.
                    if (hospitalInfo.infoLink.equals("1")) { // 1： 院所列表
                        Class<?> cls = null;
                        switch (HospitalList.currentHospitalType) {
                            case Hospital:
                                cls = HospitalFunctionInfo.class;
                                break;
                            case Insurance:
                                cls = InsuranceFunctionInfo.class;
                                break;
                        }

                        if (cls != null) {
                            Intent intent = new Intent(this, cls)
                                    .putExtra("fh000302", hospitalInfo)
                                    .putExtra("title", hospitalInfo.infoLinkDesc);
                            startActivity(intent);
                        }
                    } else if (hospitalInfo.infoLink.equals("2")) { // 2： 各醫院APP
                        // Launches the app whose package name is gCode if it is installed;
                        // otherwise gUrl is opened through ACTION_VIEW.
                        PackageManager pkgManager = getPackageManager();
                        Intent intent = pkgManager.getLaunchIntentForPackage(hospitalInfo.gCode);
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityBySystem(intent);
                        } else {
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            it.setData(Uri.parse(hospitalInfo.gUrl));
                            startActivityBySystem(it);
                        }
                    }
                    return;
                }
            }

            if (!hospitalInfo.billLink.equals("0")) {
                position--;
                if (position < 0) {//醫院繳費或產險社團
                    openBillWebPage();
                    return;
                }
            }

            if (hospitalInfo.intraBankTrns.equals("Y")) {
                // loadItems lists no intra-bank rows for NTUH, so these increments exactly cancel
                // the decrements in this branch. The position then passes unchanged to the bill
                // payment check.
                if (hospitalInfo.hospitalId.equals("NTUH")) {
                    position++;

                    if (AppConfig.getShowSearch()) {
                        position++;
                    }
                }

                position--;

                if (position < 0) { // 1: 已繳費用查詢

                    // Without the timeout flag, the login dialog opens instead of the paid-fee
                    // query.
                    if (!SessionInfo.getInstance().isTimeoutFlag()) {
                        TabNavigator.getStarter().showLoginDialog(Starter.ServiceTarget.NTUH);
                        return;
                    }

                    startActivity(new Intent(this, PayPeriod.class)
                            .putExtra("hospitalId", hospitalInfo.hospitalId)
                            .putExtra("branchId", hospitalInfo.branchId));
                    return;
                }

                // When search is shown, the frequent payment setting row comes right after the
                // query row, at remaining position 0.
                if (AppConfig.getShowSearch()) {
                    if (position == 0) { //2: 常用繳款帳號設定
                        if (!SessionInfo.getInstance().isTimeoutFlag()) {
                            TabNavigator.getStarter().showLoginDialog(Starter.ServiceTarget.NTUH);
                            return;
                        }
                        UiHelper.checkAccountThen(HospitalFunction.this, loginCallback, 2);
                        return;
                    } else {
                        position--;
                    }
                }
            }

            if (hospitalInfo.icCardTrns.equals("Y")) {
                // Bill payment is the last section; with strict mode on, reaching it opens
                // nothing.
                position--;

                if (position < 0 && !AppConfig.getStrictMode()) {
                    // 繳費單繳費
                    openPaymentPage();
                }
            }

        }
    }

    /**
     * NTUH has its own native menu (medical info, and the fee list when NTUH_TRNS_FLAG is "Y"). Other
     * hospitals get a web page whose query string carries the
     * hospital fields, with the free-text values URL-encoded as UTF-8.
     */
    private void openBillWebPage() {
        if (hospitalInfo.hospitalId.equals("NTUH")) {
            // NTUH's branch of the bill link replaces the query rows that loadItems leaves out for
            // it.
            startActivity(new Intent(HospitalFunction.this, NTUHFCategory.class));
        } else {
            Intent intent = new Intent(HospitalFunction.this, WebActivity.class);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(AppInfoHelper.buildAppInfoUrl(hospitalInfo.billLink));
            urlBuilder.append("&hospitalId=").append(hospitalInfo.hospitalId);
            urlBuilder.append("&branchId=").append(hospitalInfo.branchId);
            urlBuilder.append("&note3=");
            // If encoding threw, the value is left out and the parameter stays empty; hospitalName
            // and creditNoticeUrl below are handled the same way.
            try {
                urlBuilder.append(URLEncoder.encode(hospitalInfo.note3, "utf8"));
            } catch (UnsupportedEncodingException e) {
                Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            }
            urlBuilder.append("&hospitalName=");
            try {
                urlBuilder.append(URLEncoder.encode(hospitalInfo.hospitalName, "utf8"));
            } catch (UnsupportedEncodingException e) {
                Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            }
            urlBuilder.append("&intraBankTrns=").append(hospitalInfo.intraBankTrns);
            urlBuilder.append("&icCardTrns=").append(hospitalInfo.icCardTrns);
            urlBuilder.append("&eBillTrns=").append(hospitalInfo.eBillTrns);

            //是否可開啟mATM
            urlBuilder.append("&canOpenmATM=").append(canOpenMatm ? "Y" : "N");
            // channel is "1" for the hospital list type and "2" for anything else.
            urlBuilder.append("&channel=").append(HospitalList.currentHospitalType == ServiceType.Hospital ? "1" : "2");
            // custId carries the device UUID from SessionInfo.
            urlBuilder.append("&custId=").append(SessionInfo.getInstance().getDeviceUuid());

            urlBuilder.append("&creditCardTrns=").append(hospitalInfo.creditCardTrns);
            urlBuilder.append("&creditNoticeUrl=");
            try {
                urlBuilder.append(URLEncoder.encode(hospitalInfo.creditNoticeUrl, "utf8"));
            } catch (UnsupportedEncodingException e) {
                Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            }

            intent.putExtra("url", urlBuilder.toString());
            // Opened with count 1 and showControl false, whereas HospitalFunctionInfo opens
            // WebActivity with count 0, showControl true and gotoRoot true.
            intent.putExtra("count", 1);
            intent.putExtra("back", HospitalList.currentHospitalType == ServiceType.Hospital ? "醫療服務" : "產壽險服務");
            intent.putExtra("showControl", false);
            intent.putExtra("UserData", getTitleText());

            startActivity(intent);
        }
    }

    /*
    * 開啟繳費單繳費的動作
    * */
    private void openPaymentPage() {
        // Picks the billing screen from the list's current service type; any other type leaves cls
        // null and opens nothing.
        Class<?> cls = null;
        switch (HospitalList.currentHospitalType) {
            case Hospital:
                cls = HospitalBillingPay.class;
                break;
            case Insurance:
                cls = InsuranceBillingPay.class;
                break;
        }

        if (cls != null) {
            startActivity(new Intent(this, cls)
                    .putExtra("hospitalId", hospitalInfo.hospitalId)
                    .putExtra("branchId", hospitalInfo.branchId)
                    .putExtra("hospitalName", hospitalInfo.hospitalName));
        }
    }

    @Override
    public void onResponse(IData iData) {
        // Posts the reply to the UI thread, where HospitalFunctionDataTask handles it against this
        // activity.
        final IData data = iData;
        runOnUiThread(new HospitalFunctionDataTask(HospitalFunction.this, data));
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getSubtitle() {
        return "醫療服務";
    }

    @Override
    protected ArrayList<Object> loadItems() {
        // Returns labels in the order that onListItemClick decodes them, and also refreshes
        // canOpenMatm and the install prompt. When icCardTrns is "Y" it touches installMatmLayout,
        // so it needs onAfterInit to have run first.
        ArrayList<Object> buttonNames = new ArrayList<Object>();

        if (hospitalInfo == null) {
            return buttonNames;
        }

        buttonNames = new ArrayList<Object>();

        //是否有安裝mATM
        PackageManager pkgManager = getPackageManager();
        Intent intentApp = pkgManager.getLaunchIntentForPackage(matmPackageName);
        if (intentApp != null) {
            canOpenMatm = true;
        } else {
            canOpenMatm = false;
        }

        if (!hospitalInfo.infoLink.equals("0")) {
            buttonNames.add(hospitalInfo.infoLinkDesc);
        }

        if (!hospitalInfo.billLink.equals("0")) {
            buttonNames.add(hospitalInfo.billLinkDesc);
        }

        if (hospitalInfo.intraBankTrns.equals("Y")) {
            // NTUH gets no query rows here; its fee functions are reached through the bill link,
            // which opens NTUHFCategory.
            if (!hospitalInfo.hospitalId.equals("NTUH")) {
                switch (HospitalList.currentHospitalType) {
                    case Hospital: // 醫療機構
                        buttonNames.add(paidMedicalFeeQueryTitle);
                        break;
                    case Insurance: // 產壽險
                        buttonNames.add(paidFeeQueryTitle);
                        break;
                }

                if (AppConfig.getShowSearch()) {
                    buttonNames.add(frequentPaymentSettingTitle);
                }
            }
        }

        // The bill payment row is always the last row, which onListItemClick relies on.
        if (hospitalInfo.icCardTrns.equals("Y")) {
            buttonNames.add(billPaymentTitle);

            //未安裝mATM時顯示安裝提示
            if (canOpenMatm) {
                installMatmLayout.setVisibility(View.GONE);
            } else {
                installMatmLayout.setVisibility(View.VISIBLE);
            }
        }
        return buttonNames;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onPushInEnd() {
        super.onPushInEnd();
        // Reapplies button and reminder state each time the push-in finishes, so the current
        // session flags are shown.
        refreshButtons();
    }

    @Override
    public void onAfterInit() {
        // Publishes the list and buttons through the static fields before anything else, so the
        // static helpers can find them.
        hospitalListView = listView;
        footerContainer.setVisibility(View.GONE);
        certificateReminderButton = (Button) findViewById(R.id.use_certificate_reminder);
        logoutButton = (Button) findViewById(R.id.logout_button);
        certificateReminderButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
        reminderTextView = (TextView) findViewById(R.id.reminder_text_view);

        // Starts as a login button; refreshButtons relabels it 登出 when the timeout flag is set.
        logoutButton.setText("登入");
        if (SessionInfo.getInstance().isTimeoutFlag() && !SessionInfo.getInstance().isLoggedIn()) {
            certificateReminderButton.setVisibility(View.VISIBLE);
            hideButton(certificateReminderButton);
        } else {
            certificateReminderButton.setVisibility(View.GONE);
        }

        if (!SessionInfo.getInstance().isTimeoutFlag()) {
            logoutButton.setVisibility(View.VISIBLE);
            reminderTextView.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
            reminderTextView.setVisibility(View.GONE);
        }

        // The visibility chosen above is passed through refreshButtons, which sets the final
        // state.
        refreshButtons();

        //安裝mATM
        installMatmLayout = (LinearLayout) findViewById(R.id.llt_install_matm);

        // Looked up after refreshButtons; loadItems needs installMatmLayout to be set before it
        // lists a bill payment row.
        installMatmButton = (Button) findViewById(R.id.btn_install_matm);
        installMatmButton.setOnClickListener(new MarketLinkClickListener(this));
    }
    

}
