/*
 * Shows a credit card's bill entries as a paged list. onPushInStart takes the card number and
 * stage from the "CardTerm" extra, shows the number through the masking helpers, binds a
 * DataAdapter over items using BillRowProvider and asks for the first page. requestBillPage sends
 * an F8000201 telegram, and replies come back through onResponse to the handler. A null entry in
 * items is drawn as a progress row, and drawing it posts a next-page request to the handler. The
 * loading flag keeps that to one post per pending request.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F8000201;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 顯示信用卡明細
 */
public class CTCardBillList extends ChildActivity implements ResponseListener {
  /**
   * Full card number as received, sent with each page request; only the displayed text goes
   * through the masking helpers.
   */
  private String           creditCardNo;
  private String           stage;

  int                   pageNumber;
  int                   pageSize = 10;
  /**
   * Set true whenever a page is asked for, so the progress row does not post another request while
   * loading is still true.
   */
  boolean               loading  = false;

  /**
   * Backing list given to the adapter; an entry that is null is drawn as the progress row, any
   * other entry must be a BillRecord.
   */
  ArrayList             items;
  DataAdapter adapter;

  private ProgressDialog progressDialog;
  /**
   * Gets both kinds of message with what 0: replies carry the IData as obj, while next-page
   * requests from the progress row carry no obj.
   */
  private Handler        handler = new CTCardBillListHandler(this);

  /**
   * Returns true for return code -1, after closing the loading dialog and showing an error. If
   * SessionInfo does not show its own error dialog, a confirm dialog with
   * CTCardBillListRetryListener appears instead. Any other code returns false and does nothing.
   */
  boolean handleError(Object obj) {
    boolean result = true;

    IData message = (IData) obj;

    if (message.getReturnCode() == -1) {
      dismissLoading();

      if (!SessionInfo.getInstance().showErrorDialog(this,
          message.getReturnMsg(), message.getErrCode())) {
        DialogHelper.showConfirmDialog(this, "訊息通知",
            message.getReturnMsg(),
            new CTCardBillListRetryListener(this));
      }
    } else {
      result = false;
    }

    return result;
  }

  /**
   * 顯示讀取中的對話盒
   */
  private void showLoading() {
    // A new dialog is created only when none exists or the previous one is no longer showing, so
    // repeated calls do not stack dialogs.
    if (progressDialog == null || !progressDialog.isShowing()) {
      progressDialog = DialogHelper.createProgressDialog(this,
          "讀取資料中....", false);
      progressDialog.setCancelable(false);
    }
  }

  /**
   * 結束讀取
   */
  final void dismissLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  final void requestBillPage() {
    loading = true;

    F8000201 data = new F8000201();
    SessionInfo info = SessionInfo.getInstance();
    data.set("creditCardNo", creditCardNo);
    data.set("stage", stage);
    data.set("pageSize", "" + pageSize);
    data.set("pageNumber", "" + pageNumber);
    pageNumber++;

    // Trace: onPushInStart starts at 0, so the first request sends 0. pageNumber becomes 1 and
    // this bump leaves it at 2, so later requests send 2, 3, 4 and so on, and page 1 is never
    // requested.
    if (pageNumber == 1) {
      pageNumber++;
    }

    // Entries come sorted by expendDate in descending order.
    data.set("sortColName", "expendDate");
    data.set("sortDirection", "DESC");

    info.sendTelegram(this, data);
  }

  /**
   * 顯示資料內容
   */
  @Override  
  public void onResponse(IData data) {
    // Only queues the reply as a what-0 message; this method does no processing itself.
    handler.sendMessage(handler.obtainMessage(0, data));
  }

  /**
   * 主要傳入資料
   */
  @Override
  public void onPushInStart() {
    super.onPushInStart();
    setContentView(R.layout.ctcard_detail_title);

    ArrayList<String> getData = getIntent().getExtras().getStringArrayList(
        "CardTerm");
    // Set the digits for 信用卡卡號
    TextView cardType = (TextView) findViewById(R.id.cardType);
    cardType.setText(getIntent().getExtras().getString("cardType"));
    TextView comboNumber = (TextView) findViewById(R.id.comboNumber);
    // The displayed text goes through BankUtils.maskAllButLast with 6 and then
    // AmountFormatter.groupWithDashes, while creditCardNo below keeps the raw value.
    comboNumber.setText(AmountFormatter.groupWithDashes(BankUtils.maskAllButLast(getData.get(0), 6)));
    creditCardNo = getData.get(0);
    stage = getData.get(1);

    // 顯示讀取中的UI
    showLoading();

    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "帳單明細");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "信用卡總覽");
    NavBarHelper.setupNavBar(this);

    Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
    backButton.setOnClickListener(new CTCardBillListCloseListener(this));

    items = new ArrayList();

    ListView list = (ListView) findViewById(R.id.bktcb_index_listView);
    adapter = new DataAdapter(this, new BillRowProvider());
    list.setBackgroundColor(Color.WHITE);
    list.setCacheColorHint(Color.WHITE);
    
    try {
      adapter.setData(items);
    } catch (UnsupportedTypeException e) {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    
    list.setAdapter(adapter);

    // Paging restarts at 0 each time the screen is pushed in, just before the first request.
    pageNumber = 0;
    requestBillPage();
  }

  /**
   * 帳單資料結構
   */
  class BillRecord {
    String consumeDate;
    String majorOrSub;
    String convertDate;
    String foreignCurrency;
    String consumeDescription;
    String domainCurrency;

    /**
     * The getters are private, but BillRowProvider can still call them because both classes are
     * nested in CTCardBillList.
     */
    private String getConsumeDate() {
      return consumeDate;
    }

    final void setConsumeDate(String consumeDate) {
      this.consumeDate = consumeDate;
    }

    private String getMajorOrSub() {
      return majorOrSub;
    }

    final void setMajorOrSub(String majorOrSub) {
      this.majorOrSub = majorOrSub;
    }

    private String getConvertDate() {
      return convertDate;
    }

    final void setConvertDate(String convertDate) {
      this.convertDate = convertDate;
    }

    private String getForeignCurrency() {
      return foreignCurrency;
    }

    final void setForeignCurrency(String foreignCurrency) {
      this.foreignCurrency = foreignCurrency;
    }

    private String getConsumeDescription() {
      return consumeDescription;
    }

    final void setConsumeDescription(String consumeDescription) {
      this.consumeDescription = consumeDescription;
    }

    private String getDomainCurrency() {
      return domainCurrency;
    }

    final void setDomainCurrency(String domainCurrency) {
      this.domainCurrency = domainCurrency;
    }
  }

  /**
   * Inflates a new view for every row and never reuses convertView.
   */
  private class BillRowProvider extends BaseViewProvider {
    @Override
    protected View createView(Context context, View convertView, Object obj,
        int position) {

      if (obj != null) {
        BillRecord data = (BillRecord) obj;

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View currentView = inflater.inflate(R.layout.ctcard_detail_content,
            null);

        TextView consumeDate = (TextView) currentView.findViewById(R.id.consumeDate);
        TextView majorOrSub = (TextView) currentView.findViewById(R.id.majorOrSub);
        TextView convertDate = (TextView) currentView.findViewById(R.id.convertDate);
        TextView foreignCurrency = (TextView) currentView.findViewById(R.id.foreignCurrency);
        TextView consumeDescribtion = (TextView) currentView.findViewById(R.id.consumeDescribtion);
        TextView domainCurrency = (TextView) currentView.findViewById(R.id.domainCurrency);

        consumeDate.setText(data.getConsumeDate());
        majorOrSub.setText(data.getMajorOrSub());
        convertDate.setText(data.getConvertDate());
        foreignCurrency.setText(data.getForeignCurrency());
        consumeDescribtion.setText(data.getConsumeDescription());
        domainCurrency.setText(data.getDomainCurrency());

        return currentView;
      } else {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

        // A null entry is drawn as a progress row instead of bill data.
        View currentView = inflater.inflate(R.layout.progress_bar, null);

        // Reaching the progress row requests the next page once
        if (!loading) {
          handler.sendMessage(handler.obtainMessage());
          // Setting loading right after posting keeps repeated redraws of the same progress row
          // from posting more requests until loading is false again.
          loading = true;
        }

        return currentView;
      }
    }
  }
}
