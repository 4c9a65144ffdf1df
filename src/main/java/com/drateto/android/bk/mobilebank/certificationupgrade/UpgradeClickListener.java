/*
 * Handles the two buttons of the Upgrade_M003 screen; both save the stop-alert checkbox state and
 * finish the screen. The upgrade-now button first tells the static callback, when one is set, to
 * open CertificateInfo. The wait button sends message 6666669 to the caller's Messenger if one
 * came with the intent, and otherwise calls SslotpState.checkServiceStates(owner, 4).
 */
package com.drateto.android.bk.mobilebank.certificationupgrade;

import android.os.Message;
import android.os.RemoteException;
import android.view.View;

import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class UpgradeClickListener implements View.OnClickListener {
  final Upgrade_M003 owner;

  UpgradeClickListener(Upgrade_M003 owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.upgrade_m003_now:
      if (Upgrade_M003.callback != null) {
        Upgrade_M003.callback.onClass(CertificateInfo.class);
      }

      owner.saveStopFlag();
      owner.finish();
      break;

    case R.id.upgrade_m003_wait:
      owner.saveStopFlag();

      if (owner.target != null) {
        try {
          owner.target.send(Message.obtain(null, 6666669));
        } catch (RemoteException e) {
        }
        // Reached whether or not the send threw; a RemoteException is swallowed.
        owner.finish();
      } else {
        SslotpState.getInstance()
            .checkServiceStates(owner, 4);
        owner.finish();
      }
      break;
    }
  }
}
