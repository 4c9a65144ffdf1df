/*
 * Builds the real-time foreign exchange rate list from an FB000201 response. Once
 * ForeignInTimeRate.processResponse declines the message, rows are read in pairs per currency, one
 * buy and one sell. Each pair is folded into a single item and appended to the activity's items
 * list. The card date and time go into the header, and the list view gets a DataAdapter over items
 * before the loading dialog is dismissed.
 */
package com.drateto.android.bk.finacnceinfo;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000201;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 外幣即時匯率 -- 接收到伺服器傳遞資料時所用的 Handler 處理類
 * 
 */
class ForeignInTimeRateHandler extends Handler
{
    final ForeignInTimeRate rate;

    ForeignInTimeRateHandler(ForeignInTimeRate activity)
    {
        this.rate = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (ForeignInTimeRate.processResponse(rate, msg.obj))
            return;

        FB000201 body = (FB000201) msg.obj;
        int cnt = body.detailCount;

        // 每個幣別佔兩筆資料，依第一筆的 type 決定買入與賣出的順序
        for (int i = 0; i < cnt; i += 2)
        {
            // The loop steps by two and reads index i + 1, so detailCount is expected to be even.
            // Note the crossover: body.currency goes to setCurrencyName and body.currencyName goes
            // to setType.
            ForeignInTimeRate.ForeignInTimeRateItem item = rate.new ForeignInTimeRateItem();
            item.setCurrencyName(body.currency[i]);
            item.setType(body.currencyName[i]);

            // Type "0" makes row i the buy row and row i + 1 the sell row. Type "1" swaps them,
            // and any other value is treated like "0". Extra always takes the type of the buy-side
            // row; for example, types "1","0" give buy from row i + 1 and extra "0".
            if ("0".equals(body.type[i]))
            {
                item.setExtra(body.type[i]);
                item.setInTimeBuy(body.promptEx[i]);
                item.setCurrencyBuy(body.cashEx[i]);

                item.setInTimeSell(body.promptEx[i + 1]);
                item.setCurrencySell(body.cashEx[i + 1]);
            }
            else if ("1".equals(body.type[i]))
            {
                item.setExtra(body.type[i + 1]);
                item.setInTimeBuy(body.promptEx[i + 1]);
                item.setCurrencyBuy(body.cashEx[i + 1]);

                item.setInTimeSell(body.promptEx[i]);
                item.setCurrencySell(body.cashEx[i]);
            }
            else
            {
                item.setExtra(body.type[i]);
                item.setInTimeBuy(body.promptEx[i]);
                item.setCurrencyBuy(body.cashEx[i]);

                item.setInTimeSell(body.promptEx[i + 1]);
                item.setCurrencySell(body.cashEx[i + 1]);
            }

            rate.items.add(item);
        }

        ListView lst = (ListView) rate
                .findViewById(R.id.bktcb_index_listView);

        TextView txt = (TextView) rate.findViewById(R.id.foreignIntimeTime);

        // cardDate
        String cardDate = body.get("cardDate").substring(0, 3) + "/" + body.get("cardDate").substring(3, 5)
                + "/" + body.get("cardDate").substring(5, body.get("cardDate").length());

        // cardDate is split 3/2/rest, and one leading 0 is dropped, so 0990512 becomes 099/05/12
        // and then 99/05/12. cardTime has its colons removed and is split again as 2/2/rest, so
        // both 14:05:30 and 140530 display as 14:05:30.
        String cardTime = body.get("cardTime");

        if (cardDate.startsWith("0"))
        {
            cardDate = cardDate.substring(1);
        }

        cardTime = cardTime.replace(":", "");

        txt.setText(cardDate + " " + cardTime.substring(0, 2) + ":" + cardTime.substring(2, 4) + ":" + cardTime.substring(4, cardTime.length()));

        // A setData failure is only logged; the adapter is still set and the loading dialog is
        // still dismissed.
        DataAdapter da = new DataAdapter(rate, rate.new ViewFactory());

        try
        {
            da.setData(rate.items);
        }
        catch (UnsupportedTypeException e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        lst.setAdapter(da);

        rate.dismissLoadingDialog();
    }
}
