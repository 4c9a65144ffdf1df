/*
 * Handles the Next button by branching on which of three radio buttons is checked, and each branch
 * opens a different account picker on the owning screen. The status view is disabled at the start
 * of every click, and for each error message the listener attached to that dialog turns it back
 * on. The own-account branch needs at least one agreed inbound account in accountData.trnsInAcct,
 * and the common-account branch needs one in commonacctNo. The other-bank branch shows a bank
 * search and requests the bank list when it is empty. With no radio checked, a message asks the
 * user to tick an account type first.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class AgreeTransferNextClickListener implements View.OnClickListener {

    final AgreeTransfer owner;
    private final EditText[] textInputs;
    /**
     * Disabled on each click so it cannot be pressed again while a dialog is up.
     */
    private final TextView statusView;
    private final RadioButton ownAccountRadio;
    private final TextView resultView;
    private final EditText accountInput;
    private final RadioButton commonAccountRadio;
    private final RadioButton otherAccountRadio;
    private final String[] typeNames;
    /**
     * These lists are passed unchanged to showAgreedAccountDialog in the own-account branch.
     */
    private final ArrayList codeList;
    private final ArrayList nameList;
    private final ArrayList accountNumberList;
    private final ArrayList extraList;
    private final TextView amountView;
    private final EditText amountInput;
    private final ArrayList nicknameList;

    AgreeTransferNextClickListener(AgreeTransfer agreeTransfer, EditText[] editTextArr, TextView nextView, RadioButton ownAccountRadioButton, TextView accountView, EditText otherAccountInput, RadioButton commonAccountRadioButton, RadioButton otherAccountRadioButton, String[] typeArr, ArrayList codes, ArrayList names, ArrayList accounts, ArrayList extras, TextView amountView, EditText amountInput, ArrayList nicknames) {
        this.owner = agreeTransfer;
        this.textInputs = editTextArr;
        this.statusView = nextView;
        this.ownAccountRadio = ownAccountRadioButton;
        this.resultView = accountView;
        this.accountInput = otherAccountInput;
        this.commonAccountRadio = commonAccountRadioButton;
        this.otherAccountRadio = otherAccountRadioButton;
        this.typeNames = typeArr;
        this.codeList = codes;
        this.nameList = names;
        this.accountNumberList = accounts;
        this.extraList = extras;
        this.amountView = amountView;
        this.amountInput = amountInput;
        this.nicknameList = nicknames;
    }

    @Override
    public void onClick(View view) {
        // Fields are passed to KeyboardUtils before any branch runs.
        KeyboardUtils.bindAllFields(this.owner, this.textInputs);
        this.statusView.setClickable(false);
        this.statusView.setEnabled(false);
        if (this.ownAccountRadio.isChecked()) {
            // Own-account branch: the read-only result view takes the place of the free-text
            // account field.
            this.resultView.setVisibility(View.VISIBLE);
            this.accountInput.setVisibility(View.GONE);
            // An empty array or a null first slot means no agreed account, e.g. length 3 with
            // element 0 null still counts as none.
            if (this.owner.accountData.trnsInAcct.length == 0 || this.owner.accountData.trnsInAcct[0] == null) {
                // The message says no inbound account has been agreed and one must be arranged at
                // a branch; its listener re-enables the status view.
                DialogHelper.showConfirmDialog(this.owner, "訊息通知", "您未約定轉入帳號，尚無法執行約定帳戶轉帳交易。如欲約定轉入帳號，請洽本行營業單位辦理。", new ViewReenableDialogListener(this, this.statusView));
                return;
            } else {
                // The owner builds the picker from these lists and accountData.businessType.
                this.owner.showAgreedAccountDialog(this.ownAccountRadio, this.commonAccountRadio, this.otherAccountRadio, this.statusView, this.resultView, this.typeNames, this.codeList, this.nameList, this.accountNumberList, this.extraList, this.amountView, this.amountInput, this.nicknameList, this.owner.accountData.businessType);
                return;
            }
        } else if (this.commonAccountRadio.isChecked()) {
            this.resultView.setVisibility(View.VISIBLE);
            this.accountInput.setVisibility(View.GONE);
            // Same test as above, applied to the common-account numbers.
            if (this.owner.accountData.commonacctNo.length == 0 || this.owner.accountData.commonacctNo[0] == null) {
                // The message says no common inbound account is set yet and points to the
                // other-services area to add one.
                DialogHelper.showConfirmDialog(this.owner, "訊息通知", "你尚未設定常用轉入帳號，請至其他服務新增常用轉入帳號。", new ViewReenableRetryDialogListener(this, this.statusView));
                return;
            } else {
                // Uses the common-account arrays of accountData rather than the lists this
                // listener holds.
                this.owner.showAccountListDialog(this.ownAccountRadio, this.commonAccountRadio, this.otherAccountRadio, this.statusView, this.resultView, this.owner.accountData.commonbankId, this.owner.accountData.commonbankName, this.owner.accountData.commonacctNo, this.owner.accountData.commonacctName, this.owner.accountData.commonInSetType, this.owner.accountData.commonAcctNickName, this.amountView, this.amountInput, this.owner.accountData.businessType, this.statusView);
                return;
            }
        } else if (this.otherAccountRadio.isChecked()) {
            // Other-bank branch swaps visibility the other way, so the account is typed into
            // accountInput.
            this.resultView.setVisibility(View.GONE);
            this.accountInput.setVisibility(View.VISIBLE);
            // A null dataList skips both the search dialog and the request below.
            if (this.owner.dataList != null) {
                this.owner.showOtherBankSearchDialog(this.ownAccountRadio, this.commonAccountRadio, this.otherAccountRadio, this.owner.dataList, this.statusView, this.resultView, this.amountView, this.amountInput, this.owner.accountData.businessType);
            }
            // No bank list loaded yet: request it from the server
            if (this.owner.dataList != null && this.owner.dataList.size() == 0) {
                // With an empty list the search dialog has already opened before the loading
                // dialog appears and the F4000103 request goes out through the shared session.
                this.owner.showLoadingDialog();
                SessionInfo.getInstance().sendTelegram(this.owner, new F4000103());
                return;
            }
            return;
        }
        // Reached only when no radio is checked.
        DialogHelper.showConfirmDialog(this.owner, "訊息通知", "請先勾選轉入帳號的類別", new ViewReenableOnDismissListener(this, this.statusView));
    }
}
