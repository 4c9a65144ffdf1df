/*
 * Receives the payment submission result. A message without an object is ignored. An F8000401
 * result is forwarded to the result screen, and any other object is handled as an IData error.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F8000401;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

class ConfirmCTCardPayResultHandler extends Handler
{
	final ConfirmCTCardPayConfirmListener	listener;

	ConfirmCTCardPayResultHandler(final ConfirmCTCardPayConfirmListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		super.handleMessage(msg);
		if (msg.obj != null)
		{
			if (!(msg.obj instanceof F8000401))
			{
				final IData data = (IData)msg.obj;
				// SessionInfo gets the first chance to show the error; only when it returns false
				// does this handler show its own confirm dialog, whose button finishes the pay
				// screen.
				if (!SessionInfo.getInstance().showErrorDialog(this.listener.pay, data.getReturnMsg(), data.getErrCode()))
				{
					DialogHelper.showConfirmDialog(this.listener.pay, "訊息通知",
							data.getReturnMsg(), new ConfirmCTCardPayResultDialogListener(this));
				}
			}
			else
			{
				final F8000401 data = (F8000401)msg.obj;
				// The list carries no keys, so each value is identified only by its position among
				// the seven entries added here; the result code is passed as a separate argument.
				final ArrayList<String> bundle_data = new ArrayList<>();
				bundle_data.add(data.hostCodeMsg);
				bundle_data.add(data.trnsNo);
				bundle_data.add(data.trnsDateTime);
				bundle_data.add(data.recordDate);
				bundle_data.add(AmountFormatter.formatDateOrEmpty(data.trnsfrOutAccnt));
				bundle_data.add(data.trnsfrAmount);
				bundle_data.add(data.trnsfrOutAccntBal);
				this.listener.pay.startNextActivity(ResultOfCTCardPay.class, bundle_data, data.trnsRsltCode);
			}
		}
	}
}
