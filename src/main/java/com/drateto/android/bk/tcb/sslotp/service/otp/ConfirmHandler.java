/*
 * Routes messages posted to the confirm screen. Code 2222222 carries an IData reply, which is
 * handed to the confirm screen's handleResponse; some replies then open the result screen with the
 * same action, phone and email.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F1000108;
import com.drateto.android.bk.object.IData;

class ConfirmHandler extends Handler {
   final SSLOTPatOTPServicesConfirm confirm;

   ConfirmHandler(SSLOTPatOTPServicesConfirm confirm) {
      this.confirm = confirm;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      switch(message.what) {
      case 2222222:
         IData data = (IData)message.obj;
         if(data != null) {
            // Null payloads are skipped. The result screen opens only when handleResponse returns
            // false and the reply is an F1000108.
            if(!this.confirm.handleResponse(data, true) && data instanceof F1000108) {
               Intent intent = new Intent();
               intent.setClass(this.confirm, SSLOTPatOTPServicesResult.class);
               intent.putExtra("VC_OTP_SERVICE_ACTION", this.confirm.action);
               intent.putExtra("VC_OTP_SERVICE_PHONE", this.confirm.phone);
               intent.putExtra("VC_OTP_SERVICE_EMAIL", this.confirm.email);
               this.confirm.startActivity(intent);
            }
         }
      default:
      }
   }
}
