/*
 * Shows the flexible small-amount purchase form, whose monthly pay days come from whichever
 * day-picker page the app uses. In onPushInEnd, AppConfig.getShowReload selects the grid page's or
 * the list page's static selectedDays. Those days are joined with commas into both the spendDate
 * view and the order request's payDate. startApplyActivity then opens the apply page, passing the
 * auth type and OTP data too when the update-check setting is on.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.mobilebank.funds.purchase.base.PurchaseActivity;
import com.drateto.android.bk.tcb.R;

/**
 * 彈性小額申購與變更 每月購買日期
 */
public class FundsSmallAmountPurchase extends PurchaseActivity {

	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase);
		activity = this;
		// The base class's activity and connRequest fields have to point at this page.
		connRequest = this;
	}

	@Override
	protected FundPurchaseType getPurchaseType() {
		return FundPurchaseType.SmallAmount;
	}

	@Override
	protected void startApplyActivity() {
		if (AppConfig.getUpdateCheck()) {
			// With the update-check setting on, the selected auth type and OTP data go along with
			// the purchase data.
			ActivityLauncher.startActivityWithTransfer(this,
					FundsSmallAmountPurchaseApply.class, purchaseData,
					this.getSelectedAuthType(), otpData);
		} else {
			ActivityLauncher.startActivityWithParcelable(this,
					FundsSmallAmountPurchaseApply.class, purchaseData);
		}
	}

	@Override
	public void onPushInEnd() {
		super.onPushInEnd();
		StringBuffer buf = new StringBuffer();
		// Switches between the grid page's list and the list page's list; both are joined the same
		// way.
		if (AppConfig.getShowReload()) {

			for (int i = 0; i < FundsSmallAmountPeriodSetting2.selectedDays
					.size(); i++) {
				buf.append(String
						.valueOf(FundsSmallAmountPeriodSetting2.selectedDays
								.get(i)));
				// A comma goes between entries but not after the last one, e.g. [5, 15, 25] gives
				// "5,15,25".
				if (i != FundsSmallAmountPeriodSetting2.selectedDays.size() - 1) {
					buf.append(",");
				}
			}

		} else {
			for (int i = 0; i < FundsSmallAmountPeriodSetting.selectedDays
					.size(); i++) {
				buf.append(String
						.valueOf(FundsSmallAmountPeriodSetting.selectedDays
								.get(i)));
				if (i != FundsSmallAmountPeriodSetting.selectedDays.size() - 1) {
					buf.append(",");
				}
			}
		}
		spendDate.setText(buf.toString().trim());
		// Spaces are removed for the request, while the displayed text is only trimmed.
		smallAmountOrderRequest.payDate = buf.toString().replace(" ", "").trim();
	}

}
