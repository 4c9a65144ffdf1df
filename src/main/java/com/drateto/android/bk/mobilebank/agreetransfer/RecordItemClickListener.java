/*
 * Opens the write-off detail screen for the tapped record. When AppConfig.getUpdateCheck() is
 * true, it first stores the record and search key on the owner and sends a request. A false return
 * stops here, and SearchResultHandler can open the same screen from those stored fields when
 * message 88881051 arrives.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final ForwardTransSearchAndWriteOff owner;

	RecordItemClickListener(final ForwardTransSearchAndWriteOff owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView,
			int position, long id) {
		final ForwardTransData selectedData = 
				(ForwardTransData) owner.records
						.get(position);
		if (AppConfig.getUpdateCheck()) {
			owner.certInfo = selectedData;
			owner.selectedKey = owner.searchKey;
			if (!owner.sendRequest(owner)) {
				return;
			}
		}
		owner.startDetailActivity(
				ConfrimWriteOffForwardTrans.class, selectedData,
				owner.searchKey);
	}
}
