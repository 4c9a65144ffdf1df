/*
 * Handles replies for the current-and-savings deposit list screen. Each message first passes
 * through the screen's own handleMessage. The 88881051 code then opens the confirm screen for the
 * previously chosen row. Any other message is read as an F6000201 reply: rows are built and bound
 * to the ListView, and DepositListItemClickListener is attached. An empty reply raises a dialog
 * that closes the screen.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000201;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class InterruptCurrentAndSavesHandler extends Handler {
	final InterruptCurrentAndSaves owner;

	InterruptCurrentAndSavesHandler(final InterruptCurrentAndSaves owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		// A false return from the screen's own check ends processing here.
		if (!owner.handleMessage(owner.messageHandler, msg)) {
			return;
		}
		
		// Uses agreeInfo, selectedBusinessType and selectedPendingToken, which the click listeners
		// set before calling sendRequest.
		if(msg.what == 88881051){
			
			owner.startDetailActivity(ConfirmInterruptCurrentAndSaves.class, owner.agreeInfo, owner.selectedBusinessType, owner.selectedPendingToken);
			
		}else{
		
			// A true return means the screen has already dealt with the reply, so nothing is
			// bound.
			if (owner.handleResponse(msg.obj))
				return;
	
			F6000201 f6000201 = (F6000201) msg.obj;
			ArrayList list = new ArrayList();

			DataAdapter dataAdapter = new DataAdapter(owner,
					owner.new InterruptListAdapter());

			// The click listeners read these two screen fields and copy them into
			// selectedBusinessType and selectedPendingToken.
			owner.businessType = f6000201.trnsToken;
			owner.pendingToken = f6000201.businessType;

			if (list.size() != 0)
				list.remove(list.size() - 1);

			TextView timeTextView = (TextView) owner.findViewById(R.id.time);

			timeTextView.setText(SessionInfo.getInstance().getRocDate());

			// detailCount bounds the loop, so every reply array needs at least that many entries.
			// Index i across all arrays describes one deposit; a count of 2 reads entries 0 and 1.
			int itemCount = f6000201.detailCount;

			for (int i = 0; i < itemCount; i++) {
				CurrentAndSavesData currentAndSavesData = new CurrentAndSavesData();				
				currentAndSavesData.account = f6000201.fDAccNo[i];
				currentAndSavesData.balance = f6000201.balance[i];
				currentAndSavesData.startAccountDay = f6000201.startAccountDay[i];
				currentAndSavesData.endAccountDay = f6000201.endAccountDay[i];
				currentAndSavesData.rateType = f6000201.rateType[i];
				currentAndSavesData.rateTypeDesc = f6000201.rateTypeDesc[i];
				currentAndSavesData.rate = f6000201.rate[i];
				currentAndSavesData.interestType = f6000201.interestType[i];
				currentAndSavesData.interestTypeDesc = f6000201.interestTypeDesc[i];
				currentAndSavesData.depositDay = f6000201.depositDay[i];
				currentAndSavesData.autoTransCode = f6000201.autoTransCode[i];
				currentAndSavesData.autoTransCodeDesc = f6000201.autoTransCodeDesc[i];
				currentAndSavesData.savingsAccount = f6000201.mBAccNo[i];
				list.add(currentAndSavesData);
			}

			ListView lv = (ListView) owner.findViewById(R.id.bktcb_index_listView);

			// Both the background and the cache color hint are set to white, so the list shows a
			// white background while it scrolls.
			lv.setBackgroundColor(Color.WHITE);
			lv.setCacheColorHint(Color.WHITE);

			// An UnsupportedTypeException is only logged through Debuk; the adapter is still
			// attached.
			try {
				dataAdapter.setData(list);
			} catch (UnsupportedTypeException e) {
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}

			lv.setAdapter(dataAdapter);
			dataAdapter.notifyDataSetChanged();

			// Progress is dismissed only on this list path, after the adapter is bound.
			owner.dismissProgress();

			// The listener gets the same list as the adapter, so click positions line up with the
			// rows.
			lv.setOnItemClickListener(new DepositListItemClickListener(this, list));

			// For an empty result, ResultDialogFinishListener finishes the screen when the dialog
			// is confirmed.
			if(itemCount == 0){
				
				DialogHelper.showConfirmDialog(owner, 
						owner.getString(R.string.result_of_search_title), 
						owner.getString(R.string.result_of_search_null), 
						new ResultDialogFinishListener(this));
			}
	
			// onResumeSetup runs only when the update flag is true.
			if(AppConfig.getUpdateCheck())
				owner.onResumeSetup();	
		}
	}

}
