/*
 * Click handler for the remark screen. The navbar left button closes the screen, and every click
 * returns true, whatever its id, so it is reported as consumed.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class RemarkClickListener extends ViewClickListener {
    final Remarkctivity remarkActivity;

    RemarkClickListener(Remarkctivity remarkActivity, Context context) {
        super(context);
        this.remarkActivity = remarkActivity;
    }

    @Override // com.drateto.android.bk.mobilebank.base.ViewClickListener
    protected boolean onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_tab_navbar_left_button:
                this.remarkActivity.finish();
                return true;
            default:
                return true;
        }
    }
}
