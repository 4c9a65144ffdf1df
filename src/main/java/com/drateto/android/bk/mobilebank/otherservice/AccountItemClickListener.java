/*
 * Handles a tap on an account row in the search dialog of AddUsuallyUseAcct. It works out which
 * list the adapter is showing, writes the chosen pair into the field view as "key-value" and
 * resets both inputs. It then applies the account filter for the pair's key and dismisses the
 * dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.tcb.ui.StringPair;

class AccountItemClickListener implements AdapterView.OnItemClickListener
{
	private final TextView view;
	private final ArrayList list;
	private final EditText input;
	private final TextView secondView;
	private final EditText secondInput;
	private final Dialog dialog;
	final AddUsuallyUseAcct acct;
	
	AccountItemClickListener(AddUsuallyUseAcct acct, TextView view, ArrayList list, EditText input, TextView secondView, EditText secondInput, Dialog dialog)
	{
		this.acct = acct;
		this.view = view;
		this.list = list;
		this.input = input;
		this.secondView = secondView;
		this.secondInput = secondInput;
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		view.setClickable(true);
		view.setEnabled(true);
		// The adapter shows either the full list or acct.searchResults, so comparing sizes with
		// getCount decides which list the position indexes. If both lists have the same size, the
		// full list is used.
		if(list.size() == acct.searchAdapter.getCount())
		{
			StringPair pair = (StringPair)list.get(position);
			view.setText(pair.key + "-" + pair.value);
			input.setVisibility(View.VISIBLE);
			secondView.setVisibility(View.GONE);
			input.setText("");
			secondInput.setText("");
			acct.applyAccountFilter(pair.key, input);
		}
		else if(acct.searchResults.size() == acct.searchAdapter.getCount())
		{
			StringPair pair = (StringPair)acct.searchResults.get(position);
			view.setText(pair.key + "-" + pair.value);
			input.setVisibility(View.VISIBLE);
			secondView.setVisibility(View.GONE);
			input.setText("");
			secondInput.setText("");
			acct.applyAccountFilter(pair.key, input);
		}
		
		// This runs in every case. When neither size matches getCount, the view is only re-enabled
		// and the dialog closes without writing anything.
		dialog.dismiss();
	}
}
