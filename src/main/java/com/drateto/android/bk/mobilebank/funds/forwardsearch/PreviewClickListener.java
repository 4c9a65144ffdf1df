/*
 * Handles the preview screen's clicks: the nav bar back button closes the activity, and a view
 * with id trigger opens the detail for the row number stored in its tag.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class PreviewClickListener extends ViewClickListener {
    final FundForwardPreview activity;

    PreviewClickListener(FundForwardPreview activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.phone_tab_navbar_left_button:
                activity.close();
                break;
            case R.id.trigger:
                playFadeAnimation(v);
                // The tag must hold an integer or its text form; a null tag becomes the string
                // "null", and parseInt throws NumberFormatException.
                int position = Integer.parseInt(String.valueOf(v.getTag()));
                activity.openDetail(position);
                break;
            default:
                break;
        }
        return true;
    }
}
