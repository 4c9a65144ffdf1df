/*
 * Opens a picker of account strings for AddAgreeTransferAcctQuery. It hides the keyboard and locks
 * the field view, then takes tcbAccounts for TW transfers or otherAccounts for Foreign ones. The
 * dialog it builds does not cancel on an outside touch and is wired to ListItemSelectListener and
 * BackKeyListener, which unlock the view again.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class AccountListClickListener implements View.OnClickListener
{
	private final TextView view;
	private final String title;
	final AddAgreeTransferAcctQuery query;
	
	AccountListClickListener(AddAgreeTransferAcctQuery query, TextView view,String title)
	{
		this.query = query;
		this.view = view;
		this.title = title;
	}

	public void onClick(View v)
	{
		KeyboardUtils.hideKeyboard(query, query.editFields);
		// The view stays unclickable while the picker is open, so a second tap cannot open another
		// dialog.
		if(view != null)
			view.setClickable(false);
		
		String[] items = null;
		try
		{
			if(query.transferType == AddAgreeTransferAcctQuery.TransferType.TW && query.tcbAccounts != null)
				items = (String[]) query.tcbAccounts.toArray(new String[query.tcbAccounts.size()]);
			else if(query.transferType == AddAgreeTransferAcctQuery.TransferType.Foreign && query.otherAccounts != null)
				items = (String[]) query.otherAccounts.toArray(new String[query.otherAccounts.size()]);
			else
				items = null;
		}
		catch(Exception e)
		{
			
		}
		// Any other transfer type, a null list or an exception during the copy leaves items null.
		// In that case clearAndReturn is called and no dialog opens.
		if(items == null)
		{
			query.clearAndReturn();
			return;
		}
		Dialog theDialog = new AlertDialog.Builder(query).setItems(items, new ListItemSelectListener(this, view, items))
				.setOnKeyListener(new BackKeyListener(this, view)).create();
		theDialog.setCanceledOnTouchOutside(false);
		query.addDialogMessage(theDialog, title);
	}
}
