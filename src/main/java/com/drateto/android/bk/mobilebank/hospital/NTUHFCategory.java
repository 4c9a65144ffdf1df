/*
 * Shows the NTUH entry menu and opens either the info list or the NTUH function list, depending on
 * the row tapped. loadItems adds the fee entry only when SessionInfo.isNtuhTrns returns true, so
 * row 1 exists only in that case.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

/**
 * This is the NTUH entry menu. It has no server data, so onResponse does nothing.
 */
public class NTUHFCategory extends BaseListActivity {
	@Override
	public void onResponse(IData data) {
	}

	@Override
	protected String getTitleText() {

		return "台大醫院";
	}

	@Override
	protected String getSubtitle() {
		return "醫療服務";
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected ArrayList loadItems() {
		final ArrayList<String> list = new ArrayList<String>();
		// In both branches the info entry is at position 0, which onListItemClick maps to
		// NTUHFInfo.
		if (SessionInfo.getInstance().isNtuhTrns(this)) {
			list.add("台大醫院醫療資訊");
			list.add("台大醫院醫療費用");
		} else {
			list.add("台大醫院醫療資訊");
		}
		return list;
	}

	@Override
	protected View createItemView(final Context contxt, final View reuseView,
			Object item, int position) {
		final View view;
		// A new row is inflated on every call; reuseView is ignored.
		view = this.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
		TextView view_textView = (TextView) view
				.findViewById(R.id.mobileService);
		view_textView.setText(item.toString());

		return view;
	}

	@Override
	protected void onListItemClick(AdapterView parent, View view, int position,
			long id) {
		switch (position) {
		case 0: {
			final Intent intent = new Intent(this, NTUHFInfo.class);
			startActivity(intent);
			break;
		}
		// Reachable only when loadItems added the second entry; any other position starts nothing.
		case 1: {
			final Intent intent = new Intent(this, NTUHFunctionList.class);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}
}
