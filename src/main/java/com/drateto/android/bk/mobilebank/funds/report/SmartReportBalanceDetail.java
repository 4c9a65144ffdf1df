/*
 * Shows the parent and child fund breakdown for one holding. onPushInStart reads a
 * SmartReportDetailData parcel through ActivityLauncher, copies its identifying fields into an
 * FI000305 request and sends it through SessionInfo. onResponse queues the reply to DetailHandler,
 * which fills itemAdapter with DetailRow entries and attaches it to listView. The parcel must be
 * read before requestDetail runs, and listView must exist before a reply arrives, which the call
 * order in onPushInStart ensures.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FI000305;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.SmartReportDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class SmartReportBalanceDetail extends LoadingActivity {

    /**
     * Looked up in initListView and used by DetailHandler to attach itemAdapter.
     */
    ListView listView;

    /**
     * DetailHandler fills this adapter with DetailRow entries; DetailItemAdapter draws each one.
     */
    DataAdapter itemAdapter = new DataAdapter(this, new DetailItemAdapter());

    /**
     * Set from the launching parcel in onPushInStart; requestDetail reads its fields.
     */
    private SmartReportDetailData detailData;

    /**
     * Reused request whose fields requestDetail overwrites before sending.
     */
    private FI000305 request = new FI000305();

    private Handler handler = new DetailHandler(this);

    private class DetailItemAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View view, Object data,
                int position) {
            // A new row view is inflated on every call, and the recycled view is ignored.
            View rowView = getLayoutInflater().inflate(
                    R.layout.funds_smart_balance_detail_inner, null);
            // Every entry must be a DetailRow, as DetailHandler builds them.
            DetailRow row = (DetailRow) data;

            TextView tvFundCode = (TextView) rowView.findViewById(R.id.fundName);
            TextView tvRefProfit = (TextView) rowView.findViewById(R.id.refProfit);
            TextView tvReward = (TextView) rowView.findViewById(R.id.reward);
            TextView tvInvenAmount = (TextView) rowView
                    .findViewById(R.id.invenAmount);
            TextView tvUnit = (TextView) rowView.findViewById(R.id.unit);
            TextView tvRefRate = (TextView) rowView.findViewById(R.id.refRate);
            TextView tvRefAmount = (TextView) rowView.findViewById(R.id.refAmount);
            TextView tvRefNetValue = (TextView) rowView
                    .findViewById(R.id.refNetValue);
            TextView tvNetValueDate = (TextView) rowView
                    .findViewById(R.id.netValueDate);
            TextView tvAddIntAmount = (TextView) rowView
                    .findViewById(R.id.addIntAmount);
            TextView tvAheadAmount = (TextView) rowView.findViewById(R.id.aheadAmount);
            TextView tvOnTheWayPrice = (TextView) rowView
                    .findViewById(R.id.onTheWayPrice);

            // The first row is the parent fund, the rest are child funds.
            if (position == 0)
                tvFundCode.setText("母-" + row.fundCode +" "+ row.fundName);
            else
                tvFundCode.setText("子-" + row.fundCode +" "+ row.fundName);
            
            AmountFormatter.displayChange(row.refProfit, tvRefProfit);

            AmountFormatter.displayPercentWithColor(row.reward, tvReward);

            AmountFormatter.displayChange(row.invenAmount, tvInvenAmount);

            // Units are shown with four decimal places.
            tvUnit.setText(AmountFormatter.formatDecimal(row.unit, 4));
            tvRefRate.setText(row.refRate);

            AmountFormatter.displayChange(row.refAmount, tvRefAmount);
            // The reference net value is also shown with four decimal places.
            AmountFormatter.displayWithDecimals(row.refNetValue, tvRefNetValue,
                    4);

            tvNetValueDate.setText(DateFormatter.formatRocDateTimeNonEmpty(row.netValueDate));

            AmountFormatter.displayChange(row.addIntAmount, tvAddIntAmount);
            AmountFormatter.displayChange(row.aheadAmount, tvAheadAmount);
            AmountFormatter.displayChange(row.onTheWayPrice, tvOnTheWayPrice);
            return rowView;
        }
    }

    /**
     * Non-static inner class, so DetailHandler creates rows with detail.new DetailRow(); fields
     * hold response strings unchanged.
     */
    class DetailRow {
        public String fundCode;
        
        public String fundName;

        public String refProfit;

        public String reward;

        public String invenAmount;

        public String unit;

        public String refRate;

        public String refAmount;

        public String refNetValue;

        public String netValueDate;

        public String addIntAmount;

        public String aheadAmount;

        public String onTheWayPrice;
    }

    private void initNavBar() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "智富損益明細");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
                this.getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
                new DetailBackListener(this, this));
    }

    /**
     * Loading shown here is hidden by DetailHandler once the rows are bound.
     */
    private void requestDetail() {
        showLoading();
        // Six fields of the selected holding identify which breakdown to fetch.
        request.fundCode = detailData.fundCode;
        request.enrollDate = detailData.enrollDate;
        request.inCurrency = detailData.inCurrency;
        request.invenAmountT = detailData.invenAmountT;
        request.trustAcnt = detailData.trustAcnt;
        request.transCode = detailData.transCode;
        SessionInfo.getInstance().sendTelegram(this, request);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.list);
        listView.setCacheColorHint(Color.WHITE);
    }

    @Override
    public void onResponse(IData data) {
        // The what value is 0 because DetailHandler reads only the object.
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        setContentView(R.layout.funds_smart_balance_detail);

        // The cast requires the launcher to have passed a SmartReportDetailData parcel.
        detailData = (SmartReportDetailData) ActivityLauncher
                .getParcelable(this);

        initNavBar();
        initListView();
        requestDetail();
    }
}
