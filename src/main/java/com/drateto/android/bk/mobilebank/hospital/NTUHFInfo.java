/*
 * Shows a fixed three-row NTUH information menu and starts HospitalRegister, RegisterProgress or
 * DignoseProgress for rows 0, 1 and 2. onAfterInit adds a reminder view, built from a string
 * resource, under the list.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;

public class NTUHFInfo extends BaseListActivity {

	/**
	 * Left empty because the rows come from fixed strings in loadItems, not from a reply.
	 */
	@Override
	public void onResponse(IData data) {
	}

	@Override
	protected String getTitleText() {
		return "台大醫院醫療資訊";
	}

	@Override
	protected String getSubtitle() {
		return "台大醫院";
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected ArrayList loadItems() {
		// This order must match the switch in onListItemClick, which maps rows by position.
		final ArrayList<String> list = new ArrayList<String>();
		list.add("網路預約掛號");
		list.add("掛號查詢");
		list.add("看診進度查詢");
		return list;
	}

	@Override
	protected View createItemView(final Context contxt, final View reuseView,
			Object item, int position) {
		final View view;
		// A new row is inflated on every call; reuseView is not used.
		view = this.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
		TextView view_textView = (TextView) view
				.findViewById(R.id.mobileService);
		view_textView.setText(item.toString());

		return view;
	}

	@Override
	protected void onListItemClick(AdapterView parent, View view, int position,
			long id) {
		final Intent intent;

		switch (position) {
		case 0:
			intent = new Intent(this, HospitalRegister.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(this, RegisterProgress.class);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, DignoseProgress.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onAfterInit() {
		String prompt = this.getResources().getString(
				R.string.NTUH_web_connection_reminder);
		View view = ViewUtils.createMobileServiceView(this, prompt);
		// The reminder view is added to the inherited footerContainer after any views it already
		// holds.
		footerContainer.addView(view);
	}

}
