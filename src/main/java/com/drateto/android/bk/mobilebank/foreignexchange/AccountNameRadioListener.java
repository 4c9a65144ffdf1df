/*
 * Switches the account-name field between two modes when a radio in the group is checked. The
 * account-name option fills it from the transfer-out name of the selected account, passes false to
 * BankUtils.setInputEnabled and sets useAccountName; the notes option passes true with a remark
 * hint and clears the flag.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.BankUtils;

class AccountNameRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final ForeignDepositHost host;
    private final EditText accountField;
    private final F5000101 accountInfo;

    AccountNameRadioListener( ForeignDepositHost host, EditText accountField,
        F5000101 accountInfo )
    {
        this.host = host;
        this.accountField = accountField;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onCheckedChanged( RadioGroup group, int checkedId )
    {
        switch ( checkedId )
        {
        case R.id.foreignDepositAccountName:
            BankUtils.setInputEnabled( host.transfer, accountField, false , "系統自動帶入轉出戶名");
            // The name is taken at host.transfer.accountIndex, so whichever account was last
            // picked decides the text shown.
            accountField.setText(""+ accountInfo.trnsfrOutName[host.transfer.accountIndex]);
            host.transfer.useAccountName = true;
            break;
        case R.id.foreignDepositNotes:
            BankUtils.setInputEnabled( host.transfer, accountField, true, "請輸入自訂備註" );
            host.transfer.useAccountName = false;
            break;
        }
    }
}
