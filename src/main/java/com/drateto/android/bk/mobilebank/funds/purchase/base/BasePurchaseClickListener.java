/*
 * Routes clicks on the purchase screen. Link texts open WebIntroduce with a URL read from the
 * activity's preferences, falling back to a SessionInfo field when the key is absent. Back and
 * cancel call onBackKey. Confirm calls the activity's onConfirm only when every acknowledgement
 * switch that is shown is checked.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.tcb.R;

class BasePurchaseClickListener extends ViewClickListener {

  final BasePurchaseActivity activity;

  BasePurchaseClickListener(BasePurchaseActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected boolean onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.declare_link:
        // Relies on activity.prefs, which is set in initIntentExtras during onPushInStart.
        ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, activity.prefs.getString("FUND_MOPS_URL", SessionInfo.getInstance().otpCode));
        break;
        
      case R.id.introduce_link:
        // The fund code is appended to the stored base, so a base of X and code 123 give X123.
        // String.valueOf turns a null into the text null.
        StringBuilder urlChnl = new StringBuilder(String.valueOf(activity.prefs.getString("FUND_CHNL_URL", SessionInfo.getInstance().errorCode)))
                                    .append(activity.getFundCode());
        ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, urlChnl.toString());
        break;
        
      case R.id.interested_parties_link:
        ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, activity.prefs.getString("FUND12_URL", SessionInfo.getInstance().fee));
        break;
        
      case R.id.high_risk_link:
        ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, activity.prefs.getString("HIGH_YIELD_URL", SessionInfo.getInstance().phoneNo));
        break;
        
      case R.id.know_high_risk_link:
        ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, activity.prefs.getString("HIGH_YIELD_URL2", SessionInfo.getInstance().currency));
        break;
        
      case R.id.phone_tab_navbar_left_button:
        activity.onBackKey();
        break;
        
      case R.id.cancel:
        // Cancel plays the fade animation first, while the nav button goes back directly.
        playFadeAnimation(v);
        activity.onBackKey();
        break;
        
      case R.id.confirm:
        // Declare and introduce are always required. With flag "Y" both high-risk switches are
        // added, and the interested-parties switch counts only while its container is visible. For
        // example, flag "Y" with the container gone needs just four switches on.
        if ("Y".equals(activity.getHighRiskFlag())) {
          if ((activity.interestedPartiesContainer.getVisibility() == View.VISIBLE
               && activity.declareLinkSwitch.isChecked()
               && activity.introduceLinkSwitch.isChecked()
               && activity.highRiskSwitch.isChecked()
               && activity.knowHighRiskSwitch.isChecked()
               && activity.interestedPartiesSwitch.isChecked())
              || (activity.interestedPartiesContainer.getVisibility() == View.GONE
                  && activity.declareLinkSwitch.isChecked()
                  && activity.introduceLinkSwitch.isChecked()
                  && activity.highRiskSwitch.isChecked()
                  && activity.knowHighRiskSwitch.isChecked())) {
            playFadeAnimation(v);
            activity.onConfirm();
          }
        } else {
          // For example, flag "N" with the container visible needs declare, introduce and
          // interested parties checked. If any of them is off, the click does nothing.
          if ((activity.interestedPartiesContainer.getVisibility() == View.VISIBLE
               && activity.declareLinkSwitch.isChecked()
               && activity.introduceLinkSwitch.isChecked()
               && activity.interestedPartiesSwitch.isChecked())
              || (activity.interestedPartiesContainer.getVisibility() == View.GONE
                  && activity.declareLinkSwitch.isChecked()
                  && activity.introduceLinkSwitch.isChecked())) {
            playFadeAnimation(v);
            activity.onConfirm();
          }
        }
        break;
    }
    // Returns true for every view, including ids that match no case.
    return true;
  }
}
