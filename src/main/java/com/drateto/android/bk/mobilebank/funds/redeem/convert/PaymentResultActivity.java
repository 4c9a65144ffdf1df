/*
 * Abstract base for a transaction result screen. When it is pushed in, it sets the layout,
 * configures the nav bar and title, and lets the subclass prepare its content. It then binds the
 * views and fills a list from the subclass's result parcel. Subclasses supply the parcel, the
 * field names and labels to show, the title and how each value is bound into its row. Values are
 * read from the parcel by field name through ReflectionUtils. The back key and the return button
 * both lead to the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;

public abstract class PaymentResultActivity extends ChildActivity {

  private TextView resultTitleView;
  private TextView resultTextView;

  private ListView resultList;

  protected abstract Parcelable getResultParcel();

  protected abstract LabeledFields getResultInfo();

  protected abstract void initContent();

  protected abstract void bindItemValue(View itemView, ListWithTwoItem itemData, TextView valuesView);

  public abstract String getResultTitle();

  @Override
  public void onPushInStart() {
    super.onPushInStart();
    setContentView(R.layout.payment_result_shower_layout);
    initHeader();
    initContent();
    // populateResultList uses resultList, resultTitleView and resultTextView. Only bindViews
    // assigns them, so it must run first.
    bindViews();
    populateResultList();
  }

  private void initHeader() {
    // The header texts are put on this activity's own intent as nav bar extras before setupNavBar
    // is called with the activity. The left button is then hidden and a return-to-index button is
    // set.
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
    NavBarHelper.setupNavBar(this);
    NavBarHelper2.hideLeftButton(this);
    NavBarHelper2.setReturnIndexButton(this);
    final TextView title = (TextView) findViewById(R.id.transResultTitle);
    title.setText(getResultTitle());
  }

  private void bindViews() {
    resultList = (ListView) findViewById(R.id.list);
    resultTitleView = (TextView) findViewById(R.id.resultTitle);
    resultTextView = (TextView) findViewById(R.id.transResult);
    findViewById(R.id.returnIndexBtn).setOnClickListener(
        new ResultBackClickListener(this, this));
  }

  private void populateResultList() {
    final DataAdapter adapter = new DataAdapter(this, new ResultItemAdapter());
    List<ListWithTwoItem> displayData = new ArrayList<ListWithTwoItem>();
    // Maps each field name listed by getResultInfo to its string value in the result parcel. The
    // loop below looks values up with these same names as keys.
    HashMap<String,String> resultFields = ReflectionUtils.getStringFields(
    		getResultParcel(), getResultInfo().names());

    // trnsRsltCode and hostCodeMsg are read by fixed field names, apart from the names listed in
    // getResultInfo.
    final String trnsRsltCode = ReflectionUtils.getStringField(getResultParcel(), "trnsRsltCode");

    String hostCodeMsg = ReflectionUtils.getStringField(getResultParcel(), "hostCodeMsg");
    
    UiHelper.setFormattedDate(trnsRsltCode, resultTitleView);
    
    UiHelper.setVisibleText(trnsRsltCode, resultTextView, hostCodeMsg);
    
    // Builds one row per listed field, in label order. A row whose field is investType is kept
    // only when its value is "2", so investType "1" or a null value drops that row. Every other
    // field is always added, even when its value is null.
    for (int i = 0; i < getResultInfo().names().length; i++) {
      ListWithTwoItem row = new ListWithTwoItem();
      row.title = getResultInfo().labelAt(i);
      row.field = getResultInfo().names()[i];
      row.values = resultFields.get(getResultInfo().names()[i]);
      if ( row.field.equals("investType") ) {
        if ( "2".equals(row.values) ) {
          displayData.add(row);
        }
      } else {
        displayData.add(row);
      }
    }
    
    // If the adapter rejects the data, the error is only logged, and the list still receives the
    // adapter.
    try {
      adapter.setData(displayData);
    } catch (UnsupportedTypeException ex) {
      Debuk.WriteLine(
          VerifyConstants.verifyCode, ex.getMessage());
    }
    resultList.setAdapter(adapter);
    ViewUtils.setListViewHeightWithPadding(resultList, 40);
  }

  /**
   * Shared by the back key and the return button. It refreshes the current tab and then starts
   * FundList; this activity is not finished here.
   */
  protected void goBackToFundList() {
    // Jump to Bk fund list.
    TabNavigator.refreshCurrentTab();
    startActivity(new Intent(this, FundList.class));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed by returning true, so the superclass's back handling does not run. Other
    // keys go to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK
        || event.getAction() == KeyEvent.KEYCODE_BACK) {
      goBackToFundList();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Row view provider that reuses convertView through a ResultItemViewHolder stored as its tag.
   * The title is set here, the value view gets the blue color, and the subclass's bindItemValue
   * then fills the value.
   */
  private class ResultItemAdapter extends BaseViewProvider {
    @Override
    protected View createView(Context context, View convertView,
        Object itemData, int position) {
      ResultItemViewHolder itemHolder = null;
      if (convertView == null) {
        LayoutInflater inflater = getLayoutInflater();
        convertView = inflater.inflate(
            R.layout.fund_payments_confirm_inner, null);
        itemHolder = new ResultItemViewHolder();
        itemHolder.titleView = (TextView) convertView
            .findViewById(R.id.title);
        itemHolder.valuesView = (TextView)
            convertView.findViewById(R.id.values);
        convertView.setTag(itemHolder);
      } else {
        itemHolder = (ResultItemViewHolder) convertView.getTag();
      }

      // A recycled view without a tag yields a null holder, and that row is returned without being
      // bound.
      if (itemHolder != null) {
        ListWithTwoItem item = (ListWithTwoItem) itemData;
        itemHolder.titleView.setText(item.title);
        // The color is reset on every bind before bindItemValue runs. A subclass may recolor a row
        // without the change carrying over into recycled rows.
        itemHolder.valuesView.setTextColor(
            getResources().getColor(R.color.bktcb_Blue));
        bindItemValue(convertView, item, itemHolder.valuesView);
      }

      return convertView;
    }
  }

  private class ResultItemViewHolder {
    public TextView titleView;
    public TextView valuesView;
  }
}
