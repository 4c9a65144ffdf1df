/*
 * Ends the ForeignInTimeRate screen from a dialog button. Any button first dismisses the dialog
 * and then finishes that activity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 *
 * 外幣即時匯率 -- 對話盒的 onClick 函式
 */

class ForeignInTimeRateDialogClickListener implements DialogInterface.OnClickListener
{
    final ForeignInTimeRate rate;

    ForeignInTimeRateDialogClickListener(ForeignInTimeRate rate)
    {
		this.rate = rate;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

        rate.finish();
    }
}
