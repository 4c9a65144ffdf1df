/*
 * Base screen that shows a list of items, with optional header and footer views. onPushInStart
 * runs a fixed order: set the layout, run the onPreInit hook, put the title and subtitle into the
 * intent for the nav bar, find the views and add header and footer, load the data, then run
 * onAfterInit. loadData shows the subclass's loadItems result when it is not null; otherwise it
 * runs a database task through PaymentHelper with the callback from setDataSource. Each row comes
 * from createItemView and gets a background chosen by its position.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.hospital.PaymentHelper;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public abstract class BaseListActivity extends LoadingActivity {
    protected DataAdapter adapter;
    protected LinearLayout headerContainer;
    protected LinearLayout listOutContainer;
    public LinearLayout footerContainer;
    public ListView listView;
    public View rootView;
    /**
     * Holds the loadItems result. ListItemAdapter reads its size to pick row backgrounds, so it
     * should match the data being shown.
     */
    public ArrayList items;
    /**
     * Used only when loadItems returns null, so it must be set through setDataSource before
     * loadData runs in that case.
     */
    protected DatabaseTask.OperationCallback dataSource;

    private void initViews() {
        rootView = this.findViewById(R.id.layout);

        headerContainer = (LinearLayout) findViewById(R.id.header_container);

        listOutContainer = (LinearLayout) findViewById(R.id.list_out_container);
        listView = (ListView) findViewById(R.id.list_container);

        footerContainer = (LinearLayout) findViewById(R.id.footer_container);
        // addChildView skips null, so the default createHeaderView and createFooterView add
        // nothing.
        addChildView(headerContainer, createHeaderView());
        addChildView(footerContainer, createFooterView());

        listView.setCacheColorHint(Color.WHITE);
        // This adapter is not attached to the list here; showItems builds a new one and attaches
        // that.
        adapter = new DataAdapter(getActivity(), new ListItemAdapter());
        listView.setOnItemClickListener(new ItemClickForwarder(this));
    }

    private void prepareIntent() {
        // Must run before NavBarHelper.setupNavBar, which is given the activity whose intent now
        // carries the title and subtitle.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getTitleText());
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getSubtitle());
        NavBarHelper.setupNavBar(getActivity());
    }

    protected abstract String getTitleText();

    protected abstract String getSubtitle();

    protected abstract Activity getActivity();

    protected abstract ArrayList loadItems();

    protected abstract void onListItemClick(AdapterView parent, View view, int position, long id);

    protected abstract View createItemView(Context context, View view, Object item, int position);

    protected View createFooterView() {
        return null;
    }

    protected View createHeaderView() {
        return null;
    }

    public int getLayoutId() {
        return R.layout.common_list;
    }

    protected void setDataSource(DatabaseTask.OperationCallback dataSource) {
        this.dataSource = dataSource;
    }

    // =========================================================================
    // Lifecycle methods
    // =========================================================================

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout must be set first, because initViews looks up its views by id inside it.
        // getLayoutId returns common_list unless a subclass overrides it.
        setContentView(getLayoutId());
        onPreInit();
        prepareIntent();
        initViews();
        loadData();
        onAfterInit();
    }

    protected void onPreInit() {
    }

    protected void onAfterInit() {
    }

    public void addChildView(ViewGroup parent, View child) {
        if (child != null)
            parent.addView(child);
    }

    public void showItems(ArrayList data) {
        // Null or empty data changes nothing, so the previous adapter and rows stay.
        if (data != null && data.size() > 0) {
            adapter = new DataAdapter(getActivity(), new ListItemAdapter());

            try {
                adapter.setData(data);
            } catch (UnsupportedTypeException e) {
                Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            }

            listView.setAdapter(adapter);
            // Sizes the ListView to fit all its rows, then brings it to the front within
            // listOutContainer and gives it focus.
            ViewUtils.setListViewHeightBasedOnChildren(listView);
            listView.invalidateViews();
            listOutContainer.bringChildToFront(listView);
            listView.requestLayout();
            listView.requestFocus();
        }
    }

    public void loadData() {
        items = loadItems();

        // A non-null list, even an empty one, goes to showItems, which ignores it when empty. Only
        // a null result falls back to the database task.
        if (items != null) {
            showItems(items);
        } else if (loadItems() == null && items == null) {
            PaymentHelper.executeTask(this, dataSource, DatabaseTask.DataOperation.SelectDataFromDB);
        }
    }

    private class ListItemAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object item, int position) {
            View listItem = createItemView(context, convertView, item, position);
            int listLength;

            // The backgrounds depend on items.size(), not on the adapter's data. When items is
            // null, rows keep the background set by createItemView.
            if (items != null) {
                listLength = items.size();

                // For example, with 3 items, position 0 gets the first-row selector, 2 the
                // last-row one and 1 the middle one. A single item gets the whole-row selector,
                // and the list gets the black whole-list background.
                if (listLength > 1) {
                    if (position == 0) {
                        listItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
                    } else if (position == listLength - 1) {
                        listItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
                    } else {
                        listItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
                    }
                } else {
                    listItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));
                    listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));
                }
            }

            return listItem;
        }
    }
}
