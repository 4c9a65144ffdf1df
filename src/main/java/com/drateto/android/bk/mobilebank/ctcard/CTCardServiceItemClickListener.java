/*
 * Routes a tap on one of four card-service menu rows to the matching bill screen. Each tap first
 * clears the chosen bill type. When AppConfig's update check is on, the new type is passed to the
 * service's start method. Otherwise the activity is launched directly, and the personal payment
 * row also needs a ready certificate and an applied service.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.CtCardBillType;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

class CTCardServiceItemClickListener implements AdapterView.OnItemClickListener
{
	final CTCardService	service;

	CTCardServiceItemClickListener(final CTCardService service)
	{
		this.service = service;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// The service field and the SslotpState singleton are both reset first, so a position
		// outside 0 to 3 leaves no earlier type set.
		this.service.currentCtCardBillAction = CtCardBillType.Null;
		SslotpState.getInstance().setCtCardType(CtCardBillType.Null);
		switch (position)
		{
		case 0:
			// When the update check is on, every choice goes through start; otherwise the
			// activity is launched directly.
			if (AppConfig.getUpdateCheck())
			{
				this.service.start(this.service, CtCardBillType.ToTalCTCardBill);
			}
			else
			{
				this.service.launchActivity(ToTalCTCardBill.class);
			}
			break;
		case 1:
			if (AppConfig.getUpdateCheck())
			{
				this.service.start(this.service, CtCardBillType.NoneListCTCardBill);
			}
			else
			{
				this.service.launchActivity(NoneListCTCardBill.class);
			}
			break;
		case 2:
			if (AppConfig.getUpdateCheck())
			{
				this.service.start(this.service, CtCardBillType.PersonalCTCardPayLogIn);
			}
			else
			{
				// If CertificateHelper reports not ready, this listener does nothing more.
				if (CertificateHelper.isReady(this.service))
				{
					if (UiHelper.isServiceApplied())
					{
						this.service.launchActivity(PersonalCTCardPayLogIn.class);
					}
					else
					{
						// Without an applied service, a message dialog with the no_nonset_set
						// string is shown instead of opening the payment screen.
						DialogHelper.showDefaultMessageDialog(this.service, "提示訊息", this.service.getString(R.string.no_nonset_set));
					}
				}
			}
			break;
		case 3:
			if (AppConfig.getUpdateCheck())
			{
				this.service.start(this.service, CtCardBillType.VACTCardBill);
			}
			else
			{
				this.service.launchActivity(VACTCardBill.class);
			}
			break;
		}
	}
}
