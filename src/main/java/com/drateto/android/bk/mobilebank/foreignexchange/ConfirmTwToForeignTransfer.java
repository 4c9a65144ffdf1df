/*
 * Shows a read-only confirmation page for a currency transfer, filled from the ForeignDepositData
 * and title passed in the launching intent. Its confirm and cancel buttons go to listener objects
 * that are built with this screen. When the deal rate parses to the same number as the cost rate,
 * a two-button warning dialog is shown over the page. Each push-in starts a new Timer that runs a
 * countdown task every second, and each push-out cancels it and restores countdown to 61.
 * startTransferResult, reached through its static bridge, opens the result screen with the
 * receipt.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.Timer;

public class ConfirmTwToForeignTransfer extends PhoneNavScreen {
   /**
    * Starts at 61. Both push-out methods restore it to 61, and the countdown handler and task are
    * both constructed with this screen.
    */
   int countdown;
   int elapsed;
   Handler timerHandler;
   TextView reciprocalView;
   /**
    * Recreated on every push-in, because a cancelled java.util.Timer cannot schedule new tasks.
    */
   Timer timer;
   Dialog warningDialog;

   public ConfirmTwToForeignTransfer() {
      this.countdown = 61;
      this.elapsed = 0;
      this.timerHandler = new TransferCountdownHandler(this);
   }

   /**
    * Package-level static bridge, so other classes in this package can reach the private
    * startTransferResult.
    */
   static void startTransferResultStatic(ConfirmTwToForeignTransfer transfer, Class clzz, String foreignTransTitle, TwTransferReceipt resultData) {
      transfer.startTransferResult(clzz, foreignTransTitle, resultData);
   }

   private void startTransferResult(Class clzz, String foreignTransTitle, TwTransferReceipt resultData) {
      Intent intent = new Intent();
      intent.setClass(this, clzz);
      // With a null receipt the target screen is still started, just without any extras.
      if (resultData != null) {
         Bundle bundle = new Bundle();
         bundle.putString("foreignTransTitle", foreignTransTitle);
         bundle.putParcelable("resultOfForeignTransData", resultData);
         intent.putExtras(bundle);
      }

      // Uses the same AppConfig.getUpdateCheck() gate as the startOtpTimer call in onPushInStart,
      // so cancelling matches the condition that started the OTP timer.
      if (AppConfig.getUpdateCheck()) {
         this.cancelOtpTimer();
      }

      this.startActivity(intent);
   }

   @Override
   protected void setupViews() {
      this.setContentView(R.layout.bktcb_tw_to_foreign_transfer_confrim);
      this.activity = this;
   }

   @Override
   public void onPushInStart() {
      super.onPushInStart();
      this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳確認");
      this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外匯業務");
      NavBarHelper.setupNavBar(this);
      ((Button)this.findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);
      // Requires the intent extras to carry a ForeignDepositData under twToForeignData. Its fields
      // feed every label below and the warning text.
      ForeignDepositData transferData = (ForeignDepositData)this.getIntent().getExtras().getParcelable("twToForeignData");
      String transTitle = this.getIntent().getExtras().getString("foreignTransTitle");
      ((TextView)this.findViewById(R.id.confirmTransTitle)).setText(transTitle);
      TextView fromAccountView = (TextView)this.findViewById(R.id.confirmTwToForeignFromAccount);
      TextView toAccountView = (TextView)this.findViewById(R.id.confirmTwToForeignToAccount);
      TextView exchangeRateView = (TextView)this.findViewById(R.id.confirmTwToForeignExchangeRate);
      TextView fromCurrencyView = (TextView)this.findViewById(R.id.confirmTwToForeignFromCurrency);
      TextView toCurrencyView = (TextView)this.findViewById(R.id.confirmTwToForeignToCurrency);
      TextView propertyTitleView = (TextView)this.findViewById(R.id.confirmTwToForeignPropertyTitle);
      TextView propertyDescribeView = (TextView)this.findViewById(R.id.confirmTwToForeignPropertyDescribe);
      TextView notesView = (TextView)this.findViewById(R.id.confirmTwToForeignNotes);
      fromAccountView.setText(AmountFormatter.formatDateOrEmpty(transferData.trnsfrOutAccnt));
      toAccountView.setText(AmountFormatter.formatDateOrEmpty(transferData.trnsfrInAccnt));
      exchangeRateView.setText(transferData.shownRate);
      fromCurrencyView.setText(transferData.trnsfrOutAmount + "  " + AmountFormatter.formatAmountIfNumeric(transferData.trnsfrOutCurr));
      toCurrencyView.setText(transferData.trnsfrInAmount + "  " + AmountFormatter.formatAmountIfNumeric(transferData.trnsfrInCurr));
      propertyTitleView.setText("" + this.getIntent().getExtras().getString("property"));
      propertyDescribeView.setText(transferData.subTypeName);
      notesView.setText(transferData.remark);
      Button confirmButton = (Button)this.findViewById(R.id.confirmButton);
      this.reciprocalView = (TextView)this.findViewById(R.id.twToForeignReciprocal);
      Button cancelButton = (Button)this.findViewById(R.id.cancelButton);
      confirmButton.setOnClickListener(new TransferConfirmClickListener2(this, confirmButton, transTitle, notesView));
      cancelButton.setOnClickListener(new TwTransferConfirmClickListener(this));
      this.warningDialog = DialogHelper.createTwoButtonDialog(this, "警語視窗",
            "目前外匯市場匯價波動劇烈\n，成交匯率非依本行牌告匯率加減碼，本筆改以成本匯率承作。\n本筆掛牌匯率 : "
            + transferData.rate + "\n本筆成交匯率 : " + transferData.trnsfrRate
            + "\n若要承作請按確定鈕。", new TransferDialogDismissListener(this), new TransferDialogExitListener(this));
      // The warning is only shown when the deal rate equals the cost rate
      if (Double.parseDouble(transferData.trnsfrRate) == Double.parseDouble(transferData.trnsfrCostRate)) {
         this.warningDialog.show();
      }

      this.timer = new Timer();
      TransferCountdownTask countdownTask = new TransferCountdownTask(this);
      // Zero delay and a 1000 ms period: the first tick runs at once, then once per second at a
      // fixed rate.
      this.timer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
      if (AppConfig.getUpdateCheck()) {
         this.startOtpTimer();
      }
   }

   @Override
   public void onPushOutEnd() {
      super.onPushOutEnd();
      // The null check covers a push-out with no timer yet. cancel then purge stops the task and
      // clears it from the timer's queue, and resetting to 61 makes the next visit start from the
      // same value.
      if (this.timer != null) {
         this.timer.cancel();
         this.timer.purge();
         this.countdown = 61;
      }

   }

   @Override
   public void onPushOutStart() {
      // Same teardown as onPushOutEnd. A second Timer.cancel has no further effect, so running
      // both methods is harmless.
      super.onPushOutStart();
      if (this.timer != null) {
         this.timer.cancel();
         this.timer.purge();
         this.countdown = 61;
      }

   }
}
