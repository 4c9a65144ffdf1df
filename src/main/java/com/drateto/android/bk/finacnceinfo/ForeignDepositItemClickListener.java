/*
 * Opens ForeignDepositOther for a tapped rate row. onItemClick reads the ForeignDepositItem at
 * that position from the list the handler built. It passes the item's currency name, type and all
 * nine rate fields as Bundle extras, plus the response's card date when one is present. The
 * activity is started from the ForeignDeposit held by the handler.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.object.FB000103;

import java.util.ArrayList;

class ForeignDepositItemClickListener implements AdapterView.OnItemClickListener
{
    final ForeignDepositHandler handler;
    private final ArrayList rates;
    private final FB000103 info;

    ForeignDepositItemClickListener(
            ForeignDepositHandler handler, final ArrayList rates, final FB000103 info)
    {
        this.handler = handler;
        this.rates = rates;
        this.info = info;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(handler.deposit, ForeignDepositOther.class);
        Bundle data = new Bundle();
        data.putString("currName", ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getCurrencyName());
        data.putString("currency", ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getType());

        // cardDate is added only when it is non-null and non-empty. It is split as three digits,
        // two digits, then the rest, so 1130215 becomes 113/02/15. It needs at least five
        // characters.
        if (info.getCardDate() != null && !info.getCardDate().equals(""))
        {
            data.putString(
                    "cardDate",
                    info.getCardDate().substring(0, 3)
                            + "/" + info.getCardDate().substring(3, 5)
                            + "/"
                            + info.getCardDate().substring(5, info.getCardDate().length()));
        }

        // Fixed order of the allRateData extra: 0 type, 1 currency name, 2 float rate, 3 week, 4
        // month, 5 three-month, 6 six-month, 7 nine-month, 8 one-year.
        String allRateData[] = new String[9];
        allRateData[0] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getType();
        allRateData[1] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getCurrencyName();
        allRateData[2] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getFloatRate();
        allRateData[3] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getFloatWeek();
        allRateData[4] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getFloatMonth();
        allRateData[5] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getThreeMonthRate();
        allRateData[6] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getSixMonthRate();
        allRateData[7] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getNineMonthRate();
        allRateData[8] = ((ForeignDeposit.ForeignDepositItem) rates.get(position)).getOneYearRate();
        data.putStringArray("allRateData", allRateData);

        intent.putExtras(data);

        handler.deposit.startActivity(intent);
    }

}
