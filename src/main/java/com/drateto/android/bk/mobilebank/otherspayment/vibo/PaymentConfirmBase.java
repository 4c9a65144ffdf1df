/*
 * Template for a confirmation screen that lists the labeled fields of a parcelable result and
 * wires the shared buttons. onPushInStart fixes the order: set the layout, set up the nav bar,
 * bind the views, run the subclass's setupContent, fill the list, then run updateButtons. That
 * order means views exist before subclass hooks touch them, and setupContent can load the data
 * that populateList reads. Each row takes its label from getFieldSet and its value from a
 * reflection lookup on getResultData, while bindItem in the subclass decides how the value is
 * drawn. Confirm, cancel and the nav-bar left button share one BaseButtonListener, and the Back
 * key calls onBack.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import com.drateto.android.bk.tcb.ui.UiHelper;
import android.content.Context;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class PaymentConfirmBase extends LoadingActivity {

    /**
     * These view references are null until onPushInStart runs initNavbar and initViews; subclasses
     * read them in setupContent and updateButtons, which run afterwards.
     */
    protected TextView titleView;
    protected ListView listView;

    protected LinearLayout titleContainer;

    protected LinearLayout confirmContainer;
    protected LinearLayout reminderContainer;

    protected TextView reminderTitle;
    protected TextView reminderMessage;

    protected Button leftButton;
    protected Button confirmButton;
    protected Button cancelButton;

    /**
     * One listener instance serves confirm, cancel and the nav-bar left button; it is built at
     * field initialization with this screen as both the parent and the context.
     */
    private ViewClickListener navListener = new BaseButtonListener(this, this);

    private void initNavbar() {
        // The title and left-button label are put as intent extras before setupNavBar is called;
        // the "" + prefix turns a null title into the text "null".
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "" + getNavTitle());
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, this.getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);

        leftButton = (Button) this.findViewById(R.id.phone_tab_navbar_left_button);
        // The left button starts hidden; subclasses decide in setupContent or updateButtons
        // whether to show it.
        leftButton.setVisibility(View.GONE);
        leftButton.setOnClickListener(navListener);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.functionTitle);
        listView = (ListView) findViewById(R.id.list);

        confirmButton = (Button) findViewById(R.id.confirmButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        titleContainer = (LinearLayout) findViewById(R.id.title_container);

        reminderContainer = (LinearLayout) findViewById(R.id.reminder_container);
        confirmContainer = (LinearLayout) findViewById(R.id.confirm_container);

        reminderTitle = (TextView) findViewById(R.id.reminder_title);
        reminderMessage = (TextView) findViewById(R.id.reminder_message);

        confirmButton.setOnClickListener(navListener);
        cancelButton.setOnClickListener(navListener);

        // getHeaderText is called here, before setupContent, so it must not depend on data that
        // setupContent loads.
        titleView.setText("" + getHeaderText());
    }

    private void populateList() {
        DataAdapter adapter = new DataAdapter(this, new ConfirmItemAdapter());

        ArrayList<ListWithTwoItem> data = new ArrayList<ListWithTwoItem>();

        // Reads the named fields of the result object as strings into one map keyed by field name,
        // and each row then takes its value from this map.
        HashMap<String, String> result = ReflectionUtils.getStringFields(getResultData(), getFieldSet().names());

        // Builds one row per name, in field order; for example, names {"billDt","amount"} give two
        // rows titled labelAt(0) and labelAt(1). getFieldSet is called on each pass, so it must
        // return the same set each time for names and labels to line up.
        for (int i = 0; i < getFieldSet().names().length; i++) {
            ListWithTwoItem item = new ListWithTwoItem();
            item.title = getFieldSet().labelAt(i);
            item.field = getFieldSet().names()[i];
            item.values = result.get(getFieldSet().names()[i]);
            data.add(item);
        }

        // An UnsupportedTypeException from setData is only written to the debug log; the adapter
        // is still attached to the list below.
        try {
            adapter.setData(data);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        listView.setAdapter(adapter);
        UiHelper.measureListHeight(listView);

    }

    /**
     * Subclass hook for one row: the title is already set, and the hook fills valueText and may
     * show detailText, which arrives hidden.
     */
    protected abstract void bindItem(ListWithTwoItem item, TextView valueText, TextView detailText, int position);

    /**
     * Builds each row from the payments_confirm_inner layout, inflating a new view on each call
     * instead of reusing convertView.
     */
    private class ConfirmItemAdapter extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object item, int position) {

            ListWithTwoItem data = (ListWithTwoItem) item;

            LayoutInflater inflater = getLayoutInflater();
            View cell = inflater.inflate(R.layout.payments_confirm_inner, null);

            TextView title = (TextView) cell.findViewById(R.id.title);

            TextView valueText = (TextView) cell.findViewById(R.id.values);
            TextView detailText = (TextView) cell.findViewById(R.id.deail);
            // The detail text is hidden on each new row, so bindItem must make it visible again
            // where a row needs it, such as an amount unit.
            detailText.setVisibility(View.GONE);

            title.setText(data.title);
            bindItem(data, valueText, detailText, position);

            return cell;
        }

    }

    /**
     * Runs after the views are bound and before the list is filled, which makes it the place to
     * load the data that getResultData returns and to adjust visibility.
     */
    protected abstract void setupContent();

    public abstract String getNavTitle();

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.payments_confirmer_layout);

        initNavbar();

        initViews();

        setupContent();

        populateList();

        updateButtons();
    }

    public abstract String getHeaderText();

    /**
     * The result object must expose string-readable fields whose names match the field set,
     * because populateList looks them up by those names.
     */
    protected abstract Parcelable getResultData();

    protected abstract LabeledFields getFieldSet();

    /**
     * Runs last in onPushInStart, so it can override any visibility set earlier.
     */
    protected abstract void updateButtons();

    protected abstract void onConfirm();

    /**
     * Called both by the nav-bar left button and by the hardware Back key.
     */
    protected abstract void onBack();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get the default handling; Back is always consumed here and routed to onBack
        // instead.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        onBack();
        return true;
    }
}
