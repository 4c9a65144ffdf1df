/*
 * Opens the next OTP screen when the list item is tapped: the terms screen for Add, the phone and
 * email form for Modify, passing the action along as the VC_OTP_SERVICE_ACTION extra.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 清單選項按下後的反應程式
 *
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final SSLOTPatOTPServices services;
	
	ServiceItemClickListener(SSLOTPatOTPServices term) { services = term; }
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		Intent intent = new Intent();
		
		switch (services.action) {
		case Add:
			intent.setClass(services, SSLOTPatOTPServicesInfo.class);
			break;
			
		case Modify:
			intent.setClass(services, SSLOTPatOTPServicesQuery.class);
			break;
		}

		intent.putExtra("VC_OTP_SERVICE_ACTION", services.action);
		services.startActivity(intent);
	}

}
