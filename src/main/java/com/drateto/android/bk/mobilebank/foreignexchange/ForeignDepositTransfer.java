/*
 * Drives a currency transfer form. Push-in shows a progress dialog and sends an F5000101 inquiry,
 * and every reply returns through onResponse, which routes it by type to one of two handlers. The
 * package-visible fields hold the form's state: accounts, currencies, amounts, indexes, rate and
 * codes. These fields are reachable from the listener and handler objects built here, each of
 * which receives this screen. showItemPicker and showCurrencySwitcherDialog build the account and
 * currency pickers, and updateCurrencyDisplay fits the amount inputs to the chosen side's
 * currency. startActivityWithData opens the next screen with a ForeignToForeignData, while
 * handleResponse reports failed replies and makes the confirm button pressable again.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.F5000102;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.CommonDialog;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ForeignDepositTransfer extends PhoneTabScreen implements ResponseListener {
   private ProgressDialog progressDialog;
   String fromAccount;
   String toAccount;
   String fromAmount;
   String toAmount;
   String note;
   Button confirmButton;
   String[] currencyCodes;
   String currency;
   int transferType;
   int selectedIndex;
   String remark;
   int fromIndex;
   int toIndex;
   String fromCurrency;
   String toCurrency;
   boolean fromEnabled;
   boolean toEnabled;
   boolean confirmed;
   int rateIndex;
   int typeIndex;
   String rate;
   String amount;
   /** Set by the F5000101 reply and the form's pickers; read when the quote and the record are built. */
   String businessType;
   String trnsToken;
   String[] trnsfrInId;
   /**
    * These four start as empty strings, unlike fromAccount, note and the other String fields
    * declared without an initializer, which start null.
    */
   String outSelection = "";
   String inSelection = "";
   String fixOutCode = "";
   String fixInCode = "";
   boolean accountPicked;
   boolean currencyPicked;
   boolean useAccountName;
   int accountIndex;
   int accountIndexCopy;
   int typeIndexCopy;
   String[] bankCodes;
   String bankCode;
   String transCode;
   String payeeName;
   String payeeBankCode;
   String payeeBranchCode;
   /**
    * resultHandler takes every reply except F5000102, which goes to inquiryHandler. The two
    * currency callbacks are handed to the switchers in the currency dialog.
    */
   Handler resultHandler;
   private Handler inquiryHandler;
   private Handler fromCurrencyCallback;
   private Handler toCurrencyCallback;

   public ForeignDepositTransfer() {
      // Defaults are set here, so all four handlers exist before push-in sends the first request.
      this.transferType = 0;
      this.selectedIndex = 0;
      this.remark = "";
      this.fromIndex = 0;
      this.toIndex = 0;
      this.fromCurrency = "";
      this.toCurrency = "";
      this.fromEnabled = false;
      this.toEnabled = false;
      this.confirmed = false;
      this.rateIndex = 0;
      this.typeIndex = 0;
      this.rate = "";
      this.amount = "";
      this.resultHandler = new ForeignDepositHost(this);
      this.inquiryHandler = new ConfirmResponseHandler(this);
      this.fromCurrencyCallback = new OutIndexHandler(this);
      this.toCurrencyCallback = new InIndexHandler(this);
   }

   final void updateCurrencyDisplay(RadioButton fromRadioButton, RadioButton toRadioButton, TextView textView, TextView decimalPointLabel, EditText integerInput, EditText decimalInput) {
      // Exactly one checked radio button decides which currency the label shows. If both are
      // checked nothing changes; if neither is checked, the label is cleared and the inputs keep
      // their visibility.
      if (fromRadioButton.isChecked() && !toRadioButton.isChecked()) {
         textView.setText(this.fromCurrency);
         // JPY, compared ignoring case, takes whole amounts only, so the decimal point and decimal
         // field are hidden. For example, fromCurrency "jpy" with only the from button checked
         // shows "jpy" and just the integer field.
         if (this.fromCurrency.equalsIgnoreCase("JPY")) {
            decimalPointLabel.setVisibility(View.GONE);
            decimalInput.setVisibility(View.GONE);
            integerInput.setVisibility(View.VISIBLE);
         } else {
            decimalPointLabel.setVisibility(View.VISIBLE);
            decimalInput.setVisibility(View.VISIBLE);
            integerInput.setVisibility(View.VISIBLE);
         }
      } else if (!fromRadioButton.isChecked() && toRadioButton.isChecked()) {
         textView.setText(this.toCurrency);
         if (this.toCurrency.equalsIgnoreCase("JPY")) {
            decimalPointLabel.setVisibility(View.GONE);
            decimalInput.setVisibility(View.GONE);
            integerInput.setVisibility(View.VISIBLE);
         } else {
            decimalPointLabel.setVisibility(View.VISIBLE);
            decimalInput.setVisibility(View.VISIBLE);
            integerInput.setVisibility(View.VISIBLE);
         }
      } else if (!fromRadioButton.isChecked() && !toRadioButton.isChecked()) {
         textView.setText("");
      }

   }

   static void startActivityWithDataStatic(ForeignDepositTransfer activity, Class clzz, ForeignToForeignData foreignToForeignResult) {
      activity.startActivityWithData(clzz, foreignToForeignResult);
   }

   private void startActivityWithData(Class clzz, ForeignToForeignData foreignToForeignResult) {
      Intent intent = new Intent();
      intent.setClass(this, clzz);
      Bundle bundle = new Bundle();
      // With a null result no extras are attached at all, not even the auth type or OTP data.
      if (foreignToForeignResult != null) {
         bundle.putParcelable("foreignToForeignData", foreignToForeignResult);
         // Auth type and OTP data are added only when AppConfig.getUpdateCheck() is on, both as
         // Serializable extras.
         if (AppConfig.getUpdateCheck()) {
            bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", this.getSelectedAuthType());
            bundle.putSerializable("VC_TRANSFER_OTP_DATA", this.otpData);
         }

         intent.putExtras(bundle);
      }

      this.startActivity(intent);
   }

   final void showItemPicker(String title, int transferType, String[] accountNos, String[] nickNames, String[] bindingSeqNos, String[] bankIDs, TextView width, String[] bankNames, RadioButton fromRadioButton, RadioButton toRadioButton, TextView fromAccountTextView, TextView toAccountTextView, EditText integerInput, TextView decimalPointLabel, EditText decimalInput, RadioButton inputMethodRadioButton, EditText inputMethodInteger, String[] decimals) {
      // The view passed as width is made unclickable while the picker is open. The cancel listener
      // added below also receives it.
      width.setClickable(false);
      fromAccountTextView.setText("");
      DataAdapter adapter = new DataAdapter(this, new BaseAccountAuthActivity.AccountListAdapter());
      String[] newTitle;
      int i;
      // Titles depend on the type. Type 0 formats each account number; type 1 pairs a masked
      // nickname with the account and also builds FormData rows for the adapter; any other type
      // shows accountNos as given.
      switch(transferType) {
      case 0:
         newTitle = new String[accountNos.length];

         for(i = 0; i < newTitle.length; ++i) {
            newTitle[i] = AmountFormatter.formatDateOrEmpty(accountNos[i]);
         }
         break;
      case 1:
         newTitle = new String[nickNames.length];
         ArrayList accountVector = new ArrayList();

         FormData data;
         // nickNames drives the loop, so accountNos, bindingSeqNos and bankIDs must each have at
         // least as many entries.
         for(i = 0; i < nickNames.length; ++i) {
            newTitle[i] = BankUtils.maskFirstChar(nickNames[i]) + "\n" + AmountFormatter.formatDateOrEmpty(accountNos[i]);
            data = new FormData();
            data.primary = "006";
            data.secondary = "範例信託公司";
            String trimValue = nickNames[i].trim();
            // A blank nickname, such as "  " trimmed to "", falls back to the trimmed bank ID, or
            // to "" when that is null.
            if (trimValue != null && !"".equals(trimValue)) {
               data.tertiary = BankUtils.maskFirstChar(trimValue).trim();
            } else {
               data.tertiary = bankIDs[i] == null ? "" : bankIDs[i].trim();
            }

            data.quaternary = accountNos[i];
            // The binding sequence number is stored in note, alongside the account number in
            // quaternary.
            data.note = bindingSeqNos[i];
            accountVector.add(data);
         }

         try {
            adapter.setData(accountVector);
         } catch (Exception exception) {
            Debuk.WriteLine(VerifyConstants.verifyCode, exception.getMessage());
         }
         break;
      default:
         newTitle = accountNos;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // Type 1 lists the FormData rows through the adapter with TypeSelectListener. Other types
      // list plain titles with AccountSelectListener.
      if (1 == transferType) {
         builder.setCancelable(true).setAdapter(adapter, new TypeSelectListener(this, transferType, fromRadioButton, toRadioButton, fromAccountTextView, toAccountTextView, integerInput, decimalPointLabel, decimalInput, width, accountNos, bindingSeqNos));
      } else {
         builder.setCancelable(true).setItems(newTitle, new AccountSelectListener(this, decimalInput, integerInput, accountNos, transferType, fromRadioButton, toRadioButton, fromAccountTextView, toAccountTextView, decimalPointLabel, width, inputMethodRadioButton, inputMethodInteger, decimals));
      }

      Dialog dialog = builder.create();
      // Cancelling the picker runs CancelResetListener, which gets the to-account label and the
      // view made unclickable above.
      dialog.setOnCancelListener(new CancelResetListener(this, toAccountTextView, width));
      BankUtils.addDialogTitle(dialog, title, this);
   }

   final void showCurrencySwitcherDialog(String[] fromData, String[] toData, TextView fromCurrencyType, RadioButton fromRadioButton, RadioButton toRadioButton, TextView fromAmountLabel, TextView fromDecimalPointLabel, TextView fromCurrencyTypeTextView, EditText toRadioButto, EditText fromRadioButto, TextView toCurrencyType) {
      // Made unclickable while the dialog is open. TransferCancelListener, set below, receives the
      // same view.
      fromCurrencyType.setClickable(false);
      // The layout is inflated with the application context, while the adapters and the dialog are
      // built with this screen.
      LayoutInflater inflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View switcherContent = inflater.inflate(R.layout.bktcb_switcher_currency_choser, null);
      Switcher fromSwitcher = (Switcher)switcherContent.findViewById(R.id.bktcbFromCurrencyType);
      Switcher toSwitcher = (Switcher)switcherContent.findViewById(R.id.bktcbToCurrencyType);
      ArrayAdapter fromCurrencyTypeAdapter = new ArrayAdapter<>(this, R.layout.areapicker_switcher_view, fromData);
      ArrayAdapter toCurrencyTypeAdapter = new ArrayAdapter<>(this, R.layout.areapicker_switcher_view, toData);
      // Each Switcher reports through its own handler field, so the from side and the to side are
      // handled separately.
      fromSwitcher.setCallback(this.fromCurrencyCallback);
      toSwitcher.setCallback(this.toCurrencyCallback);
      fromSwitcher.setAdapter(fromCurrencyTypeAdapter);
      toSwitcher.setAdapter(toCurrencyTypeAdapter);
      CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
      builder.setCancelable(true).setContentView(switcherContent);
      // Confirm hands both switchers, their data arrays and the form's views to
      // ConfirmSelectionListener.
      builder.setPositiveButton(this.getString(R.string.confrim), new ConfirmSelectionListener(this, fromCurrencyType, fromAmountLabel, fromDecimalPointLabel, fromSwitcher, fromData, toSwitcher, toData, fromRadioButton, toRadioButton, fromCurrencyTypeTextView, toCurrencyType, fromRadioButto, toRadioButto));
      builder.setNegativeButton(this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // Uses cancel() rather than dismiss(), so the Cancel button also reaches the
            // OnCancelListener set below, the same as a back press.
            dialog.cancel();
         }
      });
      Dialog dialog = builder.create();
      dialog.setOnCancelListener(new TransferCancelListener(this, fromCurrencyType));
      dialog.show();
   }

   static boolean handleResponseStatic(ForeignDepositTransfer activity, Object receivedData) {
      return activity.handleResponse(receivedData);
   }

   private boolean handleResponse(Object obj) {
      // True means failure, and only return code -1 counts as an error.
      boolean isError = true;
      IData response = (IData)obj;
      if (response.getReturnCode() == -1) {
         this.dismissProgress();
         // Re-enables the confirm button so the user can try again after the error. The null check
         // covers replies that arrive before the button is assigned.
         if (this.confirmButton != null) {
            this.confirmButton.setClickable(true);
            this.confirmButton.setEnabled(true);
         }

         if (!SessionInfo.getInstance().showErrorDialog(this, response.getReturnMsg(), response.getErrCode())) {
            DialogHelper.showConfirmDialog(this, "訊息通知", response.getReturnMsg(), new DismissRetryListener(this));
         }
      } else {
         isError = false;
      }

      return isError;
   }

   final void showProgress() {
      if (this.progressDialog == null || !this.progressDialog.isShowing()) {
         this.progressDialog = DialogHelper.createProgressDialog(this, "", false);
      }

   }

   final void dismissProgress() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

   }

   @Override
   public void onResponse(IData receivedData) {
      // Replies map to message codes in this order: FG000602 to 8888602 and F1000105 to 8888105 on
      // resultHandler; F5000101 and any unlisted type to 0 on resultHandler; F5000102 to 0 on
      // inquiryHandler.
      if (receivedData instanceof FG000602) {
         this.resultHandler.sendMessage(this.resultHandler.obtainMessage(8888602, receivedData));
      } else if (receivedData instanceof F1000105) {
         this.resultHandler.sendMessage(this.resultHandler.obtainMessage(8888105, receivedData));
      } else if (receivedData instanceof F5000101) {
         this.resultHandler.sendMessage(this.resultHandler.obtainMessage(0, receivedData));
      } else if (receivedData instanceof F5000102) {
         this.inquiryHandler.sendMessage(this.inquiryHandler.obtainMessage(0, receivedData));
      } else {
         this.resultHandler.sendMessage(this.resultHandler.obtainMessage(0, receivedData));
      }

   }

   @Override
   protected void setupViews() {
      this.setContentView(R.layout.bktcb_foreign_deposit_transfer);
      // Stores this screen in the inherited activity and connRequest fields.
      this.activity = this;
      this.connRequest = this;
   }

   @Override
   public void onPushInStart() {
      super.onPushInStart();
      this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外匯存款轉帳");
      this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外匯業務");
      NavBarHelper.setupNavBar(this);
      // The progress dialog stays up until a reply is handled, and handleResponse dismisses it on
      // errors.
      this.showProgress();
      F5000101 inquiry = new F5000101();
      // The inquiry is sent with type "1", and its reply reaches resultHandler as message 0.
      inquiry.type = "1";
      SessionInfo.getInstance().sendTelegram(this, inquiry);
   }
}
