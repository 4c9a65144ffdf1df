/*
 * Switches a SmartReportBalance between its overview and detail modes when the radio selection
 * changes. Each switch sets viewMode, shows or hides the detail header, adds or removes the
 * reminder footer and swaps the list's adapter.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SmartReportBalance balance;

    CheckedChangeListener(SmartReportBalance balance) {
        this.balance = balance;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.funds_overview:
                // loadOverview sends a request only while overviewItems is empty, so switching
                // back reuses rows already loaded.
                balance.loadOverview();
                
                balance.viewMode = FunctionType.OverView;

                balance.detailTitleContainer.setVisibility(View.GONE);

                // The reminder footer appears only in overview mode; the detail case removes it.
                balance.listView.addFooterView(balance.footerView);

                balance.listView.setAdapter(balance.overviewAdapter);
                break;

            case R.id.funds_detail:
                // Fetches more only when the total is unknown, nothing is held, or fewer rows are
                // held than the total; for example, 20 held of 45 triggers a page, while 45 of 45
                // does not.
                if (balance.totalRowCount == 0 || balance.detailItems.size() == 0 || balance.detailItems.size() < balance.totalRowCount) {
                    balance.showLoading();
                    balance.loadNextPage();
                }

                balance.listView.removeFooterView(balance.footerView);

                balance.viewMode = FunctionType.Detail;

                balance.detailTitleContainer.setVisibility(View.VISIBLE);
                try {
                    // The adapter is bound to the current list right away, before any new page has
                    // arrived.
                    balance.detailAdapter.setData(balance.detailItems);

                    balance.listView.setAdapter(balance.detailAdapter);
                } catch (UnsupportedTypeException e) {
                    Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
                }
                
                break;
        }
    }
}
