/*
 * Receives bill summary responses for ToTalCTCardBill and turns each F8000101 record into a
 * CardBillSummary row. A message with no object calls requestBillList instead, while other objects
 * first go through handleError, and only F8000101 data is used. Rows are appended after removing
 * the previous trailing null, a new trailing null is added, and totalRowCount decides whether it
 * stays as the marker for another page.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F8000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 帳單資料接收結果之handler
 *
 */
class ToTalCTCardBillHandler extends Handler{
	final ToTalCTCardBill bill;
	/**
	 * 訊息處理
	 * @param bill ToTalCTCardBill
	 */
	ToTalCTCardBillHandler(ToTalCTCardBill bill){
		this.bill = bill;
	}
	/**
	 * 帳單資料接收結果之handler
	 */
	@Override
	public void handleMessage(Message msg) {
        if (msg.obj == null){
           this.bill.requestBillList();
           return;
         }
        
        if (!this.bill.handleError(msg.obj)){
        if (msg.obj != null && msg.obj instanceof F8000101) {
			F8000101 data = (F8000101) msg.obj;
			int div = data.detailCount;
			// Amounts are printed as Taiwan-locale currency, and an empty amount string counts as
			// 0.
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
			if (div == 0) {
				if (this.bill.pageNumber == 2) {
					DialogHelper.showDefaultMessageDialog(this.bill, "訊息通知", 
							"訊息:無明細資料，請更換查詢條件。");
				} 
			}

			if (this.bill.cardBillList.size() != 0) {
				this.bill.cardBillList.remove(this.bill.cardBillList.size() - 1);
			} 

			for (int i = 0; i < div; i++) {

				ToTalCTCardBill.CardBillSummary item = this.bill.new CardBillSummary();

				item.setCardType(data.cardType[i]);
				item.setCardNumber(data.creditCardNo[i]);
				item.setCurrentDue(nf.format(Double.valueOf(!"".equals(data.payableAmt[i]) ? data.payableAmt[i] : "0")));
				item.setCurrentMaxDue(nf.format(Double.valueOf(!"".equals(data.lowestPayableAmt[i]) ? data.lowestPayableAmt[i] : "0")));
				String availableAmount = !"".equals(data.usableAmt[i]) ? data.usableAmt[i] : "0";
				// If the available amount does not parse as a number, the raw text is shown
				// instead of failing.
				try {
					item.setAvailableAmount(nf.format(Double.valueOf(availableAmount)));
				} catch (Exception e) {
					item.setAvailableAmount(data.usableAmt[i]);
				}
				this.bill.cardBillList.add(item);
			}

			this.bill.cardBillList.add(null);

			if (data.totalRowCount != null) {
				// For example, total 20 with pageNumber 3 and pageSize 10 gives 20 <= 20, so the
				// trailing null is removed.
				if (Integer.parseInt(data.totalRowCount) <= (this.bill.pageNumber - 1)
						* this.bill.pageSize) {
					this.bill.cardBillList.remove(this.bill.cardBillList.size() - 1);					
				} else{// 若沒看完
					this.bill.requesting = false;// 因不為空request 了，所以再改回為false
				}
			} else {
				this.bill.cardBillList.remove(this.bill.cardBillList.size() - 1);
			}

			this.bill.adapter.notifyDataSetChanged();
			// A fresh item click listener is installed after each response.
			this.bill.listView.setOnItemClickListener(new ToTalCTCardBillItemClickListener(this));
			this.bill.dismissLoading();
		}
		}
	}
}
