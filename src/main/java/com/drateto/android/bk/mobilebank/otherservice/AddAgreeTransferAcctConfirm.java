/*
 * Confirmation screen for adding an agreed transfer-in account. onCreate shows the bank, account
 * and nickname taken from the intent extras, and one ConfirmClickListener serves both buttons.
 * showResult packs the reply into a list and opens AddAgreeTransferAcctResult, while the back key
 * returns to OtherServiceInfo. When AppConfig.getUpdateCheck() is true, an OTP timer runs from
 * filling the fields until the result is shown.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.TabNavigator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;

import java.util.ArrayList;

public class AddAgreeTransferAcctConfirm extends PhoneNavScreen
{
  Button confirmButton = null;
  private Button cancelButton = null;
  private String transferBank = "";
  String transferBankId = "";
  String transferAcc = "";
  String nickName = "";
  String transferCurrency = "";
  private TextView bankText = null;
  private TextView accountText = null;
  private TextView nickNameText = null;
  private View.OnClickListener clickListener = new ConfirmClickListener(this);

  // Shows the result screen for the given response
  static void deliverResult(AddAgreeTransferAcctConfirm confirm, IData data) {
      confirm.showResult(data);
  }

//申請約定轉入帳號結果
  void showResult(IData data){     
      Intent intent = new Intent();
      intent.setClass(this, AddAgreeTransferAcctResult.class);
      
      Bundle bundle = new Bundle();
      bundle.putString("TransferBank", this.transferBank);
      
      ArrayList<String> currentList = new ArrayList<String>();

      currentList.add(data.get("trnsRsltCode"));
      currentList.add(data.get("trnsNo"));
      currentList.add(data.get("trnsDateTime"));
      currentList.add(data.get("trnsRsltCodeMsg"));
      currentList.add(data.get("bankNo"));
      currentList.add(data.get("accountNo"));
      currentList.add(data.get("accountNickName"));
    
      bundle.putStringArrayList("TransferResult", currentList);
      intent.putExtras(bundle);
      // Stops the OTP timer started in fillFields, under the same flag, before leaving this
      // screen.
      if(AppConfig.getUpdateCheck())cancelOtpTimer();
      startActivity(intent);
  }
  
  private void fillFields() {
	transferBank = getIntent().getExtras().getString("TransferBank");
	transferBankId = getIntent().getExtras().getString("TransferBankID");
    transferAcc = getIntent().getExtras().getString("TransferAcc");
    nickName = getIntent().getExtras().getString("NickName");
    transferCurrency = getIntent().getExtras().getString("TransferCurrency");
    // Joins id and name with a dash, so "006" and "X" become "006-X".
    bankText.setText(String.format("%s-%s",transferBankId,transferBank));
    accountText.setText(transferAcc);
    nickNameText.setText(nickName);
    if(AppConfig.getUpdateCheck())startOtpTimer();
  }
  
  /**
   * Asks TabNavigator to finish activities other than the one whose simple class name is
   * OtherServiceInfo.
   */
  final void returnToServiceInfo()
  {
    TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
  }

  private void bindListeners()
  {
    confirmButton.setOnClickListener(this.clickListener);
    cancelButton.setOnClickListener(this.clickListener);
  }

  private void bindViews()
  {
    this.confirmButton = ((Button)findViewById(R.id.add_gree_confirm_confirm_button));
    this.cancelButton = ((Button)findViewById(R.id.add_gree_confirm_cancel_button));
    this.bankText = ((TextView)findViewById(R.id.add_gree_confirm_bank));
    this.accountText = ((TextView)findViewById(R.id.add_gree_confirm_account));
    this.nickNameText = ((TextView)findViewById(R.id.add_gree_confirm_nick_name));
  }

  @Override
  protected void setupViews() {
    setContentView(R.layout.add_agree_transfer_acct_confirm);
    activity = this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
    NavBarHelper.setupNavBar(this);
    // Views must be bound first: bindListeners and fillFields use the button and text fields,
    // which stay null until bindViews runs.
    bindViews();
    bindListeners();
    fillFields();
    
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent evt)
  {
    boolean result = true;
    switch (keyCode)
    {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it and sends the user to the
    // service menu instead of taking the default back step.
    case 4:
      returnToServiceInfo();
      break;
    default:
      result = super.onKeyDown(keyCode, evt);
    }
    return result;
  }
}
