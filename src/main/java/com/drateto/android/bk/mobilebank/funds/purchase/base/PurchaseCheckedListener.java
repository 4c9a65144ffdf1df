/*
 * Restyles the purchase screen's confirm button whenever any acknowledgement switch changes, using
 * the same required-switch rule as the confirm case in BasePurchaseClickListener. Both arguments
 * are ignored and every switch is read again. When all required switches are on, the button gets
 * the ok drawable with white text; otherwise it gets the previous_question_bg drawable with black
 * text. Only the look changes; the click listener still checks the rule again on click.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.view.View;
import android.widget.CompoundButton;

import com.drateto.android.bk.tcb.R;

class PurchaseCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final BasePurchaseActivity activity;

  PurchaseCheckedListener(BasePurchaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if ("Y".equals(activity.getHighRiskFlag())) {
      // Declare and introduce are always required, both high-risk switches are required under flag
      // "Y", and interested parties is required only while its container is visible.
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
        activity.confirmButton.setBackgroundResource(R.drawable.ok);
        activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_White));
      } else {
        activity.confirmButton.setBackgroundResource(R.drawable.previous_question_bg);
        activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
      }
    } else {
      // For example, flag "N" with the container visible and interested parties off is styled as
      // not ready, even with declare and introduce on.
      if ((activity.interestedPartiesContainer.getVisibility() == View.VISIBLE
           && activity.declareLinkSwitch.isChecked()
           && activity.introduceLinkSwitch.isChecked()
           && activity.interestedPartiesSwitch.isChecked())
          || (activity.interestedPartiesContainer.getVisibility() == View.GONE
              && activity.declareLinkSwitch.isChecked()
              && activity.introduceLinkSwitch.isChecked())) {
        activity.confirmButton.setBackgroundResource(R.drawable.ok);
        activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_White));
      } else {
        activity.confirmButton.setBackgroundResource(R.drawable.previous_question_bg);
        activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
      }
    }
  }
}
