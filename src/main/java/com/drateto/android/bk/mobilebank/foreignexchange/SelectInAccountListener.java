package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * View.OnClickListener for the button that selects the transfer-in account.
 */
class SelectInAccountListener implements View.OnClickListener
{

    private final EditText[] inputFields;
    private final F5000101 accountInfo;
    private final String[] outAccountNames;
    private final String[] outCurrencyNames;
    private final String[] inAccountNames;
    private final String[] inCurrencyNames;
    private final TextView statusView;
    private final TextView rateView;
    private final EditText amountEdit;
    private final EditText noteEdit;
    private final TextView totalView;
    private final RadioButton radioFirst;
    private final RadioButton radioSecond;
    private final TextView feeView;

    SelectInAccountListener(ForeignToTwTransferHandler owner, EditText[] inputFields, F5000101 accountInfo, String[] outAccountNames, String[] outCurrencyNames, String[] inAccountNames, String[] inCurrencyNames, TextView statusView, TextView rateView, EditText amountEdit, EditText noteEdit, TextView totalView, RadioButton radioFirst, RadioButton radioSecond, TextView feeView)
    {
        this.owner = owner;
        this.inputFields = inputFields;
        this.accountInfo = accountInfo;
        this.outAccountNames = outAccountNames;
        this.outCurrencyNames = outCurrencyNames;
        this.inAccountNames = inAccountNames;
        this.inCurrencyNames = inCurrencyNames;
        this.statusView = statusView;
        this.rateView = rateView;
        this.amountEdit = amountEdit;
        this.noteEdit = noteEdit;
        this.totalView = totalView;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.feeView = feeView;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View view)
    {
        // Hands the input fields to KeyboardUtils before any dialog opens, so the same step runs
        // first in every listener of this screen.
        KeyboardUtils.bindAllFields(owner.activity, inputFields);

        // The in-account dialog opens only when accountInfo has at least one transfer-in account.
        // If trnsfrInAccnt is null or empty, the click does nothing and shows no message.
        if (accountInfo.trnsfrInAccnt != null && accountInfo.trnsfrInAccnt.length > 0){
            // Mode 1 of showSelectionDialog gets both account-name and currency-name arrays for
            // the out and in sides, plus every view it may update.
            owner.activity.showSelectionDialog("請選擇約定轉入帳號",1,outAccountNames,outCurrencyNames,inAccountNames,inCurrencyNames,statusView,rateView,amountEdit,noteEdit,totalView, radioFirst, radioSecond, feeView);
        }
    }
}
