/*
 * Shows domestic linked loan rates from an FB000102 response. After rate.handleResponse declines
 * the message, seven fixed labels are appended to rate.rateList and paired by index with
 * body.loadRateGroup to build the list items. The two add-on rates are stored on the activity. The
 * date goes to the header when present, and the items are bound through a DataAdapter before
 * loading is dismissed.
 */
package com.drateto.android.bk.finacnceinfo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 
 * 國內企業聯動利率 -- 接收伺服器所傳遞資料所需的 Handler 處理類
 * 
 */
class TWLoadRateHandler extends Handler
{
    final TWLoadRate rate;

    TWLoadRateHandler(TWLoadRate activity)
    {
        this.rate = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (rate.handleResponse(msg.obj))
            return;

        // The labels are appended on each handled message. Row i takes label i of rateList and
        // value i of loadRateGroup, so loadRateGroup needs at least as many entries as rateList
        // holds.
        rate.rateList.add("基準利率");
        rate.rateList.add("月基準利率");
        rate.rateList.add("定儲指數利率");
        rate.rateList.add("定儲指數月指標利率");
        rate.rateList.add("基準利率(原農民銀行)");
        rate.rateList.add("定儲指數利率(原農民銀行)");
        rate.rateList.add("信用卡循環信用利率");

        FB000102 body = (FB000102) msg.obj;
        ArrayList arrayList = new ArrayList();
        if (body.loadRateGroup != null)
        {

            for (int i = 0; i < rate.rateList.size(); i++)
            {
                TWLoadRate.LoadRateItem item = rate.new LoadRateItem();
                item.setLoadDateType((String) rate.rateList.get(i));
                item.setLoadRate((String) body.loadRateGroup.get(i));

                // Every row gets the same CreditCardRate as its final rate, not a value of its
                // own.
                item.setFinalLoadRate(body.CreditCardRate);

                arrayList.add(item);

            }
        }

        rate.basedLoadRate = body.getLoanAddRate1();
        rate.formerRate = body.getLoanAddRate2();

        TextView txt = (TextView) rate.findViewById(R.id.twLoadDate);

        ListView lst = (ListView) rate.findViewById(R.id.bktcb_index_listView);

        lst.setCacheColorHint(Color.WHITE);
        // The date is shown only when it is non-null and non-empty, split 3/2/rest, so 1130215
        // shows as 113/02/15. Otherwise the header text is left unchanged.
        if (body.date != null && !body.date.equals(""))
        {
            txt.setText(body.date.substring(0, 3) + "/" + body.date.substring(3, 5)
                    + "/" + body.date.substring(5, body.date.length()));
        }

        DataAdapter da = new DataAdapter(rate, rate.new ViewFactory());

        // When loadRateGroup was null, arrayList is still empty here and setData receives that
        // empty list.
        if (rate.rateList != null)
        {
            try
            {
                da.setData(arrayList);
            }
            catch (UnsupportedTypeException e)
            {
                Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            }

            lst.setAdapter(da);
        }


        rate.dismissLoading();
    }
}
