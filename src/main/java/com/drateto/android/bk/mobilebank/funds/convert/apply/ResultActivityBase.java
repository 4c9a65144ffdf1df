/*
 * Shared base for the fund conversion result screens. Subclasses supply the parcel, the labelled
 * fields, the page title and per-row value binding; this class lays out the title bar, the result
 * heading and a two-column list. onPushInStart runs initConfig before the views are looked up and
 * populateResult after them, and ends with the empty onAfterInit hook. The back key and the return
 * button both call navigateBack, which refreshes the current tab and opens FundList.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class ResultActivityBase extends ChildActivity
{
	protected TextView resultView;
	
	protected TextView titleView;
	
	protected ListView listView;
	
	protected abstract void initConfig();
	
	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		// The layout is set first because initTitleBar and initViews look up views inside it.
		setContentView(R.layout.payment_result_shower_layout);
		initTitleBar();
		// Subclass setup runs before populateResult reads getParcel() and getFields().
		initConfig();
		initViews();
		populateResult();
		onAfterInit();
	}
	
	private void initTitleBar()
	{
		Intent intent = getIntent();
		// A fixed result title is the centre text and a left-button text is set, then
		// NavBarHelper2 hides the left button and sets the return-index button.
		intent.putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		intent.putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);
		((TextView)findViewById(R.id.transResultTitle)).setText(getPageTitle());
	}
	
	private void initViews()
	{
		listView = (ListView) findViewById(R.id.list);
		titleView = (TextView) findViewById(R.id.resultTitle);
		resultView = (TextView) findViewById(R.id.transResult);
		findViewById(R.id.returnIndexBtn).setOnClickListener(new ResultBackListener(this, this));
	}
	
	/**
	 * Empty hook run after the list is filled; subclasses can override it for extra work.
	 */
	protected void onAfterInit()
	{
		
	}
	
	protected void navigateBack()
	{ 
		TabNavigator.refreshCurrentTab();
		startActivity(new Intent(this, FundList.class));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		// Back is consumed and routed to navigateBack; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyEvent.getAction() == KeyEvent.KEYCODE_BACK)
		{
			navigateBack();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

	private void populateResult()
	{
		DataAdapter adapter = new DataAdapter(this, new ResultRowFactory());
		ArrayList<ListWithTwoItem> dataList = new ArrayList<ListWithTwoItem>();
		HashMap<String, String> modelMap = ReflectionUtils.getStringFields(getParcel(), getFields().names());
		// The result code and host message are read by fixed field names, independent of
		// getFields(). The code feeds both the title and the result text.
		String transResultCode = ReflectionUtils.getStringField(getParcel(), "trnsRsltCode");
		String hostCodeMsg = ReflectionUtils.getStringField(getParcel(), "hostCodeMsg");

		UiHelper.setFormattedDate(transResultCode, titleView);
		UiHelper.setVisibleText(transResultCode, resultView, hostCodeMsg);

		// Builds one row per field name, pairing labelAt(i) with names()[i]; a name missing from
		// the parcel gives a null value.
		for (int i = 0; i < getFields().names().length; i++)
		{
			ListWithTwoItem data = new ListWithTwoItem();
			data.title = getFields().labelAt(i);
			data.field = getFields().names()[i];
			data.values = modelMap.get(getFields().names()[i]);
			dataList.add(data);
		}
		// If the adapter rejects the data, the error is only logged and the adapter is still
		// attached.
		try
		{
			adapter.setData(dataList);
		}
		catch (UnsupportedTypeException e)
		{
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		ViewUtils.setListViewHeightWithPadding(listView, 40);
	}
	
	protected abstract LabeledFields getFields();
	
	protected abstract Parcelable getParcel();
	
	public abstract String getPageTitle();

	protected abstract void bindResultRow(ListWithTwoItem result, TextView valuesView);
	
    /**
     * Reuses convertView when one is given, keeping its two TextViews in a ResultRowHolder tag to
     * avoid repeated lookups. Otherwise a fresh row is inflated and tagged.
     */
    private class ResultRowFactory extends BaseViewProvider
    {
    	@Override
    	protected View createView(Context context, View convertView, Object model, int position)
    	{
    		ResultRowHolder holder = null;
    		View rowView = convertView;
			if (rowView != null)
			{
				holder = (ResultRowHolder) rowView.getTag();
			}
			else
			{
				rowView = getLayoutInflater().inflate(R.layout.fund_payments_confirm_inner, null);
				holder = new ResultRowHolder();
				holder.titleView = (TextView) rowView.findViewById(R.id.title);
				holder.valuesView = (TextView) rowView.findViewById(R.id.values);
				rowView.setTag(holder);
			}
			// holder is null only when a recycled view carries no tag; such a view is returned
			// without binding.
			if (holder != null)
			{
				ListWithTwoItem result = (ListWithTwoItem) model;
				holder.titleView.setText(result.title);
				// Values are coloured blue before the subclass binds them, so bindResultRow can
				// still change the colour.
				holder.valuesView.setTextColor(getResources().getColor(R.color.bktcb_Blue));
				bindResultRow(result, holder.valuesView);
			}
			return rowView;
    	}
    } 
    
    private class ResultRowHolder
	{
		public TextView titleView;
		
		public TextView valuesView;
	}
}
