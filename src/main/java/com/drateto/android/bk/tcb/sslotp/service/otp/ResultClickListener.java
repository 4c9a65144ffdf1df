/*
 * Acts on result-screen clicks. Each click first saves the screen's phone and email as customer
 * info in SslotpState. Only the OK button goes further: Add records the bind status, sets both OTP
 * statuses to "0" and adds OTP to the security types, while Modify refreshes the current tab.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.view.View;

import com.drateto.android.bk.object.F1000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class ResultClickListener implements View.OnClickListener {
   final SSLOTPatOTPServicesResult result;

   ResultClickListener(SSLOTPatOTPServicesResult result) {
      this.result = result;
   }

   public void onClick(View view) {
      ViewUtils.hideSoftInput(this.result);
      // This runs before the id check, so a click on any view using this listener overwrites the
      // stored customer info.
      F1000101 custData = new F1000101();
      F1000101.OtpCustInfo custInfo = custData.new OtpCustInfo();
      custInfo.PhoneNo = this.result.phone;
      custInfo.Email = this.result.email;
      SslotpState.getInstance().setCustInfo(custInfo);
      String typeList;
      switch(view.getId()) {
      case R.id.so_otp_service_result_ok:
         switch(this.result.action) {
         case Add:
            SslotpState.getInstance().setBindStatus("2");
            F1000101 statusData = new F1000101();
            F1000101.OtpSttsInfo sttsInfo = statusData.new OtpSttsInfo();
            sttsInfo.AuthStatus = "0";
            sttsInfo.PwdStatus = "0";
            SslotpState.getInstance().setSttsInfo(sttsInfo);
            // The type list is a comma-joined string of codes. An empty list becomes just the OTP
            // code, and the type is set to OTP. A list without the code, say "X", becomes "X,"
            // plus the code, and the type is reparsed from it. A list that already has the code is
            // left unchanged.
            if("".equals(SslotpState.getInstance().getTypeList())) {
               SslotpState.getInstance().setTypeList(SecurityTypes.SecurityType.OTP.getCode());
               SslotpState.getInstance().setSecurityType(SecurityTypes.SecurityType.OTP);
            } else if(!SslotpState.getInstance().getTypeList().contains(SecurityTypes.SecurityType.OTP.getCode())) {
               typeList = String.format("%s,%s", new Object[]{SslotpState.getInstance().getTypeList(), SecurityTypes.SecurityType.OTP.getCode()});
               SslotpState.getInstance().setTypeList(typeList);
               SslotpState.getInstance().setSecurityType(TransactionMessages.parseSslOtpType(typeList));
            }

            // With returnToDevice set, Add leaves the current tab as it is.
            if(!this.result.returnToDevice) {
               TabNavigator.refreshCurrentTab();
            }
            break;
         case Modify:
            TabNavigator.refreshCurrentTab();
         }
      }

   }
}
