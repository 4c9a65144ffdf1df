/*
 * Dialog button that drops the last search. It empties owner.searchResults, points
 * owner.bankAdapter back at the full bank list and redraws it, then dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class ClearListClickListener implements DialogInterface.OnClickListener {
  private final ArrayList list;
  final AgreeTransfer     owner;

  ClearListClickListener(AgreeTransfer owner, ArrayList list) {

    this.owner = owner;
    this.list = list;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.searchResults.clear();

    // With no adapter yet, only the results are cleared and the dialog still closes.
    if (owner.bankAdapter != null) {

      try {
        owner.bankAdapter.setData(list);
      } catch (UnsupportedTypeException e) {
        // A rejected list is only logged; the adapter is still told to refresh.
        Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
      }
      
      owner.bankAdapter.notifyDataSetChanged();
    }

    dialog.dismiss();
  }
}
