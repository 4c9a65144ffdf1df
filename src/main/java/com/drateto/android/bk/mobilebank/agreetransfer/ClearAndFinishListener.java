/*
 * Closes the AgreeTransfer screen on click, first unbinding the keyboard helper from every given
 * field and only then finishing the activity.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ClearAndFinishListener implements View.OnClickListener {
  private final EditText[] fields;
  final AgreeTransfer owner;

  ClearAndFinishListener(AgreeTransfer owner, EditText[] fields) {
    this.owner = owner;
    this.fields = fields;
  }

  @Override
  public void onClick(View v) {
    KeyboardUtils.unbindAllFields(owner, fields);
    owner.finish();
  }
}
