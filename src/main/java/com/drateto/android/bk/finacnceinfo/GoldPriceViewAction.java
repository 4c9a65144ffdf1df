/*
 * Routes a click on the GoldPrice back control to the activity's onBackKey, returning true for
 * every click.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

/**
 *
 * 黃金行情 -- 返回鍵的 onClick 函式
 *
 */
class GoldPriceViewAction extends ViewClickListener
{
    final GoldPrice price;

    GoldPriceViewAction(GoldPrice price, Context context)
    {
        super(context);

        this.price = price;
    }

    @Override
    protected boolean onViewClicked(View v)
    {
        price.onBackKey();

        return true;
    }
}
