/*
 * Handles a tap on a bank entry in the AgreeTransfer bank picker dialog. It reads the tapped
 * StringPair from whichever list has the same size as owner.bankAdapter: the full list or
 * owner.searchResults. It then records the entry's key in owner.lastInput, shows its value in
 * bankName and makes the three radio buttons clickable again. Key "006" reveals the account input
 * and sets owner.isBusy, while any other key shows the hint text instead. Then the dialog closes
 * and DialogHelper gives the next-day reminder for that key.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.StringPair;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
  final AgreeTransfer    owner;
  private final Dialog   dialog;
  private final TextView bankName;
  private final ArrayList list;
  private final EditText inputText;
  private final TextView otherHintInfoText;
  private final String   isCurrent;
  private final TextView bankCode;
  private final RadioButton radioFirst;
  private final RadioButton radioSecond;
  private final RadioButton radioThird;
  
  AccountItemClickListener(AgreeTransfer owner, TextView bankName,
      ArrayList list, TextView bankCode, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird, EditText inputText,
      TextView otherHintInfoText, Dialog dialog, String isCurrent) {

    this.owner = owner;
    this.bankName = bankName;
    this.list = list;
    this.bankCode = bankCode;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.inputText = inputText;
    this.otherHintInfoText = otherHintInfoText;
    this.dialog = dialog;
    this.isCurrent = isCurrent;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    bankName.setClickable(true);
    bankName.setEnabled(true);

    // The adapter count decides which list the position indexes into; if both lists happen to have
    // the adapter's size, the full list wins.
    if (list.size() == owner.bankAdapter.getCount()) {
      StringPair sp = (StringPair) list.get(position);
      owner.lastInput = sp.key;
      bankCode.setText("");
      bankName.setText("" + sp.value);
      radioFirst.setClickable(true);
      radioSecond.setClickable(true);
      radioThird.setClickable(true);

      // 代碼為 006 時才秀出輸入帳號的地方
      if (!sp.key.equals("006")) {
        // isBusy ends up false when no account number is asked for and true when it is, so it
        // tracks whether inputText is shown.
        owner.isBusy = false;

        inputText.setVisibility(View.GONE);
        inputText.setText("");
        otherHintInfoText.setVisibility(View.VISIBLE);
      } else {
        owner.isBusy = true;
        otherHintInfoText.setVisibility(View.GONE);
        inputText.setText("");
        inputText.clearFocus();
        inputText.setEnabled(true);
        inputText.setVisibility(View.VISIBLE);
      }

      dialog.dismiss();

      // 提示下一營業日跨行交易才可以做扣款
      DialogHelper.showNextDayTransRemindDialog(owner, isCurrent, sp.key);

    } else if (owner.searchResults.size() == owner.bankAdapter.getCount()) {
      StringPair sp = (StringPair) owner.searchResults.get(position);
      owner.lastInput = sp.key;
      bankCode.setText("");
      bankName.setText("" + sp.value);
      radioFirst.setClickable(true);
      radioSecond.setClickable(true);
      radioThird.setClickable(true);

      // 代碼為 006 時才秀出輸入帳號的地方
      if (!sp.key.equals("006")) {
        owner.isBusy = false;

        inputText.setVisibility(View.GONE);
        inputText.setText("");
        otherHintInfoText.setVisibility(View.VISIBLE);
      } else {
        owner.isBusy = true;
        otherHintInfoText.setVisibility(View.GONE);
        inputText.setText("");
        inputText.clearFocus();
        inputText.setEnabled(true);
        inputText.setVisibility(View.VISIBLE);
      }

      dialog.dismiss();

      // 提示下一營業日跨行交易才可以做扣款
      DialogHelper.showNextDayTransRemindDialog(owner, isCurrent, sp.key);
    }

    // When neither list size matches the adapter count, nothing is selected and this is the only
    // dismissal; otherwise the dialog is dismissed a second time.
    dialog.dismiss();
  }
}
