/*
 * Runs when the selector view is tapped: it hides the keyboard of the linked input field, fills a
 * switcher with the items inside a CommonDialog, and wires confirm and cancel buttons.
 * ConfirmListSelectionListener receives the tapped view and the unmasked item list, so the text
 * written back is the full item even when the dialog shows masked ones.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

/**
 * Shows the items in a switcher dialog and writes the chosen one into the clicked view.
 */
class ShowListDialogListener implements View.OnClickListener {
	private final Activity activity;
	private final EditText inputText;
	private final ArrayList items;
	
	ShowListDialogListener(Activity activity, EditText inputText, ArrayList items) {
		this.activity = activity;
		this.inputText = inputText;
		this.items = items;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard raised by inputText before the dialog opens.
		inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root; the layout is attached only when the dialog sets it as its
		// content view.
		View switcherLayout = inflater.inflate(R.layout.bktcb_switcher_cn_list, null);
		Switcher switcher = (Switcher) switcherLayout.findViewById(R.id.bktcb_CN_List);
		// Selection changes go to the shared DialogHelper.defaultHandler, not to this listener.
		switcher.setCallback(DialogHelper.defaultHandler);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.cn_list_switcher_view, items);
		// With skip-login on, each shown item has its characters at indexes 3 to 5 replaced:
		// "1234567890" appears as "123***7890".
		if (AppConfig.getSkipLogin()) {
			ArrayList<String> blockedItems = new ArrayList<String>();
			for (String item : (ArrayList<String>) items) {
				// Every item needs at least six characters; a shorter one makes substring throw
				// StringIndexOutOfBoundsException.
				blockedItems.add(item.substring(0, 3) + "***" + item.substring(6));
			}
			adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.cn_list_switcher_view, blockedItems);
		}
		switcher.setAdapter(adapter);
		CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
		builder.setCancelable(true).setContentView(switcherLayout);
		// The real, unmasked item is written on confirm, chosen by the shared
		// DialogHelper.selectedIndex.
		builder.setPositiveButton(activity.getString(R.string.confrim), new ConfirmListSelectionListener(this, v, items));
		// Cancel only dismisses, leaving the text of v as it was.
		builder.setNegativeButton(activity.getString(R.string.cancel), new CancelDialogListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}
}
