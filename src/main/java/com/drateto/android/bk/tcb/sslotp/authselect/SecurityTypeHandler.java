/*
 * Receives the security type chosen in the selection control and, when it differs from the
 * control's current selection, shows loading and sends an FG000602 telegram carrying the new
 * type's code through the session.
 */
package com.drateto.android.bk.tcb.sslotp.authselect;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

class SecurityTypeHandler extends Handler {
	final BaseAccountAuthActivity owner;

	SecurityTypeHandler(BaseAccountAuthActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 9999:
			// The owner's authType is updated even when the choice turns out to be unchanged or
			// Null.
			owner.authType = (SecurityType) msg.getData().getSerializable("VC_UC_HANDLER_VALUE");
			
			if (SecurityType.Null != owner.authType) {
				// 有選擇新的二次認證方式時，發送FG000602通知主機
				if (!owner.authType.getValue().equals(owner.securityUserControl.getSelectedResult().getValue())) {
					owner.showLoading();
					
					FG000602 oFG000602 = new FG000602();
					oFG000602.AuthType = owner.authType.getCode();
					SessionInfo.getInstance().sendTelegram(owner.connRequest, oFG000602);
				}
			}
			break;
		}
	}
}
