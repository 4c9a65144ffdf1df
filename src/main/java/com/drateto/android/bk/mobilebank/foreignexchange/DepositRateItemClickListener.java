/*
 * Opens the per-currency rate detail screen for a tapped row. The row position indexes the same
 * RateInfo list the handler built, and that row's currency, name, formatted card date and rate
 * values are packed into the intent extras.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.object.FB000103;

import java.util.ArrayList;

class DepositRateItemClickListener implements AdapterView.OnItemClickListener {
	
	final DepositRateHandler owner;
	private final ArrayList<ShowForeignDepositRate.RateInfo> items;
	private final FB000103 detail;
	
	DepositRateItemClickListener(DepositRateHandler owner, ArrayList<ShowForeignDepositRate.RateInfo> items, FB000103 detail) {
		this.owner = owner;
		this.items = items;
		this.detail = detail;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(owner.screen, ShowForeignDepositRateOther.class);
		Bundle extras = new Bundle();
		extras.putString("currName", items.get(position).getCurrencyName());
		extras.putString("currency", items.get(position).getCurrencyType());

		// The card date is split into three characters, two characters and the rest, so it needs
		// at least five characters: for example, "1234567" becomes "123/45/67". The extra is left
		// out when the date is null or empty.
		if(detail.getCardDate() != null && (!detail.getCardDate().equals(""))){
			String date = detail.getCardDate();
			
			String year = date.substring(0, 3);
			String month = date.substring(3, 5);
			String day = date.substring(5, detail.getCardDate().length());
			date = year + "/" + month + "/" + day;
			extras.putString("cardDate", date);
		}
		
		// Slot 0 holds the code and slot 1 the name; slots 2 to 8 hold the current, week,
		// one-month, three-month, six-month, nine-month and one-year rates.
		String[] allRateData = new String[9];
		allRateData[0] = items.get(position).getCurrencyType();
		allRateData[1] = items.get(position).getCurrencyName();
		allRateData[2] = items.get(position).getRate();
		allRateData[3] = items.get(position).getWeekRate();
		allRateData[4] = items.get(position).getMonthRate();
		allRateData[5] = items.get(position).getThreeMonthRate();
		allRateData[6] = items.get(position).getSixMonthRate();
		allRateData[7] = items.get(position).getNineMonthRate();
		allRateData[8] = items.get(position).getOneYearRate();
		extras.putStringArray("allRateData", allRateData);
		
		intent.putExtras(extras);
		owner.screen.startActivity(intent);
	}
	
}
