/*
 * Drives paged loading of the redeemable-fund preview list on the UI thread. A message with no
 * payload starts a page request. A payload is first offered to the preview's handleResult, and
 * only an unhandled FI000501 reply is turned into rows. The preview's items list ends with a null
 * entry that serves as the loading footer. That entry is stripped, re-added after the new rows,
 * and kept only while more rows remain.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class PreviewResultHandler extends Handler
{
	final FundRedeemPreview preview;
	PreviewResultHandler(FundRedeemPreview fundRedeemPreview) {
		preview = fundRedeemPreview;
	}
	@Override
	public void handleMessage(Message msg)
	{
		// No payload means a fetch request: the scroll position is saved first so it can be
		// restored after the adapter is reset below.
		if (msg.obj == null)
		{
			preview.showWaiting();
			preview.saveScrollState(preview.listView);
			preview.requestPreviewPage();
		}
		else if(preview.handleResult(msg.obj))
		{
			// 結果已處理
		}
		else 
		{
			if(msg.obj != null && msg.obj instanceof FI000501)
			{
				FI000501 fi000501 = (FI000501)msg.obj;

				// 移除footer
				if(preview.items.size() != 0)
					preview.items.remove(preview.items.size() - 1);
				
				int dataSize = fi000501.arraySize;
				for (int i = 0; i < dataSize; i++) {
					FundsConvertPreivewData item = new FundsConvertPreivewData();
					item.fundCode = fi000501.fundCode[i];
					item.fundName = fi000501.fundName[i];
					item.investType = fi000501.investType[i];
					item.investDesc = fi000501.investDesc[i];
					item.iNCurrency = fi000501.iNCurrency[i];
					item.invenAmount = fi000501.invenAmount[i];
					item.transCode = fi000501.transCode[i];
					item.trustAcnt = fi000501.trustAcnt[i];
					item.unit = fi000501.unit[i];
					item.account = fi000501.account[i];
					item.code = fi000501.code[i];
					preview.items.add(item);
				}
				preview.items.add(null);
				preview.adapter.notifyDataSetChanged();

				// 處理footer
				if (fi000501.totalRowCount != null)
				{
					preview.totalCount = Integer.parseInt(fi000501.totalRowCount);

					// With pageSize 10 and pageNumber 3, a total of 20 counts as fully loaded and
					// drops the footer. A total of 25 passes both checks, keeps the footer and
					// sets loading to false.
					if (preview.totalCount <= (preview.pageNumber - 1) * preview.pageSize) {
						preview.items.remove(preview.items.size() - 1);
					} else {
						if (preview.totalCount <= preview.pageSize) {
							preview.items.remove(preview.items.size() - 1);
						}
						else {
							preview.loading = false;
						}
					}
				}
				else
				{
					preview.items.remove(preview.items.size() - 1);
				}
				
				preview.listView.setAdapter(preview.adapter);
				preview.hideLoading();
				preview.restoreScrollState(preview.listView);
				preview.hideWaiting();
				
				// An empty reply while pageNumber is 2 shows a no-data notice whose button returns
				// to the fund list.
				if (dataSize == 0 && preview.pageNumber == 2)
				{
					DialogHelper.showConfirmDialog(preview, preview.getString(R.string.result_of_search_title), "查無可贖回基金資料", new PreviewDialogListener(this));
				}
			}
		}
	}
}
