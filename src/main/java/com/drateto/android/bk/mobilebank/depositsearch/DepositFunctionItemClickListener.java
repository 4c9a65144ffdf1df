/*
 * Maps a tap on the deposit menu list to a screen: position 0 opens the balance overview, 1 the
 * deposit detail search and 2 the same-day remittance search.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class DepositFunctionItemClickListener implements OnItemClickListener {
    
    final DepositFunctionList owner;
    
    DepositFunctionItemClickListener(DepositFunctionList owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        // Positions past 2 match no case, so the tap is ignored.
        switch (position) {
        case 0:
            // 存款餘額總覽
            owner.openActivity(CheckTotalDeposit.class);

            break;

        case 1:
            // 存款明細查詢
            owner.openActivity(InsufficiencyDepositSearch.class);

            break;

        case 2:
            // 即日匯款查詢
            owner.openActivity(NowadaysRemitSearch.class);

            break;
        }
    }
}
