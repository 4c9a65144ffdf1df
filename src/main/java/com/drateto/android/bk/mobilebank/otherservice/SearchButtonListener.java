/*
 * Search button handler on AddUsuallyUseAcct. It shows progress, clears earlier results, hides the
 * keyboard and re-enables the field view. With non-blank text it searches list and binds
 * acct.searchResults to the adapter; with blank text it binds the full list, and in both cases it
 * clears the input at the end.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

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
		acct.showProgress();
		// Results are cleared first so hits from an earlier search do not carry over into this
		// one.
		acct.searchResults.clear();
		
		InputMethodManager system = (InputMethodManager) acct.getSystemService(AddUsuallyUseAcct.INPUT_METHOD_SERVICE);
		system.hideSoftInputFromWindow(input.getWindowToken(), 0);

		view.setClickable(true);
		view.setEnabled(true);
		
		// Trimming makes whitespace-only input count as empty, so "  " shows the full list.
		String text = input.getText().toString().trim();
		if(!text.equals(""))
		{
			// findMatchedBanksByButton fills acct.searchResults, which is bound to the adapter
			// next.
			acct.searchBank(text, list);
			try
			{
				// AccountItemClickListener depends on this switch, because it maps a tapped
				// position by comparing getCount with the size of each list.
				acct.searchAdapter.setData(acct.searchResults);
			}
			catch(UnsupportedTypeException e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			acct.searchAdapter.notifyDataSetChanged();
		}
		else
		{
			try
			{
				acct.searchAdapter.setData(list);
			}
			catch(UnsupportedTypeException e)
			{
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			acct.searchAdapter.notifyDataSetChanged();
		}
		// Progress is dismissed in both branches, including after a setData failure that was only
		// logged.
		acct.dismissProgress();
		input.setText("");
	}
}
