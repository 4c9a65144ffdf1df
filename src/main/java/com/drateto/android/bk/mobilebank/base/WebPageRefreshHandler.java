/*
 * Redraws AbstractWebPage's WebView: both recognised what codes call postInvalidate, which
 * schedules an invalidate on the UI thread. repaint sends the second code, and others are ignored.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class WebPageRefreshHandler extends Handler {
	final AbstractWebPage page;
	WebPageRefreshHandler(AbstractWebPage page) {
		this.page = page;
	}
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
        case 20120521: //防止畫面出現凍結狀態
            page.webView.postInvalidate();
            break;
        case 20120520: //重新整理
            page.webView.postInvalidate();
            break;
        }
    }
}
