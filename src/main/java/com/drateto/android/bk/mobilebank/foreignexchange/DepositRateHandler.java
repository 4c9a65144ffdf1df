/*
 * Turns a deposit-rate response message into the screen's rate list. If handleErrorResponse does
 * not take the message, the payload is cast to FB000103 and its per-currency arrays are read at
 * the same index to build one RateInfo per entry. The list is then bound through a DataAdapter,
 * the loading dialog is closed, and a click listener that shares the same list is installed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000103;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class DepositRateHandler extends Handler {

	final ShowForeignDepositRate screen;

	DepositRateHandler(ShowForeignDepositRate parent) {
		this.screen = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		if (screen.handleErrorResponse(msg.obj)) {
			return;
		}

		ArrayList<ShowForeignDepositRate.RateInfo> rateItems = new ArrayList<ShowForeignDepositRate.RateInfo>();
		
		FB000103 obj = (FB000103)msg.obj;
		// detailCount sets the row count, so every array read below must have at least that many
		// entries; with 0 the list is empty.
		int maxLength = obj.detailCount;
		
		for (int i = 0; i < maxLength; i++) {
			ShowForeignDepositRate.RateInfo adapter = screen.new RateInfo();
			adapter.setCurrencyType(obj.currency[i]);
			adapter.setCurrencyName(obj.currName[i]);
			adapter.setRate(obj.currentRate[i]);
			adapter.setWeekRate(obj.weekRate[i]);
			adapter.setMonthRate(obj.oneMonRate[i]);
			adapter.setThreeMonthRate(obj.trdMonRate[i]);
			adapter.setSixMonthRate(obj.sixMonRate[i]);
			adapter.setNineMonthRate(obj.ninMonRate[i]);
			adapter.setOneYearRate(obj.yearRate[i]);
			
			rateItems.add(adapter);
		}

		TextView cardDateText = (TextView)screen.findViewById(R.id.foreignCurrencyDate);
		cardDateText.setText(SessionInfo.getInstance().getRocDate());
		DataAdapter dAdapter = new DataAdapter(screen, screen.new RateListAdapter());
		// A setData failure is only logged; the adapter is still attached and the dialog is still
		// closed.
		try {
			dAdapter.setData(rateItems);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		screen.rateListView.setAdapter(dAdapter);
		screen.dismissLoadingDialog();
		
		//點選後開啟該幣別的利率明細...
		screen.rateListView.setOnItemClickListener(new DepositRateItemClickListener(this, rateItems, obj));

	}
	
}
