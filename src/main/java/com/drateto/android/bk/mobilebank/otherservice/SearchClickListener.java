/*
 * Search button handler for the bank dialog of AddAgreeTransferAcctQuery. With non-blank input it
 * runs query.searchBanks over list and shows query.matchedBanks; otherwise it shows the whole
 * list. Before searching it clears earlier matches, hides the keyboard and unlocks the field view
 * and both radio buttons. It ends by hiding the loading indicator and emptying the input.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

class SearchClickListener implements View.OnClickListener
{
	private final EditText input;
	private final TextView fieldView;
	private final RadioButton firstButton;
	private final RadioButton secondButton;
	private final ArrayList list;
	
	final AddAgreeTransferAcctQuery query;
	
	SearchClickListener(AddAgreeTransferAcctQuery query, EditText input, TextView fieldView, RadioButton firstButton, RadioButton secondButton,ArrayList list)
	{
		this.query = query;
		this.input = input;
		this.fieldView = fieldView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.list = list;
	}

	public void onClick(View v)
	{
		query.showLoadingDialog();
		// Earlier matches are cleared first so a new search does not keep hits from the previous
		// one.
		query.matchedBanks.clear();
		
		InputMethodManager system = (InputMethodManager) query.getSystemService(AddAgreeTransferAcctQuery.INPUT_METHOD_SERVICE);
		system.hideSoftInputFromWindow(input.getWindowToken(), 0);

		fieldView.setClickable(true);
		fieldView.setEnabled(true);
		firstButton.setClickable(true);
		secondButton.setClickable(true);
		
		// Blank or whitespace-only text such as "   " trims to empty and shows the full list.
		String text = input.getText().toString().trim();
		if(!text.equals(""))
		{
			query.searchBanks(text, list);
			try
			{
				// BankItemClickListener maps a tapped position by comparing bankAdapter.getCount
				// with the sizes of list and matchedBanks, so the adapter has to hold one of those
				// two lists.
				query.bankAdapter.setData(query.matchedBanks);
			}
			catch(UnsupportedTypeException e)
			{
				// A rejected list type is only logged, and notifyDataSetChanged still runs
				// afterwards.
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			query.bankAdapter.notifyDataSetChanged();
		}
		else
		{
			try
			{
				query.bankAdapter.setData(list);
			}
			catch(UnsupportedTypeException e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			query.bankAdapter.notifyDataSetChanged();
		}
		query.hideLoading();
		input.setText("");
	}

}
