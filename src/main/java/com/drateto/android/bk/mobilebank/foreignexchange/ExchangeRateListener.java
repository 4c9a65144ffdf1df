/*
 * Opens the ShowForeignExchangeRate screen when its view is tapped, first passing all input fields
 * to KeyboardUtils.bindAllFields.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ExchangeRateListener implements View.OnClickListener
{
    final ForeignDepositHost host;
    private final EditText[] inputFields;

    ExchangeRateListener( ForeignDepositHost host, EditText[] inputFields )
    {
        this.host = host;
        this.inputFields = inputFields;
    }

    @Override
    public void onClick( View view )
    {
        KeyboardUtils.bindAllFields( host.transfer, inputFields );
        // The intent carries no extras, so the rate screen gets no form values through it.
        Intent intent = new Intent( host.transfer,
            ShowForeignExchangeRate.class );
        host.transfer.startActivity( intent );
    }
}
