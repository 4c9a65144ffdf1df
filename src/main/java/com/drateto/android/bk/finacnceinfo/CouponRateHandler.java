/*
 * Fills the CouponRate screen from a Message carrying an FB000106 response. Once
 * CouponRate.processResponse returns false, each detail row becomes a CouponRateItem. A footer and
 * the formatted date are added, and a DataAdapter over CouponRateAdapter is attached to the list
 * before the loading dialog is dismissed. When the body is null, nothing is shown and the loading
 * dialog stays open, because the dismiss call sits inside the non-null branch.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000106;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 讀公債票面利率事件处理
 * 
 *
 */
class CouponRateHandler extends Handler {

	final CouponRate rate;

	CouponRateHandler(CouponRate activity) {
		rate = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A true result ends handling here, without touching the list or the loading dialog.
		if (CouponRate.processResponse(rate, msg.obj)) {
			return;
		}

		// 显示利率资料
		FB000106 body = (FB000106) msg.obj;
		ArrayList receivedMsg = new ArrayList();

		if ( body != null ) {

			int count = body.detailCount;
			for (int i = 0; i < count; i++) {
				CouponRate.CouponRateItem dataContent = rate.new CouponRateItem();
				dataContent.setDate(body.duration[i]); // 期間
				// The second buy and sell columns come from buyRate and sellRate, while the first
				// columns come from cp2Rate and baRate. All five arrays must hold detailCount
				// entries.
				dataContent.setSecondBuy(body.buyRate[i]);
				dataContent.setSecondSell(body.sellRate[i]);
				dataContent.setFirstBuy(body.cp2Rate[i]);
				dataContent.setFirstSell(body.baRate[i]);
				receivedMsg.add(dataContent);
			}

			ListView listView = (ListView) rate.findViewById(R.id.bktcb_index_listView);
			listView.setItemsCanFocus(false);

			TextView date = (TextView) rate.findViewById(R.id.couponCurrencyDate);
			LayoutInflater layoutInflater = (LayoutInflater) rate.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View couponTailText = layoutInflater.inflate(R.layout.coupon_content_tail, null);
			// The footer is attached before setAdapter below, which older Android versions
			// require.
			listView.addFooterView(couponTailText);
			String txDate = body.txDate.substring(0, 3) + "/" + body.txDate.substring(3, 5) + "/" + body.txDate.substring(5, body.txDate.length());
			// The date string is cut after three and five characters, so "1120315" becomes
			// "112/03/15" and "0990315" becomes "99/03/15" once the leading zero is removed.
			if (txDate.startsWith("0")) txDate = txDate.substring(1);
			date.setText(txDate);

			DataAdapter adapter = new DataAdapter(rate, rate.new CouponRateAdapter());
			try {
				adapter.setData(receivedMsg);
			} catch (UnsupportedTypeException e) {
				// A failed setData is only logged, and the adapter is still attached to the list.
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			listView.setAdapter(adapter);
			
			rate.dismissLoadingDialog();
		}

	}
}
