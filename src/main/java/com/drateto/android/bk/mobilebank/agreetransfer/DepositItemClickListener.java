/*
 * Click handler for one deposit row built by InterruptCurrentAndSaves.InterruptListAdapter. It
 * opens ConfirmInterruptCurrentAndSaves for that row's CurrentAndSavesData, passing the current
 * businessType and pendingToken.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class DepositItemClickListener implements View.OnClickListener{
	
	final InterruptCurrentAndSaves.InterruptListAdapter owner;
	
	private final CurrentAndSavesData item;
	
	DepositItemClickListener(
			final InterruptCurrentAndSaves.InterruptListAdapter owner,
			final CurrentAndSavesData data) {
		this.owner = owner;
		this.item = data;
	}
	
	@Override
	public void onClick(View view) {
		
		// When the flag is true, the row, type and token are stored as the selected ones before
		// sendRequest. A false return ends the click without opening the detail screen.
		if(AppConfig.getUpdateCheck()){
			
			owner.owner.agreeInfo = item;
			owner.owner.selectedBusinessType = owner.owner.businessType;
			owner.owner.selectedPendingToken = owner.owner.pendingToken;
			
			if(!owner.owner.sendRequest(owner.owner)){
				return;
			}			
		}	
		
		owner.owner.startDetailActivity(ConfirmInterruptCurrentAndSaves.class, item, owner.owner.businessType, owner.owner.pendingToken);
	}
	
}
