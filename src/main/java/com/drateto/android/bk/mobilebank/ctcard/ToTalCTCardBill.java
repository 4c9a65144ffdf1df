/*
 * Lists credit card summaries page by page. onPushInStart binds a fresh cardBillList to a
 * DataAdapter with CardBillItemRenderer, resets paging and calls requestBillList, which sends an
 * F8000101 telegram sorted by creditCardNo ascending. Every reply is posted to
 * ToTalCTCardBillHandler as message 0. When the renderer gets a null item it shows a progress row
 * and, unless a request is already in progress, posts an empty message to the same handler; the
 * requesting flag, shared by both, prevents duplicate posts. showQueryPeriod offers four period
 * choices for one card, and startNextActivity opens the chosen screen with the card data and a
 * type key.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F8000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/* 帳款總覽，顯示帳單 */
public class ToTalCTCardBill extends ChildActivity implements ResponseListener {
    ArrayList cardBillList;
    ListView listView;
    DataAdapter adapter;
    /**
     * The page number to put in the next request; requestBillList moves it forward after each
     * send.
     */
    int pageNumber;
    /**
     * Sent as a string in every request; the list asks for ten rows at a time.
     */
    int pageSize = 10;
    /**
     * Set true when a request is sent or a progress row asks for more, so later progress rows do
     * not post again.
     */
    boolean requesting = false;
    private ProgressDialog progressDialog;

    void showQueryPeriod(int position) {
        // Four labels in fixed order; OptionRenderer styles index 0 as the first row and index 3
        // as the cancel row.
        ArrayList optionDialogItems = new ArrayList();
        optionDialogItems.add("本期");
        optionDialogItems.add("前一期");
        optionDialogItems.add("前二期");
        optionDialogItems.add("取消");
        DataAdapter optionAdapter = new DataAdapter(ToTalCTCardBill.this, new OptionRenderer());
        ArrayList data = new ArrayList();
        // position must index a CardBillSummary in cardBillList; only its card number is passed
        // on, at index 0.
        data.add(0, ((CardBillSummary) cardBillList.get(position)).getCardNumber());
        try {
            optionAdapter.setData(optionDialogItems);
        } catch (Exception e) {
            // A failure in setData is only logged, and the dialog is still shown with the adapter
            // as it is.
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        new AlertDialog.Builder(ToTalCTCardBill.this).setAdapter(optionAdapter,
                new ToTalCTCardBillDialogListener(this, data, position)).show();
    }

    /**
     * Unlike the other screens, this one always attaches a bundle, even when data is null.
     */
    final void startNextActivity(Class clazz, ArrayList data, String key) {
        Intent i = new Intent();
        i.setClass(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("CardTerm", data);
        bundle.putString("cardType", key);
        i.putExtras(bundle);
        startActivity(i);
    }

    boolean handleError(Object response) {
        // True only for return code -1 after closing loading and showing an error, with a confirm
        // dialog as fallback; false lets the caller treat the reply as data.
        boolean handled = true;
        IData data = (IData) response;
        if (data.getReturnCode() == -1) {
            dismissLoading();
            SessionInfo session = SessionInfo.getInstance();
            boolean shown = session.showErrorDialog(this, data.getReturnMsg(), data.getErrCode());
            if (!shown) {
                DialogHelper.showConfirmDialog(this, "訊息通知", data
                        .getReturnMsg(), new ToTalCTCardBillDismissListener(this));
            }
        } else {
            handled = false;
        }
        return handled;
    }

    final void requestBillList() {
        SessionInfo session = SessionInfo.getInstance();
        F8000101 f8000101 = new F8000101();
        f8000101.set("sortColName", "creditCardNo");
        f8000101.set("sortDirection", "ASC");
        // Both paging values go out as decimal strings built by string concatenation.
        f8000101.pageNumber = "" + pageNumber;
        f8000101.pageSize = "" + pageSize;
        pageNumber++;
        // Trace: starting from 0, the first call sends "0" and leaves pageNumber at 2, so later
        // calls send "2", "3", "4" and so on.
        if (pageNumber == 1) {
            pageNumber++;
        }
        session.sendTelegram(this, f8000101);
        // The flag is set after the telegram is handed to the session.
        requesting = true;
    }

    private void showLoading() {
        // A new dialog is made only when none is showing, and the user cannot cancel it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
            progressDialog.setCancelable(false);
        }
    }

    final void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(IData telegram) {
        // Every reply, success or error, goes to the handler as message code 0 with the telegram
        // as its object.
        handler.sendMessage(handler.obtainMessage(0, telegram));
    }

    private Handler handler = new ToTalCTCardBillHandler(this);

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.bktcb_total_credit_card);
        // A new empty list is made on each push-in, so rows from an earlier visit are not kept.
        cardBillList = new ArrayList();
        listView = (ListView) findViewById(R.id.bktcb_index_listView);
        listView.setBackgroundColor(Color.WHITE);
        listView.setCacheColorHint(Color.WHITE);
        adapter = new DataAdapter(this, new CardBillItemRenderer());
        try {
            adapter.setData(cardBillList);
        } catch (UnsupportedTypeException ex) {
            Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
        }
        listView.setAdapter(adapter);
        getIntent().putExtra(NavBarKeys.CENTER_TEXT, "信用卡總覽");
        getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "信用卡業務");
        NavBarHelper.setupNavBar(this);
        Button leftNavButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        leftNavButton.setOnClickListener(new BillFinishClickListener(this));
        // Any dialog left from an earlier push-in is closed before a new one is shown.
        dismissLoading();
        showLoading();
        // Paging restarts at 0 on each push-in, before the first request.
        pageNumber = 0;
        requestBillList();
    }

    private class CardBillItemRenderer extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            // Casting null succeeds in Java, so a null item reaches the check below, which picks
            // between a data row and the progress row.
            CardBillSummary item = (CardBillSummary) data;
            if (data != null) {
                convertView = ToTalCTCardBill.this.getLayoutInflater().inflate(
                        R.layout.ctcard_bill_list, null);
                TextView cardType = (TextView) convertView.findViewById(R.id.cardtype);
                TextView cardNumber = (TextView) convertView.findViewById(R.id.COMBONumber);
                TextView currentHaveToPay = (TextView) convertView
                        .findViewById(R.id.currentHaveToPay);
                TextView currentMostToPay = (TextView) convertView
                        .findViewById(R.id.currentMostToPay);
                TextView availableAmount = (TextView) convertView.findViewById(R.id.availableAmount);
                // The number and amount fields are right-aligned.
                cardNumber.setGravity(Gravity.RIGHT);
                currentHaveToPay.setGravity(Gravity.RIGHT);
                currentMostToPay.setGravity(Gravity.RIGHT);
                availableAmount.setGravity(Gravity.RIGHT);
                cardType.setText(item.getCardType() + " : ");
                // The card number goes through maskAllButLast with a count of 6 and then
                // groupWithDashes before it is shown.
                cardNumber.setText(AmountFormatter.groupWithDashes(BankUtils.maskAllButLast(item.getCardNumber(), 6)));
                // The due and available amounts are shown as they are, without amount formatting.
                currentHaveToPay.setText(item.getCurrentDue());
                currentMostToPay.setText(item.getCurrentMaxDue());
                availableAmount.setText(item.getAvailableAmount());
            } else {
                convertView = ToTalCTCardBill.this.getLayoutInflater().inflate(
                        R.layout.progress_bar, null);
                // Only the first progress row shown while no request is in progress posts a
                // message; later renders just show the spinner.
                if (!requesting) {
                    requesting = true;
                    // obtainMessage() with no arguments gives code 0 and a null object, so the
                    // handler gets the same code as a reply but with no telegram.
                    handler.sendMessage(handler.obtainMessage());
                }
                return convertView;
            }
            return convertView;
        }
    }

    /**
     * Plain holder for one card's summary strings; its private getters are reachable from the
     * enclosing activity's renderer.
     */
    class CardBillSummary {

        String cardType;

        String cardNumber;

        String currentDue;

        String currentMaxDue;

        String availableAmount;

        private String getCardType() {
            return cardType;
        }

        final void setCardType(String cardType) {
            this.cardType = cardType;
        }

        private String getCardNumber() {
            return cardNumber;
        }

        final void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        private String getCurrentDue() {
            return currentDue;
        }

        final void setCurrentDue(String currentDue) {
            this.currentDue = currentDue;
        }

        private String getCurrentMaxDue() {
            return currentMaxDue;
        }

        final void setCurrentMaxDue(String currentMaxDue) {
            this.currentMaxDue = currentMaxDue;
        }

        private String getAvailableAmount() {
            return availableAmount;
        }

        final void setAvailableAmount(String availableAmount) {
            this.availableAmount = availableAmount;
        }
    }

    private class OptionRenderer extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            // This renderer inflates through the passed context's inflater, while the list
            // renderer uses the activity's.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chose_connect_bank, null);
            TextView message = (TextView) convertView.findViewById(R.id.message);
            // Position 0 gets the first-row background and 3 the cancel-row background, matching
            // the four entries built in showQueryPeriod.
            if (position == 0) {
                convertView.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.bktcb_servicesite_dialog_first_bg_selector));
                // data is the label string from showQueryPeriod; toString() throws if an item is
                // null.
                message.setText("" + data.toString());
            } else if (position == 3) {
                convertView.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.bktcb_servicesite_dialog_cancel_bg_selector));
                message.setText("" + data.toString());
            } else {
                convertView.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.bktcb_servicesite_dialog_middle_bg_selector));
                message.setText("" + data.toString());
            }
            return convertView;
        }
    }
}
