/*
 * Base activity for a payment confirmation screen. A subclass supplies the saved payment object,
 * its field spec and the per-row value formatting, and this class lays out a read-only list of
 * label/value rows with confirm and cancel buttons. Confirm sends the saved object through
 * ActivityDataLoader; ConfirmerHandler receives the reply, hides progress and calls submitData.
 * Cancel and the BACK key both call TabNavigator.refreshCurrentTab rather than finishing the
 * activity.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import com.drateto.android.bk.tcb.ui.UiHelper;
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
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.ActivityDataLoader;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;

public abstract class PaymentConfirmer extends LoadingActivity {
    protected Button backButton;
    protected Button cancelButton;
    /**
     * Built at construction, passing this activity as both the confirmer and the Context; the same
     * instance is set on both buttons.
     */
    private ViewClickListener clickListener = new ConfirmerClickListener(this, this);
    protected Button confirmButton;
    protected LinearLayout confirmContainer;
    protected ListView listView;
    protected Handler messageHandler = new ConfirmerHandler(this);
    protected LinearLayout reminderContainer;
    protected TextView reminderMessage;
    protected TextView reminderTitle;
    protected TextView titleView;

    /**
     * Caches the two TextViews of an inflated row in the row's tag, so recycled rows skip
     * findViewById.
     */
    private class ItemHolder {
        public TextView titleView;
        public TextView valuesView;

        private ItemHolder() {
        }
    }

    private class ItemAdapter extends BaseViewProvider {
        private ItemAdapter() {
        }

        @Override
        protected View createView(Context context, View convertView, Object data, int index) {
            View result;
            ItemHolder holder = null;
            // A recycled row reuses its tag, while a new row is inflated from
            // payments_confirm_inner and given a fresh holder.
            if (convertView != null) {
                result = convertView;
                holder = (ItemHolder) convertView.getTag();
            } else {
                result = PaymentConfirmer.this.getLayoutInflater().inflate(R.layout.payments_confirm_inner, null);
                holder = new ItemHolder();
                holder.titleView = (TextView) result.findViewById(R.id.title);
                holder.valuesView = (TextView) result.findViewById(R.id.values);
                result.setTag(holder);
            }
            // A recycled view with no holder in its tag is returned without its text being set.
            if (holder != null) {
                ListWithTwoItem item = (ListWithTwoItem) data;
                holder.titleView.setText(item.title);
                // The value colour is set before renderItem, so a subclass can change it for a
                // row.
                holder.valuesView.setTextColor(PaymentConfirmer.this.getResources().getColor(R.color.bktcb_Blue));
                PaymentConfirmer.this.renderItem(item, holder.valuesView);
            }
            return result;
        }
    }

    /**
     * The returned object is both the list source, read by the spec's field names, and the request
     * body sent on confirm.
     */
    protected abstract Parcelable getSaveState();

    protected abstract void loadData();

    public abstract String getPaymentName();

    protected abstract LabeledFields getFormSpec();

    public abstract String getScreenTitle();

    /**
     * Called once per row after the value colour is set; the subclass writes the displayed value
     * text.
     */
    protected abstract void renderItem(ListWithTwoItem listWithTwoItem, TextView textView);

    protected abstract void submitData(Object obj);

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.payments_confirmer_layout);
        // Runs right after the layout is set and before populateList, which reads getSaveState and
        // so depends on the data loaded here.
        loadData();
        setupNavigation();
        this.titleView = (TextView) findViewById(R.id.functionTitle);
        this.listView = (ListView) findViewById(R.id.list);
        this.confirmButton = (Button) findViewById(R.id.confirmButton);
        this.cancelButton = (Button) findViewById(R.id.cancelButton);
        this.reminderContainer = (LinearLayout) findViewById(R.id.reminder_container);
        this.confirmContainer = (LinearLayout) findViewById(R.id.confirm_container);
        this.reminderTitle = (TextView) findViewById(R.id.reminder_title);
        this.reminderMessage = (TextView) findViewById(R.id.reminder_message);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.cancelButton.setOnClickListener(this.clickListener);
        // String.valueOf turns a null name into the text "null" instead of throwing; the builder
        // adds nothing else.
        this.titleView.setText(new StringBuilder(String.valueOf(getPaymentName())).toString());
        // The reminder block starts hidden. onViewReady runs last and is the subclass hook for
        // changing this or other views.
        this.reminderContainer.setVisibility(View.GONE);
        populateList();
        onViewReady();
    }

    protected void onViewReady() {
    }

    private void setupNavigation() {
        // The nav bar texts are written into the intent extras before NavBarHelper.setupNavBar
        // runs, and that call receives only the activity.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, new StringBuilder(String.valueOf(getScreenTitle())).toString());
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);
        this.backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        // The nav bar back button is hidden, so the screen is left through cancel or the BACK key
        // instead.
        this.backButton.setVisibility(View.GONE);
    }

    private void populateList() {
        DataAdapter dataAdapter = new DataAdapter(this, new ItemAdapter());
        List<ListWithTwoItem> itemList = new ArrayList();
        // Maps field names to string values read from the saved state; a name absent from the map
        // gives its row a null value.
        HashMap<String, String> names = ReflectionUtils.getStringFields(getSaveState(), getFormSpec().names());
        // Builds one row per spec name, in spec order. For names ["a","b"] with labels ["A","B"],
        // the rows are (A, value of a) and (B, value of b).
        for (int i = 0; i < getFormSpec().names().length; i++) {
            ListWithTwoItem item = new ListWithTwoItem();
            item.title = getFormSpec().labelAt(i);
            item.field = getFormSpec().names()[i];
            item.values = names.get(getFormSpec().names()[i]);
            itemList.add(item);
        }
        try {
            dataAdapter.setData(itemList);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        this.listView.setAdapter(dataAdapter);
        // Runs after setAdapter, once the rows are in place.
        UiHelper.measureListHeight(this.listView);
    }

    /**
     * Sends the saved payment; the reply reaches submitData through messageHandler.
     */
    protected void onConfirmClicked() {
        ActivityDataLoader.initialize(this, this.confirmButton);
        // getSaveState must return an object that also implements IData, or this cast throws
        // ClassCastException.
        ActivityDataLoader.setRequestData((IData) getSaveState());
        ActivityDataLoader.setResultHandler(this.messageHandler);
        ActivityDataLoader.sendRequest();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK is intercepted. It refreshes the current tab as cancel does, and returning
        // true without calling super stops the default BACK handling from finishing the activity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        TabNavigator.refreshCurrentTab();
        return true;
    }

    /**
     * Left empty, because replies for this screen arrive through messageHandler.
     */
    @Override
    public void onResponse(IData data) {
    }
}
