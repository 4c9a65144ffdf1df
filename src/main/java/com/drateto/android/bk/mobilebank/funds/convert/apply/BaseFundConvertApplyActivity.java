/*
 * Shared base for the fund conversion apply screen, where the user opens disclosure links and
 * turns on agreement switches before submitting. onPushInStart drives setup in a fixed order: the
 * subclass's initConfig, reading the FundsConvertData parcelable, inflating the layout, initIntent
 * for the nav bar and preferences, bindViews, then the onAfterBind hook. Subclasses supply the
 * fund name, channel code, the two Y/N flags, the conversion mode and submit, while
 * ApplyClickListener reads this class's switches, containers and prefer field to decide when
 * submit runs. In Multiple mode the high-risk funds from the parcel fill two lists instead of a
 * single fund name.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.MySwitch;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.SelectRiskData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public abstract class BaseFundConvertApplyActivity extends BaseDataActivity
{
	protected TextView fundNameText;
    protected ListView riskFundLinkList;
    protected MySwitch declareSwitch;
    protected MySwitch introduceSwitch;
    protected MySwitch interestedPartiesSwitch;
    protected MySwitch highRiskLinkSwitch;
    protected MySwitch knowHighRiskSwitch;
    protected TextView declareLink;
    protected TextView introduceLink;
    protected ListView riskFundNameList;
	protected ViewGroup interestedPartiesContainer;
	protected TextView interestedPartiesLink;
	protected ViewGroup highRiskLinkContainer;
	protected TextView highRiskLink;
	protected ViewGroup knowHighRiskLinkContainer;
	protected TextView knowHighRiskLink;
	protected Button confirmButton;
	/**
	 * Opened in initIntent; ApplyClickListener reads every link URL from it, so it is null until
	 * initIntent has run.
	 */
	protected SharedPreferences prefer;
	/**
	 * Set in onPushInStart from the launching parcelable; bindViews reads its highRiskFund list in
	 * Multiple mode, so it must be assigned first.
	 */
	FundsConvertData convertData;

	/**
	 * Built during field initialization with this activity as both owner and context; one instance
	 * serves every clickable view bound below.
	 */
	protected ViewClickListener clickListener = new ApplyClickListener(this, this);
	/**
	 * One shared listener attached to all five agreement switches in bindViews.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckStateListener(this);
	
	/**
	 * Row builder for the link list: shows each SelectRiskData as 「code-name」 with underlining. A
	 * new row is inflated on every call; convertView is not reused.
	 */
	private class RiskFundAdapter extends BaseViewProvider
	{
		@Override
		protected View createView(Context context, View convertView, Object item, int position)
		{
			View v = getLayoutInflater().inflate(R.layout.funds_convert_apply_list_inner, null);
			TextView nameView = (TextView)v.findViewById(R.id.name);
			SelectRiskData data = (SelectRiskData)item;
			StringBuffer sb = new StringBuffer();
			sb.append("「");
			sb.append(data.fundCode);
			sb.append("-");
			sb.append(data.fundName);
			sb.append("」");
			nameView.setText(sb.toString());
			ViewUtils.setUnderlinedText(nameView, sb.toString());
			return v;
		}
	}

	/**
	 * Row builder for the name list: the same 「code-name」 label in blue, with the row's icon
	 * hidden.
	 */
	public class FundInfoAdapter extends BaseViewProvider
	{
		@Override
		protected View createView(Context context, View convertView, Object item, int position)
		{
			View v = LayoutInflater.from(context).inflate(R.layout.mobilebankinfo, null);
			TextView tv = (TextView) v.findViewById(R.id.mobileService);
			SelectRiskData data = (SelectRiskData) item;
			StringBuffer sb = new StringBuffer();
			sb.append("「");
			sb.append(data.fundCode);
			sb.append("-");
			sb.append(data.fundName);
			sb.append("」");
			tv.setText(sb.toString());
			tv.setTextColor(getResources().getColor(R.color.bktcb_Blue));
			tv.setText(sb.toString());
			v.findViewById(R.id.icon).setVisibility(View.GONE);
			return v;
		}
	}

    /**
     * Header placed above the link list's rows in Multiple mode.
     */
    final View createListHeader()
    {
		return LayoutInflater.from(this).inflate(R.layout.funds_convert_apply_list_inner_header, null);
    }
    
    public abstract void initConfig();
    public abstract String getFundName();
    public abstract void submit();
    public abstract String getChannelCode();
    public abstract String getHighRiskFlag();
    public abstract String getInterestedPartiesFlag();
    
    /**
     * Chooses the nav bar title and which views bindViews shows; initIntent handles Single,
     * Multiple and Forward, and any other value leaves the title extra unset.
     */
    protected abstract FundConvertMode getConvertType();
    
    @Override
    public void onPushInStart()
    {
    	// setContentView must come before bindViews so findViewById finds the views; initIntent
    	// runs before bindViews so prefer is ready before any link can be clicked, and convertData
    	// is read before bindViews uses it.
    	super.onPushInStart();
    	initConfig();
    	convertData = (FundsConvertData) ActivityLauncher.getParcelable(this);
    	setContentView(R.layout.funds_purchase_apply);
    	initIntent();
    	bindViews();
    	onAfterBind();
    }
    
    @Override
    public void sendRequest(IData data, Handler handler)
    {
    	// No request goes out here: the data is wrapped in a message with what 0 and sent straight
    	// to the given handler, which receives the same object as msg.obj.
    	handler.sendMessage(handler.obtainMessage(0, data));
    }
    
    @Override
    public boolean handleError(Object data)
    {
    	// Casts without a check, so data must be an IData. Only return code -1 counts as an error
    	// and yields true; any other code returns false so the caller carries on with normal
    	// handling.
    	IData d = (IData)data;
    	boolean eventHandled = true;
    	
    	if (d.getReturnCode() == -1)
    	{
    		dismissProgress();
    		// Error display falls through three steps: the session error dialog first, then the
    		// fund-specific handler, and only if both return false a plain message that then runs
    		// FundListNavigator.
    		if(!SessionInfo.getInstance().showErrorDialog(this, d.getReturnMsg(), d.getErrCode()))
    			if(!FundErrorHandler.getInstance().handleFundError(this, d))
    				UiHelper.showMessageThen(this, d.getReturnMsg(), new FundListNavigator(this));
    	}
        else
        {
        	eventHandled = false;
        }
        
        return eventHandled;
    }
    
    @Override
    public void onBackKey()
    {
    	// Back just finishes this activity, whether from the back key or from ApplyClickListener's
    	// nav bar back and cancel buttons.
    	finish();
    }
    
    protected void initIntent()
    {
    	// 依轉換類型設定導覽列標題
		switch(getConvertType())
		{
		case Single:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Single.description);
			break;
		case Multiple:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Multiple.description);
			break;
		case Forward:
			getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundConvertMode.Forward.description);
			break;
		}
		
		// Title and left-button text are put on this activity's own intent before
		// NavBarHelper.setupNavBar is handed the activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		
        prefer = getSharedPreferences("TcbTelData", MODE_PRIVATE);
    }
    
    protected void bindViews()
    {
        fundNameText = (TextView) findViewById(R.id.funds_name);
        riskFundNameList = (ListView) findViewById(R.id.list_high_risk_fund_name);
        declareLink = (TextView) findViewById(R.id.declare_link);
        declareSwitch = (MySwitch) findViewById(R.id.declare_link_switcher);
        introduceLink = (TextView) findViewById(R.id.introduce_link);
        introduceSwitch = (MySwitch) findViewById(R.id.introduce_link_switcher);
        riskFundLinkList = (ListView) findViewById(R.id.list_high_risk_fund_link);
        interestedPartiesContainer = (ViewGroup) findViewById(R.id.interested_parties_containner);
        interestedPartiesLink = (TextView) findViewById(R.id.interested_parties_link);
        interestedPartiesSwitch = (MySwitch) findViewById(R.id.interested_parties_switcher);
        highRiskLinkContainer = (ViewGroup) findViewById(R.id.high_risk_link_container);
        highRiskLink = (TextView) findViewById(R.id.high_risk_link);
        highRiskLinkSwitch = (MySwitch) findViewById(R.id.high_risk_link_switcher);
        knowHighRiskLinkContainer = (ViewGroup) findViewById(R.id.know_high_risk_link_container);
        knowHighRiskLink = (TextView) findViewById(R.id.know_high_risk_link);
        knowHighRiskSwitch = (MySwitch) findViewById(R.id.know_high_risk_link_switcher);
        confirmButton = (Button) findViewById(R.id.confirm);
        
        // Declare and both high-risk links always get the click listener; the introduce link is
        // wired only in Single and Forward.
        declareLink.setOnClickListener(clickListener);
        highRiskLink.setOnClickListener(clickListener);
		knowHighRiskLink.setOnClickListener(clickListener);
		
        switch(getConvertType())
        {
        case Single:
        case Forward:
        	fundNameText.setVisibility(View.VISIBLE);
        	fundNameText.setText("「" + getFundName() + "」");
        	introduceLink.setEnabled(true);
        	introduceLink.setClickable(true);
        	ViewUtils.setUnderlinedText(introduceLink,
        			  introduceLink.getText().toString() .replace("：", ""));
        	
        	introduceLink.setOnClickListener(clickListener);
        	riskFundNameList.setVisibility(View.GONE);
    		riskFundLinkList.setVisibility(View.GONE);
        	break;
        // Multiple mode disables the introduce link and shows convertData.highRiskFund twice:
        // names in riskFundNameList and underlined links in riskFundLinkList.
        case Multiple:
        	fundNameText.setVisibility(View.GONE);
    		introduceLink.setEnabled(false);
    		introduceLink.setClickable(false);
    		riskFundNameList.setVisibility(View.VISIBLE);
    		riskFundLinkList.setVisibility(View.VISIBLE);
    		
    		DataAdapter infoAdapter = new DataAdapter(this, new FundInfoAdapter());
    		DataAdapter adapter = new DataAdapter(this, new RiskFundAdapter());
    		
			// If setData throws UnsupportedTypeException, the exception is swallowed and the lists
			// are left without adapters.
			try
			{
				// Below API 11 the data is set now but the adapters are attached later, through
				// handlers posted 500 ms and 1000 ms ahead, after an explicit garbage collection
				// request.
				if (Build.VERSION.SDK_INT < 11) {
					infoAdapter.setData(convertData.highRiskFund);
					adapter.setData(convertData.highRiskFund);
					System.gc();
					new Handler().postDelayed(new ListAdapterUpdater(BaseFundConvertApplyActivity.this, infoAdapter), 500);
					new Handler().postDelayed(new HeaderAdapterUpdater(BaseFundConvertApplyActivity.this, adapter), 1000);
				} else {
	    			infoAdapter.setData(convertData.highRiskFund);
	    			adapter.setData(convertData.highRiskFund);
	    			riskFundNameList.setAdapter(infoAdapter);
	    			// The header is added before setAdapter; ListView on older platform versions
	    			// rejects addHeaderView once an adapter is set.
	    			riskFundLinkList.addHeaderView(createListHeader());
	    			riskFundLinkList.setAdapter(adapter);
	    		    ViewUtils.setListViewHeightBasedOnChildren(riskFundNameList);
	    		    ViewUtils.setListViewHeightBasedOnChildren(riskFundLinkList);
	    		}
			}
			catch (UnsupportedTypeException e)
			{
				// ignored
			}
        	
    		// Because the link list has a header, the positions passed to ItemClickListener count
    		// the header as position 0.
    		riskFundLinkList.setOnItemClickListener(new ItemClickListener(this));
        	break;
        }
        
        ViewUtils.setUnderlinedText(fundNameText, getFundName());
        ViewUtils.setUnderlinedText(declareLink, declareLink.getText().toString().replace("：", ""));
        interestedPartiesLink.setOnClickListener(clickListener);
        interestedPartiesSwitch.setOnCheckedChangeListener(checkedChangeListener);
        ViewUtils.setUnderlinedText(interestedPartiesLink,
      		  						interestedPartiesLink.getText().toString().replace("：", ""));
        ViewUtils.setUnderlinedText(highRiskLink,
				  highRiskLink.getText().toString().replace("：", ""));
		ViewUtils.setUnderlinedText(knowHighRiskLink,
				  knowHighRiskLink.getText().toString().replace("：", ""));
        declareSwitch.setOnCheckedChangeListener(checkedChangeListener);
        introduceSwitch.setOnCheckedChangeListener(checkedChangeListener);
        highRiskLinkSwitch.setOnCheckedChangeListener(checkedChangeListener);
        knowHighRiskSwitch.setOnCheckedChangeListener(checkedChangeListener);
        confirmButton.setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(clickListener);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
        
        
        // ApplyClickListener's confirm check relies on these visibilities: with flag Y both
        // high-risk switches are shown and become required.
        if("Y".equals(getHighRiskFlag()))
        {
        	highRiskLinkContainer.setVisibility(View.VISIBLE);
        	knowHighRiskLinkContainer.setVisibility(View.VISIBLE);
        }
        else
        {
        	highRiskLinkContainer.setVisibility(View.GONE);
        	knowHighRiskLinkContainer.setVisibility(View.GONE);
        }
        
        // Hidden by default; only the exact flag Y shows it, and then its switch becomes required
        // for confirm.
        interestedPartiesContainer.setVisibility(View.GONE);
        if("Y".equals(getInterestedPartiesFlag()))
        {
        	interestedPartiesContainer.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Runs last in onPushInStart, after every view has been bound.
     */
    public void onAfterBind()
    {
    	// 留給子類別。
    }
}
