/*
 * Ends the ForeignLoad screen once the warning dialog is answered. Any button dismisses the dialog
 * and then finishes the activity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 *
 * 外幣聯動利率 -- 顯示警告資料結束後，導出程序
 *
 */

class ForeignLoadDialogClickListener implements DialogInterface.OnClickListener
{
    final ForeignLoad load;

    ForeignLoadDialogClickListener(ForeignLoad load)
    {
		this.load = load;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

        load.finish();
    }
}
