/*
 * Processes messages for VACTCardBill on the handler's thread. An empty message triggers
 * loadNextPage, while an FA000101 response that passes handleError becomes CardItem rows appended
 * to cardItems, followed by the null load-more marker. totalRowCount decides whether that marker
 * stays, and a response with no records shows a notice that closes the screen.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FA000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class VACTCardBillHandler extends Handler {
	final VACTCardBill bill;
	
	VACTCardBillHandler(VACTCardBill bill) {
		this.bill = bill;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			this.bill.loadNextPage();
			return;
		}

		if (this.bill.handleError(msg.obj)){
			return;
		}
		
		if (msg.obj == null || !(msg.obj instanceof FA000101)){
			return;
		}
		FA000101 data = (FA000101) msg.obj;
		//資料處理前
		if(this.bill.cardItems.size()!=0){
			// Removes the marker left by the previous page so it stays last after the new rows.
			this.bill.cardItems.remove(this.bill.cardItems.size() - 1);
		}
		int div = data.detailCount;
		for (int i = 0; i < div; i++) {
			VACTCardBill.CardItem item = this.bill. new CardItem();
			item.setType(data.creditCardType[i]);
			item.setNumber(data.creditCardID[i]);
			this.bill.cardItems.add(item);
		}
		//加入loadin progress
		this.bill.cardItems.add(null);
		this.bill.adapter.notifyDataSetChanged();

		//資料是否繼續下一頁
		if (data.totalRowCount != null) {
			// Paging continues only while the total is greater than (page-1)*pageSize; e.g. after the
			// second request page is 3, so with pageSize 10 a total of 15 stops.
			if(Integer.parseInt(data.totalRowCount) <= (this.bill.page-1)*this.bill.pageSize){
				this.bill.cardItems.remove(this.bill.cardItems.size() - 1);
			}else{
				// Clearing loading lets the marker's progress row request the next page when
				// drawn.
				this.bill.loading = false;
			}
		}else{
			this.bill.cardItems.remove(this.bill.cardItems.size() - 1);
		}
		this.bill.dismissProgress();
		// A fresh click listener is set after every response.
		this.bill.listView.setOnItemClickListener(new VACTCardBillItemClickListener(this));
		//查無資料
		if (div == 0){
			DialogHelper.showConfirmDialog(this.bill,
					this.bill.getString(R.string.result_of_search_title),
					"查無VISA金融卡資料 ",
					new VACTCardBillDialogListener(this));
		}
	}

}
