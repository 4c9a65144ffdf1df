/*
 * Lists the user's foreign-currency deposit accounts page by page in a ListView. onPushInStart
 * builds the view, binds the items list to a DataAdapter backed by DepositAdapter, and calls
 * loadNextPage, which sends an F2000201 request and sets loading. onResponse passes each reply to
 * handler. handleResult turns an F2000201 into DepositItem rows and keeps a null entry at the end
 * of items while more rows remain. DepositAdapter renders that null entry as a progress row and,
 * when no request is in flight, sends handler an empty message so another page can be asked for.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2000201;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ForeignExchangeDeposit
  extends ChildActivity
  implements ResponseListener
{
  /**
   * Holds DepositItem entries followed, while more pages exist, by one trailing null that stands
   * for the load-more row.
   */
  ArrayList items;
  private DataAdapter adapter;
  private ListView listView;
  private ProgressDialog progressDialog;
  /**
   * Page to request next. loadNextPage skips 1, so requests go out for pages 0, 2, 3, 4 and so on;
   * handleResult reads the value after that increment.
   */
  private int pageNumber = 0;
  private int pageSize = 10;
  /**
   * True from the moment a request is sent until a reply leaves more pages to fetch, so the
   * load-more row triggers at most one request at a time.
   */
  private boolean loading = false;
  private Handler handler = new ForeignExchangeDepositHandler(this);
  
  /**
   * Appends one page from message.obj, which must be an F2000201, and decides whether the
   * load-more row stays. It also refreshes the time label from the session date-time and closes
   * the progress dialog.
   */
  void handleResult(Message message)
  {
    TextView timeView = (TextView)findViewById(R.id.time);
    timeView.setText(DateFormatter.formatDateTime(SessionInfo.getInstance().getDateTime()));
    
    F2000201 obj = (F2000201)message.obj;
    // drop the trailing "load more" placeholder before appending the new page
    if (items.size() != 0) {
      // Assumes the last element is the placeholder added by the previous call.
      items.remove(items.size() - 1);
    }
    // Each parallel array in obj must hold at least detailCount entries; row i copies index i of
    // every array.
    int len = obj.detailCount;
    for (int i = 0; i < len; i++)
    {
      DepositItem item = new DepositItem();
      item.setAcctNo(obj.acctNo[i]);
      item.setOpenBranchId(obj.openBranchId[i]);
      item.setOpenBranchName(obj.openBranchName[i]);
      item.setAcctType(obj.acctType[i]);
      item.setAcctTypeName(obj.acctTypeName[i]);
      item.setCurrCode(obj.currCode[i]);
      item.setCurrency(obj.currency[i]);
      item.setCurrName(obj.currName[i]);
      item.setBalance(obj.balance[i]);
      item.setLastTrnsDate(obj.lastTrnsDate[i]);
      items.add(item);
    }
    // The placeholder is added provisionally and removed below when no rows lie beyond this page.
    items.add(null);
    if (obj.totalRowCount != null) {
      // With pageSize 10, pageNumber is 2 after the first reply, so a total of 10 or fewer ends
      // paging; after the next reply the limit is 20. Example: totalRowCount 25 keeps the
      // placeholder after pages 0 and 2 and drops it after page 3, when the limit is 30.
      if (Integer.parseInt(obj.totalRowCount) <= (pageNumber - 1) * pageSize) {
        items.remove(items.size() - 1);
      } else {
        // Only here is loading cleared, which lets the placeholder row request the next page.
        loading = false;
      }
    } else {
      // A missing total is treated as the last page.
      items.remove(items.size() - 1);
    }
    adapter.notifyDataSetChanged();
    dismissProgress();
    // pageNumber is 2 only after the first reply, so this dialog appears only when the first page
    // came back empty.
    if ((len == 0) && (pageNumber == 2)) {
      DialogHelper.showConfirmDialog(this, getString(R.string.result_of_search_title), 
        getString(R.string.result_of_search_null), 
        new DepositExitDialogListener(this));
    }
  }
  
  /**
   * The parcel under key and the fromSynthesis flag are attached only when data is non-null;
   * otherwise the intent carries no extras.
   */
  final void openDetail(Class<?> javaClass, DepositSearchData data, String key, boolean fromSynthesis)
  {
    Intent intent = new Intent();
    intent.setClass(this, javaClass);
    Bundle bundle = new Bundle();
    if (data != null)
    {
      bundle.putParcelable(key, data);
      bundle.putBoolean("fromSynthesis", fromSynthesis);
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }
  
  /**
   * Returns true for a return code of -1, after closing the progress dialog and showing the
   * session's error dialog, or a confirm dialog with DepositRetryDialogListener when
   * showErrorDialog returns false. Any other code gives false with no UI change.
   */
  boolean handleError(Object object)
  {
    boolean error = true;
    IData data = (IData)object;
    if (data.getReturnCode() == -1)
    {
      dismissProgress();
      if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
        DialogHelper.showConfirmDialog(this, "訊息通知", data
          .getReturnMsg(), new DepositRetryDialogListener(this));
      }
    }
    else
    {
      error = false;
    }
    return error;
  }
  
  final void loadNextPage()
  {
    SessionInfo connectionInfo = SessionInfo.getInstance();
    F2000201 request = new F2000201();
    request.pageSize = ("" + pageSize);
    request.pageNumber = ("" + pageNumber);
    
    // the first request uses page 0, the next one continues with page 2
    pageNumber += 1;
    // Worked: page 0 is sent, then pageNumber goes to 1 and on to 2; a later call sends 2 and
    // leaves 3.
    if (pageNumber == 1) {
      pageNumber += 1;
    }
    request.sortColName = "";
    request.sortDirection = "ASC";
    connectionInfo.sendTelegram(this, request);
    loading = true;
  }
  
  @Override
  public void onResponse(IData responseData)
  {
    // Hands the reply to handler as a what-0 message with the reply as obj, so it is processed
    // when handler runs the message rather than inside this callback.
    handler.sendMessage(handler.obtainMessage(0, responseData));
  }
  
  public void showProgress()
  {
    // A new dialog is created only when none exists or the last one is no longer showing, so
    // repeated calls do not stack dialogs.
    if ((progressDialog == null) || (!progressDialog.isShowing())) {
      progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
    }
  }
  
  public void dismissProgress()
  {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
  
  @Override
  public void onPushInStart()
  {
    super.onPushInStart();
    setContentView(R.layout.bktcb_foreign_exchange_title);
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外匯存款查詢");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "外匯業務");
    NavBarHelper.setupNavBar(this);
    showProgress();
    // A fresh list on each push-in; handleResult appends to this same instance and then calls
    // notifyDataSetChanged.
    items = new ArrayList();
    adapter = new DataAdapter(this, new DepositAdapter());
    listView = ((ListView)findViewById(R.id.bktcb_index_listView));
    listView.setBackgroundColor(Color.WHITE);
    listView.setCacheColorHint(Color.WHITE);
    listView.setOnItemClickListener(new DepositItemClickListener(this));
    try
    {
      adapter.setData(items);
    }
    catch (UnsupportedTypeException e)
    {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    listView.setAdapter(adapter);
    // Resets paging so each push-in starts again from page 0.
    pageNumber = 0;
    loadNextPage();
  }
  
  class DepositItem
  {
    String acctNo;
    String openBranchId;
    String openBranchName;
    String acctType;
    String acctTypeName;
    String currCode;
    String currency;
    String currName;
    String balance;
    String lastTrnsDate;
    
    private DepositItem() {}
    
    private String getAcctNo()
    {
      return acctNo;
    }
    
    private void setAcctNo(String acctNo)
    {
      this.acctNo = acctNo;
    }
    
    private String getOpenBranchName()
    {
      return openBranchName;
    }
    
    private void setOpenBranchId(String openBranchId)
    {
      this.openBranchId = openBranchId;
    }
    
    private String getAcctTypeName()
    {
      return acctTypeName;
    }
    
    private void setOpenBranchName(String openBranchName)
    {
      this.openBranchName = openBranchName;
    }
    
    private String getCurrency()
    {
      return currency;
    }
    
    private void setAcctType(String acctType)
    {
      this.acctType = acctType;
    }
    
    private String getBalance()
    {
      return balance;
    }
    
    private void setAcctTypeName(String acctTypeName)
    {
      this.acctTypeName = acctTypeName;
    }
    
    private String getLastTrnsDate()
    {
      return lastTrnsDate;
    }
    
    private void setCurrCode(String currCode)
    {
      this.currCode = currCode;
    }
    
    private void setCurrency(String currency)
    {
      this.currency = currency;
    }
    
    private void setCurrName(String currName)
    {
      this.currName = currName;
    }
    
    private void setBalance(String balance)
    {
      this.balance = balance;
    }
    
    private void setLastTrnsDate(String lastTrnsDate)
    {
      this.lastTrnsDate = lastTrnsDate;
    }
  }
  
  /**
   * Builds a new view for every row: a non-null item becomes an account row, and the null
   * placeholder becomes a progress row that, when loading is false, sets it and sends handler an
   * empty message.
   */
  private class DepositAdapter
    extends BaseViewProvider
  {
    @Override
    protected View createView(Context context, View convertView, Object item, int position)
    {
      View view = null;
      DepositItem depositItem = (DepositItem)item;
      if (item != null)
      {
        view = ForeignExchangeDeposit.this.getLayoutInflater().inflate(
          R.layout.bktcb_foreign_exchange_inner, null);
        
        TextView depositBank = (TextView)view
          .findViewById(R.id.foreignExchangeDepositBank);
        
        TextView depositAccountType = (TextView)view
          .findViewById(R.id.foreignExchangeDepositAccountType);
        
        TextView depositTransDate = (TextView)view
          .findViewById(R.id.foreignExchangeDepositTransDate);
        
        TextView depositCurrencyType = (TextView)view
          .findViewById(R.id.foreignExchangeDepositCurrencyType);
        
        TextView depositAccount = (TextView)view
          .findViewById(R.id.foreignExchangeDepositAccount);
        
        TextView depositBalance = (TextView)view
          .findViewById(R.id.foreignExchangeDepositBalance);
        // For account types XFS and XF the branch name is left blank; every other type shows
        // openBranchName.
        if ((depositItem.acctType.equals("XFS")) || (depositItem.acctType.equals("XF")))
        {
          depositBank.setText("");
        }
        else
        {
          depositBank.setText(depositItem.getOpenBranchName());
        }
        depositAccountType.setText(depositItem.getAcctTypeName());
        
        depositTransDate.setText(DateFormatter.formatDate(depositItem.getLastTrnsDate()));
        
        depositCurrencyType.setText(depositItem.getCurrency());
        
        depositAccount.setText(AmountFormatter.formatAccountNo(depositItem.getAcctNo()));
        
        depositBalance.setText(AmountFormatter.formatBalance(depositItem.getBalance()));
      }
      else
      {
        view = ForeignExchangeDeposit.this.getLayoutInflater().inflate(
          R.layout.progress_bar, null);
        
        view.setBackgroundColor(ForeignExchangeDeposit.this.getResources().getColor(R.color.bktcb_Second_theme));
        if (!loading) {
          // loading is set before sending, so further createView calls for this row send nothing
          // more.
          loading = true;
          handler.sendMessage(handler.obtainMessage());
        }
      }
      return view;
    }
  }
}
