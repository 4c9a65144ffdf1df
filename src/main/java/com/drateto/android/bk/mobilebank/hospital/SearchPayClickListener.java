/*
 * Click dispatcher for the fee search screen that maps button ids to actions on the search
 * activity. Back closes it, and the two quick buttons set a last-week or last-month range. The
 * begin and end date fields each open the date picker with its own title and target view. The
 * search button validates before searching.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class SearchPayClickListener implements View.OnClickListener {
    final SearchTreatmentPay searchActivity;

    SearchPayClickListener(SearchTreatmentPay searchTreatmentPay) {
        this.searchActivity = searchTreatmentPay;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_tab_navbar_left_button:
                this.searchActivity.finish();
                return;
            case R.id.recentWeek:
                this.searchActivity.setLastWeekRange();
                return;
            case R.id.recentMonth:
                this.searchActivity.setLastMonthRange();
                return;
            case R.id.beginDate:
                this.searchActivity.showDatePicker("查詢起日：", this.searchActivity.beginDateView);
                return;
            case R.id.endDate:
                this.searchActivity.showDatePicker("查詢迄日：", this.searchActivity.endDateView);
                return;
            case R.id.beginSearch:
                this.searchActivity.validateAndSearch();
                return;
            default:
                return;
        }
    }
}
