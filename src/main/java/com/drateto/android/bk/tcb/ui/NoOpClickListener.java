/*
 * Click handler with an empty body, so taps on the view it is set on have no effect.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
