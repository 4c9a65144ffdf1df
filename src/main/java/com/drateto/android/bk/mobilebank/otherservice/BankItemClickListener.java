/*
 * Handles a tap on a bank row in the bank dialog of AddAgreeTransferAcctQuery. It resolves the
 * position against either the full bank list or query.matchedBanks and stores the bank id in
 * query.transferBankId. It then shows the bank name, unlocks both radio buttons, sets
 * query.bankSelected and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.tcb.ui.StringPair;

class BankItemClickListener implements AdapterView.OnItemClickListener
{
	private final TextView view;
	private final ArrayList list;
	private final RadioButton firstButton;
	private final RadioButton secondButton;
	private final Dialog dialog;
	
	final AddAgreeTransferAcctQuery query;
	
	BankItemClickListener(AddAgreeTransferAcctQuery query, TextView view,ArrayList list,RadioButton firstButton,RadioButton secondButton,Dialog dialog)
	{
		this.query = query;
		this.view = view;
		this.list = list;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		view.setClickable(true);
		view.setEnabled(true);
		
		// The list behind bankAdapter is inferred from sizes, and when both sizes match the full
		// list wins. If neither size matches, nothing is stored and the dialog just closes.
		if(list.size() == query.bankAdapter.getCount())
		{
		
			StringPair pair = (StringPair)list.get(position);
	
			query.transferBankId = pair.key;
			// Concatenating with "" turns a null name into the text "null" instead of throwing.
			view.setText("" + pair.value);
			
			firstButton.setClickable(true);
			secondButton.setClickable(true);
			
			// bankSelected is true only for the key "006" and false for every other key, so each
			// pick overwrites the previous value.
			if(!pair.key.equals("006"))
				query.bankSelected = false;
			else
				query.bankSelected = true;
			
			dialog.dismiss();
		}
		else if(query.matchedBanks.size() == query.bankAdapter.getCount())
		{
			StringPair pair = (StringPair)query.matchedBanks.get(position);
			query.transferBankId = pair.key;
			view.setText("" + pair.value);
			
			firstButton.setClickable(true);
			secondButton.setClickable(true);
			
			if(!pair.key.equals("006"))
				query.bankSelected = false;
			else
				query.bankSelected = true;
			
			dialog.dismiss();
		}
		dialog.dismiss();
	}
}
