package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the web store listing when no store app is installed (from MarketLinkListener).
 */
class WebMarketLinkListener implements DialogInterface.OnClickListener {
  final MarketLinkListener marketLinkListener;

  WebMarketLinkListener(MarketLinkListener marketLinkListener) {
    this.marketLinkListener = marketLinkListener;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Welcome welcome = marketLinkListener.welcome;
    // The welcome screen is an activity itself, so it starts the store page directly without a
    // NEW_TASK flag.
    welcome.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.drateto.android.bk.tcb")));
    // Welcome is finished right after, so going back from the store does not return to it.
    welcome.finish();
  }
}
