/*
 * Runs a search from the list dialog. It shows a loading dialog, clears owner.selectedBanks, hides
 * the keyboard and re-enables the label and radio buttons. It then fills owner.searchAdapter with
 * the full list or, for non-blank text, with selectedBanks after owner.filterBanks has run on the
 * trimmed text. The loading dialog is hidden and the input emptied at the end.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

class SearchClickListener implements View.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final EditText input;
	private final TextView view;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	private final ArrayList list;

	SearchClickListener(final ForwardAgreeTransfer owner,
			final EditText input, final TextView view,
			final RadioButton radioFirst, final RadioButton radioSecond,
			final RadioButton radioThird, final ArrayList list) {
		this.owner = owner;
		this.input = input;
		this.view = view;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		owner.showLoadingDialog();
		// Clearing first keeps an earlier search's matches out of selectedBanks, which
		// ItemSelectListener compares against the adapter count.
		owner.selectedBanks.clear();
		InputMethodManager imm = (InputMethodManager) owner
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		view.setClickable(true);
		view.setEnabled(true);
		radioFirst.setClickable(true);
		radioSecond.setClickable(true);
		radioThird.setClickable(true);
		String trim = input.getText().toString().trim();
		// Blank input, such as three spaces, trims to an empty string and restores the full list.
		if (!trim.equals("")) {
			owner.filterBanks(trim, list);
			try {
				owner.searchAdapter
						.setData(owner.selectedBanks);
			} catch (UnsupportedTypeException e) {
				Debuk.WriteLine(VerifyConstants.verifyCode,
						e.getMessage());
			}
			owner.searchAdapter.notifyDataSetChanged();
		} else {
			try {
				owner.searchAdapter.setData(list);
			} catch (UnsupportedTypeException e) {
				Debuk.WriteLine(VerifyConstants.verifyCode,
						e.getMessage());
			}
			owner.searchAdapter.notifyDataSetChanged();
		}
		owner.hideLoadingDialog();
		input.setText("");
	}
}
