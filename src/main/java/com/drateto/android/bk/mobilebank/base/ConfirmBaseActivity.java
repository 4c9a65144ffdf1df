/*
 * Base screen for confirming a transaction. On push-in it loads the subclass's parcel data, sets
 * up the nav bar, wires the confirm and cancel buttons and lists one label/value row per field of
 * the subclass's LabeledFields, with values read by reflection from the subclass's Parcelable.
 * Both buttons share one ConfirmClickListener: confirm calls onConfirm and cancel refreshes the
 * current tab. Objects posted to handler reach handleResponse through ConfirmHandler, which hides
 * progress first. Subclasses supply the titles, the field descriptor, the data and how each value
 * is drawn.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.common.ProgressScreen;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class ConfirmBaseActivity extends ProgressScreen {
    protected TextView titleText;
    protected ListView listView;
    protected LinearLayout reminderContainer;
    protected LinearLayout confirmContainer;

    protected TextView reminderTitle;
    protected TextView reminderMessage;

    protected Button navLeftButton;
    protected Button confirmButton;
    protected Button cancelButton;

    /**
     * Built at field initialisation, before any view exists, so buttons are wired to it only in
     * bindViews.
     */
    private ViewClickListener clickListener = new ConfirmClickListener(this, this);

    /**
     * Keeps a row's two text views so a recycled row skips the findViewById lookups.
     */
    private class ConfirmItemHolder {
        public TextView values;
        public TextView title;
    }

    private class ConfirmItemAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            View ret = convertView;
            ConfirmItemHolder holder = null;
            // A recycled row brings its holder as its tag, while a new row is inflated and tagged
            // here. The holder is null only when a recycled view had no tag, and that row is then
            // returned unfilled.
            if (ret != null) {
                holder = (ConfirmItemHolder)ret.getTag();
            } else {
                ret = getLayoutInflater().inflate(R.layout.payments_confirm_inner, null);
                holder = new ConfirmItemHolder();
                holder.title = (TextView)ret.findViewById(R.id.title);
                holder.values = (TextView)ret.findViewById(R.id.values);
                ret.setTag(holder);
            }

            if (holder != null) {
                ListWithTwoItem item = (ListWithTwoItem)data;
                holder.title.setText(item.title);
                // The colour is set on every bind, so each row starts from the same colour before
                // bindItem even if a recycled row's colour was changed.
                holder.values.setTextColor(getResources().getColor(R.color.bktcb_Blue));
                bindItem(item, holder.values);
            }

            return ret;
        }
    }

    /**
     * Hook that runs after the list is shown; it does nothing unless overridden.
     */
    protected void onSetupComplete() { }

    /**
     * Messages whose obj carries a response are handed to handleResponse; see ConfirmHandler.
     */
    protected Handler handler = new ConfirmHandler(this);

    private void initTopBar() {
        // The extras are written before setupNavBar is called. The "" + concatenation shows a null
        // title as the text "null" instead of throwing.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "" + getNavTitle());
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);

        navLeftButton = (Button)findViewById(R.id.phone_tab_navbar_left_button);

        // With the back button hidden, this screen is left through cancel or the key handler.
        navLeftButton.setVisibility(View.GONE);
    }

    /**
     * The content view must already be in place: every lookup is by id, and the listener and text
     * calls below throw if a view is missing.
     */
    private void bindViews() {
        this.titleText = ((TextView)findViewById(R.id.functionTitle));
        this.listView = ((ListView)findViewById(R.id.list));
        this.confirmButton = ((Button)findViewById(R.id.confirmButton));
        this.cancelButton = ((Button)findViewById(R.id.cancelButton));
        this.reminderContainer = ((LinearLayout)findViewById(R.id.reminder_container));
        this.confirmContainer = ((LinearLayout)findViewById(R.id.confirm_container));
        this.reminderTitle = ((TextView)findViewById(R.id.reminder_title));
        this.reminderMessage = ((TextView)findViewById(R.id.reminder_message));

        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        titleText.setText("" + getFunctionTitle());

        reminderContainer.setVisibility(View.GONE);
    }

    /**
     * Builds one row per descriptor name, in descriptor order. For example, names
     * {"amount","account"} give two rows titled labelAt(0) and labelAt(1), each valued with the
     * string that getStringFields mapped to that name, or null if the map has no entry for it.
     */
    private void showItems() {
        DataAdapter adapter = new DataAdapter(this, new ConfirmItemAdapter());
        ArrayList<Object> data = new ArrayList<Object>();

        Parcelable param = getParcelableData();
        HashMap<String, String> items = ReflectionUtils.getStringFields(param, getFieldDescriptor().names());

        for (int i = 0; i < getFieldDescriptor().names().length; i++) {
            ListWithTwoItem item = new ListWithTwoItem();
            item.title = getFieldDescriptor().labelAt(i);
            item.field = getFieldDescriptor().names()[i];
            item.values = items.get(getFieldDescriptor().names()[i]);
            data.add(item);
        }

        // If setData rejects the data, the error is only logged and the list still gets the
        // adapter.
        try {
            adapter.setData(data);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        listView.setAdapter(adapter);
        // Runs after setAdapter, because the height is measured from the adapter's rows.
        ViewUtils.setListViewHeightBasedOnChildren(listView);
    }

    public abstract String getNavTitle();

    protected abstract void bindItem(ListWithTwoItem item, TextView view);

    protected abstract void loadParcelData();

    protected abstract LabeledFields getFieldDescriptor();

    protected abstract Parcelable getParcelableData();

    /**
     * Called when confirm is tapped; does nothing unless overridden.
     */
    protected void onConfirm() {
    }

    /**
     * Called by ConfirmHandler with a non-null message object, after progress and the dialog are
     * dismissed.
     */
    protected abstract void handleResponse(Object resp);

    @Override
    public void onResponse(IData resp) {
    }

    public abstract String getFunctionTitle();

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // Order matters: the parcel's data is read first, views must exist before showItems binds to them,
        // and onSetupComplete runs last.
        loadParcelData();
        initTopBar();
        bindViews();
        showItems();
        onSetupComplete();
    }

    /**
     * Every key, back included, refreshes the current tab and is consumed, so the default key
     * handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        TabNavigator.refreshCurrentTab();
        return true;
    }
}
