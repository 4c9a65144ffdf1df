/*
 * Shows the deposit rate overview from an FB000101 response as one sectioned list. After
 * rate.handleResponse declines the message, the response date is formatted into the header. Three
 * item lists are built from the curr_, saving_ and deferral_ arrays, each sized by its own detail
 * count. Each list gets its own DataAdapter, and the three are added to a SectionedAdapter under
 * fixed headings before it is set on rate.listView.
 */
package com.drateto.android.bk.finacnceinfo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.SectionedAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Handler 物件 - 利率概觀
 * 
 */
class TWDepositRateHandler extends Handler {

	final TWDepositRate rate;

	TWDepositRateHandler(TWDepositRate activity) {
		this.rate = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (rate.handleResponse(msg.obj))
			return;

		ArrayList demandItems = new ArrayList();
		ArrayList savingItems = new ArrayList();
		ArrayList timeDepositItems = new ArrayList();
		FB000101 body = (FB000101) msg.obj;
		rate.listView.setCacheColorHint(Color.WHITE);

		TextView txt = (TextView) rate.findViewById(R.id.currencyDate);
		// The date is split as three digits, two digits, then the rest, so 1130215 shows as
		// 113/02/15. It needs at least five characters.
		txt.setText(body.getDate().substring(0, 3) + "/"
				+ body.getDate().substring(3, 5) + "/"
				+ body.getDate().substring(5, body.getDate().length()));

		for (int i = 0; i < body.curr_detailCount; i++) {
			TWDepositRate.DepositRateItem item = rate.new DepositRateItem();
			// Each row copies five values at the same index: range becomes the type name,
			// normalFix and normalChang become the fixed and floating rates, and bigFix and
			// bigChang become the account rates.
			item.setTypeName(body.curr_range[i]);
			item.setFixRate(body.curr_normalFix[i]);
			item.setFloatRate(body.curr_normalChang[i]);
			item.setAccountFixRate(body.curr_bigFix[i]);
			item.setAccountFloatRate(body.curr_bigChang[i]);

			demandItems.add(item);

		}

		for (int i = 0; i < body.saving_detailCount; i++) {
			TWDepositRate.DepositRateItem item = rate.new DepositRateItem();

			item.setTypeName(body.saving_range[i]);
			item.setFixRate(body.saving_normalFix[i]);
			item.setFloatRate(body.saving_normalChang[i]);
			item.setAccountFixRate(body.saving_bigFix[i]);
			item.setAccountFloatRate(body.saving_bigChang[i]);
			savingItems.add(item);

		}

		for (int i = 0; i < body.deferral_detailCount; i++) {
			TWDepositRate.DepositRateItem item = rate.new DepositRateItem();

			item.setTypeName(body.deferral_range[i]);
			item.setFixRate(body.deferral_normalFix[i]);
			item.setFloatRate(body.deferral_normalChang[i]);
			item.setAccountFixRate(body.deferral_bigFix[i]);
			item.setAccountFloatRate(body.deferral_bigChang[i]);

			timeDepositItems.add(item);

		}

		SectionedAdapter sectionAdapter = new SectionedAdapter(rate);
		DataAdapter dataAdapterA = new DataAdapter(rate, rate.new ViewFactory());
		DataAdapter dataAdapterB = new DataAdapter(rate, rate.new ViewFactory());
		DataAdapter dataAdapterC = new DataAdapter(rate, rate.new ViewFactory());

		// All three setData calls share one try, so an exception from dataAdapterA leaves B and C
		// unfilled. The sections are still added afterward.
		try {
			dataAdapterA.setData(demandItems);
			dataAdapterB.setData(savingItems);
			dataAdapterC.setData(timeDepositItems);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		// Sections appear in the order they are added: demand, then savings, then time deposits.
		sectionAdapter.addSection("一般活期存款(年息)", dataAdapterA);
		sectionAdapter.addSection("一般儲蓄存款(年息)", dataAdapterB);
		sectionAdapter.addSection("一般定期存款(年息)", dataAdapterC);

		rate.listView.setAdapter(sectionAdapter);
		rate.dismissLoading();
	}
}
