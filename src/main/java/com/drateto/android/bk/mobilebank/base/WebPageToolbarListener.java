/*
 * Maps clicks on the forward, back, stop, reload and navbar left buttons, matched by view id, to
 * WebView history steps, stopping with the spinner hidden, reloading, or finishing the page.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class WebPageToolbarListener implements View.OnClickListener {
	final AbstractWebPage page;
	WebPageToolbarListener(AbstractWebPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bktcb_forward_page:
			page.webView.goBackOrForward(1);
			break;
		case R.id.bktcb_back_page:
			page.webView.goBack();
			break;
		case R.id.bktcb_stop_page:
			page.webView.stopLoading();
			page.loadingHandler.sendMessage(page.loadingHandler.obtainMessage());
			break;
		case R.id.bktcb_reload_page:
			page.loadingView.setVisibility(View.VISIBLE);
			page.webView.reload();
			// loaded is never reset once a page finishes, so after that the spinner is hidden at
			// once; WebPageClient.onPageStarted shows it again as the reload starts.
			if (page.loaded) {
				page.loadingView.setVisibility(View.GONE);
			}
			break;
		case R.id.phone_tab_navbar_left_button:
			page.finish();
			break;
		}
	}
}
