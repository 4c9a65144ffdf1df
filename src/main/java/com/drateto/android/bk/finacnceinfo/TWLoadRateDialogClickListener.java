/*
 * Leaves the TWLoadRate screen after the warning dialog. Any button dismisses the dialog and then
 * finishes the activity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 * 
 * 國內企業聯動利率 -- 顯示警告資料後，導出程序
 * 
 */

class TWLoadRateDialogClickListener implements DialogInterface.OnClickListener
{
    final TWLoadRate rate;

    TWLoadRateDialogClickListener(TWLoadRate rate)
    {
		this.rate = rate;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		rate.finish();
	}
}
