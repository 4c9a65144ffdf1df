/*
 * Turns responses for CTCardBillList into rows on the handler's thread. A message with no object
 * calls requestBillPage, and an F8000201 response is error-checked and its records become
 * BillRecord rows with formatted dates and amounts. A trailing null in items marks that more rows
 * may follow, and totalRowCount decides whether it stays.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F8000201;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class CTCardBillListHandler extends Handler{
	final CTCardBillList list;
	
	CTCardBillListHandler(CTCardBillList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			this.list.requestBillPage();
			return;
		}

		if (this.list.handleError(msg.obj))
			return;

		this.list.dismissLoading();

		F8000201 data = (F8000201) msg.obj;

		// The empty-result notice shows only when pageNumber is 2.
		if (data.detailCount == 0) {
			if (this.list.pageNumber == 2)
				DialogHelper.showDefaultMessageDialog(this.list,
						"訊息通知", "查無信用卡資料。");
		}
		// Removes the previous page's trailing null so it is not left between the old and new
		// rows.
		if (this.list.items.size() > 0)
			this.list.items.remove(this.list.items.size() - 1);
		for (int i = 0; i < data.detailCount; i++) {
			CTCardBillList.BillRecord record = this.list. new BillRecord();
			record.setConsumeDate(DateFormatter.formatDate(data.expendDate[i]));
			record.setMajorOrSub(data.cardApplyTypeName[i]);
			record.setConvertDate(DateFormatter.formatDate(data.frgnValueDate[i]));
			record.setForeignCurrency((new StringBuilder()).append(
					AmountFormatter.formatUsCurrency(data.frgnAmt[i]))
					.toString());
			record.setConsumeDescription(data.expendDesc[i]);
			record.setDomainCurrency((new StringBuilder())
					.append(AmountFormatter
							.formatCurrencyOrZero(data.twdAmt[i]))
					.toString());
			this.list.items.add(record);
		}

		this.list.items.add(null);
		if (data.totalRowCount != null) {
			// The null is kept unless total < (pageNumber - 1) * pageSize: total 25 with
			// pageNumber 2 and pageSize 10 keeps it and clears loading.
			if (Integer.parseInt(data.totalRowCount) < (this.list.pageNumber - 1)
					* this.list.pageSize) {
				this.list.items.remove(this.list.items.size() - 1);
			} else {
				this.list.loading = false;
			}
		} else {
			this.list.items.remove(this.list.items.size() - 1);
		}
		this.list.adapter.notifyDataSetChanged();
	}

}
