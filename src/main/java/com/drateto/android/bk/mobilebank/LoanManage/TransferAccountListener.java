/*
 * Click listener on the transfer-out account view. After KeyboardUtils.bindAllFields, it shows a
 * single-choice dialog of the reply's trnsfrAccount entries, with accountView passed as the
 * dialog's target view.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class TransferAccountListener implements View.OnClickListener {
    final PayLoginHandler activity;

    private final EditText[] inputs;
    private final F9000302 accountData;
    private final TextView accountView;

    TransferAccountListener(PayLoginHandler activity, EditText[] inputs, F9000302 accountData, TextView accountView) {
        this.activity = activity;
        this.inputs = inputs;
        this.accountData = accountData;
        this.accountView = accountView;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(activity.loginScreen, inputs);
        // The options come straight from accountData.trnsfrAccount, and the title asks the user to
        // pick the transfer-out account.
        SingleChoiceDialog.showSingleChoice(activity.loginScreen, "請選擇轉出帳號", accountData.trnsfrAccount, accountView);
    }
}
