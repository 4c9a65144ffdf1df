package com.drateto.android.bk.tcb.sslotp.base.activity.transaction.confirm;

import android.app.Activity;

import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.authselect.TransferConfirmScreen;

/**
 * Base of a service's confirm screen: the subclass sets its layout, then binds its views and asks
 * for the SSL, CA or OTP step chosen on the screen before.
 */
public abstract class TransactionConfirmActivity extends TransferConfirmScreen {

	protected Activity currentActivity = null;

	protected abstract void setupContentView();

	@Override
	protected void setupViews() {
		setupContentView();
	}

	/** Lays out the SSL, CA or OTP input for the chosen type. */
	protected void startSecurityCheck() {
		// This calls the parent's onPushInStart directly, because this class overrides it to do
		// nothing. The security step appears only when a subclass calls this method.
		super.onPushInStart();
	}

	/** Closes every screen of the tab above the one of that simple class name. */
	protected void backToActivity(String activityName) {
		TabNavigator.finishActivitiesExcept(activityName);
	}

	@Override
	public void onPushInStart() {
	}
}
