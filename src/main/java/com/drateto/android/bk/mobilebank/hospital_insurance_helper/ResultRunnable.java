/*
 * Runs on the UI thread with the FH000102 save reply and shows one of two messages. Either way,
 * closing the message finishes CommonAcctSetting.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import com.drateto.android.bk.object.FH000102;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ResultRunnable
  implements Runnable
{
    final CommonAcctSetting setting;
    private final FH000102 response;

    ResultRunnable(CommonAcctSetting setting, FH000102 response)
    {
        this.setting = setting;
        this.response = response;
    }

    @Override
    public void run()
    {
        // Only result "0" counts as success. Any other code, such as "1", is turned into text by
        // UiHelper.getSetResultMessage.
        if (!this.response.result.equals("0"))

            UiHelper.showMessageThen(setting.getActivity(), UiHelper.getSetResultMessage(this.response.result), new ResultDialogCloseListener(this));
  
        else
        	UiHelper.showMessageThen(setting.getActivity(), "您已完成常用繳款帳號設定", new SuccessDialogCloseListener(this));
    }
}
