/*
 * Offers two realized profit and loss periods as text rows, with a red reminder footer. A tap maps
 * the row position to a PeriodType and opens RecentRealizeBalance with an int argument. Recent
 * (position 0) passes 2 and Last (position 1) passes 1.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;

public class FundsRealizeBalanceSearch extends BaseListActivity {
   @Override
   public void onResponse(IData data) {
   }

   @Override
   protected Activity getActivity() {
      return this;
   }

   @Override
   protected View createItemView(Context context, View root, Object obj, int position) {
      root = this.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
      ((TextView)root.findViewById(R.id.mobileService)).setText(obj.toString());
      return root;
   }

   @Override
   protected ArrayList loadItems() {
      // The order of the items must match the PeriodType ordinals that onListItemClick uses.
      ArrayList items = new ArrayList();
      items.add("本年度已實現損益");
      items.add("前ㄧ年度已實現損益");
      return items;
   }

   @Override
   protected void onListItemClick(AdapterView parent, View v, int position, long id) {
      // Position 0 resolves to Recent and launches with 2; position 1 resolves to Last and
      // launches with 1.
      switch(FundsRealizeBalanceSearch.PeriodType.fromOrdinal(position)) {
      case Recent:
         ActivityLauncher.startActivityWithInt(this, RecentRealizeBalance.class, 2);
         break;
      case Last:
         ActivityLauncher.startActivityWithInt(this, RecentRealizeBalance.class, 1);
      }

   }

   @Override
   protected String getTitleText() {
      return "已實現損益查詢";
   }

   @Override
   protected String getSubtitle() {
      return "返回";
   }

   @Override
   protected View createFooterView() {
      // The footer is inflated from the reminder layout, and its text is colored red.
      View reminder = this.getLayoutInflater().inflate(R.layout.bktcb_reminder_text, null);
      TextView reminderView = (TextView)reminder.findViewById(R.id.reminder_text_view);
      reminderView.setTextColor(this.getResources().getColor(R.color.bktcb_Red));
      reminderView.setText("1.本功能僅供查詢前一年度及本年度(至上月份)已實現投資損益資料(含贖回及配息)，如您欲查詢特殊期間資料，請洽往來分行或所屬理專。\n2.如於當年度1月份執行「本年度(至上月份)」之查詢，將顯示前一年度12月份之資料。\n3.本查詢資料僅供參考，仍以留存本行系統及帳載資料為準。");
      return reminder;
   }

   public enum PeriodType {
      Recent,
      Last;

      /**
       * Any index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
       */
      public static FundsRealizeBalanceSearch.PeriodType fromOrdinal(int index) {
         return values()[index];
      }
   }
}
