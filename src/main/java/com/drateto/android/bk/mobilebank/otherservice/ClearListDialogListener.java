/*
 * Dialog button handler for AddUsuallyUseAcct. It empties acct.searchResults, rebinds the search
 * adapter to the full list it was given and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

class ClearListDialogListener implements DialogInterface.OnClickListener
{
	private final ArrayList list;
	final AddUsuallyUseAcct acct;
	ClearListDialogListener(AddUsuallyUseAcct acct, ArrayList list)
	{
		this.acct = acct;
		this.list = list;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		acct.searchResults.clear();
		// When there is no adapter yet, only the results list is cleared.
		if (acct.searchAdapter != null)
		{
			try
			{
				acct.searchAdapter.setData(list);
			}
			catch(UnsupportedTypeException e)
			{
				// If setData rejects the list type, the error is only logged, and
				// notifyDataSetChanged still runs over whatever data the adapter already held.
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			acct.searchAdapter.notifyDataSetChanged();
		}
		dialog.dismiss();
	}
}
