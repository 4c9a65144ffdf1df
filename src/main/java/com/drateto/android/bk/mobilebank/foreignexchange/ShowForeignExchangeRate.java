/*
 * Shows current foreign exchange rates. On push-in it starts a new row list, sets the layout,
 * shows a progress dialog with empty text, sends an FB000201 telegram through SessionInfo, and
 * sets up the nav bar. Responses arrive through onResponse and are posted as message 0 to the
 * ExchangeRateHandler made in the constructor, while handleErrorResponse deals with a return code
 * of -1. ExchangeRateInfo carries one currency's rate strings, and ExchangeRateListAdapter reads
 * rows from rateItems by position, showing '---' for any empty rate.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000201;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class ShowForeignExchangeRate extends ChildActivity implements ResponseListener {
    private Handler handler;
    private ProgressDialog loadingDialog;
    /**
     * Holds ExchangeRateInfo rows. The adapter reads from this list by position rather than from
     * its item argument, so the list must have an entry for every position the adapter is asked to
     * draw.
     */
    ArrayList rateItems;

    /**
     * The handler exists from construction, before onPushInStart sends the request.
     */
    public ShowForeignExchangeRate() {
        handler = new ExchangeRateHandler(this);
    }

    /**
     * Same rule as the deposit rate screen: code -1 closes the progress dialog, and SessionInfo's
     * error dialog is tried before a generic confirm dialog with ExchangeRateDismissListener. The
     * method returns true only in that case.
     */
    boolean handleErrorResponse(Object data) {
        IData res = (IData)data;
        //回傳代號為-1時表示不成功，不解析電文
        if (res.getReturnCode() == -1) {
            dismissLoadingDialog();
            // 顯示錯誤訊息的dialog
            if (!SessionInfo.getInstance().showErrorDialog(ShowForeignExchangeRate.this, res.getReturnMsg(), res.getErrCode())) {
                DialogHelper.showConfirmDialog(ShowForeignExchangeRate.this, "訊息通知", res.getReturnMsg(), new ExchangeRateDismissListener(this));
            }
            return true;
        }

        return false;
    }


    /**
     * A new progress dialog, with an empty message, is created only if none is stored or the
     * stored one is not showing.
     */
    private void showLoadingDialog() {
        if ((loadingDialog == null) || (!loadingDialog.isShowing()))
            loadingDialog = DialogHelper.createProgressDialog(ShowForeignExchangeRate.this, "",false);
    }

    final void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onResponse(IData data) {
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        // A new empty list is made before the request is sent, so rows from an earlier visit are
        // dropped.
        rateItems = new ArrayList();
        setContentView(R.layout.foreign_intime_rate_title);

        showLoadingDialog();

        FB000201 fb000201 = new FB000201();
        SessionInfo.getInstance().sendTelegram(ShowForeignExchangeRate.this, fb000201);

        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣匯率");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
    }

    /**
     * The getters are private but still usable by ExchangeRateListAdapter, because nested classes
     * of one outer class share private access in Java.
     */
    class ExchangeRateInfo {
        String inTimeBuy;

        String currencyType;

        String currencyCode;

        String spareText;

        String inTimeSell;

        String cashBuy;

        String cashSell;

        private String getCurrencyCode() {
            return currencyCode;
        }

        final void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        private String getCurrencyType() {
            return currencyType;
        }

        final void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        private String getInTimeBuy() {
            return inTimeBuy;
        }

        final void setSpareText(String spareText) {
            this.spareText = spareText;
        }

        private String getInTimeSell() {
            return inTimeSell;
        }

        final void setInTimeBuy(String inTimeBuy) {
            this.inTimeBuy = inTimeBuy;
        }

        private String getCashBuy() {
            return cashBuy;
        }

        final void setCashBuy(String cashBuy) {
            this.inTimeSell = cashBuy;
        }

        private String getCashSell() {
            return cashSell;
        }

        final void setInTimeSell(String cashSell) {
            this.cashBuy = cashSell;
        }

        final void setCashSell(String cashSell) {
            this.cashSell = cashSell;
        }

    }

    class ExchangeRateListAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object item, int position) {
            View view = getLayoutInflater().inflate(R.layout.foreign_intime_rate_content, null);
            TextView currencyType = (TextView)view.findViewById(R.id.foreignInTimeType);
            TextView currencyCode = (TextView)view.findViewById(R.id.foreignInTimeCurrName);

            TextView inTimeBuy = (TextView)view.findViewById(R.id.foreignInTimeBuy);
            TextView inTimeSell = (TextView)view.findViewById(R.id.foreignInTimeSell);

            TextView cashBuy = (TextView)view.findViewById(R.id.foreignCurrencyBuy);
            TextView cashSell = (TextView)view.findViewById(R.id.foreignCurrencySell);

            if (!((ExchangeRateInfo)rateItems.get(position)).getInTimeBuy().equals(""))
             inTimeBuy.setText(((ExchangeRateInfo)rateItems.get(position)).getInTimeBuy());
            else
             inTimeBuy.setText("---");


            if (!((ExchangeRateInfo)rateItems.get(position)).getCashBuy().equals(""))
             cashBuy.setText(((ExchangeRateInfo)rateItems.get(position)).getCashBuy());
            else
             cashBuy.setText("---");


            if (!((ExchangeRateInfo)rateItems.get(position)).getInTimeSell().equals(""))
             inTimeSell.setText(((ExchangeRateInfo)rateItems.get(position)).getInTimeSell());
            else
             inTimeSell.setText("---");


            if (!((ExchangeRateInfo)rateItems.get(position)).getCashSell().equals(""))
             cashSell.setText(((ExchangeRateInfo)rateItems.get(position)).getCashSell());
            else
             cashSell.setText("---");


            // The type text is shown as is, and the code is wrapped in parentheses, so "USD"
            // becomes "(USD)".
            currencyType.setText(((ExchangeRateInfo)rateItems.get(position)).getCurrencyType());
            currencyCode.setText("(" + ((ExchangeRateInfo)rateItems.get(position)).getCurrencyCode() + ")");

            return view;
        }
    }
}
