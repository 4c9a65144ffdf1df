/*
 * Reacts to each tab change by hiding the soft keyboard and updating the tab icon colors and the
 * mobile bank tab through the starter. It then records the content category that is now active in
 * the shared SslotpState.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.servicesite.ServiceSiteInfo;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.compatible.widget.TabHostPro;

class TabSelectListener implements com.drateto.android.compatible.widget.TabHostCompat.OnTabChangeListener {
    final Starter starter;
    private final TabHostPro tabHost;

    TabSelectListener(Starter starter, TabHostPro tabHost) {
        this.starter = starter;
        this.tabHost = tabHost;
    }

    @Override
    public void onTabChanged(String tabId) {
        ((InputMethodManager) starter.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tabHost.getWindowToken(), 0);
        starter.setTabIconColors(tabHost);
        starter.checkMobileBankTab(tabHost, tabId);
        // A progress dialog left open by ServiceSiteInfo is closed only when a different activity
        // is current and that dialog is still showing.
        if (starter.getActivityManager().getCurrentActivity() != null && !(starter.getActivityManager().getCurrentActivity() instanceof ServiceSiteInfo) && ServiceSiteInfo.instance != null && ServiceSiteInfo.instance.progressDialog.isShowing()) {
            ServiceSiteInfo.instance.dismissProgress();
        }
        // The category follows the current tab index, not the tabId string. Indexes 0 to 4 map in
        // order to News, Financeinfo, Mobliebank, Servicesite and Hospital; for example, index 3
        // sets Servicesite, and any other index sets Null.
        switch (tabHost.getCurrentTab()) {
            case 0:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.News);
                break;
            case 1:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.Financeinfo);
                break;
            case 2:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.Mobliebank);
                break;
            case 3:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.Servicesite);
                break;
            case 4:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.Hospital);
                break;
            default:
                SslotpState.getInstance().setCategory(StarterHolder.InfoCategory.Null);
                break;
        }
    }
}
