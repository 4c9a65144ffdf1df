/*
 * Item-click handler that InterruptCurrentAndSavesHandler attaches to the deposit ListView. It
 * looks up the tapped CurrentAndSavesData by position and opens ConfirmInterruptCurrentAndSaves
 * for it.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;

import java.util.ArrayList;

class DepositListItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * The same list that the handler gives the adapter, so a ListView position indexes the
	 * matching row; each element is cast to CurrentAndSavesData.
	 */
	private final ArrayList items;
	
	DepositListItemClickListener(final InterruptCurrentAndSavesHandler owner, final ArrayList items) {
		this.owner = owner;
		this.items = items;
	}
	
	final InterruptCurrentAndSavesHandler owner;
	

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		CurrentAndSavesData data = (CurrentAndSavesData) items.get(position);
		
		// Same gating as the row click: the selection is stored first, and a false sendRequest
		// result stops before the detail screen opens.
		if(AppConfig.getUpdateCheck()){			
			owner.owner.agreeInfo = data;
			owner.owner.selectedBusinessType = owner.owner.businessType;
			owner.owner.selectedPendingToken = owner.owner.pendingToken;
			if(!owner.owner.sendRequest(owner.owner)){
				return;
			}
		}
		
		owner.owner.startDetailActivity(ConfirmInterruptCurrentAndSaves.class, 
					data, owner.owner.businessType, owner.owner.pendingToken);
	}

}
