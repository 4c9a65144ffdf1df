/*
 * Opens the hospital registration web page in WebActivity. launchHospitalWebView builds a URL from
 * the bill link, adding query parameters taken from the FH000302 account record and the payer. It
 * puts the URL and display options into an intent, finishes the TabNavigator starter activity if
 * there is one, and starts the page through DelayedLaunchRunnable after a 600 ms wait. The
 * redirect classes pass LaunchType values to launchWelcome to say how the app was entered.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.Intent;

import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.app.LaunchInfo.PayerInfo;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vc.android.security.component.diagnostics.Debuk;

public class HospitalWebLauncher {
    public static boolean debugEnabled = false;
    public enum LaunchType {
    	NULL,
    	CGMH_Call_TCB,
    	TCB_Call_mATM,
		ReLaunchApp
    }
    
	private final int delayMillis = 600;
	
	/**
	 * 處理醫院掛號跳行動網頁
	 */
	public void launchHospitalWebView(Activity activity, PayerInfo payerInfo, FH000302 bankAcctInfo) {
		
	    StringBuilder linkBuilder = new StringBuilder();
	    
	    Intent swipe = new Intent(activity, WebActivity.class);
	    // Every parameter below is appended with a leading &, never ?, after the base that
	    // buildAppInfoUrl returns.
	    linkBuilder.append(AppInfoHelper.buildAppInfoUrl(bankAcctInfo.billLink));
		
		linkBuilder.append("&hospitalId=").append(bankAcctInfo.hospitalId);
		linkBuilder.append("&branchId=").append(bankAcctInfo.branchId);
		
		// Only note3 and hospitalName are URL-encoded. If encoding fails, the key is left with an
		// empty value and the error is only logged.
		linkBuilder.append("&note3=");
		try {
			linkBuilder.append(URLEncoder.encode(bankAcctInfo.note3, "utf8"));
		} catch (UnsupportedEncodingException e1) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}
		
		linkBuilder.append("&hospitalName=");
		try {
			linkBuilder.append(URLEncoder.encode(bankAcctInfo.hospitalName, "utf8"));
		} catch (UnsupportedEncodingException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		
		// These values are appended without URL encoding, and a null field appears as the text
		// null.
		linkBuilder.append("&intraBankTrns=").append(bankAcctInfo.intraBankTrns)
		   .append("&icCardTrns=").append(bankAcctInfo.icCardTrns)
		   .append("&eBillTrns=").append(bankAcctInfo.eBillTrns)
		   .append("&channel=").append("1")
		   .append("&personId=").append(payerInfo.getPersonId())
		   .append("&birthday=").append(payerInfo.getBirthday())
		   .append("&trnsOutBank=").append(payerInfo.getTrnsOutBank())
		   .append("&trnsOutAcct=").append(payerInfo.getTrnsOutAcct());
		   
	    swipe.putExtra("url", linkBuilder.toString());
	    swipe.putExtra("count", 1);
	    swipe.putExtra("back", "首頁");
		swipe.putExtra("showControl", false);
	    swipe.putExtra("noHistory", true);
	    swipe.putExtra("callByCGMH", true);
	    
	    // The stored starter activity is finished before the web page is launched.
	    if(TabNavigator.getStarter() != null)
	    	TabNavigator.getStarter().finish();
	    
		activity.runOnUiThread(new DelayedLaunchRunnable(this, activity, swipe));
	}
}
