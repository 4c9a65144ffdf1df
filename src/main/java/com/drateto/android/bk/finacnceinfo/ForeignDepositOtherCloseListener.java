/*
 * Finishes the ForeignDepositOther activity when the view this listener is attached to is clicked.
 */
package com.drateto.android.bk.finacnceinfo;

import android.view.View;

/**
 *
 * 外幣存款利率 -- 關閉 View 的 Click 函式
 *
 */
class ForeignDepositOtherCloseListener implements View.OnClickListener {
    final ForeignDepositOther other;

    ForeignDepositOtherCloseListener(ForeignDepositOther other) {
        this.other = other;
    }

    @Override
    public void onClick(View v) {
        other.finish();
    }
}
