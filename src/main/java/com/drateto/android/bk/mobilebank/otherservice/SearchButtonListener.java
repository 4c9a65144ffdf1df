package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

/**
 * Search button handler: shows matches for the trimmed text, or the full list when the text is
 * blank.
 */
class SearchButtonListener implements View.OnClickListener
{
	private final EditText input;
	private final TextView view;
	private final ArrayList list;
	final AddUsuallyUseAcct acct;
	
	SearchButtonListener(AddUsuallyUseAcct acct, EditText input, TextView view,ArrayList list)
	{
		this.acct = acct;
		this.input = input;
		this.view = view;
		this.list = list;
	}

	public void onClick(View v)
	{
		acct.openDeviceBundleServices();
		// The matches are cleared before searching, so results never pile up across searches.
		acct.matchedBanks.clear();
		
		InputMethodManager system = (InputMethodManager) acct.getSystemService(AddUsuallyUseAcct.INPUT_METHOD_SERVICE);
		system.hideSoftInputFromWindow(input.getWindowToken(), 0);

		view.setClickable(true);
		view.setEnabled(true);
		
		String text = input.getText().toString().trim();
		if(!text.equals(""))
		{
			// findMatchedBanksByButton fills acct.matchedBanks, which is bound to the adapter
			// next.
			acct.findMatchedBanksByButton(text, list);
			try
			{
				acct.bankAdapter.setData(acct.matchedBanks);
			}
			catch(UnsupportedTypeException e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			acct.bankAdapter.notifyDataSetChanged();
		}
		else
		{
			try
			{
				acct.bankAdapter.setData(list);
			}
			catch(UnsupportedTypeException e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			acct.bankAdapter.notifyDataSetChanged();
		}
		// Runs on every search, whether it filtered or not; the input is then emptied so the next
		// blank search restores the full list.
		acct.handleTimeout();
		input.setText("");
	}
}
