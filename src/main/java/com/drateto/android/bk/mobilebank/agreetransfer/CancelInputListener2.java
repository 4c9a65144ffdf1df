/*
 * Runs when the bank search dialog is cancelled. It hides the soft keyboard, makes statusView and
 * the three radio buttons clickable again and enables statusView, then dismisses the dialog. This
 * leaves the same controls usable as SearchClickListener2 does after a search.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

class CancelInputListener2 implements DialogInterface.OnCancelListener {
  private final EditText      inputText;
  private final TextView      statusView;
  private final RadioButton   radioFirst;
  private final RadioButton   radioSecond;
  private final RadioButton   radioThird;
  final AgreeTransfer owner;

  CancelInputListener2(AgreeTransfer owner, EditText inputText,
      TextView statusView, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird) {
    this.owner = owner;
    this.inputText = inputText;
    this.statusView = statusView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
  }

  @Override
  public void onCancel(DialogInterface dlg) {
    InputMethodManager inputManager = (InputMethodManager) owner.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    // The window token comes from inputText, so the keyboard is hidden for the window that field
    // sits in; flag 0 asks for a plain hide.
    inputManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

    statusView.setClickable(true);
    statusView.setEnabled(true);
    radioFirst.setClickable(true);
    radioSecond.setClickable(true);
    radioThird.setClickable(true);

    dlg.dismiss();
  }
}
