/*
 * Base screen that shows the result of a fund transaction. onPushInStart inflates the layout and
 * sets a header with a fixed title, where the return-to-index button replaces the left button. It
 * then lets the subclass load its data, binds views and fills the list. populateList reads the
 * descriptor's fields, the result code and the host message from getResultData() by reflection. It
 * passes the code and message to UiHelper for the header texts and builds one title/value row per
 * descriptor name. The back key and the return button both call backToFundList.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class BaseResultActivity extends ChildActivity {

  private TextView resultTitleText;
  private TextView resultText;
  public ListView listView;

  /**
   * Runs before bindViews and populateList, so getResultData() has content when the list is built.
   */
  protected abstract void initData();

  protected abstract LabeledFields getFieldDescriptor();

  protected abstract Parcelable getResultData();

  public abstract String getResultTitle();

  /**
   * Called for each row after the value text is coloured blue, so a subclass can override the
   * colour or text.
   */
  protected abstract void bindItemValue(ListWithTwoItem item, TextView values);

  private void initHeader() {
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
    NavBarHelper.setupNavBar(this);
    NavBarHelper2.hideLeftButton(this);

    NavBarHelper2.setReturnIndexButton(this);

    // Needs setContentView to have run first, because the title view is looked up in the inflated
    // layout.
    TextView navTitle = (TextView) findViewById(R.id.transResultTitle);
    navTitle.setText(getResultTitle());
  }

  private void bindViews() {
    listView = (ListView) findViewById(R.id.list);
    resultTitleText = (TextView) findViewById(R.id.resultTitle);
    resultText = (TextView) findViewById(R.id.transResult);

    findViewById(R.id.returnIndexBtn).setOnClickListener(new ReturnClickListener(this, this));
  }

  @Override
  public void onPushInStart() {
    super.onPushInStart();

    setContentView(R.layout.payment_result_shower_layout);

    initHeader();
    initData();
    // bindViews must come before populateList, which writes to resultTitleText, resultText and
    // listView.
    bindViews();
    populateList();
  }

  /**
   * Reuses convertView through a ViewHolder tag. The null check skips binding for a recycled view
   * that carries no holder, which still returns that view.
   */
  private class ResultAdapter extends BaseViewProvider {

    @Override
    protected View createView(Context content, View convertView, Object item, int pos) {
      ViewHolder holder = null;

      if (convertView != null) {
        holder = (ViewHolder) convertView.getTag();
      } else {
        convertView = getLayoutInflater().inflate(R.layout.fund_payments_confirm_inner, null);
        holder = new ViewHolder();
        holder.titleView = (TextView) convertView.findViewById(R.id.title);
        holder.valuesView = (TextView) convertView.findViewById(R.id.values);
        convertView.setTag(holder);
      }

      if (holder != null) {
        ListWithTwoItem data = (ListWithTwoItem) item;
        holder.titleView.setText(data.title);
        holder.valuesView.setTextColor(getResources().getColor(R.color.bktcb_Blue));
        bindItemValue(data, holder.valuesView);
      }

      return convertView;
    }
  }

  private class ViewHolder {

    public TextView titleView;
    public TextView valuesView;
  }

  public void populateList() {
    DataAdapter adapter = new DataAdapter(this, new ResultAdapter());
    ArrayList<Object> data = new ArrayList<Object>();

    HashMap<String, String> params = ReflectionUtils.getStringFields(getResultData(), getFieldDescriptor().names());
    // These two fields are read by name outside the descriptor, and only feed the header texts.
    String code = ReflectionUtils.getStringField(getResultData(), "trnsRsltCode");
    String msg = ReflectionUtils.getStringField(getResultData(), "hostCodeMsg");
    int fieldLen = getFieldDescriptor().names().length;

    UiHelper.setFormattedDate(code, resultTitleText);
    UiHelper.setVisibleText(code, resultText, msg);

    // One row per descriptor name; for example, names {fundName, amount} give two rows whose
    // values come from params, or null when a name is missing.
    for (int i = 0; i < fieldLen; i++) {
      ListWithTwoItem item = new ListWithTwoItem();
      item.title = getFieldDescriptor().labelAt(i);
      item.field = getFieldDescriptor().names()[i];
      item.values = params.get(getFieldDescriptor().names()[i]);
      data.add(item);
    }

    // A type error is only logged, and the list still gets the adapter.
    try {
      adapter.setData(data);
    } catch (UnsupportedTypeException e) {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    listView.setAdapter(adapter);

    // Runs after setAdapter, so the rows exist when the helper sizes the list.
    ViewUtils.setListViewHeightWithPadding(listView, 50);
  }

  /**
   * Does not finish this activity; it refreshes the current tab and then starts FundList.
   */
  protected void backToFundList() {
    TabNavigator.refreshCurrentTab();
    startActivity(new Intent(this, FundList.class));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean eventConsumed = false;
    // A back key returns true, so the framework's default back handling is skipped.
    if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
      backToFundList();
      eventConsumed = true;
    } else {
      eventConsumed = super.onKeyDown(keyCode, event);
    }
    return eventConsumed;
  }
}
