/*
 * Shows one fund transaction that arrives as a parcelable. loadData turns the numeric transType
 * into a TradeType, picks the matching label and field-name arrays, and reads the transaction's
 * values into transMap. It then fills the header and builds one row per field, adjusting dates,
 * rates and fund names along the way. TransRowAdapter formats each row by the stored transType and
 * field name, so transType must be set before the adapter gets any data.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.funds.field.FundDistributionField;
import com.drateto.android.bk.mobilebank.funds.field.FundMergerField;
import com.drateto.android.bk.mobilebank.funds.field.FundRevisionField;
import com.drateto.android.bk.mobilebank.funds.field.FundSplitField;
import com.drateto.android.bk.mobilebank.funds.field.FundTransferField;
import com.drateto.android.bk.mobilebank.funds.field.PurchaseField;
import com.drateto.android.bk.mobilebank.funds.field.RedeemField;
import com.drateto.android.bk.mobilebank.funds.field.TradeType;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsTransData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class FundsTransBalance extends LoadingActivity {
   private TextView fundCodeView;
   private TextView fundNameView;
   private TextView riskRankView;
   private TextView transCodeView;
   private TextView fundTypeView;
   private ListView listView;
   private FundsTransData transData;
   /**
    * Keyed by the field names of the selected trade type only, so its entries change with
    * transType.
    */
   private HashMap transMap;
   private final DataAdapter adapter = new DataAdapter(this, new FundsTransBalance.TransRowAdapter());
   private final ArrayList items = new ArrayList();
   /**
    * Shared with TransRowAdapter, which passes it to the AmountFormatter checks.
    */
   private TradeType transType;

   private void initTitleBar() {
      this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金交易明細資訊");
      this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, this.getResources().getString(R.string.backText));
      NavBarHelper.setupNavBar(this);
   }

   private void bindViews() {
      this.fundCodeView = (TextView)this.findViewById(R.id.fundCode);
      this.fundNameView = (TextView)this.findViewById(R.id.fundName);
      this.riskRankView = (TextView)this.findViewById(R.id.riskRank);
      this.transCodeView = (TextView)this.findViewById(R.id.transCode);
      this.fundTypeView = (TextView)this.findViewById(R.id.fundType);
      this.listView = (ListView)this.findViewById(R.id.list);
      this.listView.setCacheColorHint(Color.WHITE);
      this.listView.setClickable(false);
   }

   private void loadData() {
      // The loading indicator is shown before parsing and hidden at the end of the row-building
      // branch.
      this.showLoading();
      this.items.clear();
      this.transData = (FundsTransData)ActivityLauncher.getParcelable(this);
      // type codes step by ten, starting at 10
      this.transType = TradeType.fromIndex(Integer.parseInt(this.transData.transType) / 10 - 1);
      // These stay null if transType matches none of the cases, and then no rows are built.
      String[] labels = null;
      String[] fields = null;
      // Each case takes a parallel pair of arrays, getLabels and getNames, so that labels[i] is
      // the title for fields[i].
      switch(this.transType) {
      case Purchase:
         labels = PurchaseField.getLabels();
         fields = PurchaseField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, PurchaseField.getNames());
         break;
      case Convert:
         labels = FundTransferField.getLabels();
         fields = FundTransferField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, FundTransferField.getNames());
         break;
      case Redeem:
         labels = RedeemField.getLabels();
         fields = RedeemField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, RedeemField.getNames());
         break;
      case ExDividend:
         labels = FundDistributionField.getLabels();
         fields = FundDistributionField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, FundDistributionField.getNames());
         break;
      case ExRights:
         labels = FundRevisionField.getLabels();
         fields = FundRevisionField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, FundRevisionField.getNames());
         break;
      case Merge:
         labels = FundMergerField.getLabels();
         fields = FundMergerField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, FundMergerField.getNames());
         break;
      case Divide:
         labels = FundSplitField.getLabels();
         fields = FundSplitField.getNames();
         this.transMap = ReflectionUtils.getStringFields(this.transData, FundSplitField.getNames());
      }

      // The header reads transData directly rather than going through transMap.
      this.fundCodeView.setText(this.transData.fundCode);
      this.fundNameView.setText(this.transData.fundName);
      this.riskRankView.setText("(" + this.transData.riskRank + ")");
      this.transCodeView.setText(this.transData.transCode);
      this.fundTypeView.setText(this.transData.fundType);
      if (labels != null && fields != null) {
         // i indexes labels and fields, so transMap must not have more entries than those arrays.
         for(int i = 0; i < this.transMap.size(); ++i) {
            ListWithTwoItem item = new ListWithTwoItem();
            item.title = labels[i];
            item.field = fields[i];
            String value = (String)this.transMap.get(fields[i]);
            // enrollDate and distrDate go through formatDate. For other types, purchRate and
            // mergerRate get a percent sign appended; for example, a mergerRate of "1.5" becomes
            // "1.5%". ExDividend, Redeem and Purchase keep the raw value.
            if (!fields[i].equals("enrollDate") && !fields[i].equals("distrDate")) {
               if (!fields[i].contains("purchRate") && !fields[i].contains("mergerRate")) {
                  value = (String)this.transMap.get(fields[i]);
               } else if (this.transType != TradeType.ExDividend && this.transType != TradeType.Redeem && this.transType != TradeType.Purchase) {
                  value = value + "%";
               } else {
                  value = (String)this.transMap.get(fields[i]);
               }
            } else {
               value = DateFormatter.formatDate(value);
            }

            // For Convert and Merge, each fund name is prefixed with its code with no separator;
            // for example, "A01" and "X Fund" give "A01X Fund". Every other field is reset to its
            // raw map value, so the date and percent handling above has no effect for these two
            // types.
            if (this.transType == TradeType.Convert || this.transType == TradeType.Merge) {
               if (fields[i].contains("outFundName")) {
                  value = this.transData.outFundCode + value;
               } else if (fields[i].contains("inFundName")) {
                  value = this.transData.inFundCode + value;
               } else {
                  value = (String)this.transMap.get(fields[i]);
               }
            }

            item.values = value;
            this.items.add(item);
         }

         try {
            // If setData rejects the items, the message goes to Debuk and the adapter is still
            // attached.
            this.adapter.setData(this.items);
         } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
         }

         this.listView.setAdapter(this.adapter);
         // Called after setAdapter, because the height is measured from the adapter's rows.
         ViewUtils.setListViewHeightBasedOnChildren(this.listView);
         this.hideLoading();
      }
   }

   @Override
   public void onResponse(IData data) {
   }

   @Override
   public void onPushInStart() {
      super.onPushInStart();
      this.setContentView(R.layout.funds_trans_balance);
      this.initTitleBar();
      this.bindViews();
      this.loadData();
   }

   /**
    * Builds one row per ListWithTwoItem, inflating a new row for every call.
    */
   private class TransRowAdapter extends BaseViewProvider {
      @Override
      protected View createView(Context context, View v, Object obj, int position) {
         ListWithTwoItem item = (ListWithTwoItem)obj;
         View view = FundsTransBalance.this.getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner2, null);
         TextView title = (TextView)view.findViewById(R.id.title);
         TextView values = (TextView)view.findViewById(R.id.values);
         title.setText(item.title);
         // The checks run in order: amount fields for this trade type first, then the
         // isRedeemableField short-date format, then the two date fields. Any other field falls
         // through to plain text.
         if (AmountFormatter.isFieldForType(FundsTransBalance.this.transType, item.field)) {
            AmountFormatter.displayChange(item.values, values);
         } else if (AmountFormatter.isRedeemableField(FundsTransBalance.this.transType, item.field)) {
            values.setText(AmountFormatter.formatDateShort(item.values));
         } else if (!item.field.equals("enrollDate") && !item.field.equals("distrDate")) {
            values.setText(item.values);
         } else {
            values.setText(DateFormatter.formatDate(item.values));
         }

         // GONE removes the button's space entirely, because no row on this screen uses it.
         view.findViewById(R.id.detail_button).setVisibility(View.GONE);
         // Even positions use the theme color and odd positions are white.
         if (position % 2 == 0) {
            view.setBackgroundColor(FundsTransBalance.this.getResources().getColor(R.color.bktcb_Acct_theme));
         } else {
            view.setBackgroundColor(FundsTransBalance.this.getResources().getColor(R.color.bktcb_White));
         }

         return view;
      }
   }
}
