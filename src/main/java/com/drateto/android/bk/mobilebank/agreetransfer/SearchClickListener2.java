/*
 * Runs the keyword search in the bank picker. It shows a loading dialog, clears
 * owner.searchResults, hides the keyboard and re-enables statusView and the radio buttons. It then
 * either lets owner.searchBank fill searchResults and shows them or, for a blank keyword, shows
 * the full list again. Because the adapter then holds one of those two lists,
 * AccountItemClickListener can tell by size which one a tapped position refers to. The loading
 * dialog is hidden and the keyword cleared at the end.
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

class SearchClickListener2 implements View.OnClickListener {
  final AgreeTransfer       owner;
  private final TextView    statusView;
  private final RadioButton radioFirst;
  private final RadioButton radioSecond;
  private final RadioButton radioThird;
  private final ArrayList   list;
  private final EditText    inputText;

  SearchClickListener2(AgreeTransfer owner, EditText inputText,
      TextView statusView, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird, ArrayList list) {

    this.owner = owner;
    this.inputText = inputText;
    this.statusView = statusView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.list = list;
  }

  @Override
  public void onClick(View v) {

    // 顯示loading dialog
    owner.showLoadingDialog();

    // 清掉原先的搜尋資料
    owner.searchResults.clear();

    // 關閉鍵盤
    InputMethodManager inputManager = (InputMethodManager) owner.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

    statusView.setClickable(true);
    statusView.setEnabled(true);
    radioFirst.setClickable(true);
    radioSecond.setClickable(true);
    radioThird.setClickable(true);

    // 判斷是不是關鍵字空的，如果是的話， 就秀出全部的資料
    String text = inputText.getText().toString().trim();

    // The keyword is trimmed first, so input of only spaces counts as blank and restores the full
    // list.
    if (!text.equals("")) {
      // 用關鍵字去做搜尋資料
      owner.searchBank(text, list);

      try {
        // Assumes searchBank filled searchResults, which was cleared above so earlier matches
        // do not pile up.
        owner.bankAdapter.setData(owner.searchResults);
      } catch (UnsupportedTypeException e) {
        Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
      }
      
      owner.bankAdapter.notifyDataSetChanged();
    } else {

      try {
        // Putting the full list back undoes any earlier narrowing search.
        owner.bankAdapter.setData(list);
      } catch (UnsupportedTypeException e) {
        Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
      }
      
      owner.bankAdapter.notifyDataSetChanged();
    }

    owner.hideLoading();
    // 清除輸入的關鍵字
    inputText.setText("");
  }
}
