/*
 * Drives paging of the conversion preview list. A message with null obj asks for the next page: it
 * shows the waiting state, saves the scroll position and calls requestPage. A message carrying an
 * FI000501 reply appends its rows to preview.items and keeps a trailing null row while more pages
 * remain. It then clears loading, rebinds the adapter and restores the saved scroll position.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class PreviewHandler 
	extends Handler {
	
	final FundConvertPreview preview;

	PreviewHandler(FundConvertPreview preview) {
		this.preview = preview;
	}


	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			preview.showWaiting();
			preview.saveScrollState(preview.listView);
			preview.requestPage();
		} else {
			if (preview.handleResult(msg.obj)) {
				return;
			}

			if (msg.obj != null && msg.obj instanceof FI000501) {
				FI000501 result = (FI000501) msg.obj;
				FundsConvertPreivewData f = null;

				// drop the trailing placeholder row before appending the new page
				if (preview.items.size() != 0) {
					preview.items.remove(preview.items.size() - 1);
				}

				int arraySize = result.arraySize;

				// Each row copies index i of eleven parallel arrays, each of which must hold at
				// least arraySize entries.
				for (int i = 0; i < arraySize; i++) {
					 f = new FundsConvertPreivewData();
					f.fundCode = result.fundCode[i];
					f.fundName = result.fundName[i];
					f.investType = result.investType[i];
					f.investDesc = result.investDesc[i];
					f.iNCurrency = result.iNCurrency[i];
					f.invenAmount = result.invenAmount[i];
					f.transCode = result.transCode[i];
					f.trustAcnt = result.trustAcnt[i];
					f.unit = result.unit[i];
					f.account = result.account[i];
					f.code = result.code[i];

					preview.items.add(f);
				}
				// A null row is appended as the trailing placeholder; the checks below remove it
				// unless more pages remain.
				preview.items.add(null);
				preview.adapter.notifyDataSetChanged();

				// For example, with totalCount 25, pageSize 10 and pageIndex 3: 25 > (3-1)*10 = 20
				// and 25 > 10, so the placeholder stays and loading is cleared. With pageIndex 4,
				// 25 <= 30 and the placeholder is removed. A null totalRowCount also removes it.
				if (result.totalRowCount != null) {
					preview.totalCount = Integer.parseInt(result.totalRowCount);

					if (preview.totalCount <= (preview.pageIndex - 1) * preview.pageSize) {
						preview.items.remove(preview.items.size() - 1);
					} else {
						if (preview.totalCount <= preview.pageSize) {
							preview.items.remove(preview.items.size() - 1);
						} else {
							preview.loading = false;
						}
					}
				} else {
					preview.items.remove(preview.items.size() - 1);
				}

				// The adapter is set again after the data change, then the scroll state saved on
				// the page request is restored.
				preview.listView.setAdapter(preview.adapter);
				preview.hideLoading();
				preview.restoreScrollState(preview.listView);
				preview.hideWaiting();

				// The no-data dialog shows only when the reply has no rows and pageIndex is 2; its
				// button leaves the screen.
				if (arraySize == 0 && preview.pageIndex == 2) {
					 DialogHelper.showTextConfirmDialog(preview, preview.getString(R.string.result_of_search_title), "查無可轉換基金資料", 
							new PreviewDialogListener(this));

				}
			}
		}
	}

}
