/*
 * Base screen for confirming a fund purchase before it is sent. On push-in it loads the subclass's
 * parcel data, sets up the nav bar, binds views, builds a list of label/value rows and, when
 * update checking is on, starts the OTP timer. The rows pair the field descriptor's labels with
 * string fields read from getRequestData() by reflection. Confirm submits buildConfirmRequest()
 * with a ResultHandler that passes the reply to handleResponse and a FundListCallback that opens
 * FundList. Back and cancel both go through onBack.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.common.ProgressScreen;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class BaseConfirmActivity extends ProgressScreen {

  private Button confirmButton;

  protected TextView timeText;
  protected ListView listView;

  /**
   * Created once when the activity is constructed and filled by setupList; ReportAdapter is an
   * inner class, so it needs this instance.
   */
  private DataAdapter adapter = new DataAdapter(this, new ReportAdapter());

  /**
   * Never reassigned in this class, so setupList keeps "(new)" reminders and drops "(old)" ones.
   */
  private boolean isNewVersion = true;

  public abstract String getNavTitle();

  public abstract String getCurrentTime();

  protected abstract IData buildConfirmRequest();

  protected abstract LabeledFields getFieldDescriptor();

  protected abstract Parcelable getRequestData();

  /**
   * Called once per row by ReportAdapter; the subclass writes the formatted value into values and
   * can use position.
   */
  protected abstract void bindItemValue(ListWithTwoItem item, TextView values, int position);

  /**
   * Runs first in onPushInStart, so the other abstract getters can read the loaded data.
   */
  protected abstract void loadParcelData();

  protected abstract void handleResponse(Object response);

  /**
   * The title and back label are written into this activity's own intent before
   * NavBarHelper.setupNavBar runs, because the helper reads them from there.
   */
  private void initIntent() {
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getNavTitle());
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
    NavBarHelper.setupNavBar(this);
  }

  private void bindViews() {
    timeText = (TextView) findViewById(R.id.time);
    listView = (ListView) findViewById(R.id.list);
    listView.setCacheColorHint(Color.WHITE);
    listView.setClickable(false);

    confirmButton = (Button) findViewById(R.id.confirm);
    confirmButton.setText("確定申購");
    confirmButton.setOnClickListener(clickListener);

    findViewById(R.id.cancel).setOnClickListener(clickListener);
    findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
    // String concatenation turns a null from getCurrentTime() into the text null instead of
    // passing null to setText.
    timeText.setText(""+getCurrentTime());
  }

  /**
   * Field initializers run at construction, before onPushInStart, so bindViews always registers a
   * non-null listener.
   */
  private ViewClickListener clickListener = new ConfirmClickListener(this, this);

  private void setupList() {
    final String[] REMINDER = getResources().getStringArray(R.array.funds_purchase_confirm_reminder);
    ArrayList<String> restrictedReminder = new ArrayList<String>();

    // Entries tagged "(old)" or "(new)" are shown only for the matching version
    for (int x = 0; x < REMINDER.length; x++) {
      // replace removes every occurrence of the tag, not only the prefix; for example "(new) Keep
      // receipt" becomes "Keep receipt" while "(old) Call branch" is dropped.
      if (REMINDER[x].startsWith("(old)")) {
        if (!isNewVersion) restrictedReminder.add(REMINDER[x].replace("(old)", "").trim());
      } else if (REMINDER[x].startsWith("(new)")) {
        if (isNewVersion) restrictedReminder.add(REMINDER[x].replace("(new)", "").trim());
      } else {
        restrictedReminder.add(REMINDER[x].trim());
      }
    }

    // The footer is added before setAdapter, the order that ListView on older Android versions
    // requires for footers.
    View reminderView = ViewUtils.createReminderFootView(this, restrictedReminder.toArray(new String[restrictedReminder.size()]));
    listView.addFooterView(reminderView);

    ArrayList<Object> data = new ArrayList<Object>();

    // Maps each descriptor name to its string value in the request object, so the loop below
    // yields one row per name, in descriptor order.
    HashMap<String, String> params = ReflectionUtils.getStringFields(getRequestData(), getFieldDescriptor().names());
    int fieldLen = getFieldDescriptor().names().length;

    for (int i = 0; i < fieldLen; i++) {
      ListWithTwoItem item = new ListWithTwoItem();
      item.title = getFieldDescriptor().labelAt(i);
      item.field = getFieldDescriptor().names()[i];
      // A name that is missing from params gives a row whose value is null; bindItemValue receives
      // it as is.
      item.values = params.get(getFieldDescriptor().names()[i]);
      data.add(item);
    }

    // An UnsupportedTypeException is only logged, and the adapter is still attached below.
    try {
      adapter.setData(data);
    } catch (UnsupportedTypeException e) {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    listView.setAdapter(adapter);
    // Runs after setAdapter, so the list already holds its rows and the footer when the helper
    // sizes it.
    ViewUtils.setListViewHeightWithFooter(listView, reminderView);
  }

  /**
   * Left empty because replies to the confirm request arrive through handler and ResultHandler.
   */
  @Override
  public void onResponse(IData data) {
  }

  /**
   * Inflates a new row on each call and ignores convertView. Row colours alternate by position: 0
   * and 2 get the theme colour, and 1 and 3 get white.
   */
  protected class ReportAdapter extends BaseViewProvider {

    @Override
    protected View createView(Context content, View convertView, Object item, final int pos) {
      ListWithTwoItem data = (ListWithTwoItem) item;

      View listItem = getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner, null);

      TextView title = (TextView) listItem.findViewById(R.id.title);
      TextView values = (TextView) listItem.findViewById(R.id.values);

      title.setText(data.title);
      bindItemValue(data, values, pos);

      View detailBtn = listItem.findViewById(R.id.detail_button);
      detailBtn.setVisibility(View.GONE);

      if ((pos % 2) == 0) {
        listItem.setBackgroundColor(getResources().getColor(R.color.bktcb_Acct_theme));
      } else {
        listItem.setBackgroundColor(getResources().getColor(R.color.bktcb_White));
      }

      return listItem;
    }
  }
  
  protected void onConfirm() {
    // When update checking is on, validateInput() must pass, or nothing is sent.
    if (AppConfig.getUpdateCheck() && !validateInput()) {
      return;
    }
    // Sets the static context that ConnectionTask reads before the request is submitted.
    ConnectionTask.appContext = this;
    submitWithCallback(confirmButton, buildConfirmRequest(), handler, confirmCallback);
  }
  
  /**
   * With update checking on, this only cancels the OTP timer. Otherwise it refreshes the current
   * tab and opens FundList.
   */
  protected void onBack() {
    if (AppConfig.getUpdateCheck()) {
      cancelOtpTimer();
    } else {
      TabNavigator.refreshCurrentTab();
      startActivity(new Intent(this, FundList.class));
    }
  }
  
  protected Handler handler = new ResultHandler(this);

  private DataLoader.Callback confirmCallback = new FundListCallback(this);
  
  protected void refreshData() {
    if (AppConfig.getUpdateCheck()) {
      startOtpTimer();
    }
  }

  @Override
  public void onPushInStart() {
    super.onPushInStart();
    
    loadParcelData();
    initIntent();
    bindViews();
    setupList();
    // Must come last, because the steps above need the parcel data, the views and the list in
    // place.
    refreshData();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean eventConsumed = false;
    // A back key returns true, so the default back handling does not also run.
    if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
      onBack();
      eventConsumed = true;
    } else {
      eventConsumed = super.onKeyDown(keyCode, event);
    }
    return eventConsumed;
  }
}
