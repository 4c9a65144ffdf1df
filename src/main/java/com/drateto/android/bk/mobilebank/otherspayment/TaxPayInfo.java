/*
 * Child activity for the tax payment list. When pushed in, it sets the layout and nav bar, shows a
 * loading dialog and sends an F7000102 request. Every reply is posted with code 0 to
 * TaxPayInfoHandler. handleResponse, launchTaxPayment, dismissLoadingDialog and taxItems are
 * package-visible for other classes, while isOutsideDateRange is a static check of today against a
 * month-day window.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F7000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class TaxPayInfo extends ChildActivity implements ResponseListener {

    class TaxInfo {

        public String taxName;

        public String taxType;

        public String infoTaxId;

        public String startDate;

        public String endDate;

    }

    private ProgressDialog progressDialog;

    /**
     * The handler is created along with the activity, so replies posted from onResponse reach
     * TaxPayInfoHandler with this activity as its owner.
     */
    private Handler handler = new TaxPayInfoHandler(this);

    /**
     * Raw list that requestTaxData replaces with a new empty list on each request.
     */
    ArrayList taxItems;

    /**
     * Extras are attached only when taxType is non-null; with a null taxType the target starts
     * with no extras, even if the other arguments are set. The bundle also carries a fixed
     * paymentTitle.
     */
    final void launchTaxPayment(Class target, String taxName, String taxType, String infoTaxId,
            String startDate, String endDate) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        if (taxType != null) {
            Bundle bundlepaymentTax = new Bundle();
            bundlepaymentTax.putString("taxName", taxName);
            bundlepaymentTax.putString("taxType", taxType);
            bundlepaymentTax.putString("infoTaxId", infoTaxId);
            bundlepaymentTax.putString("startDate", startDate);
            bundlepaymentTax.putString("endDate", endDate);
            bundlepaymentTax.putString("paymentTitle", "各類稅費款");
            intent.putExtras(bundlepaymentTax);
        }
        startActivity(intent);
    }

    /**
     * Returns true for return code -1, after dismissing the loading dialog and showing either the
     * session's error dialog or a confirm dialog with a retry listener. Any other code returns
     * false and leaves the loading dialog open for the caller.
     */
    boolean handleResponse(Object response) {
        boolean handled = true;
        IData data = (IData) response;
        if (data.getReturnCode() == -1) {
            dismissLoadingDialog();
            // The confirm dialog appears only when showErrorDialog returns false.
            if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(),
                    data.getErrCode()))
                DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(),
                        new TaxPayInfoRetryListener(this));
        } else {
            handled = false;
        }
        return handled;
    }

    // Start and end are month-day numbers (MMDD); true when today is outside them or unknown.
    public static boolean isOutsideDateRange(String start, String end) {
        // Example: on March 5, today = 305. With startDay = 301 and endDay = 331, 301 > 305 and
        // 331 < 305 are both false, so the result is false (inside the range).
        int startDay;
        int endDay;
        int today;
        try {
            // An unparsable or null start falls back to 65 and an unparsable end falls back to
            // 1231. For example, start "1101" and end "x" on December 20 give 1101 > 1220 false
            // and 1231 < 1220 false, so the result is false.
            startDay = Integer.parseInt(start);
        } catch (Exception e) {
            startDay = 65;
        }
        try {
            endDay = Integer.parseInt(end);
        } catch (Exception e) {
            endDay = 1231;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            // Calendar months are zero-based, hence the +1. Both parts are zero-padded so the
            // joined text is MMDD, e.g. month 1 and day 7 give "0107", which parses to 107.
            String month = String.format("%02d", Integer.valueOf(1 + calendar.get(Calendar.MONTH)));
            String day = String.format("%02d", Integer.valueOf(calendar
                    .get(Calendar.DAY_OF_MONTH)));
            today = Integer.parseInt((new StringBuilder(String.valueOf(month)))
                    .append(day).toString());
        } catch (Exception e) {
            // today is 0 only if building it throws, and 0 makes the method return true.
            today = 0;
        }
        return today == 0 ? true : startDay > today || endDay < today;
    }

    private void requestTaxData() {
        // The loading dialog is shown before the F7000102 request goes out, and taxItems is reset
        // right after the send.
        showLoadingDialog();
        F7000102 f7000102 = new F7000102();
        SessionInfo.getInstance().sendTelegram(this, f7000102);
        taxItems = new ArrayList();
    }

    private void initTitle() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "各類稅費款");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
        NavBarHelper.setupNavBar(this);
    }

    private void showLoadingDialog() {
        // A new progress dialog is created only when none exists or the current one is hidden, so
        // repeated calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
    }

    final void dismissLoadingDialog() {
        // Does nothing until showLoadingDialog has created a dialog.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(IData idata) {
        // Every reply, whatever its type, is posted with what 0 and the reply as obj for the
        // handler to process.
        handler.sendMessage(handler.obtainMessage(0, idata));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout is set first, then the nav bar, and only then is the data request sent.
        setContentView(R.layout.bktcb_list_index);
        initTitle();
        requestTaxData();
    }

}
