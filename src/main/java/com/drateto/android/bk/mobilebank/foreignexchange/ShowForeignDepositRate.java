/*
 * Shows foreign currency deposit interest rates. On push-in it sends an FB000103 telegram through
 * SessionInfo with this activity as listener, sets the layout, shows a progress dialog, and sets
 * up the nav bar and a white list view. Responses reach onResponse and are forwarded as message 0
 * to the DepositRateHandler built in the constructor, which holds this activity.
 * handleErrorResponse deals with a return code of -1. RateInfo holds one currency's rates, and
 * RateListAdapter turns a RateInfo into a row.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ShowForeignDepositRate extends ChildActivity implements ResponseListener {
    private Handler handler;
    private ProgressDialog loadingDialog;
    ListView rateListView;

    /**
     * The handler is created at construction, so it exists before onPushInStart sends the request
     * whose response it receives.
     */
    public ShowForeignDepositRate() {
        handler = new DepositRateHandler(this);
    }

    /**
     * Returns true when the response failed with return code -1 and has been handled. The progress
     * dialog is closed, SessionInfo.showErrorDialog gets the first chance, and a generic confirm
     * dialog with DepositRateDismissListener appears only if that call returns false. Any other
     * code returns false and shows nothing. data must be an IData, or the cast throws
     * ClassCastException.
     */
    boolean handleErrorResponse(Object data) {
        IData res = (IData)data;
        //回傳代號為-1時表示不成功，不解析電文
        if (res.getReturnCode() == -1) {
            dismissLoadingDialog();
            // 顯示錯誤訊息的dialog
            if (!SessionInfo.getInstance().showErrorDialog(ShowForeignDepositRate.this, res.getReturnMsg(), res.getErrCode())) {
                DialogHelper.showConfirmDialog(ShowForeignDepositRate.this, "訊息通知", res.getReturnMsg(), new DepositRateDismissListener(this));
            }
            return true;
        }
        return false;
    }

    /**
     * A new progress dialog is created only when none exists or the stored one is not showing, so
     * repeated calls do not stack dialogs. The field always points at the most recent one.
     */
    private void showLoadingDialog() {
        if ((loadingDialog == null) || (!loadingDialog.isShowing()))
            loadingDialog = DialogHelper.createProgressDialog(ShowForeignDepositRate.this, "讀取資料中....",false);
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onResponse(IData data) {
        // The response is wrapped as the obj of a message with what 0. onResponse only queues that
        // message, so the response is not processed inside the callback itself.
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        // The request goes out before the layout and progress dialog are set up. Its reply is
        // handled through the handler rather than within this method.
        FB000103 fb000103 = new FB000103();
        SessionInfo.getInstance().sendTelegram(ShowForeignDepositRate.this, fb000103);

        setContentView(R.layout.foreign_currency_deposit);

        showLoadingDialog();

        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣存款利率");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);

        rateListView = (ListView)findViewById(R.id.bktcb_index_listView);
        rateListView.setBackgroundColor(Color.WHITE);
        rateListView.setCacheColorHint(Color.WHITE);
    }

    /**
     * Holds one currency's rate values as plain strings, stored exactly as given with no parsing
     * or formatting.
     */
    class RateInfo {
        String rate;

        String currencyType;

        String currencyName;

        final String getCurrencyType() {
            return currencyType;
        }

        final void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        final String getCurrencyName() {
            return currencyName;
        }

        final void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        final String getRate() {
            return rate;
        }

        final void setRate(String rate) {
            this.rate = rate;
        }

        final String getWeekRate() {
            return weekRate;
        }

        final void setWeekRate(String weekRate) {
            this.weekRate = weekRate;
        }

        final String getMonthRate() {
            return monthRate;
        }

        final void setMonthRate(String monthRate) {
            this.monthRate = monthRate;
        }

        final String getThreeMonthRate() {
            return threeMonthRate;
        }

        final void setThreeMonthRate(String threeMonthRate) {
            this.threeMonthRate = threeMonthRate;
        }

        final String getSixMonthRate() {
            return sixMonthRate;
        }

        final void setSixMonthRate(String sixMonthRate) {
            this.sixMonthRate = sixMonthRate;
        }

        final String getNineMonthRate() {
            return nineMonthRate;
        }

        final void setNineMonthRate(String nineMonthRate) {
            this.nineMonthRate = nineMonthRate;
        }

        final String getOneYearRate() {
            return oneYearRate;
        }

        final void setOneYearRate(String oneYearRate) {
            this.oneYearRate = oneYearRate;
        }

        String weekRate;

        String monthRate;

        String threeMonthRate;

        String sixMonthRate;

        String nineMonthRate;

        String oneYearRate;
    }

    /**
     * Inflates a new view for every row and ignores convertView. It shows the name, the type in
     * parentheses, and the rate, week and month fields, each followed by a percent sign. The item
     * must be a RateInfo.
     */
    class RateListAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object item, int position) {
            RateInfo locationInfo = (RateInfo)item;

            View view = getLayoutInflater().inflate(R.layout.foreign_currency_deposite_info, null);
            TextView currencyName = (TextView)view.findViewById(R.id.foreign_currency_name);
            TextView currencyType = (TextView)view.findViewById(R.id.foreign_currency_type);
            TextView floatRate = (TextView)view.findViewById(R.id.foreign_float_rate);
            TextView floatWeek = (TextView)view.findViewById(R.id.foreign_float_week);
            TextView floatMonth = (TextView)view.findViewById(R.id.foreign_float_month);

            currencyName.setText(locationInfo.getCurrencyName());
            // String concatenation prints a null value as "null", so a missing field shows as
            // "(null)" or "null%".
            currencyType.setText("(" + locationInfo.getCurrencyType() + ")");
            floatRate.setText(locationInfo.getRate() + "%");
            floatWeek.setText(locationInfo.getWeekRate() + "%");
            floatMonth.setText(locationInfo.getMonthRate() + "%");

            return view;
        }
    }
}
