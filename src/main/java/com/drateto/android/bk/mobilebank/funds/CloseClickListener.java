/*
 * Closes the owning WebIntroduce screen on a click by hiding its loading view, dropping its
 * handler and calling finish on it.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class CloseClickListener extends ViewClickListener {
    final WebIntroduce owner;

    CloseClickListener(WebIntroduce owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected boolean onViewClicked(View v) {
        this.owner.loadingView.setVisibility(View.GONE);
        // Clearing the handler makes any later page-finished or timeout callback skip posting its
        // hide message.
        this.owner.handler = null;
        this.owner.finish();
        return true;
    }
}
