/*
 * Shows one currency's deposit rates as a list of seven fixed labels, from demand deposit to
 * one-year time deposit. The currency name and code from the intent extras form the nav bar title,
 * and the left nav button gets a smaller text size and OtherRateCloseClickListener. The
 * 'allRateData' string array supplies the rates, which RateDetailAdapter reads by row position
 * with an offset of two. The header date comes from SessionInfo.getRocDate.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ShowForeignDepositRateOther extends ChildActivity {
	/**
	 * Filled from the intent before the adapter is attached, so rows can read it when drawn. It
	 * needs at least nine entries, because the last of the seven rows reads index 6 + 2 = 8.
	 */
	private String[] allRates;

    private class RateDetailAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object item, int position) {

            View view = getLayoutInflater().inflate(R.layout.foreign_currency_detail_content, null);
            TextView currencyType = (TextView)view.findViewById(R.id.foreignOtherCurrencyType);
            TextView currencyRate = (TextView)view.findViewById(R.id.foreignOtherCurrencyRate);

            currencyType.setText(item.toString());
            // 利率資料自陣列索引2開始
            currencyRate.setText(allRates[position + 2].toString() + "%");

            return view;
        }
    }

    @Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.foreign_currency_detail_title);

		Bundle b = getIntent().getExtras();
		

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, b.getString("currName") + "(" + b.getString("currency") + ")");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外幣存款利率");
		NavBarHelper.setupNavBar(this);

		// The left button is looked up after setupNavBar, so this click listener replaces whatever
		// the button had. Its text is set to 10 dip.
		Button foreignIntimeRateBackBtn = (Button)this.findViewById(R.id.phone_tab_navbar_left_button);

        foreignIntimeRateBackBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		foreignIntimeRateBackBtn.setOnClickListener(new OtherRateCloseClickListener(ShowForeignDepositRateOther.this));

		allRates = b.getStringArray("allRateData");

        TextView rateDate = (TextView)findViewById(R.id.foreignCurrencyDate);
        rateDate.setText(SessionInfo.getInstance().getRocDate());

        // Insertion order fixes the row order, which must match the order of the rates in
        // allRateData from index 2 onward.
        ArrayList fetchData = new ArrayList();
        fetchData.add(0,"活期存款");
        fetchData.add(1,"定期存款(一星期)");
        fetchData.add(2,"定期存款(一個月期)");
        fetchData.add(3,"定期存款(三個月期)");
        fetchData.add(4,"定期存款(六個月期)");
        fetchData.add(5,"定期存款(九個月期)");
        fetchData.add(6,"定期存款(一年期)");

        ListView diposit_interest_listview = (ListView)findViewById(R.id.bktcb_index_listView);
        DataAdapter da = new DataAdapter(this, new RateDetailAdapter());
        diposit_interest_listview.setBackgroundColor(Color.WHITE);
        diposit_interest_listview.setCacheColorHint(Color.WHITE);
        // If setData rejects the list, the error is only logged and the adapter is still attached
        // to the list view.
        try {
            da.setData(fetchData);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(com.drateto.android.bk.tcb.ui.VerifyConstants.verifyCode, e.getMessage());
        }
        diposit_interest_listview.setAdapter(da);
	}
}
