/*
 * Cancel handler that passes the screen and its input fields to KeyboardUtils.bindAllFields, makes
 * the cancel button clickable again and then finishes the owning activity.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class AgreeTransferCancelClickListener implements View.OnClickListener {

    final AgreeTransfer owner;
    private final EditText[] inputs;
    private final Button cancelButton;

    AgreeTransferCancelClickListener(AgreeTransfer agreeTransfer, EditText[] editTextArr, Button cancelBtn) {
        this.owner = agreeTransfer;
        this.inputs = editTextArr;
        this.cancelButton = cancelBtn;
    }

    @Override
    public void onClick(View view) {
        // Called first, while the activity is still running, with every field in the array.
        KeyboardUtils.bindAllFields(this.owner, this.inputs);
        this.cancelButton.setClickable(true);
        this.owner.finish();
    }
}
