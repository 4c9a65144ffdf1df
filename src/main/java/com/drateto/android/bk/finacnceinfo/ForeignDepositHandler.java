/*
 * Turns a foreign-currency deposit rate response into the ForeignDeposit list. handleMessage first
 * lets ForeignDeposit.processResponse take the message; when that returns true, nothing else runs.
 * Otherwise msg.obj is read as FB000103, one item is built per detail row, the session's ROC date
 * is shown, and the items are bound through a DataAdapter. The same item list and response are
 * then given to the row click listener.
 */
package com.drateto.android.bk.finacnceinfo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000103;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 外幣存款利率 -- 傳遞處理函式
 * 
 */
class ForeignDepositHandler extends Handler
{

    final ForeignDeposit deposit;

    ForeignDepositHandler(ForeignDeposit deposit)
    {
        super();
        this.deposit = deposit;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // A true result means processResponse has dealt with the message itself, so the cast to
        // FB000103 below never happens for it.
        if (ForeignDeposit.processResponse(deposit, msg.obj))
        {
            return;
        }

        ArrayList arrayList = new ArrayList();
        FB000103 body = (FB000103) msg.obj;

        // detailCount bounds every array read in the loop. Index i takes the same row from
        // currency, currName and each rate array.
        int cnt = body.detailCount;

        for (int i = 0; i < cnt; i++)
        {
            ForeignDeposit.ForeignDepositItem item = deposit.new ForeignDepositItem();
            item.setType(body.currency[i]);
            item.setCurrencyName(body.currName[i]);
            item.setFloatRate(body.currentRate[i]);
            item.setFloatWeek(body.weekRate[i]);
            item.setFloatMonth(body.oneMonRate[i]);
            item.setThreeMonthRate(body.trdMonRate[i]);
            item.setSixMonthRate(body.sixMonRate[i]);
            item.setNineMonthRate(body.ninMonRate[i]);
            item.setOneYearRate(body.yearRate[i]);

            arrayList.add(item);
        }

        TextView txt = (TextView) deposit.findViewById(R.id.foreignCurrencyDate);
        txt.setText(SessionInfo.getInstance().getRocDate());

        DataAdapter da = new DataAdapter(deposit, deposit.new ViewFactory());

        try
        {
            da.setData(arrayList);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(
                    VerifyConstants.verifyCode, e.getMessage());
        }

        // The click listener is built with the same arrayList the adapter was filled from, so a
        // list position maps straight to an item index.
        deposit.listView.setAdapter(da);
        deposit.dismissLoadingDialog();
        deposit.listView.setOnItemClickListener(new ForeignDepositItemClickListener(this, arrayList, body));
    }
}
