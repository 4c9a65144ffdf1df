/*
 * Drives the query screen's cancel and confirm buttons. Cancel shows a two-button dialog whose
 * text depends on the Add or Modify action. Confirm checks the phone and email fields and fills an
 * empty one from the customer info in SslotpState. It then opens the confirm screen with action,
 * phone and email as extras. Add requires both fields, and Modify stops early when nothing would
 * change.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class QueryClickListener implements View.OnClickListener {
   final SSLOTPatOTPServicesQuery query;

   QueryClickListener(SSLOTPatOTPServicesQuery query) {
      this.query = query;
   }

   public void onClick(View view) {
      ViewUtils.hideSoftInput(this.query);
      // Message code 0 is the title of the dialogs opened through DialogHelper here.
      String title = TransactionMessages.getMessageByCode((Context)this.query, 0);
      // The saved phone and email are read and trimmed on every click; they fill empty fields and
      // are the baseline for Modify's unchanged check.
      String savedPhone = SslotpState.getInstance().getCustInfo().PhoneNo.trim();
      String savedEmail = SslotpState.getInstance().getCustInfo().Email.trim();
      Intent intent;
      String email;
      String text;
      clickSwitch:
      switch(view.getId()) {
      case R.id.so_otp_service_query_cancel:
         text = "";
         // Only Add and Modify get a message body; any other action shows the dialog with empty
         // text.
         switch(this.query.action) {
         case Add:
            text = TransactionMessages.getMessageByCode((Context)this.query, 113);
            break;
         default:
            break;
         case Modify:
            text = TransactionMessages.getMessageByCode((Context)this.query, 119);
         }

         // The first listener closes the dialog and refreshes the current tab; the second only
         // closes it.
         DialogHelper.showConfirmCancelDialog(this.query, title, text, new QueryExitDismissListener(this), new QueryCancelDismissListener(this));
         break;
      case R.id.so_otp_service_query_confirm:
         switch(this.query.action) {
         case Add:
            // An empty phone is checked first, then an empty email. Either one shows message 10
            // with that field's title inserted and ends the click.
            if("".equals(this.query.phoneEdit.getText().toString().trim())) {
               text = String.format(TransactionMessages.getMessageByCode((Context)this.query, 10), new Object[]{this.query.getResources().getString(R.string.so_otp_service_query_phone_title_1)});
               DialogHelper.showConfirmDialog(this.query, title, text, new QueryPhoneDismissListener(this));
               break clickSwitch;
            } else if("".equals(this.query.emailEdit.getText().toString().trim())) {
               text = String.format(TransactionMessages.getMessageByCode((Context)this.query, 10), new Object[]{this.query.getResources().getString(R.string.so_otp_service_query_email_title_1)});
               DialogHelper.showConfirmDialog(this.query, title, text, new QueryEmailDismissListener(this));
               break clickSwitch;
            }
         // An Add with both fields filled falls through to here and leaves the inner switch, so it
         // reaches the format checks below, as any other action does.
         default:
            break;
         case Modify:
            // Empty or unchanged entries stop here instead of opening the confirm screen
            if(!"".equals(this.query.phoneEdit.getText().toString().trim()) || !"".equals(this.query.emailEdit.getText().toString().trim())) {
               if(!"".equals(this.query.phoneEdit.getText().toString().trim()) || !savedEmail.equals(this.query.emailEdit.getText().toString().trim())) {
                  if(!savedPhone.equals(this.query.phoneEdit.getText().toString().trim()) || !"".equals(this.query.emailEdit.getText().toString().trim())) {
                     if(savedPhone.equals(this.query.phoneEdit.getText().toString().trim()) && savedEmail.equals(this.query.emailEdit.getText().toString().trim())) {
                        this.query.showConfirmDialog();
                        break clickSwitch;
                     }
                  } else {
                     this.query.showConfirmDialog();
                     break clickSwitch;
                  }
               } else {
                  this.query.showConfirmDialog();
                  break clickSwitch;
               }
            } else {
               this.query.showConfirmDialog();
               break clickSwitch;
            }
            break;
         }

         // A typed phone must be exactly 10 characters (message 115) and all digits (message 116).
         // For example, 123456789 fails the length check and 12345x7890 fails the digit check. An
         // empty phone takes the saved one unchecked.
         if(!"".equals(this.query.phoneEdit.getText().toString().trim())) {
            text = this.query.phoneEdit.getText().toString().trim();
            if(10 != text.length()) {
               this.query.showMessageById(115);
               break;
            }

            if(!UiHelper.isAllDigits(text)) {
               this.query.showMessageById(116);
               break;
            }
         } else {
            text = savedPhone;
         }

         // A typed email must pass isValidEmail, or message 1161 ends the click; an empty one
         // takes the saved email unchecked.
         if(!"".equals(this.query.emailEdit.getText().toString().trim())) {
            email = this.query.emailEdit.getText().toString().trim();
            if(!UiHelper.isValidEmail(email)) {
               this.query.showMessageById(1161);
               break;
            }
         } else {
            email = savedEmail;
         }

         intent = new Intent();
         intent.setClass(this.query, SSLOTPatOTPServicesConfirm.class);
         intent.putExtra("VC_OTP_SERVICE_ACTION", this.query.action);
         intent.putExtra("VC_OTP_SERVICE_PHONE", text);
         intent.putExtra("VC_OTP_SERVICE_EMAIL", email);
         this.query.startActivity(intent);
      }

   }
}
