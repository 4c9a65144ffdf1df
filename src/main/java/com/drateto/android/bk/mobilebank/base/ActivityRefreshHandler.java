/*
 * Forces a WebView redraw: both recognised what codes call postInvalidate, which schedules an
 * invalidate on the UI thread, and any other code is ignored. repaint sends the second code.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class ActivityRefreshHandler extends Handler {
	final WebPageActivity activity;
	ActivityRefreshHandler(WebPageActivity activity) {
		this.activity = activity;
	}
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
        case 20120521: //防止畫面出現凍結狀態
        	activity.webView.postInvalidate();
            break;
        case 20120520: //重新整理
        	activity.webView.postInvalidate();
            break;
        }
    }
}
