/*
 * Single click handler for every tappable view of a PeriodSearchActivity, dispatching on view id.
 * The two date fields open the date dialog for their end of the range. The three action buttons
 * and the search button start the small and then the large animation before calling into the page,
 * and the nav bar's left button finishes the page. Unknown ids are ignored.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.drateto.android.bk.tcb.R;

class PeriodSearchClickListener implements View.OnClickListener {
    final PeriodSearchActivity page;

    PeriodSearchClickListener(PeriodSearchActivity activity) {
        page = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beginDate:
                page.showDatePicker("查詢起日：", page.beginDateView, PeriodSearchActivity.DateType.begin);
                break;

            case R.id.endDate:
                page.showDatePicker("查詢迄日：", page.endDateView, PeriodSearchActivity.DateType.end);
                break;

            case R.id.leftButton:
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.small));
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.large));
                page.onLeftClick();
                break;

            case R.id.middleButton:
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.small));
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.large));
                page.onMiddleClick();
                break;

            case R.id.rightButton:
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.small));
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.large));
                page.onRightClick();
                break;

            case R.id.beginSearch:
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.small));
                v.startAnimation(AnimationUtils.loadAnimation(page, R.anim.large));

                // Search goes through validateAndSearch, which shows an error dialog instead of
                // searching when a date is missing or the begin date is after the end date.
                page.validateAndSearch();
                break;

            case R.id.phone_tab_navbar_left_button:
                page.finish();
                break;
            default:
                break;
        }

    }
}
