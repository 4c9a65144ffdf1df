/*
 * Click handler that BaseActivity.setContentView puts on the left nav button; each click calls
 * onBackPressed.
 */
package com.zaltanor;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
