/*
 * Runs after an account-setting result message is dismissed. When the handler's page was opened
 * from the list, it calls finish on that page twice; otherwise it does nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.tcb.ui.UiHelper;

class TreatmentPayCallback implements UiHelper.ActionCallback
{
		final TreatmentAccountHandler handler;
		
		TreatmentPayCallback(TreatmentAccountHandler handler)
		{
			this.handler = handler;
		}
		
		@Override
		public void perform()
		{
			if(this.handler.activity.isFromList())
			{
				this.handler.activity.finish();
				this.handler.activity.finish();
			}
		}
}
