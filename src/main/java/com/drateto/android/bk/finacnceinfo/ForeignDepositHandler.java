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

    /**
     * When handleResponse consumes the message, no list is built; otherwise msg.obj must be an
     * FB000103, or the cast throws ClassCastException.
     */
    @Override
    public void handleMessage(Message msg)
    {
        if (ForeignDeposit.processResponse(deposit, msg.obj))
        {
            return;
        }

        ArrayList arrayList = new ArrayList();
        FB000103 p = (FB000103) msg.obj;

        int cnt = p.detailCount;

        // One row per detail entry; each FB000103 array must hold at least detailCount elements,
        // or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < cnt; i++)
        {
            ForeignDeposit.ForeignDepositItem d = deposit.new ForeignDepositItem();
            d.setType(p.currency[i]);
            d.setCurrencyName(p.currName[i]);
            d.setFloatRate(p.currentRate[i]);
            d.setFloatWeek(p.weekRate[i]);
            d.setFloatMonth(p.oneMonRate[i]);
            d.setSpare1(p.trdMonRate[i]);
            d.setSpare2(p.sixMonRate[i]);
            d.setSpare3(p.ninMonRate[i]);
            d.setSpare4(p.yearRate[i]);

            arrayList.add(d);
        }

        // The date shown is the session's ROC date, not a date taken from this response.
        TextView txt = (TextView) deposit.findViewById(R.id.foreignCurrencyDate);
        txt.setText(SessionInfo.getInstance().getRocDate());

        DataAdapter da = new DataAdapter(deposit, deposit.new ViewFactory());

        // If setData throws, the error is only logged and the adapter is still attached, so the
        // list may come up empty.
        try
        {
            da.setData(arrayList);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(
                    VerifyConstants.verifyCode, e.getMessage());
        }

        deposit.listView.setAdapter(da);
        deposit.dismissLoadingDialog();
        // The listener is set last so that clicks read the same list and response that fill the
        // adapter.
        deposit.listView.setOnItemClickListener(new ForeignDepositItemClickListener(this, arrayList, p));
    }
}
