/*
 * Shows the paged transaction history for the account, type, currency and date range in the
 * DepositSearchData extra, one row per item with date, capital, gross, tax, interest and
 * continued-savings amounts. Push-in builds an empty list behind a DataAdapter, shows a progress
 * dialog and sends an F2100202 query. Replies come in through onResponse and are posted to a
 * handler, and handleResponse tells that handler whether a reply was an error. The adapter draws a
 * null item as a loading row. While requestSent is false, that row posts an empty message to the
 * same handler, so requestSent is the shared guard between list drawing and querying.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2100202;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ForeignDeferralDepositDetail extends ChildActivity implements ResponseListener {
   DataAdapter adapter;
   /**
    * Backing list handed to the adapter. It is replaced with an empty list on each push-in.
    */
   ArrayList depositItems;
   private Handler handler;
   private ProgressDialog progressDialog;
   private ListView listView;
   /**
    * Next page index to put in the request as a string. It is reset to 0 on push-in.
    */
   int pageNumber;
   int pageSize;
   /**
    * Set true whenever a query is sent. The adapter's loading row checks it, so one row drawn
    * several times posts only one message.
    */
   boolean requestSent;

   public ForeignDeferralDepositDetail() {
      this.handler = new DepositDetailHandler(this);
      this.pageNumber = 0;
      this.pageSize = 10;
      this.requestSent = false;
   }

   /**
    * Package-level static bridge to the private handleResponse for other classes in this package.
    */
   static boolean handleResponseStatic(ForeignDeferralDepositDetail detail, Object obj) {
      return detail.handleResponse(obj);
   }

   /**
    * Returns true only when the return code is -1, after dismissing the progress dialog and
    * showing an error. Any other code returns false and touches nothing.
    */
   private boolean handleResponse(Object obj) {
      boolean hasError = true;
      IData response = (IData)obj;
      if (response.getReturnCode() == -1) {
         this.dismissProgress();
         // SessionInfo gets the first chance to show the error. Only when it returns false does
         // this screen show its own confirm dialog, whose listener is built with this screen.
         if (!SessionInfo.getInstance().showErrorDialog(this, response.getReturnMsg(), response.getErrCode())) {
            DialogHelper.showConfirmDialog(this, "訊息通知", response.getReturnMsg(), new DepositDetailExitListener(this));
         }
      } else {
         hasError = false;
      }
      return hasError;
   }

   final void sendDepositQuery() {
      // Reads the search criteria from the intent on every call, so each page uses the same
      // account, type, currency and date range.
      DepositSearchData passedData = (DepositSearchData)this.getIntent().getExtras().getParcelable("depositSearchData");
      SessionInfo session = SessionInfo.getInstance();
      F2100202 request = new F2100202();
      request.acctNo = passedData.account;
      request.acctType = passedData.accountType;
      request.currCode = passedData.currency;
      request.startDate = passedData.startDate;
      request.endDate = passedData.endDate;
      // Page fields are sent as strings; for example, pageSize 10 becomes "10".
      request.pageSize = "" + this.pageSize;
      request.pageNumber = "" + this.pageNumber;
      // Incremented after the page is copied into the request. Starting from a reset, successive
      // calls send 0, 2, 3, 4 and so on.
      ++this.pageNumber;
      // After the first request (page 0) the next page requested is 2
      if (this.pageNumber == 1) {
         ++this.pageNumber;
      }

      request.sortColName = "acctNo";
      request.sortDirection = "ASC";
      session.sendTelegram(this, request);
      // Set after sending, so the loading row posts no further message until something sets this
      // back to false.
      this.requestSent = true;
   }

   @Override
   public void onResponse(IData receivedData) {
      // Wraps the reply as message 0 with the data as obj, so it is processed on the handler's
      // thread rather than the caller's.
      this.handler.sendMessage(this.handler.obtainMessage(0, receivedData));
   }

   public void showProgress() {
      // Builds a new progress dialog only when none exists or the last one is no longer showing,
      // so repeated calls don't stack dialogs.
      if (this.progressDialog == null || !this.progressDialog.isShowing()) {
         this.progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
      }
   }

   public void dismissProgress() {
      // The null check lets this run safely before any progress dialog has been created.
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

   }

   @Override
   public void onPushInStart() {
      super.onPushInStart();
      this.setContentView(R.layout.bktcb_foreign_deferral_deposit_detail_title);
      this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易明細");
      this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
      NavBarHelper.setupNavBar(this);
      this.showProgress();
      // A fresh list and adapter on every push-in, so rows from an earlier visit are dropped.
      this.depositItems = new ArrayList();
      this.adapter = new DataAdapter(this, new DetailAdapter());
      this.listView = (ListView)this.findViewById(R.id.bktcb_index_listView);
      this.listView.setBackgroundColor(Color.WHITE);
      this.listView.setCacheColorHint(Color.WHITE);
      // setData can throw UnsupportedTypeException. That is only logged, and the list still gets
      // the adapter.
      try {
         this.adapter.setData(this.depositItems);
      } catch (UnsupportedTypeException exception) {
         Debuk.WriteLine(VerifyConstants.verifyCode, exception.getMessage());
      }

      this.listView.setAdapter(this.adapter);
      // Resets paging before the first query, so it sends page 0.
      this.pageNumber = 0;
      this.sendDepositQuery();
   }

   /**
    * Plain holder for one row's values. The package-visible setters fill it, and DetailAdapter
    * reads it through the private getters.
    */
   class DepositDetailItem {
      String transDate;
      String capital;
      String gross;
      String tax;
      String interest;
      String continuesSaves;

      private String getTransDate() {
         return this.transDate;
      }

      final void setTransDate(String data) {
         this.transDate = data;
      }

      private String getCapital() {
         return this.capital;
      }

      final void setCapital(String data) {
         this.capital = data;
      }

      private String getGross() {
         return this.gross;
      }

      final void setGross(String data) {
         this.gross = data;
      }

      private String getTax() {
         return this.tax;
      }

      final void setTax(String data) {
         this.tax = data;
      }

      private String getInterest() {
         return this.interest;
      }

      final void setInterest(String data) {
         this.interest = data;
      }

      private String getContinuesSaves() {
         return this.continuesSaves;
      }

      final void setContinuesSaves(String data) {
         this.continuesSaves = data;
      }
   }

   /**
    * Inflates a fresh row for every position and ignores the recycled view passed in.
    */
   private class DetailAdapter extends BaseViewProvider {
      @Override
      protected View createView(Context context, View view, Object data, int position) {
         // Casting null does not throw, so obj is used only in the non-null branch below.
         DepositDetailItem obj = (DepositDetailItem)data;
         LayoutInflater inflater;
         TextView tv;
         if (data != null) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bktcb_foreign_deferral_deposit_detail_inner, null);
            tv = (TextView)view.findViewById(R.id.fxDeferralTransDate);
            TextView fxDeferralCaptailView = (TextView)view.findViewById(R.id.fxDeferralCaptail);
            TextView fxDeferralGrossView = (TextView)view.findViewById(R.id.fxDeferralGross);
            TextView fxDeferralTaxView = (TextView)view.findViewById(R.id.fxDeferralTax);
            TextView fxDeferralInterestView = (TextView)view.findViewById(R.id.fxDeferralInterest);
            TextView fxDeferralContinuesSavesView = (TextView)view.findViewById(R.id.fxDeferralContinuesSaves);
            // The date goes through DateFormatter, and every amount goes through
            // AmountFormatter.formatAmountNoCents.
            tv.setText(DateFormatter.formatDate(obj.getTransDate()));
            fxDeferralCaptailView.setText(AmountFormatter.formatAmountNoCents(obj.getCapital()));
            fxDeferralGrossView.setText(AmountFormatter.formatAmountNoCents(obj.getGross()));
            fxDeferralTaxView.setText(AmountFormatter.formatAmountNoCents(obj.getTax()));
            fxDeferralInterestView.setText(AmountFormatter.formatAmountNoCents(obj.getInterest()));
            fxDeferralContinuesSavesView.setText(AmountFormatter.formatAmountNoCents(obj.getContinuesSaves()));
         } else {
            // A null item stands for the list's loading row.
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.progress_bar, null);
            view.setBackgroundColor(ForeignDeferralDepositDetail.this.getResources().getColor(R.color.bktcb_Second_theme));
            // Checks and sets requestSent before posting, so drawing this row repeatedly sends the
            // handler only one empty message until the flag is cleared.
            if (!ForeignDeferralDepositDetail.this.requestSent) {
               ForeignDeferralDepositDetail.this.requestSent = true;
               ForeignDeferralDepositDetail.this.handler.sendMessage(ForeignDeferralDepositDetail.this.handler.obtainMessage());
            }
         }

         return view;
      }
   }
}
