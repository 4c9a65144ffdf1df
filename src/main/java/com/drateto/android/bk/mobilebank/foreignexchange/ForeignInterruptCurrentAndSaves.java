/*
 * Lists InterruptRecord rows, each with a rescind button, and hands a chosen record on to a detail
 * screen. onPushInStart shows a loading dialog and sends an F6000401 request through the session.
 * onResponse routes each reply to handler with a message code chosen by its type. openDetail
 * starts the next activity with a ForeignInterruptData parcel and, when AppConfig.getUpdateCheck()
 * is true, the selected auth type and OTP data. handleResponse returns whether a reply carried an
 * error.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F6000401;
import com.drateto.android.bk.object.F6000402;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class ForeignInterruptCurrentAndSaves
  extends PhoneTabScreen
  implements ResponseListener
{
  private ProgressDialog progressDialog;
  
  /**
   * The parcel goes under foreignInterruptData; when data is null the intent gets no extras at
   * all, neither the auth type nor otpData.
   */
  void openDetail(Class<?> javaClass, ForeignInterruptData data)
  {
    Intent intent = new Intent();
    intent.setClass(this, javaClass);
    Bundle bundle = new Bundle();
    if (data != null)
    {
      bundle.putParcelable("foreignInterruptData", data);
      if (AppConfig.getUpdateCheck())
      {
        bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", 
          getSelectedAuthType());
        bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
      }
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }
  
  /**
   * Returns true for a return code of -1, after hiding the loading dialog and showing the session
   * error dialog, or a confirm dialog with InterruptSavesRetryListener when showErrorDialog
   * returns false; any other code gives false with no UI change.
   */
  boolean handleResponse(Object object)
  {
    boolean result = true;
    IData data = (IData)object;
    if (data.getReturnCode() == -1)
    {
      hideLoadingDialog();
      if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
        DialogHelper.showConfirmDialog(this, "訊息通知", data
          .getReturnMsg(), new InterruptSavesRetryListener(this));
      }
    }
    else
    {
      result = false;
    }
    return result;
  }
  
  Handler handler = new InterruptSavesHandler(this);
  
  @Override
  public void onResponse(IData responseData)
  {
    // Checks run in order and the first match wins: FG000602 goes as 8888602, F1000105 as 8888105,
    // F6000401 as 0, F6000402 as 1, and any other type also as 0, the same code as F6000401.
    if ((responseData instanceof FG000602)) {
      handler.sendMessage(handler.obtainMessage(8888602, responseData));
    } else if ((responseData instanceof F1000105)) {
      handler.sendMessage(handler.obtainMessage(8888105, responseData));
    } else if ((responseData instanceof F6000401)) {
      handler.sendMessage(handler.obtainMessage(0, responseData));
    } else if ((responseData instanceof F6000402)) {
      handler.sendMessage(handler.obtainMessage(1, responseData));
    } else {
      handler.sendMessage(handler.obtainMessage(0, responseData));
    }
  }
  
  /**
   * Inflates a new row on every call; a null item gets the empty row layout with no text or button
   * listener set.
   */
  class InterruptAdapter
    extends BaseViewProvider
  {
    /**
     * The click listener below receives this adapter rather than the screen, and this field
     * reaches the screen from it.
     */
    final ForeignInterruptCurrentAndSaves outer = ForeignInterruptCurrentAndSaves.this;

    @Override
    protected View createView(Context context, View convertView, Object item, int position)
    {
      View rowview = getLayoutInflater().inflate(
        R.layout.foreign_interrupt_currs_and_saves_inner, null);
      
      ForeignInterruptCurrentAndSaves.InterruptRecord rc = 
        (ForeignInterruptCurrentAndSaves.InterruptRecord)item;
      if (item != null)
      {
        TextView account = (TextView)rowview
          .findViewById(R.id.account);
        TextView depositType = (TextView)rowview
          .findViewById(R.id.depositType);
        TextView convertType = 
          (TextView)rowview.findViewById(R.id.convertType);
        TextView beginRateDate = 
          (TextView)rowview.findViewById(R.id.beginRateDate);
        TextView dueRateDate = (TextView)rowview
          .findViewById(R.id.dueRateDate);
        TextView currencyType = (TextView)rowview
          .findViewById(R.id.currencyType);
        TextView bookVaules = (TextView)rowview
          .findViewById(R.id.bookVaules);
        
        // Only seven record fields are shown; branchName, interestAmount, maturityDate,
        // rescindFlag and remark are not displayed here.
        account.setText(AmountFormatter.formatAccountNo(rc.account));
        depositType.setText(rc.depositType);
        convertType.setText(rc.convertType);
        beginRateDate.setText(DateFormatter.formatDate(rc.beginRateDate));
        dueRateDate.setText(DateFormatter.formatDate(rc.dueRateDate));
        currencyType.setText(rc.currencyType);
        bookVaules.setText(AmountFormatter.formatAmount(rc.bookValue));
        
        Button rescindButton = 
          (Button)rowview.findViewById(R.id.rescindButton);
        
        // Each button gets its own listener bound to this row's record.
        rescindButton
          .setOnClickListener(new InterruptAccountClickListener(this, rc));
      }
      return rowview;
    }
  }
  
  /**
   * Plain holder for one row, read field by field by InterruptAdapter.
   */
  class InterruptRecord
  {
    String account;
    String branchName;
    String currencyType;
    String bookValue;
    String beginRateDate;
    String dueRateDate;
    String depositType;
    String convertType;
    String interestAmount;
    String maturityDate;
    String rescindFlag;
    String remark;
  }
  
  @Override
  protected void setupViews()
  {
    setContentView(R.layout.foreign_interrupt_currs_and_saves_title);
    activity = this;
    // Registers this screen in the inherited activity and connRequest fields.
    connRequest = this;
  }
  
  /**
   * Shows the loading dialog, only if one is not already visible.
   */
  public void showLoadingDialog()
  {
    if ((progressDialog == null) || (!progressDialog.isShowing())) {
      progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
    }
  }
  
  @Override
  public void onPushInStart()
  {
    super.onPushInStart();
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "綜定存中途解約");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外匯業務");
    NavBarHelper.setupNavBar(this);
    showLoadingDialog();
    // onResponse routes the F6000401 reply to handler as message 0.
    IData requestData = new F6000401();
    SessionInfo.getInstance().sendTelegram(this, requestData);
  }
  
  /**
   * Dismisses the loading dialog, if one exists.
   */
  public void hideLoadingDialog()
  {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
