/*
 * Base screen for the other-services flow. It opens the next screen with one Bundle holding the
 * service data, action, setting type, selected auth type and OTP data under fixed keys.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;

import java.util.ArrayList;

public abstract class OtherServiceBaseActivity extends BaseAccountAuthActivity
{
	public void startServiceActivity(Class toOpen, ArrayList arrList, AccountChangeType action, int settingType) {
		Intent intent = new Intent();
		intent.setClass(this, toOpen);
		Bundle bundle = new Bundle();
		// These three keys are read back by SSLOTPatOthersConfirm in onPushInStart, so the key
		// strings must match on both sides.
		bundle.putStringArrayList("VC_OTHERS_SERVICE_DATA", arrList);
		bundle.putSerializable("VC_OTHERS_SERVICE_ACTION", action);
		bundle.putInt("VC_OTHERS_SERVICE_SETTING_TYPE", settingType);
		// getSelectedAuthType and otpData come from BaseAccountAuthActivity and carry the chosen
		// security mode to the next screen.
		bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
		bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	public void onPushInStart() {
        super.onPushInStart();
    }
}
