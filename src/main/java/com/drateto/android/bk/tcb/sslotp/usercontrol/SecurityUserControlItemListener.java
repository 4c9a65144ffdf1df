/*
 * Forwards spinner choices to the Handler given in setup. It stores the picked item's display
 * value on the control and maps it back to a single SecurityType. It then sends a message with
 * what 9999 that carries that type as a Serializable under the key VC_UC_HANDLER_VALUE.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class SecurityUserControlItemListener implements 
AdapterView.OnItemSelectedListener {
	final SecurityUserControl control;
	SecurityUserControlItemListener(SecurityUserControl control) {
		this.control = control;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		
		control.selectedValue = ((SecurityTypes.SecurityTypeItem)control.adapter.getItem(position)).getValue();
		Message message = new Message();
		Bundle bundle = new Bundle();
		// A value matching none of the three single methods leaves Null in the bundle.
		SecurityTypes.SecurityType st = SecurityTypes.SecurityType.Null;
		if(SecurityTypes.SecurityType.SSL.getValue().equals(control.selectedValue)) {
			st = SecurityTypes.SecurityType.SSL;
		} else if(SecurityTypes.SecurityType.CA.getValue().equals(control.selectedValue)) {
			st = SecurityTypes.SecurityType.CA;
		} else if(SecurityTypes.SecurityType.OTP.getValue().equals(control.selectedValue)) {
			st = SecurityTypes.SecurityType.OTP;
		}
		
		bundle.putSerializable("VC_UC_HANDLER_VALUE", st);
		message.what = 9999;
		
		message.setData(bundle);
		control.handler.sendMessage(message);

	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
