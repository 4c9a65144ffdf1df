/*
 * Shared base for the fund conversion confirm screens. Subclasses supply the parcel, the labelled
 * fields, the fund name, the high-risk flag, the request and per-row value binding; this class
 * builds the title bar, the detail list and the button wiring. onPushInStart runs setup in a fixed
 * order. Confirm goes through getInterestedPartiesFlag, which submits buildConfirmRequest() with
 * ConvertResultHandler for errors and ConvertLoginCallback for completion. Back, cancel and the
 * nav-bar button all call initIntent, which, like bindViews, depends on
 * AppConfig.getUpdateCheck(): with it on, an OTP timer starts on entry and is cancelled on
 * leaving; otherwise the user returns to FundList.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.common.ProgressScreen;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class ConvertActivityBase extends ProgressScreen
{
	/**
	 * Backs listView and is filled once in setupList, with one ListWithTwoItem per field name.
	 */
	private DataAdapter adapter;
	
	protected ListView listView;
	
	protected TextView timeView;
	
	/**
	 * Kept as a field because it is both given the click listener and passed to
	 * submitWithCallback.
	 */
	private Button confirmButton;
	
	private ViewClickListener clickListener;
	
	/**
	 * Receives the messages of the confirm submit; a non-null obj is treated as an error by
	 * ConvertResultHandler.
	 */
	protected Handler handler;
	
	public ConvertActivityBase() 
	{
		// Set up in the constructor so that findViews and setupList, called later, find these
		// objects ready.
		adapter = new DataAdapter(this, new DetailRowFactory());
		clickListener = new ConvertClickListener(this, this);
		handler = new ConvertResultHandler(this);		
	}

	/**
	 * Opens FundList once a confirm submit completes.
	 */
	private DataLoader.Callback callback = new ConvertLoginCallback(this);
	
	private void initTitleBar()
	{
		// The texts are put on the activity's own intent before NavBarHelper.setupNavBar(this)
		// runs, with the fund name as the centre text.
		Intent intent = getIntent();
		intent.putExtra(NavBarKeys.CENTER_TEXT, getFundName());
		intent.putExtra(NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
	}
	
	private void findViews()
	{
		timeView = (TextView) findViewById(R.id.time);
		listView = (ListView) findViewById(R.id.list);
		// The white cache colour hint and setClickable(false) keep the list a display-only table.
		listView.setCacheColorHint(Color.WHITE);
		listView.setClickable(false);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setText("確定轉換");
		confirmButton.setOnClickListener(clickListener);
		// A single ConvertClickListener serves confirm, cancel and the nav-bar left button,
		// switching on the view id.
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

		// Shows the high-risk flag in timeView; concatenating with "" prints "null" when the flag
		// is null.
		timeView.setText(""  + getHighRiskFlag());
	}
	
	/**
	 * Builds one row per field name; a field missing from getParcel() gives a row whose value is
	 * null.
	 */
	private void setupList()
	{
		// The footer is added before setAdapter, the order older ListView versions require. It is
		// passed again at the end so the height calculation includes it.
		View footView = ViewUtils.createReminderFootView(this,
				getResources().getStringArray(R.array.funds_convert_confirm_reminder));
		listView.addFooterView(footView);
		ArrayList<ListWithTwoItem> dataList = new ArrayList<ListWithTwoItem>();
		// Reads every named field of the parcel as a string in one pass. The loop then pairs
		// names()[i] with labelAt(i), so both must share the same indices.
		HashMap<String, String> modelMap = ReflectionUtils.getStringFields(getParcel(), getFieldDescriptor().names());
		for (int i = 0; i < getFieldDescriptor().names().length; i++)
		{
			ListWithTwoItem data = new ListWithTwoItem();
			data.title = getFieldDescriptor().labelAt(i);
			data.field = getFieldDescriptor().names()[i];
			data.values = modelMap.get(getFieldDescriptor().names()[i]);
			dataList.add(data);
		}
		// If the adapter rejects the data, the error is only logged and the list still gets the
		// adapter.
		try
		{
			adapter.setData(dataList);
		}
		catch (UnsupportedTypeException e)
		{
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		ViewUtils.setListViewHeightWithFooter(listView, footView);
	}
	
	@Override
	public void onResponse(IData value)
	{
		
	}
	
	protected abstract void loadParcelData();

	protected abstract Parcelable getParcel();

	protected abstract LabeledFields getFieldDescriptor();
	
	public abstract String getHighRiskFlag();
	
	protected abstract IData buildConfirmRequest();
	
	public abstract String getFundName();
	
	protected abstract void handleError(Object value);
	
	protected abstract void bindDetailRow(ListWithTwoItem detail, TextView valuesView, int position);
	
	/**
	 * With update check off, the request is sent at once; with it on, it is sent only when
	 * validateInput() passes. ConnectionTask.appContext is pointed at this screen before the send.
	 */
	protected void getInterestedPartiesFlag()
	{
	    if (!AppConfig.getUpdateCheck() || validateInput()) 
	    {
	    	ConnectionTask.appContext = this;
			submitWithCallback(confirmButton, buildConfirmRequest(), handler, callback);
	    }
	}
	
	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		// loadParcelData runs first because the title, views and list all depend on the values it
		// sets.
		loadParcelData();
		initTitleBar();
		findViews();
		setupList();
		bindViews();
	}
	
	protected void initIntent()
	{
		// With update check on, leaving only cancels the OTP timer started in bindViews; otherwise
		// it refreshes the current tab and opens FundList.
		if (AppConfig.getUpdateCheck())
		{
			cancelOtpTimer();
		}
		else
		{
			TabNavigator.refreshCurrentTab();
			startActivity(new Intent(this, FundList.class));
		}
	}
	
	/**
	 * Last step of onPushInStart; subclasses that override it must call super to keep the OTP
	 * timer start.
	 */
	protected void bindViews()
	{
		if (AppConfig.getUpdateCheck())
		{
			startOtpTimer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		// Back is consumed (returns true) and routed to initIntent instead of the default
		// handling; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyEvent.getAction() == KeyEvent.KEYCODE_BACK)
		{
			initIntent();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

	/**
	 * Builds the detail rows; a new row is inflated on every call, and convertView is not reused.
	 */
	protected class DetailRowFactory extends BaseViewProvider
	{
		@Override
		protected View createView(Context context, View convertView, Object model, int position)
		{
			ListWithTwoItem detail = (ListWithTwoItem)model;
			View rowView = getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner, null);

			TextView titleView = (TextView) rowView.findViewById(R.id.title);
			TextView valuesView = (TextView) rowView.findViewById(R.id.values);
			titleView.setText(detail.title);
			rowView.findViewById(R.id.detail_button).setVisibility(View.GONE);
			
			// Rows alternate by position: 0, 2 and 4 get the theme colour, and 1, 3 and 5 get
			// white.
			if (position % 2 == 0)
			{
				rowView.setBackgroundColor(getResources().getColor(R.color.bktcb_Acct_theme));
			}
			else
			{
				rowView.setBackgroundColor(getResources().getColor(R.color.bktcb_White));
			}
			
			// Title, background and hidden detail button are set here; the value text is left to
			// the subclass, which also receives the position.
			bindDetailRow(detail, valuesView, position);
			
			return rowView;
		}
    } 
}
