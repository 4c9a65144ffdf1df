/*
 * List click handler that stores the tapped entry of the host's accountList, with every hyphen
 * removed, as selectedAccount; for example "12-34-5" becomes "12345".
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final ForeignDepositHost host;

    ItemSelectListener(ForeignDepositHost foreignDepositHost) {
        this.host = foreignDepositHost;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.host.selectedAccount = ((String) this.host.accountList.get(i)).replace("-", "");
    }
}
