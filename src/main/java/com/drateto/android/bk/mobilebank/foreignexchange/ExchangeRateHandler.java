/*
 * Fills the exchange-rate screen from a response message. If handleErrorResponse lets the message
 * through, the payload is read as FB000201, whose arrays hold two entries per currency. Each pair
 * becomes one ExchangeRateInfo appended to the screen's rateItems list, which this handler never
 * clears. The card date and time are then formatted into the header, and the list is bound through
 * a DataAdapter before the loading dialog closes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000201;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class ExchangeRateHandler extends Handler {
	
	final ShowForeignExchangeRate screen;
	
	ExchangeRateHandler(ShowForeignExchangeRate screen) {
		this.screen = screen;
	}

	@Override
	public void handleMessage(Message msg) {
		if (screen.handleErrorResponse(msg.obj)) {
			return;
		}
		FB000201 obj = (FB000201)msg.obj;
		
		int maxLength = obj.detailCount;
		
		// Steps by two: entry i gives the in-time buy and sell, and entry i+1 the cash buy and
		// sell. For example, detailCount 4 yields two rows, from indices 0/1 and 2/3.
		for (int i = 0; i < maxLength; i += 2) {
			ShowForeignExchangeRate.ExchangeRateInfo adap = screen.new ExchangeRateInfo();
			adap.setCurrencyCode(obj.currency[i]);
			adap.setCurrencyType(obj.currencyName[i]);
			adap.setSpareText(obj.type[i]);
			adap.setInTimeBuy(obj.promptEx[i]);
			adap.setInTimeSell(obj.cashEx[i]);
			adap.setCashBuy(obj.promptEx[i + 1]);
			adap.setCashSell(obj.cashEx[i + 1]);
			
			screen.rateItems.add(adap);
		}
		
		ListView listView = (ListView)screen.findViewById(R.id.bktcb_index_listView);
		TextView timeView = (TextView)screen.findViewById(R.id.foreignIntimeTime);
		String cardTime = obj.get("cardTime");
		String cardDate = obj.get("cardDate");
		String year = cardDate.substring(0,3);
		String month = cardDate.substring(3, 5);
		String day = cardDate.substring(5, obj.get("cardDate").length());
		cardDate = year + "/" + month + "/" + day;
		
		// Drops one leading zero from the year part: for example, "0123456" becomes "012/34/56"
		// and then "12/34/56".
		if(cardDate.startsWith("0")){
			cardDate = cardDate.substring(1);
		}
		
		timeView.setText(cardDate + " " + 
				cardTime.substring(0, 2) + ":" + cardTime.substring(2, 4) + ":" + cardTime.substring(4, cardTime.length() ) );
		DataAdapter rateAdapter = new DataAdapter(screen, screen.new ExchangeRateListAdapter());
		try {
			rateAdapter.setData(screen.rateItems);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(rateAdapter);

		screen.dismissLoadingDialog();
	}
}
