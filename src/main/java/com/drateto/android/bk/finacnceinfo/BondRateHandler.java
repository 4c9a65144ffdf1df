/*
 * Turns a Message carrying an FB000107 response into the BondRate list. BondRate.processResponse
 * is asked first, and when it returns true the handler stops there. Otherwise each detail row
 * becomes a BondRateItem. The date label and a footer are then filled in, a DataAdapter built on
 * BondRateAdapter is attached to the list, and the loading dialog is dismissed.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000107;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 讀公债基准殖利率事件处理
 * 
 *
 */
class BondRateHandler extends Handler {

	final BondRate rate;
	BondRateHandler(BondRate activity) {
		rate = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// When processResponse returns true, nothing below runs, including the
		// dismissLoadingDialog call at the end.
		if (BondRate.processResponse(rate, msg.obj)) {
			return;
		}
		
		ArrayList input = new ArrayList();
		FB000107 body = (FB000107) msg.obj;
		int count = body.detailCount;
		// Only the first detailCount entries are read, so duration and rpRate must each hold at
		// least that many.
		for (int i = 0; i < count; i++) {
			// BondRateItem is an inner class of BondRate, so each item is created through the rate
			// instance.
			BondRate.BondRateItem item = rate.new BondRateItem();
			item.setDateType(body.duration[i]);
			item.setPeriodRate(body.rpRate[i]);
			input.add(item);
		}
		
		TextView textView = (TextView) rate.findViewById(R.id.bondRateDate);
		ListView listView = (ListView) rate.findViewById(R.id.bktcb_index_listView);
		listView.setCacheColorHint(Color.WHITE);
		LayoutInflater layoutInflater = (LayoutInflater) rate.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View bondTailText = layoutInflater.inflate(R.layout.bond_content_tail, null);
		// The footer is added before setAdapter is called further down, which older Android
		// versions require for list footers.
		listView.addFooterView(bondTailText);
		// 设定资料日期
			String txDate = body.txDate.substring(0, 3) + "/" + body.txDate.substring(3, 5) + "/" + body.txDate.substring(5, body.txDate.length());
			// txDate is split after its third and fifth characters, so "1120315" becomes
			// "112/03/15". A leading zero is dropped, so "0990315" becomes "99/03/15". txDate
			// needs at least five characters.
			if (txDate.startsWith("0")) txDate = txDate.substring(1);
			textView.setText(txDate);
		
		DataAdapter adapter = new DataAdapter(rate, rate.new BondRateAdapter());
		try {
			adapter.setData(input);
		} catch (UnsupportedTypeException e) {
			// An unsupported item type is only logged, and the adapter is still set on the list
			// afterwards.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		
		rate.dismissLoadingDialog();
	}
}
