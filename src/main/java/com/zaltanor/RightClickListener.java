/*
 * Click handler that BaseActivity.setContentView puts on the right nav button; each click calls
 * onRightButtonClick.
 */
package com.zaltanor;

import android.view.View;

class RightClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RightClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onRightButtonClick();
    }
}
