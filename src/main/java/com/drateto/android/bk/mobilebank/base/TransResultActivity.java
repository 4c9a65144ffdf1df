/*
 * Base screen that shows a transaction result. On push-in it sets the result layout and builds a
 * nav bar whose left button is hidden in favour of a return button. It then lets the subclass
 * prepare in initContent and fills a result code line, a message line and one label/value row per
 * LabeledFields entry, all read by reflection from the subclass's Parcelable. The return button
 * and every key press refresh the current tab.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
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

import vc.android.security.component.diagnostics.Debuk;

public abstract class TransResultActivity extends ChildActivity {
    private ListView resultList;
    private TextView resultTitle;
    private TextView transResultView;

    private void initHeader() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);

        NavBarHelper2.hideLeftButton(this);
        NavBarHelper2.setReturnIndexButton(this);

        // The header title comes from the subclass's getResultTitle, separate from the fixed nav
        // bar text.
        TextView title = (TextView)findViewById(R.id.transResultTitle);
        title.setText(getResultTitle());

        findViewById(R.id.returnIndexBtn).setOnClickListener(new ReturnIndexClickListener(this, this));
    }

    private void initViews() {
        resultList = (ListView)findViewById(R.id.list);
        resultTitle = (TextView)findViewById(R.id.resultTitle);
        transResultView = (TextView)findViewById(R.id.transResult);
    }

    private class ResultItemHolder {
        public TextView values;
        public TextView title;
    }

    private class ResultItemAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            View ret = convertView;
            ResultItemHolder holder = null;
            // A recycled row brings its holder as its tag, while a new row is inflated and tagged,
            // so the holder is null only when a recycled view had no tag.
            if (ret != null) {
                holder = (ResultItemHolder)ret.getTag();
            } else {
                ret = getLayoutInflater().inflate(R.layout.payments_confirm_inner, null);
                holder = new ResultItemHolder();
                holder.title = (TextView)ret.findViewById(R.id.title);
                holder.values = (TextView)ret.findViewById(R.id.values);
                ret.setTag(holder);
            }

            if (holder != null) {
                ListWithTwoItem item = (ListWithTwoItem)data;
                holder.title.setText(item.title);
                holder.values.setTextColor(getResources().getColor(R.color.bktcb_Blue));

                bindItem(item, holder.values);
            }

            return ret;
        }
    }

    /**
     * Field names come from getFundsData and values from getResultData. Each name gives one row in
     * order, valued with getStringFields' entry for that name or null when there is none.
     */
    private void showResult() {
        DataAdapter adapter = new DataAdapter(this, new ResultItemAdapter());
        ArrayList<Object> data = new ArrayList<Object>();

        Parcelable param = getResultData();
        HashMap<String, String> items = ReflectionUtils.getStringFields(param, getFundsData().names());
        // The result code and message are read by these fixed field names on the Parcelable,
        // whatever field list the subclass supplies.
        String transRsltCode = ReflectionUtils.getStringField(param, "trnsRsltCode");
        String transRsltMsg = ReflectionUtils.getStringField(param, "hostCodeMsg");
        // The result code drives both views: it goes to setFormattedDate for resultTitle, and to
        // setVisibleText together with the message for transResultView.
        UiHelper.setFormattedDate(transRsltCode, resultTitle);
        UiHelper.setVisibleText(transRsltCode, transResultView, transRsltMsg);
        for (int i = 0; i < getFundsData().names().length; i++) {
            ListWithTwoItem item = new ListWithTwoItem();
            item.title = getFundsData().labelAt(i);
            item.field = getFundsData().names()[i];
            item.values = items.get(getFundsData().names()[i]);
            data.add(item);
        }

        try {
            adapter.setData(data);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        resultList.setAdapter(adapter);
        ViewUtils.setListViewHeightBasedOnChildren(resultList);
    }

    protected abstract LabeledFields getFundsData();

    protected abstract Parcelable getResultData();

    protected abstract void bindItem(ListWithTwoItem item, TextView view);

    /**
     * Runs before initViews, so the list and result view fields are still null while it executes.
     */
    protected abstract void initContent();

    public abstract String getResultTitle();

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout comes first so the lookups find their views, and initViews runs before
        // showResult because showResult writes to the fields that initViews sets.
        setContentView(R.layout.payment_result_shower_layout);
        initHeader();
        initContent();
        initViews();
        showResult();
    }

    /**
     * Every key, back included, refreshes the current tab and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        TabNavigator.refreshCurrentTab();
        return true;
    }
}
