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

	/**
	 * When handleResponse consumes the message, nothing is shown; otherwise msg.obj must be an
	 * FB000101 carrying three groups of detail arrays.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (rate.handleResponse(msg.obj))
			return;

		ArrayList a1 = new ArrayList();
		ArrayList a2 = new ArrayList();
		ArrayList a3 = new ArrayList();
		FB000101 p = (FB000101) msg.obj;
		rate.listView.setCacheColorHint(Color.WHITE);

		TextView txt = (TextView) rate.findViewById(R.id.currencyDate);
		// The date needs at least 5 characters; "1120315" is shown as "112/03/15", and a shorter
		// value throws StringIndexOutOfBoundsException.
		txt.setText(p.getDate().substring(0, 3) + "/"
				+ p.getDate().substring(3, 5) + "/"
				+ p.getDate().substring(5, p.getDate().length()));

		// The three loops fill three separate lists, one per section; each count must not exceed
		// the length of its own arrays.
		for (int i = 0; i < p.curr_detailCount; i++) {
			TWDepositRate.DepositRateItem d = rate.new DepositRateItem();
			d.setTypeName(p.curr_range[i]);
			d.setFixRate(p.curr_normalFix[i]);
			d.setFloatRate(p.curr_normalChang[i]);
			d.setAccountFixRate(p.curr_bigFix[i]);
			d.setAccountFloatRate(p.curr_bigChang[i]);

			a1.add(d);

		}

		for (int i = 0; i < p.saving_detailCount; i++) {
			TWDepositRate.DepositRateItem d = rate.new DepositRateItem();

			d.setTypeName(p.saving_range[i]);
			d.setFixRate(p.saving_normalFix[i]);
			d.setFloatRate(p.saving_normalChang[i]);
			d.setAccountFixRate(p.saving_bigFix[i]);
			d.setAccountFloatRate(p.saving_bigChang[i]);
			a2.add(d);

		}

		for (int i = 0; i < p.deferral_detailCount; i++) {
			TWDepositRate.DepositRateItem d = rate.new DepositRateItem();

			d.setTypeName(p.deferral_range[i]);
			d.setFixRate(p.deferral_normalFix[i]);
			d.setFloatRate(p.deferral_normalChang[i]);
			d.setAccountFixRate(p.deferral_bigFix[i]);
			d.setAccountFloatRate(p.deferral_bigChang[i]);

			a3.add(d);

		}

		SectionedAdapter sectionAdapter = new SectionedAdapter(rate);
		DataAdapter dataAdapterA = new DataAdapter(rate, rate.new ViewFactory());
		DataAdapter dataAdapterB = new DataAdapter(rate, rate.new ViewFactory());
		DataAdapter dataAdapterC = new DataAdapter(rate, rate.new ViewFactory());

		// If one setData throws, the adapters after it stay unfilled, yet all three sections are
		// still added.
		try {
			dataAdapterA.setData(a1);
			dataAdapterB.setData(a2);
			dataAdapterC.setData(a3);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		// Sections appear in the order they are added: demand, savings, then time deposits.
		sectionAdapter.addSection("一般活期存款(年息)", dataAdapterA);
		sectionAdapter.addSection("一般儲蓄存款(年息)", dataAdapterB);
		sectionAdapter.addSection("一般定期存款(年息)", dataAdapterC);

		rate.listView.setAdapter(sectionAdapter);
		rate.dismissLoading();
	}
}
