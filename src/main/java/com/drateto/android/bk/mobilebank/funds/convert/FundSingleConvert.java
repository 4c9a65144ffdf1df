/*
 * Sets up the single-fund conversion page: it loads its layout, reports Single mode, and starts
 * FundSingleConvertApply. With the update check on, it forwards convertData plus the chosen auth
 * type and OTP data; otherwise it passes only pageConvertData as a parcel.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertPage;
import com.drateto.android.bk.tcb.R;

public class FundSingleConvert extends FundConvertPage {

    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_single_convert);
        activity = this;
        // Registers the page itself as the connection callback target the base class uses.
        this.connRequest = this;
    }

    @Override
    protected FundConvertMode getConvertType() {

        return FundConvertMode.Single;
    }

    @Override
    protected void startApplyActivity() {
    	// The two branches hand over different objects: convertData when the check is on,
    	// pageConvertData when it is off.
    	if (AppConfig.getUpdateCheck()) {
    		ActivityLauncher.startActivityWithTransfer(this,
        			FundSingleConvertApply.class, convertData,
    				this.getSelectedAuthType(), this.otpData);
        }else{
        	 ActivityLauncher.startActivityWithParcelable(this,
                     FundSingleConvertApply.class, pageConvertData);
        }
    }
}
