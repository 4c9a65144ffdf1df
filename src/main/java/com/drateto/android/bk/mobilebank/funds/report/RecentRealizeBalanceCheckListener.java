/*
 * Switches the RecentRealizeBalance screen between its overview and detail modes when a radio
 * button is checked. Choosing overview always sends a new overview request and hides the
 * fund-count and detail-title containers. Choosing detail sends a detail request only when rows
 * are still missing, shows both containers, and binds the detail adapter to whatever rows are
 * cached.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class RecentRealizeBalanceCheckListener implements RadioGroup.OnCheckedChangeListener {

	final RecentRealizeBalance owner;

	RecentRealizeBalanceCheckListener(RecentRealizeBalance owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
		case R.id.funds_overview:

			owner.requestOverview();

			owner.viewMode = FunctionType.OverView;
			owner.fundsCountContainer.setVisibility(View.GONE);
			owner.detailTitleContainer.setVisibility(View.GONE);
			break;
		case R.id.funds_detail:
			// Fetches when the total is still unknown (0), nothing is cached, or fewer rows are
			// cached than the total. For example, with totalCount 30 and 20 cached rows it
			// requests more; with 30 of 30 it reuses the cached list.
			if (owner.totalCount == 0 || owner.detailItems.size() == 0
					|| owner.detailItems.size() < owner.totalCount) {
				owner.showLoading();
				owner.requestDetail();
			}
			owner.viewMode = FunctionType.Detail;
			owner.fundsCountContainer.setVisibility(View.VISIBLE);
			owner.detailTitleContainer.setVisibility(View.VISIBLE);

			// Runs even while a request is pending, so the list shows the rows already cached
			// until the response arrives.
			try {
				owner.detailAdapter.setData(owner.detailItems);
				owner.listView.setAdapter(owner.detailAdapter);

			} catch (UnsupportedTypeException e) {
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}

			break;
		}
	}

}
