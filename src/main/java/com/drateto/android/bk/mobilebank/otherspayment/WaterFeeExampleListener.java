/*
 * Opens OpenURLWithTitle to show a sample water fee bill when the example button is pressed. The
 * page address is read from the private TcbTelData preferences under EXMP_F7000201_URL, with
 * SessionInfo's transferAmount field as the fallback value. It travels in the intent extras
 * together with a title and a return-button label.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class WaterFeeExampleListener implements View.OnClickListener {
    final WaterFeeHandler2 handler;
    private final EditText[] texts;

    WaterFeeExampleListener(WaterFeeHandler2 handler, EditText[] editTextArr) {
        this.handler = handler;
        this.texts = editTextArr;
    }

    @Override
    public void onClick(View v) {
        // The input fields go through bindAllFields first, as in the other water fee listeners.
        KeyboardUtils.bindAllFields(this.handler.activity, this.texts);
        String exmpF7000201url = this.handler.activity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE).getString("EXMP_F7000201_URL", SessionInfo.getInstance().transferAmount);
        Intent sampleIntent = new Intent();
        sampleIntent.setClass(this.handler.activity, OpenURLWithTitle.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", exmpF7000201url);
        bundle.putString("title", "自來水費帳單範例");
        bundle.putString("returnButton", "返回");
        sampleIntent.putExtras(bundle);
        this.handler.activity.startActivityBySystem(sampleIntent);
    }
}
