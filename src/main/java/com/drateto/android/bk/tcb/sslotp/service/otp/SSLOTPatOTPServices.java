/*
 * Entry screen of the OTP service, listing a single menu item. buildItemList picks that item's
 * text from the OTP status held in SslotpState and records the matching Add or Modify action,
 * which ServiceItemClickListener reads to choose the next screen. setupViews fills the nav bar and
 * list; onResume marks the current transaction type as OTP services.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;

import java.util.ArrayList;

/**
 * OTP服務
 *
 */
public class SSLOTPatOTPServices extends SslOtpBaseActivity2 {

	private ListView listView = null;
	/**
	 * Set by buildItemList during setupViews; stays Null until then.
	 */
	StarterHolder.AddModifyType action = StarterHolder.AddModifyType.Null;

	private AdapterView.OnItemClickListener itemClickListener = new ServiceItemClickListener(this);

	private ArrayList<String> buildItemList() {

		ArrayList<String> list = new ArrayList<String>();
		// Status "2" yields the change item and Modify; any other status, including null, yields
		// the apply item and Add.
		if (!"2".equals(SslotpState.getInstance().getOtpStatus())) {
			list.add(this.getResources().getString(R.string.so_otp_service_item_1));
			action = StarterHolder.AddModifyType.Add;
		} else {
			list.add(this.getResources().getString(R.string.so_otp_service_item_2));
			action = StarterHolder.AddModifyType.Modify;
		}

		return list;
	}

	@Override
	protected void setupViews() {

		this.setContentView(R.layout.so_otp_services);
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "OTP服務");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);

		this.listView = (ListView) this.findViewById(R.id.so_otp_services_list);

		DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this,
				listView));
		listView.setCacheColorHint(Color.WHITE);
		// The exception is swallowed, so setup goes on and the adapter and click listener are
		// still attached.
		try {
			adapter.setData(this.buildItemList());
		} catch (UnsupportedTypeException ex) {

		}

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The Back key is reported as unhandled here and is not passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {

		super.onResume();
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Otpservices);
	}
}
