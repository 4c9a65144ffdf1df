/*
 * Shows FI000501 results page by page and opens a redemption input screen for the row whose redeem
 * button is tapped. onPushInStart reads the redeem type passed in, sets up the nav bar and list,
 * and sends the first page request. onResponse posts each reply to PreviewResultHandler. When the
 * adapter meets a null item it shows a progress row and, if no request is marked as pending,
 * pushes a code 0 message straight into that handler. All of these steps share the redeem type,
 * the paging counters, the items list and the loading flag.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class FundRedeemPreview extends LoadingActivity {
   
	/**
	 * The adapter renders each entry of items through PreviewAdapter; a null entry becomes a
	 * progress row.
	 */
	DataAdapter adapter = new DataAdapter(this, new PreviewAdapter());
    ListView listView;
    private RedeemType redeemType;
    /**
     * pageNumber is the page the next request asks for, pageSize the rows per page, and totalCount
     * the total that requestPreviewPage compares items against; loading turns true once a request
     * goes out.
     */
    int pageNumber = 0;
    int pageSize = 20;
    int totalCount = 0;
    boolean loading = false;
    ArrayList items = new ArrayList();
    /**
     * One request object is reused for every page, so values set on earlier calls, such as
     * trnsType, carry into later ones.
     */
    private FI000501 request = new FI000501();
    private Handler handler = new PreviewResultHandler(this);

    private class PreviewViewHolder{
    	public TextView nameText;
    	public TextView investTypeText;
    	public TextView trustAcntText;
    	public TextView transCodeText;
    	public TextView currencyText;
    	public TextView amountText;
    	public TextView unitText;
    	public TextView triggerText;
        
    }
    
    /**
     * Does nothing unless position indexes a non-null entry in items. Once and Small choose a
     * screen by the row's investType, "1" for FundSingleRedeem and "2" for FundSmallRedeem;
     * Forward and ForwardSmall do the same with the forward screens. Any other investType opens
     * nothing, and investType must not be null. The chosen type overwrites redeemType, which later
     * page requests read.
     */
    void openRedeemPage(int position) {
        if (!(items.size() > 0 && position < items.size() && items
                .get(position) != null)) return;
        switch (redeemType) {
        case Once:
        case Small:
            if (((FundsConvertPreivewData) items.get(position)).investType
                    .equals("1")) {
                redeemType = RedeemType.Once;
                ActivityLauncher.startActivityWithParcelable(this,
                        FundSingleRedeem.class,
                        (Parcelable) items.get(position));
            } else if (((FundsConvertPreivewData) items.get(position)).investType
                    .equals("2")) {
                redeemType = RedeemType.Small;
                ActivityLauncher.startActivityWithParcelable(this,
                        FundSmallRedeem.class,
                        (Parcelable) items.get(position));
            }
            break;
        case Forward:
        case ForwardSmall:
            if (((FundsConvertPreivewData) items.get(position)).investType
                    .equals("1")) {
                redeemType = RedeemType.Forward;
                ActivityLauncher.startActivityWithParcelable(this,
                        FundForwardRedeem.class,
                        (Parcelable) items.get(position));
            } else if (((FundsConvertPreivewData) items.get(position)).investType
                    .equals("2")) {
                redeemType = RedeemType.ForwardSmall;
                ActivityLauncher
                        .startActivityWithParcelable(this,
                                FundForwardSmallRedeem.class,
                                (Parcelable) items.get(position));
            }
            break;
        default:
            break;
        }
    }
    /**
     * Serves both the row redeem buttons and the nav bar back button.
     */
    private ViewClickListener clickListener = new ViewClickListener(this) {
        
        @Override
        protected boolean onViewClicked(View v) {
            switch (v.getId()) {
                
            case R.id.trigger:
                // The tag is the adapter position written in createView, so the cast to Integer
                // holds for rows built there.
                int position = (Integer)v.getTag();
                openRedeemPage(position);
                break;
            case R.id.phone_tab_navbar_left_button:
                // The nav bar back button only finishes this screen, while the hardware back key
                // goes through returnToFundList.
                finish();
                break;
            }
           
            return true;
        }
    };
    /**
     * Binds the emptied items list to the adapter, adds a footer built from the
     * funds_redeem_preview_reminder strings, and attaches the item click and scroll listeners. If
     * the adapter rejects the data, the error is logged and the list gets no adapter.
     */
    private void setupListView() {
        listView = (ListView) findViewById(R.id.list);
        items.clear();
        try {
            adapter.setData(items);
            listView.setAdapter(adapter);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        View footView = ViewUtils.createReminderFootView(this, getResources().getStringArray(R.array.funds_redeem_preview_reminder));
        listView.addFooterView(footView);
        listView.setOnItemClickListener(new PreviewItemClickListener(this));
        setScrollListener(listView);
    }
    //產生資料請求
    private void initData() {
        showLoading();
        requestPreviewPage();
    }

    /**
     * redeemType must be set, because a null value makes the switch throw. Only Once and Forward
     * set trnsType ("1" and "2"); other types keep the value already in the reused request. A
     * request goes out while totalCount is 0, items is empty, or items holds fewer than
     * totalCount; with totalCount 45, 40 items send another page, but 45 items send nothing.
     */
    final void requestPreviewPage() {
        switch (this.redeemType) {
        case Once:
            request.trnsType = "1";
            break;
        case Forward:
            request.trnsType = "2";
            break;
        }
        request.pageSize = "" + pageSize;
        request.pageNumber = "" + pageNumber;
        request.sortColName = "transCode";
        request.sortDirection = "ASC";
        if (totalCount == 0 || items.size() == 0 || items.size() < totalCount) {
            SessionInfo.getInstance().sendTelegram(this, request);
            loading = true;
        }
        // The counter advances whether or not a request went out, and the first step skips 1, so
        // the page numbers sent run 0, 2, 3, 4 and onward.
        pageNumber++;
        if(pageNumber == 1){
        	pageNumber++;
        }
    }

    private void setupNavBar() {
        // Only Once and Forward put a center title; other types leave whatever title the intent
        // already carries. The extras must be in place before NavBarHelper.setupNavBar runs.
        switch (this.redeemType) {
        case Once:
            getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
                    RedeemType.Once.description);
            break;
        case Forward:
            getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
                    RedeemType.Forward.description);
            break;
        }
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
                getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
    }

    @Override
    public void onResponse(IData data) {
        // The reply goes to the handler as code 0 with the data as obj, so it is processed on the
        // Looper of the thread that created this activity rather than on the caller's thread.
        handler.sendMessage(handler.obtainMessage(0, data));
    }

    @Override
    public boolean handleResult(Object result) {
        return FundErrorHandler.handleReturnCode(result, this);
    }

    private class PreviewAdapter extends BaseViewProvider {

        @Override
        protected View createView(Context context, View view, Object data,
                int position) {
            View returnView;
            if (data != null) {
                LayoutInflater inflater = getLayoutInflater();
                returnView = inflater.inflate(
                        R.layout.funds_convert_preview_inner, null);
                PreviewViewHolder viewHolder = new PreviewViewHolder();
               
                viewHolder.nameText = (TextView)returnView.findViewById(R.id.name);
                viewHolder.investTypeText = (TextView)returnView.findViewById(R.id.investType);
                viewHolder.trustAcntText = (TextView)returnView.findViewById(R.id.trustAcnt);
                viewHolder.transCodeText = (TextView)returnView.findViewById(R.id.transCode);
                viewHolder.currencyText = (TextView)returnView.findViewById(R.id.iNCurrency);
                viewHolder.amountText = (TextView)returnView.findViewById(R.id.invenAmount);
                viewHolder.unitText = (TextView)returnView.findViewById(R.id.unit);
                viewHolder.triggerText = (TextView)returnView.findViewById(R.id.trigger);
                viewHolder.triggerText.setText("贖回");
                // This position tag is what openRedeemPage later uses to find the entry in items.
                viewHolder.triggerText.setTag(position);
                viewHolder.triggerText.setOnClickListener(clickListener);
                returnView.setTag(viewHolder);
                if (viewHolder != null) {
                    FundsConvertPreivewData item = (FundsConvertPreivewData) data;
                    //基金代號+基金名稱
                    viewHolder.nameText.setText( item.fundCode+item.fundName);
                    viewHolder.investTypeText.setText(item.investDesc);
                    viewHolder.trustAcntText.setText(AmountFormatter.formatDateSeparated(item.trustAcnt));
                    viewHolder.transCodeText.setText(item.transCode);
                    viewHolder.currencyText.setText(item.iNCurrency);
                    viewHolder.unitText.setText(AmountFormatter.formatDecimal(item.unit,4));
                    viewHolder.triggerText.setText("贖回");
                    if(item.iNCurrency.equals("NTD")||item.iNCurrency.equals("JPY")){
                        viewHolder.amountText.setText(AmountFormatter.formatIntegerAmount(item.invenAmount));
                    }else{
                        viewHolder.amountText.setText(AmountFormatter.formatAmountOrZero(item.invenAmount));
                    }
                }

            } else {
                LayoutInflater inflater = getLayoutInflater();
                returnView = inflater.inflate(R.layout.progress_bar, null);
                returnView.setBackgroundColor(getResources().getColor(
                        R.color.bktcb_Second_theme));
                // When no request is marked pending, handleMessage is called directly rather than
                // posted, so code 0 with a null obj runs at once on the thread building the row.
                if (!loading) {
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.handleMessage(message);
                }
            }
            return returnView;
        }

    }

    
    /**
     * Refreshes the current tab and starts FundList; this activity is not finished here.
     */
    public void returnToFundList() {
        TabNavigator.refreshCurrentTab();
        startActivity(new Intent(this, FundList.class));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.funds_convert_preview);
        // The parcelable is the RedeemType that AgreementClickListener passes. It must be read
        // before setupNavBar and initData, because both switch on it.
        redeemType = (RedeemType)ActivityLauncher.getParcelable(this);
        setupNavBar();
        setupListView();
        initData();
    }
   //點取返回鍵回主選單
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and the
        // user lands on the fund list instead.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || event.getAction() == KeyEvent.KEYCODE_BACK) {
        	returnToFundList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //把緩衝資源釋放掉
    @Override
    public void onLowMemory() {
        System.gc();
    }
}
