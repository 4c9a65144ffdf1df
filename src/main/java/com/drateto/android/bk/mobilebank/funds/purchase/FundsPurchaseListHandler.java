/*
 * Handles results for the fund purchase list after a shared return-code check. An FI000401 result
 * opens the purchase agreement with the list's current type, and an FI000606 result renders its
 * news text as an HTML page in the list's web view.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.FI000606;

class FundsPurchaseListHandler extends Handler {
	final FundsPurchaseList list;

    FundsPurchaseListHandler(FundsPurchaseList list) {
        this.list = list;
    }

    @Override
    public void handleMessage(Message message) {
        final FundsPurchaseList list = this.list;

        // When the error handler reports that it dealt with the return code, the message is
        // dropped and loading is not hidden here.
        if (FundErrorHandler.handleReturnCodeForActivity(message.obj, list)) {
            return;
        }

        switch(FundsPurchaseList.DataKind.fromIndex(message.what)) {
		case FI000401:
            list.hideLoading();

            ActivityLauncher.startActivityWithParcelable(list, FundPurchaseAgreement.class, list.currentType);
			break;
            
        // 顯示公告內容
        case FI000606:
            final FI000606 payload = (FI000606) message.obj;

            StringBuffer content = new StringBuffer();
            content.append("<html><head><meta name='viewport' content='target-densitydpi=device-dpi, width=device-width'; charset='UTF-8' /></head><body bgcolor='#BBEB88'>");
            // The news text is wrapped in a large font inside a device-width page with a fixed
            // background colour.
            content.append("<font size='6'>").append(payload.news).append("</font>");
            content.append("</body></html>");
            // With a null base URL the markup loads as about:blank, so it has no origin for
            // relative links.
            list.webView.loadDataWithBaseURL(null, content.toString(), "text/html", "UTF-8", null);
            break;
		}
        
        list.hideLoading();
    }
}
