/*
 * Turns a list-query reply into TreatmentPayListData rows and binds them to the list screen's
 * adapter and ListView. TreatmentPayList.handleResult sees the message first. Only when it returns
 * false is obj read as FH000105, whose parallel arrays are read together at each index below
 * arraySize. The items list is kept on the screen so the item click listener can look rows up by
 * position.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FH000105;
import com.drateto.android.bk.parcel.TreatmentPayListData;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class TreatmentPayListHandler extends Handler {

	final TreatmentPayList list;

	TreatmentPayListHandler(TreatmentPayList list) {
		this.list = list;
	};

	@Override
	public void handleMessage(Message msg) {
		if (!list.handleResult(msg.obj)) {
			FH000105 result = (FH000105) msg.obj;
			// With arraySize 0 the screen shows a no-records message and items is not replaced, so
			// any earlier list stays.
			if (result.arraySize != 0) {
				list.items = new ArrayList<TreatmentPayListData>();

				for (int i = 0; i < result.arraySize; i++) {
					TreatmentPayListData item = new TreatmentPayListData();
					item.trnsAcctNo = result.trnsAcctNo[i];
					item.trnsDttm = result.trnsDttm[i];
					item.trnsNo = result.trnsNo[i];
					item.stan = result.trnsNo[i];

					item.totalCount = result.totalCount[i];
					item.totalAmount = result.totalAmount[i];

					item.statusCode = result.statusCode[i];
					item.status = result.status[i];

					item.printTime = result.printTime[i];

					item.listShowStatus = result.status[i];
					list.items.add(item);
				}

				// If the adapter rejects a type, the error is only logged and the ListView still
				// gets the adapter.
				try {
					list.adapter.setData(list.items);
				} catch (UnsupportedTypeException e) {
					Debuk.WriteLine(VerifyConstants.verifyCode,
							e.getMessage());
				}
				list.listView.setAdapter(list.adapter);

				// Measured after the adapter is set, so the height reflects the new rows.
				UiHelper.measureListHeight(list.listView);

				list.listView
						.setOnItemClickListener(list.itemClickListener);
			} else {
				list.hideLoading();
				UiHelper.showMessage(list, "\u7121\u7e73\u8cbb\u7d00\u9304");
			}

			// Runs on both paths, so loading is hidden whether or not rows arrived.
			list.hideLoading();
		}
	}
}
