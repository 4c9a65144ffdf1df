/*
 * Shows every deposit term for one currency. onPushInStart reads currName, currency and the
 * allRateData string array from the launching intent's extras, and builds a nav bar title of the
 * form name(currency). It then shows the session's getRocDate value and fills a list with seven
 * fixed term labels. ForeignDepositOtherAdapter pairs each label with rates[position + 2], so the
 * array supplied by the caller must line up with that offset.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ForeignDepositOther extends ChildActivity {

	/**
	 * Set in onPushInStart before the adapter is attached. The adapter reads it each time a row is
	 * drawn.
	 */
	private String[] rates;

	private class ForeignDepositOtherAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item,
				int position) {

			LayoutInflater inflater = getLayoutInflater();
			View content = inflater.inflate(
					R.layout.foreign_currency_detail_content, null);

			TextView type = (TextView) content
					.findViewById(R.id.foreignOtherCurrencyType);
			TextView rate = (TextView) content
					.findViewById(R.id.foreignOtherCurrencyRate);
			type.setText(item.toString());
			// Row 0 reads rates[2] and row 6 reads rates[8], so the array needs at least nine
			// entries. A shorter array throws ArrayIndexOutOfBoundsException, and a null entry
			// throws NullPointerException, when that row is drawn.
			rate.setText(new StringBuilder(rates[position + 2].toString())
					.append("%").toString());

			return content;
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.foreign_currency_detail_title);

		// The intent must carry extras; a null bundle fails on the first getString below.
		Bundle bundle = getIntent().getExtras();

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
				new StringBuilder(String.valueOf(bundle.getString("currName"))).append("(")
						.append(bundle.getString("currency")).append(")")
						.toString());
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外幣存款利率");
		NavBarHelper.setupNavBar(this);

		// After setupNavBar has run, the left nav button's text shrinks to 10dip and its click
		// handler is replaced with ForeignDepositOtherCloseListener.
		Button btn = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		btn.setOnClickListener(new ForeignDepositOtherCloseListener(this));

		rates = bundle.getStringArray("allRateData");

		TextView tv = (TextView) findViewById(R.id.foreignCurrencyDate);
		tv.setText(SessionInfo.getInstance().getRocDate());

		// Label order matters: index i here pairs with rates[i + 2] in the adapter.
		ArrayList dataOther = new ArrayList();
		int indexOther = 0;
		dataOther.add(indexOther++, "活期存款");
		dataOther.add(indexOther++, "定期存款(一星期)");
		dataOther.add(indexOther++, "定期存款(一個月期)");
		dataOther.add(indexOther++, "定期存款(三個月期)");
		dataOther.add(indexOther++, "定期存款(六個月期)");
		dataOther.add(indexOther++, "定期存款(九個月期)");
		dataOther.add(indexOther++, "定期存款(一年期)");

		ListView listViewOther = (ListView) findViewById(R.id.bktcb_index_listView);

		DataAdapter adapterOther = new DataAdapter(this,
				new ForeignDepositOtherAdapter());

		listViewOther.setBackgroundColor(Color.WHITE);
		listViewOther.setCacheColorHint(Color.WHITE);

		try {
			adapterOther.setData(dataOther);
		} catch (UnsupportedTypeException e1) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}

		listViewOther.setAdapter(adapterOther);
	}
}
