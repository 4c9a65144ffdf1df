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

    /**
     * When handleResponse consumes the message, nothing is shown; otherwise msg.obj must be an
     * FB000201.
     */
    @Override
    public void handleMessage(Message msg)
    {
        if (ForeignInTimeRate.processResponse(rate, msg.obj))
            return;

        FB000201 p = (FB000201) msg.obj;
        int cnt = p.detailCount;

        // 每個幣別佔兩筆資料，依第一筆的 type 決定買入與賣出的順序
        for (int i = 0; i < cnt; i += 2)
        {
            // currency and currencyName are stored crosswise, into the item's name and type
            // respectively.
            ForeignInTimeRate.ForeignInTimeRateItem item = rate.new ForeignInTimeRateItem();
            item.setCurrencyName(p.currency[i]);
            item.setType(p.currencyName[i]);

            if ("0".equals(p.type[i]))
            {
                item.setExtra(p.type[i]);
                item.setInTimeBuy(p.promptEx[i]);
                item.setCurrencyBuy(p.cashEx[i]);

                item.setInTimeSell(p.promptEx[i + 1]);
                item.setCurrencySell(p.cashEx[i + 1]);
            }
            else if ("1".equals(p.type[i]))
            {
                item.setExtra(p.type[i + 1]);
                item.setInTimeBuy(p.promptEx[i + 1]);
                item.setCurrencyBuy(p.cashEx[i + 1]);

                item.setInTimeSell(p.promptEx[i]);
                item.setCurrencySell(p.cashEx[i]);
            }
            else
            {
                item.setExtra(p.type[i]);
                item.setInTimeBuy(p.promptEx[i]);
                item.setCurrencyBuy(p.cashEx[i]);

                item.setInTimeSell(p.promptEx[i + 1]);
                item.setCurrencySell(p.cashEx[i + 1]);
            }

            // Items are appended to rate.items, so a second response adds duplicate rows unless
            // the list was cleared first.
            rate.items.add(item);
        }

        ListView lst = (ListView) rate
                .findViewById(R.id.bktcb_index_listView);

        TextView txt = (TextView) rate.findViewById(R.id.foreignIntimeTime);

        // cardDate
        String cardDate = p.get("cardDate").substring(0, 3) + "/" + p.get("cardDate").substring(3, 5)
                + "/" + p.get("cardDate").substring(5, p.get("cardDate").length());

        String cardTime = p.get("cardTime");

        if (cardDate.startsWith("0"))
        {
            cardDate = cardDate.substring(1);
        }

        // Colons are removed first so "09:30:15" and "093015" both come out as "09:30:15"; at
        // least 4 digits are needed.
        cardTime = cardTime.replace(":", "");

        txt.setText(cardDate + " " + cardTime.substring(0, 2) + ":" + cardTime.substring(2, 4) + ":" + cardTime.substring(4, cardTime.length()));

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
