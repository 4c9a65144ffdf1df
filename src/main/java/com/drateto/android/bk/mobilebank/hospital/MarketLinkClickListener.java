package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Go to market link.
 */
class MarketLinkClickListener implements View.OnClickListener {
    final HospitalFunction function;

    MarketLinkClickListener(HospitalFunction owner) {
        function = owner;
    }

    /**
     * Opens the store page for the package name, then finishes this screen.
     */
    @Override
    public void onClick(View v) {
        Uri marketLinkUri = Uri.parse(String.format("market://details?id=%s", function.matmPackageName));
        Intent intent = new Intent(Intent.ACTION_VIEW, marketLinkUri);
        function.startActivityBySystem(intent);
        function.finish();
    }
}
