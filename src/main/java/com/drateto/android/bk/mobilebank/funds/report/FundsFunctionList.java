/*
 * Lists two fund functions as text rows. A tap maps the row position to a FunctionType by ordinal:
 * position 0 opens FundsBalanceReport and position 1 opens FundsRealizeBalanceSearch.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

public class FundsFunctionList extends BaseListActivity {
   @Override
   public void onResponse(IData data) {
   }

   @Override
   protected Activity getActivity() {
      return this;
   }

   @Override
   protected View createItemView(Context context, View root, Object obj, int position) {
      // The root argument is overwritten, so a fresh row is inflated for each item.
      root = this.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
      ((TextView)root.findViewById(R.id.mobileService)).setText(obj.toString());
      return root;
   }

   @Override
   protected ArrayList loadItems() {
      // The order of the items must match the FunctionType ordinals, because onListItemClick
      // converts the position straight into a constant.
      ArrayList items = new ArrayList();
      items.add("基金投資損益報告");
      items.add("已實現損益查詢");
      return items;
   }

   @Override
   protected void onListItemClick(AdapterView parent, View v, int position, long id) {
      switch(FundsFunctionList.FunctionType.fromOrdinal(position)) {
      case OverView:
         this.startActivity(new Intent(this, FundsBalanceReport.class));
         break;
      case Detail:
         this.startActivity(new Intent(this, FundsRealizeBalanceSearch.class));
      }

   }

   @Override
   protected String getTitleText() {
      return "基金業務";
   }

   @Override
   protected String getSubtitle() {
      return "返回";
   }

   public enum FunctionType {
      OverView,
      Detail;

      /**
       * values()[index] throws ArrayIndexOutOfBoundsException for any index outside 0 to 1.
       */
      public static FundsFunctionList.FunctionType fromOrdinal(int index) {
         return values()[index];
      }
   }
}
