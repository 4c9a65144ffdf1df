/*
 * Shows six foreign-exchange menu entries and opens the screen for the one chosen. performAction
 * receives a StarterHolder.ForeignExchangeType, records it in the SslotpState singleton and starts
 * the matching activity; every function but deposit inquiry first needs canOpenFunction, and
 * otherwise a notice dialog appears instead. onResume sets the transaction type to Exchange each
 * time the screen returns, and onDestroy resets the foreign type to Null.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Menu of foreign-exchange functions. Every function except deposit inquiry opens only if
 * canOpenFunction allows it.
 */
public class ForeignExchangeFunctionList
  extends AbstractSslOtpController
{
  /**
   * Constants follow the order of the labels added in onPushInStart, so a list position maps to
   * its function by ordinal.
   */
  public static enum FunctionItem
  {
    ForeignDeposit,  TwToForeignTransfer,  ForeignToTwTransfer,  ForeignDepositTransfer,  SynthesisCurrentAcct,  InterruptCurrentAndSaves;
    
    public static FunctionItem fromIndex(int i)
    {
      // The index must be 0 to 5; anything else throws ArrayIndexOutOfBoundsException.
      return values()[i];
    }
  }
  
  /**
   * Starts target with an explicit intent that carries no extras.
   */
  void openFunction(Class<?> target)
  {
    Intent it = new Intent();
    it.setClass(this, target);
    startActivity(it);
  }
  
  /**
   * Both conditions must hold: the isOtpServiceApplied check on the session and the foreign-transfer
   * setting from UiHelper.
   */
  final boolean canOpenFunction()
  {
    // Short-circuits, so UiHelper is not consulted when the OTP check fails.
    return (isOtpServiceApplied()) && (UiHelper.isForeignTransferEnabled(this));
  }
  
  private boolean isOtpServiceApplied()
  {
    // True only when getRetryCount() returns exactly 2 and isOtpRequired() is true; the tests
    // against 0 and 1 cannot change the result once the count equals 2. Example: a count of 1
    // gives false even when OTP is required.
    return (SessionInfo.getInstance().getRetryCount() != 0) && 
      (SessionInfo.getInstance().isOtpRequired()) && 
      (SessionInfo.getInstance().getRetryCount() != 1) && 
      (SessionInfo.getInstance().getRetryCount() == 2);
  }
  
  @Override
  protected void performAction(Object bean)
  {
    // A bean of any other type is ignored.
    if ((bean instanceof StarterHolder.ForeignExchangeType))
    {
      StarterHolder.ForeignExchangeType starter = (StarterHolder.ForeignExchangeType)bean;
      
      if (starter == StarterHolder.ForeignExchangeType.ForeignExchangeDeposit)
      {
        // Each allowed branch records its type before starting the activity; a denied branch
        // leaves the stored type unchanged.
        SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.ForeignExchangeDeposit);
        
        // Deposit inquiry is the only function that opens without the canOpenFunction
        // check.
        startActivity(new Intent(this, ForeignExchangeDeposit.class));
      }
      else if (starter == StarterHolder.ForeignExchangeType.TwToForeignTransfer)
      {
        if (canOpenFunction())
        {
          SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.TwToForeignTransfer);
          
          openFunction(TwToForeignTransfer.class);
        }
        else
        {
          // Every denied function shows this same notice.
          DialogHelper.showDefaultMessageDialog(this, "提示訊息", 
            getString(R.string.no_nonset_apply_aacct));
        }
      }
      else if (starter == StarterHolder.ForeignExchangeType.ForeignToTwTransfer)
      {
        if (canOpenFunction())
        {
          SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.ForeignToTwTransfer);
          
          openFunction(ForeignToTwTransfer.class);
        }
        else
        {
          DialogHelper.showDefaultMessageDialog(this, "提示訊息", 
            getString(R.string.no_nonset_apply_aacct));
        }
      }
      else if (starter == StarterHolder.ForeignExchangeType.ForeignDepositTransfer)
      {
        if (canOpenFunction())
        {
          SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.ForeignDepositTransfer);
          

          openFunction(ForeignDepositTransfer.class);
        }
        else
        {
          DialogHelper.showDefaultMessageDialog(this, "提示訊息", 
            getString(R.string.no_nonset_apply_aacct));
        }
      }
      else if (starter == StarterHolder.ForeignExchangeType.SynthesisCurrentAcct)
      {
        if (canOpenFunction())
        {
          SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.SynthesisCurrentAcct);
          

          openFunction(SynthesisCurrentAcct.class);
        }
        else
        {
          DialogHelper.showDefaultMessageDialog(this, "提示訊息", 
            getString(R.string.no_nonset_apply_aacct));
        }
      }
      else if (starter == StarterHolder.ForeignExchangeType.ForeignInterruptCurrentAndSaves)
      {
        if (canOpenFunction())
        {
          SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.ForeignInterruptCurrentAndSaves);
          
          openFunction(ForeignInterruptCurrentAndSaves.class);
        }
        else
        {
          DialogHelper.showDefaultMessageDialog(this, "提示訊息", 
            getString(R.string.no_nonset_apply_aacct));
        }
      }
    }
  }
  
  @Override
  protected void setupViews()
  {
    setContentView(R.layout.bktcb_deposit_function_list);
    // Stores this screen in the inherited activity field.
    activity = this;
  }
  
  @Override
  public void onPushInStart()
  {
    super.onPushInStart();
    // The label order must match FunctionItem, which fromIndex relies on.
    ArrayList<String> data = new ArrayList();
    data.add("外匯存款查詢");
    data.add("台幣轉外幣");
    data.add("外幣轉台幣");
    data.add("外匯存款轉帳");
    data.add("綜活存轉綜定存");
    data.add("綜定存中途解約");
    

    ListView listView = (ListView)findViewById(R.id.bktcb_index_listView);
    
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外匯業務");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "存款總覽");
    NavBarHelper.setupNavBar(this);
    DataAdapter adapter = new DataAdapter(this, 
      new BankMenuListener(this, listView));
    
    listView.setCacheColorHint(Color.WHITE);
    try
    {
      adapter.setData(data);
    }
    catch (UnsupportedTypeException e)
    {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    listView.setAdapter(adapter);
    listView.setClickable(true);
    // Runs only after the adapter and its six labels are in place.
    UiHelper.measureListHeight(listView);
    listView.setOnItemClickListener(new FunctionListItemClickListener(this));
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Clears the foreign type so it does not outlive this menu.
    SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.Null);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs on every return to the foreground, so the transaction type is reset to Exchange each
    // time.
    SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Exchange);
  }
}
