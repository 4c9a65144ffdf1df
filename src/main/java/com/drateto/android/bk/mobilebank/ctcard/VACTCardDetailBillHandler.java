/*
 * Appends pages of FA000102 detail rows to the bill screen's item list. A message with no object
 * asks the screen for its next page. Otherwise the rows are added, a trailing null entry is kept
 * or dropped based on the total row count, and the adapter is notified.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FA000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class VACTCardDetailBillHandler
		extends Handler
{
	final VACTCardDetailBill bill;

	VACTCardDetailBillHandler(final VACTCardDetailBill bill)
	{
		super();
		this.bill = bill;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		if (msg.obj == null)
		{
			this.bill.loadNextPage();
		}
		else if (this.bill.handleError(msg.obj))
		{
			return;
		}
		else
		{
			this.bill.dismissProgress();
			((TextView)this.bill.findViewById(R.id.time)).setText(SessionInfo.getInstance().getDateTime());
			final FA000102 data = (FA000102)msg.obj;
			final int detailCount = data.detailCount;
			if (detailCount == 0)
			{
				// The dialog's button finishes the screen, but the code below still runs for this
				// message.
				DialogHelper.showConfirmDialog(this.bill, "訊息通知", "查無VISA帳單明細資料", new VACTCardDetailBillDismissListener(this));
			}
			// The last entry is removed before appending; when the previous page kept its trailing
			// null, that null is the entry removed.
			if (this.bill.items.size() > 0)
			{
				this.bill.items.remove(this.bill.items.size() - 1);
			}
			for (int i = 0; i < detailCount; i++)
			{
				final VACTCardDetailBill.DetailItem item = this.bill.new DetailItem();
				item.setDate(data.expendDate[i]);
				item.setDescription(data.expendDescription[i]);
				item.setForeignAmount(data.foreignAmnt[i]);
				item.setTwAmount(data.nTAmnt[i]);
				this.bill.items.add(item);
			}
			// a trailing null entry stays only while more rows may follow
			this.bill.items.add(null);
			if (data.totalRowCount != null)
			{
				// Example: with page 3 and pageSize 10, a total of 20 or less means every row is shown,
				// so the trailing null entry is removed.
				if (Integer.parseInt(data.totalRowCount) <= (this.bill.page - 1) * this.bill.pageSize)
				{
					this.bill.items.remove(this.bill.items.size() - 1);
				}
				else
				{
					// loading is reset to false only on this branch, when the total exceeds the
					// rows already covered.
					this.bill.loading = false;
				}
			}
			else
			{
				// Without a total row count, the null entry is always dropped.
				this.bill.items.remove(this.bill.items.size() - 1);
			}
			this.bill.adapter.notifyDataSetChanged();
		}
	}
}
