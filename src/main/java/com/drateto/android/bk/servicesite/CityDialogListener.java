/*
 * Acts on the dialog shown for one row of the bank list, picked by the position captured at
 * construction. Item 0 shows a reminder dialog with that branch's name and phone. Item 1 copies
 * the branch into a map info object and opens the single-site map, but only when the network check
 * passes.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.os.Bundle;

import com.drateto.android.bk.tcb.ui.BankUtils;

class CityDialogListener implements DialogInterface.OnClickListener {

	final CityItemClickListener owner;

	private final int position;

	CityDialogListener(CityItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch(which) {

			// 撥號詢問
			case 0 :
				BankUtils.showRemindDialog(
						owner.holder.bank,
						owner.holder.bank.bankList.get(position).name,
						owner.holder.bank.bankList.get(position).tel);
				break;

			// 開啟路線規劃
			case 1 :
				if(owner.holder.bank.checkNetwork()) {
					SingleServiceMap.ServiceMapInfo mapInfo = new SingleServiceMap.ServiceMapInfo();
					// The row position, as text, is used as the marker name, so row 3 becomes "3".
					mapInfo.name = String.valueOf(position);
					mapInfo.title = owner.holder.bank.bankList.get(position).name;
					mapInfo.latitude = owner.holder.bank.bankList.get(position).latitude;
					mapInfo.longitude = owner.holder.bank.bankList.get(position).longitude;
					mapInfo.subtitle = owner.holder.bank.bankList.get(position).address;
					mapInfo.tel = owner.holder.bank.bankList.get(position).tel;
					// The launching intent must carry extras, since the city code is read from
					// them and handed on to the map screen.
					Bundle bundle = owner.holder.bank.getIntent().getExtras();
					String locationCity = bundle.getString("localCityCode");

					owner.holder.bank.startActivityWithInfo(SingleServiceMap.class, locationCity, mapInfo);
				}
				break;
		}
	}

}
