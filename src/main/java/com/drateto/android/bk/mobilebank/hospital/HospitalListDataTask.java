/*
 * Runnable that applies a hospital list reply (FH000301) to HospitalList after hiding its loading
 * indicator. It stores the reply and its detail list, and in metro-menu mode binds a fresh
 * HospitalAdapter to the grid. It then rebuilds the AppConfig pending and history id lists, and
 * records each hospital's OTP switch in SslotpState.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.widget.GridView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

import java.util.ArrayList;

class HospitalListDataTask implements Runnable {
	private final IData data;
	final HospitalList list;
	
	HospitalListDataTask(HospitalList list, IData data) {
		this.list = list;
		this.data = data;
	}
	
	@Override
	public void run() {
		this.list.hideLoading();
		if (this.data instanceof FH000301) {
			list.hospitalInfo = (FH000301) this.data;
			list.hospitals = list.hospitalInfo.detail;
			list.loadData();
			
			// The grid is set up only in metro-menu mode and only when the root view contains it.
			if (list.useMetroMenu == true) {
				HospitalAdapter adapter = new HospitalAdapter(list, list.listView, list.hospitals);
				GridView gridView = (GridView)list.rootView.findViewById(R.id.bktcb_hospitallist_gv_list);
				
				if (gridView != null) {
					// The shared icon cache is cleared before the new adapter is attached, so
					// every tile loads its icon again.
					HospitalAdapter.bitmapCache.clear();
					gridView.setAdapter(adapter);
					gridView.setOnItemClickListener(list.itemClickListener);
				}
			}
			
			// Both lists are emptied first, so after this loop they hold only ids from this reply.
			AppConfig.getPendingItems().clear();
			AppConfig.getHistory().clear();
		
			// Remember each hospital's OTP switch under its registration type.
			for (FH000301.Hospital item : (ArrayList<FH000301.Hospital>) ((FH000301)this.data).detail) {
				String regType = list.getIntent().getExtras().getString("medical_insurance_model");
				
				// Registration type "1" adds to the pending list and type "2" to the history list.
				// Any other value adds nothing and stores no OTP parameter. For example, type "1"
				// with hospital id "0123" stores under key "1-0123".
				if (regType.equals("1")) {
					AppConfig.getPendingItems().add(item.hospitalId);
					SslotpState.getInstance().putParam(String.format("%s-%s", regType, item.hospitalId), item.otpSwitch);
				}
				else if (regType.equals("2")) {
					AppConfig.getHistory().add(item.hospitalId);
					SslotpState.getInstance().putParam(String.format("%s-%s", regType, item.hospitalId), item.otpSwitch);
				}
			}
			
			// With logging on, onCleared runs after all parameters for this reply have been
			// stored.
			if (AppConfig.getLogging() == true) {
				SslotpState.getInstance().onCleared();
			}
		}
	}
}
