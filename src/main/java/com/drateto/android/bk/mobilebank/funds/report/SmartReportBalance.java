/*
 * Shows investment profit and loss either as an overview by currency or as a paged detail list,
 * both drawn in one ListView whose adapter is swapped on mode change. Requests go out through
 * SessionInfo.sendTelegram. onResponse wraps each reply in a Message whose what is a FunctionType
 * ordinal and queues it on this screen's handler. Paging state in pageNumber, pageSize,
 * totalRowCount and loading is shared with CheckedChangeListener, and a null row at the end of
 * detailItems makes the detail adapter ask for more when it is drawn. Setup runs in onPushInStart.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.object.FI000303;
import com.drateto.android.bk.object.FI000304;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.SmartReportDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Screen with two modes, a currency overview and a paged list of holdings, switched by a radio
 * group. Responses arrive through onResponse and are handed to a Handler keyed by FunctionType
 * ordinal.
 */
public class SmartReportBalance extends LoadingActivity {

    /**
     * The single list for both modes; CheckedChangeListener changes its adapter and footer.
     */
    ListView listView;

    LinearLayout detailTitleContainer;

    /**
     * Reminder footer built in initViews; it is attached only while the overview is shown.
     */
    View footerView;

    /**
     * Each DataAdapter wraps a view provider whose createView draws one row; setData binds the
     * backing list.
     */
    DataAdapter overviewAdapter = new DataAdapter(this, new OverviewAdapter());

    DataAdapter detailAdapter = new DataAdapter(this, new DetailAdapter());

    ArrayList overviewItems = new ArrayList();

    /**
     * Holds detail rows and, at most at its end, a null load-more placeholder.
     */
    ArrayList detailItems = new ArrayList();

    /**
     * Written by CheckedChangeListener on each radio change.
     */
    FundsFunctionList.FunctionType viewMode = FundsFunctionList.FunctionType.OverView;

    /**
     * Number of the next detail page to send. It starts at 0 and loadNextPage skips 1, so
     * successive requests carry 0, 2, 3, 4 and so on.
     */
    int pageNumber = 0;

    int pageSize = 20;

    /**
     * Zero stands for a total not yet known, and loadNextPage keeps requesting while it stays
     * zero.
     */
    int totalRowCount = 0;

    /**
     * Set when a detail request is sent; while it is true, drawing the placeholder posts no
     * further request.
     */
    boolean loading = false;

    /**
     * Both request objects are reused, with their fields overwritten before each send.
     */
    private FI000303 overviewRequest = new FI000303();

    private FI000304 detailRequest = new FI000304();

    private Handler handler = new SmartReportBalanceHandler(this);

    /**
     * Caches a detail row's TextViews in the row view's tag so recycled views skip findViewById.
     */
    private class DetailViewHolder {
        public TextView fundName;

        public TextView enrollDate;

        public TextView inCurrency;

        public TextView spoint1T;

        public TextView spoint2T;

        public TextView invenAmountT;

        public TextView refProfitT;

        public TextView rewardT;
    }

    private class DetailAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View view, Object data,
                int position) {
            DetailViewHolder holder = null;

            if (data != null) {
                // A recycled view may be the progress-bar placeholder view, which this code never
                // tags, so anything without a DetailViewHolder tag is inflated fresh.
                if (view != null && view.getTag() instanceof DetailViewHolder) {
                    holder = (DetailViewHolder) view.getTag();
                } else {
                    view = getLayoutInflater().inflate(
                            R.layout.funds_smart_report_detail_inner, null);

                    holder = new DetailViewHolder();
                    holder.fundName = (TextView) view.findViewById(R.id.fundName);
                    holder.enrollDate = (TextView) view.findViewById(R.id.enrollDate);
                    holder.inCurrency = (TextView) view.findViewById(R.id.inCurrency);
                    holder.spoint1T = (TextView) view.findViewById(R.id.spoint1T);
                    holder.spoint2T = (TextView) view.findViewById(R.id.spoint2T);
                    holder.invenAmountT = (TextView) view.findViewById(R.id.invenAmountT);
                    holder.refProfitT = (TextView) view.findViewById(R.id.refProfitT);
                    holder.rewardT = (TextView) view.findViewById(R.id.rewardT);

                    view.setTag(holder);
                }

                // Non-null detail entries must be SmartReportDetailData, or the cast throws.
                SmartReportDetailData row = (SmartReportDetailData) data;

                if (holder != null) {
                    // The fund code and name are joined with a space, for example "A01 FundName".
                    holder.fundName.setText(row.fundCode +" "+ row.fundName);

                    holder.enrollDate.setText(DateFormatter.formatRocDateTimeNonEmpty(row.enrollDate));

                    AmountFormatter.displayPercent(row.spoint1T, holder.spoint1T,
                            false);
                    AmountFormatter.displayPercent(row.spoint2T, holder.spoint2T,
                            false);

                    holder.inCurrency.setText(row.inCurrency);

                    AmountFormatter.displayChange(row.invenAmountT, holder.invenAmountT);
                    AmountFormatter.displayChange(row.refProfitT, holder.refProfitT);
                    AmountFormatter.displayPercentWithColor(row.rewardT,
                            holder.rewardT);
                }
            } else {
                // A null row is the load-more placeholder; reaching it requests the next page.
                view = getLayoutInflater().inflate(R.layout.progress_bar, null);
                view.setBackgroundColor(getResources().getColor(
                        R.color.bktcb_Second_theme));

                // The message carries no object and goes straight to handleMessage, so the
                // handler's work runs during drawing instead of being queued.
                if (!loading) {
                    Message msg = Message.obtain();
                    msg.what = FunctionType.Detail.ordinal();
                    handler.handleMessage(msg);
                }
            }
            return view;
        }
    }

    /**
     * String values for one currency line of the overview, formatted for display by
     * AmountFormatter.
     */
    public static class OverviewRow {
        public String inCurrency;

        public String reward;

        public String invenAmount;

        public String addIntAmount;

        public String aheadAmount;

        public String refAmount;

        public String refProfit;

        public String onTheWayPrice;
    }

    private class OverviewViewHolder {
        public TextView inCurrency;

        public TextView reward;

        public TextView invenAmount;

        public TextView addIntAmount;

        public TextView aheadAmount;

        public TextView refAmount;

        public TextView refProfit;

        public TextView onTheWayPrice;
    }

    private class OverviewAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View view, Object data,
                int position) {
            OverviewViewHolder holder = null;

            // A recycled view is assumed to carry an OverviewViewHolder, since views inflated
            // below are tagged with one.
            if (view != null) {
                holder = (OverviewViewHolder) view.getTag();
            } else {
                view = getLayoutInflater().inflate(
                        R.layout.funds_overview_inner, null);

                holder = new OverviewViewHolder();
                holder.inCurrency = (TextView) view.findViewById(R.id.inCurrency);

                holder.reward = (TextView) view.findViewById(R.id.reward);

                holder.invenAmount = (TextView) view.findViewById(R.id.invenAmount);

                holder.addIntAmount = (TextView) view.findViewById(R.id.addIntAmount);

                holder.aheadAmount = (TextView) view.findViewById(R.id.aheadAmount);

                holder.refAmount = (TextView) view.findViewById(R.id.refAmount);

                holder.refProfit = (TextView) view.findViewById(R.id.refProfit);

                holder.onTheWayPrice = (TextView) view.findViewById(R.id.onTheWayPrice);

                view.setTag(holder);
            }

            // Overview entries must be OverviewRow and are never null; this provider has no
            // placeholder case.
            OverviewRow row = (OverviewRow) data;

            if (holder != null) {
                holder.inCurrency.setText(row.inCurrency);
                AmountFormatter.displayPercentWithColor(row.reward, holder.reward);
                AmountFormatter.displayChange(row.invenAmount, holder.invenAmount);
                AmountFormatter.displayChange(row.addIntAmount, holder.addIntAmount);
                AmountFormatter.displayChange(row.aheadAmount, holder.aheadAmount);
                AmountFormatter.displayChange(row.refAmount, holder.refAmount);
                AmountFormatter.displayChange(row.refProfit, holder.refProfit);
                AmountFormatter.displayChange(row.onTheWayPrice, holder.onTheWayPrice);
            }

            return view;
        }
    }

    private void initNavBar() {
        // The title and back-button text go into the activity's intent extras before setupNavBar,
        // which receives only the activity.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "智富投資損益報告");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
                this.getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
                new SmartReportBalanceLongClickListener(this, this));
    }

    final void loadOverview() {
        // Requests the overview only once; after rows exist, later calls neither show loading nor
        // send.
        if (overviewItems.size() == 0) {
            showLoading();

            // The session's device UUID is sent as the customer id.
            overviewRequest.custId = SessionInfo.getInstance()
                    .getDeviceUuid();

            SessionInfo.getInstance().sendTelegram(this, overviewRequest);
        }
    }

    final void loadNextPage() {
        // Paging values travel as strings, sorted descending with an empty sort column.
        detailRequest.pageSize = "" + pageSize;
        detailRequest.pageNumber = "" + pageNumber;
        detailRequest.sortColName = "";
        detailRequest.sortDirection = "DESC";

        // Example: with totalRowCount 45, 40 held rows send another request and 45 do not.
        // pageNumber advances either way.
        if (totalRowCount == 0 || detailItems.size() == 0
                || detailItems.size() < totalRowCount) {

            SessionInfo.getInstance().sendTelegram(this, detailRequest);

            loading = true;
        }
        pageNumber++;

        // Page number 1 is skipped.
        if (pageNumber == 1) {
            // Trace from the start: 0 is sent, then 0 becomes 1 and is bumped to 2.
            pageNumber++;
        }
    }

    private void initViews() {
        RadioGroup rg = (RadioGroup) findViewById(R.id.radio_group);

        RadioButton rbOverview = (RadioButton) findViewById(R.id.funds_overview);

        detailTitleContainer = (LinearLayout) findViewById(R.id.funds_detail_title_container);

        // The header is hidden because the overview is the starting mode.
        detailTitleContainer.setVisibility(View.GONE);

        // The radio button is checked before the change listener is set, so this does not trigger
        // CheckedChangeListener.
        rbOverview.setChecked(true);

        footerView = ViewUtils.createReminderFootView(this, this
                .getResources().getStringArray(
                        R.array.funds_smart_report_reminder));

        listView = (ListView) findViewById(R.id.list);
        listView.setCacheColorHint(Color.WHITE);

        // The footer is added before the first setAdapter call, matching the overview mode that
        // starts selected.
        listView.addFooterView(footerView);

        try {
            overviewAdapter.setData(overviewItems);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        listView.setAdapter(overviewAdapter);

        listView.setOnItemClickListener(new SmartReportBalanceItemClickListener(this));

        rg.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public void onResponse(IData data) {
        // sendMessage queues the reply, so row building happens later on the handler rather than
        // inside onResponse.
        if (data instanceof FI000303) {
            handler.sendMessage(handler.obtainMessage(
                    FunctionType.OverView.ordinal(), data));
        } else if (data instanceof FI000304) {
            handler.sendMessage(handler.obtainMessage(FunctionType.Detail
                    .ordinal(), data));
        } else {
            // Any reply that is neither FI000303 nor FI000304 is also routed to the Detail branch.
            handler.sendMessage(handler.obtainMessage(FunctionType.Detail
                    .ordinal(), data));
        }

    }

    protected void goBack() {
        finish();
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        setContentView(R.layout.funds_smart_report_detail);

        // Paging is reset each time the screen is pushed in, but the item lists are not cleared
        // here.
        totalRowCount = 0;
        pageNumber = 0;

        initNavBar();
        initViews();
        loadOverview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears both lists so no rows outlive the activity.
        detailItems.clear();
        overviewItems.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // A back key press finishes the screen through goBack and returns true, so the superclass
        // does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || event.getAction() == KeyEvent.KEYCODE_BACK) {
            goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
