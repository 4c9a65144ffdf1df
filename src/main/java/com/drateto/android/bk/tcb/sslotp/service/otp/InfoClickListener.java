/*
 * Handles the info screen's buttons after hiding the soft keyboard: cancel refreshes the current
 * tab, and OK opens the query screen once the agreement box is ticked.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class InfoClickListener implements View.OnClickListener {
   final SSLOTPatOTPServicesInfo info;

   InfoClickListener(SSLOTPatOTPServicesInfo info) {
      this.info = info;
   }

   public void onClick(View view) {
      ViewUtils.hideSoftInput(this.info);
      switch(view.getId()) {
      case R.id.so_otp_service_info_btn_cancel:
         TabNavigator.refreshCurrentTab();
         break;
      case R.id.so_otp_service_info_btn_ok:
         // An unticked box shows message 110 and keeps the user on this screen.
         if(!this.info.agreeCheckBox.isChecked()) {
            this.info.showMessageById(110);
         } else {
            Intent intent = new Intent();
            intent.setClass(this.info, SSLOTPatOTPServicesQuery.class);
            // The action extra is passed on from the info screen's own intent, so the query screen
            // acts on the same action.
            intent.putExtra("VC_OTP_SERVICE_ACTION", this.info.getIntent().getSerializableExtra("VC_OTP_SERVICE_ACTION"));
            this.info.startActivity(intent);
         }
      }

   }
}
