/*
 * Handles a tap in a searchable list dialog. It works out whether the adapter is showing the full
 * list or the filtered owner.selectedBanks, then reads the StringPair at the tapped position from
 * that list. Its key goes into owner.forwardDate and its value into the label. As in the other
 * select listeners, the "006" key shows the free-text input and any other key hides it, and the
 * dialog is closed afterwards. SearchClickListener and ListRefreshClickListener decide which list
 * the adapter holds.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.tcb.ui.StringPair;

class ItemSelectListener implements AdapterView.OnItemClickListener {
	final ForwardAgreeTransfer owner;

	private final TextView label;
	private final ArrayList list;
	private final TextView descriptionView;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	private final EditText input;
	private final TextView hint;
	private final Dialog dialog;
	
	ItemSelectListener(final ForwardAgreeTransfer owner, 
			final TextView label, final ArrayList list, 
			final TextView descriptionView, 
			final RadioButton radioFirst, final RadioButton radioSecond, 
			final RadioButton radioThird, final EditText input, 
			final TextView hint, final Dialog dialog) {
		this.owner = owner;
		this.label = label;
		this.list = list;
		this.descriptionView = descriptionView;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
		this.input = input;
		this.hint = hint;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View itemView,
			int pos, long id) {
		label.setClickable(true);
		label.setEnabled(true);
		// The source is chosen by size alone. With 40 items in the full list and a filter that
		// leaves 3, an adapter count of 3 matches only selectedBanks. If neither size matches,
		// nothing is set, yet the dialog still closes.
		if (list.size() == owner.searchAdapter.getCount()) {
			StringPair pair = (StringPair) list.get(pos);
			owner.forwardDate = pair.key;
			descriptionView.setText("");
			// String concatenation shows a null value as the text null.
			label.setText("" + pair.value);
			radioFirst.setClickable(true);
			radioSecond.setClickable(true);
			radioThird.setClickable(true);
			if (!pair.key.equals("006")) {
				owner.freeTextInputOpen = false;
				input.setVisibility(View.GONE);
				input.setText("");
				hint.setVisibility(View.VISIBLE);
			} else {
				owner.freeTextInputOpen = true;
				hint.setVisibility(View.GONE);
				input.setText("");
				input.clearFocus();
				input.setEnabled(true);
				input.setVisibility(View.VISIBLE);
			}
		} else if (owner.selectedBanks.size() == owner.searchAdapter.getCount()) {
			StringPair bsp = 
					(StringPair) owner.selectedBanks.get(pos);
			owner.forwardDate = bsp.key;
			descriptionView.setText("");
			label.setText("" + bsp.value);
			radioFirst.setClickable(true);
			radioSecond.setClickable(true);
			radioThird.setClickable(true);
			if (!bsp.key.equals("006")) {
				owner.freeTextInputOpen = false;
				input.setVisibility(View.GONE);
				input.setText("");
				hint.setVisibility(View.VISIBLE);
			} else {
				owner.freeTextInputOpen = true;
				hint.setVisibility(View.GONE);
				input.setText("");
				input.clearFocus();
				input.setEnabled(true);
				input.setVisibility(View.VISIBLE);
			}
		}
		dialog.dismiss();
	}
}
