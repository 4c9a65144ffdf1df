/*
 * Turns an FG000402 reply into the eight-item list passed to ResultOfWriteOffAcct under the key
 * resultOfWriteAccount. Reply fields and entries 0, 2, 3 and 5 of the writeOffConfirmData extra
 * are combined in a fixed order; messages with a null obj are ignored.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FG000402;

import java.util.ArrayList;

class WriteOffResultHandler extends Handler {
    final WriteOffConfirmClickListener listener;

    WriteOffResultHandler(WriteOffConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            FG000402 reply = (FG000402) msg.obj;
            Bundle extras = listener.acct.getIntent().getExtras();
            ArrayList<String> list = extras.getStringArrayList("writeOffConfirmData");
            ArrayList<String> buffer = new ArrayList<String>();
            buffer.add(reply.hostCodeMsg);
            buffer.add(DateFormatter.formatRocDateTime(reply.trnsDateTime));
            buffer.add(reply.trnsNo);
            // Items from the reply and from the original extra alternate here, so the order of
            // these adds fixes each position in the buffer.
            buffer.add(list.get(0));
            buffer.add(reply.account);
            buffer.add(DateFormatter.formatRocSlashTrimmed(list.get(2)));
            String name = list.get(3);
            // Only the exact string Y at index 5 masks the name through BankUtils.maskFirstChar;
            // any other value, null included, leaves the name unchanged.
            if("Y".equals(list.get(5))) {
                name = BankUtils.maskFirstChar(name);
            }
            buffer.add(name);
            buffer.add(listener.acct.setTypeView.getText().toString().trim());
            listener.acct.startNextActivity(ResultOfWriteOffAcct.class, buffer, "resultOfWriteAccount");
        }
    }
}
