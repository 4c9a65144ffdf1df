/*
 * Shows the details of one fund holding that arrives as a parcelable on the launching intent.
 * onPushInStart sets the layout, the nav bar and the view references, then loadData reads the
 * holding's string fields into detailMap, using the names from FundHoldingField. The first three
 * fields fill the header, and each later field becomes a title/value row in the list.
 * DetailRowAdapter renders those rows, choosing a format by field name and alternating the row
 * background. Only the row at position 1 shows the detail button, which is wired to
 * detailClickListener.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.field.FundHoldingField;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsStoreDetailData;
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

public class FundsBalanceReportDetails extends LoadingActivity {
   /**
    * Kept after loadData because the row adapter reads its iNCurrency when it formats the
    * refProfit row.
    */
   FundsStoreDetailData detailData;
   /**
    * Maps each FundHoldingField name to its string value from detailData; the header and the rows
    * both look values up by those names.
    */
   private HashMap detailMap;
   private TextView fundCodeView;
   private TextView fundNameView;
   private TextView riskRankView;
   private ListView listView;
   private final DataAdapter adapter = new DataAdapter(this, new FundsBalanceReportDetails.DetailRowAdapter());
   /**
    * Reused across loads and cleared at the start of loadData, so a repeated load does not append
    * duplicate rows.
    */
   private final ArrayList items = new ArrayList();
   /**
    * Attached only to the detail button on the row at position 1.
    */
   private final ViewClickListener detailClickListener = new FundsBalanceDetailsButton(this, this);

   /**
    * The nav bar texts are put on this activity's own intent as extras before
    * NavBarHelper.setupNavBar(this) is called.
    */
   private void initTitleBar() {
      this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "損益明細");
      this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, this.getResources().getString(R.string.backText));
      NavBarHelper.setupNavBar(this);
   }

   /**
    * Must run after setContentView, because findViewById searches the current layout and would
    * return null before it is set.
    */
   private void bindViews() {
      this.fundCodeView = (TextView)this.findViewById(R.id.fundCode);
      this.fundNameView = (TextView)this.findViewById(R.id.fundName);
      this.riskRankView = (TextView)this.findViewById(R.id.riskRank);
      this.listView = (ListView)this.findViewById(R.id.list);
      this.listView.setCacheColorHint(Color.WHITE);
      this.listView.setClickable(false);
   }

   /**
    * Needs bindViews to have run first, since it writes into the header views and the list.
    */
   private void loadData() {
      this.items.clear();
      this.detailData = (FundsStoreDetailData)ActivityLauncher.getParcelable(this);
      this.detailMap = ReflectionUtils.getStringFields(this.detailData, FundHoldingField.getNames());
      this.fundCodeView.setText((CharSequence)this.detailMap.get("fundCode"));
      this.fundNameView.setText((CharSequence)this.detailMap.get("fundName"));
      this.riskRankView.setText("(" + (String)this.detailMap.get("riskRank") + ")");

      // the first three fields are shown in the header
      for(int i = 3; i < FundHoldingField.getNames().length; ++i) {
         // Each row pairs the label from fromIndex(i) with the name at getNames()[i], so both must
         // follow the same field order. A row's list position is i - 3; for example, position 1 is
         // field index 4.
         ListWithTwoItem item = new ListWithTwoItem();
         item.title = FundHoldingField.fromIndex(i).label;
         item.field = FundHoldingField.getNames()[i];
         item.values = (String)this.detailMap.get(FundHoldingField.getNames()[i]);

         this.items.add(item);
      }

      // If setData rejects the items, the message goes to Debuk and the adapter is still attached
      // below.
      try {
         this.adapter.setData(this.items);
      } catch (UnsupportedTypeException e) {
         Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
      }

      this.listView.setAdapter(this.adapter);
      // Called after setAdapter, because the height is measured from the adapter's rows.
      ViewUtils.setListViewHeightBasedOnChildren(this.listView);
   }

   @Override
   public void onResponse(IData data) {
   }

   @Override
   public void onPushInStart() {
      super.onPushInStart();
      this.setContentView(R.layout.funds_balance_report_details);
      this.initTitleBar();
      this.bindViews();
      this.loadData();
   }

   /**
    * Builds one list row per ListWithTwoItem, inflating a new row each time instead of reusing v.
    */
   private class DetailRowAdapter extends BaseViewProvider {
      @Override
      protected View createView(Context context, View v, Object obj, int position) {
         ListWithTwoItem item = (ListWithTwoItem)obj;
         View view = FundsBalanceReportDetails.this.getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner2, null);
         TextView title = (TextView)view.findViewById(R.id.title);
         TextView values = (TextView)view.findViewById(R.id.values);
         title.setText(item.title);
         // The checks run in order, so the named fields are handled before the generic amount
         // test. refNetValue is matched only inside the amount branch.
         if (item.field.equals("enrollDate")) {
            values.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
         } else if (item.field.equals("refProfit")) {
            // The value text is green when it starts with "-", red when it starts with "+", and
            // black otherwise.
            if (item.values.startsWith("-")) {
               values.setTextColor(FundsBalanceReportDetails.this.getResources().getColor(R.color.bktcb_Green));
            } else if (item.values.startsWith("+")) {
               values.setTextColor(FundsBalanceReportDetails.this.getResources().getColor(R.color.bktcb_Red));
            } else {
               values.setTextColor(FundsBalanceReportDetails.this.getResources().getColor(R.color.bktcb_Black));
            }

            // The amount is formatted with the holding's currency code taken from detailData.
            values.setText("" + AmountFormatter.formatCurrencyForCode(FundsBalanceReportDetails.this.detailData.iNCurrency, item.values));
         } else if (item.field.equals("netValueDate")) {
            values.setText("" + DateFormatter.formatRocDateTimeNonEmpty(item.values));
         } else if (item.field.equals("reward")) {
            AmountFormatter.displayPercentWithColor(item.values, values);
         } else if (FundHoldingField.isAmountField(item.field)) {
            if (item.field.equals("refNetValue")) {
               // refNetValue shows four decimals; every other amount field goes through
               // displayChange.
               AmountFormatter.displayWithDecimals(item.values, values, 4);
            } else {
               AmountFormatter.displayChange(item.values, values);
            }
         } else {
            values.setText(item.values);
         }

         Button detailButton = (Button)view.findViewById(R.id.detail_button);
         // Only the second row, which is field index 4, gets the visible button and the click
         // listener.
         if (position == 1) {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setOnClickListener(FundsBalanceReportDetails.this.detailClickListener);
         } else {
            // INVISIBLE, not GONE, so the button still takes its space and all rows keep the same
            // layout.
            detailButton.setVisibility(View.INVISIBLE);
         }

         // Even positions (0, 2, 4, …) use the theme color; odd positions are white.
         if (position % 2 == 0) {
            view.setBackgroundColor(FundsBalanceReportDetails.this.getResources().getColor(R.color.bktcb_Acct_theme));
         } else {
            view.setBackgroundColor(FundsBalanceReportDetails.this.getResources().getColor(R.color.bktcb_White));
         }

         return view;
      }
   }
}
