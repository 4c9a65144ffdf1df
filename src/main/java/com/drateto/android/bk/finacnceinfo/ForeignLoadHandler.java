/*
 * Fills the ForeignLoad currency list from an FB000105 response. When load.handleResponse returns
 * true, nothing else runs. Otherwise one item is built per detail row from the currency, currName
 * and rate arrays at the same index. The session's ROC date is shown, and a DataAdapter over the
 * items is set on load.listView before the loading indicator is dismissed.
 */
package com.drateto.android.bk.finacnceinfo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000105;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 *
 * 外幣聯動利率 -- 接收伺服器資料所用的 Handler 處理類
 *
 */
class ForeignLoadHandler extends Handler
{
    final ForeignLoad load;

    ForeignLoadHandler(ForeignLoad activity)
    {
        this.load = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (load.handleResponse(msg.obj))
            return;

        FB000105 body = (FB000105) msg.obj;
        int cnt = body.detailCount;
        ArrayList arrayList = new ArrayList();

        for (int i = 0; i < cnt; i++)
        {
            ForeignLoad.ForeignLoadCurrencyItem item = load.new ForeignLoadCurrencyItem();
            item.setCode(body.currency[i]);
            item.setName(body.currName[i]);
            item.setRate(body.rate[i]);
            arrayList.add(item);
        }

        TextView txt = (TextView) load.findViewById(R.id.foreignCurrencyLoadDate);
        txt.setText(SessionInfo.getInstance().getRocDate());

        DataAdapter da = new DataAdapter(load, load.new ViewFactory());
        // If setData throws, the error is only logged and the rest of the setup still runs.
        try
        {
            da.setData(arrayList);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        load.listView.setAdapter(da);
        load.dismissLoading();
    }
}
