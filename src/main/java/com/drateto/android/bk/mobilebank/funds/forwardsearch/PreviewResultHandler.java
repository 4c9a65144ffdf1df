/*
 * Receives paged search results for the preview list and appends them to the activity's items,
 * which end in a null placeholder while more pages remain. A message without an object asks for
 * the next page, and objects that handleResult accepts stop here. An FI000601 reply is unpacked
 * into FundsForwardListData rows. Then the placeholder, the loading flag and the adapter are
 * updated, and an empty first result shows a dialog that closes the screen.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FI000601;
import com.drateto.android.bk.parcel.FundsForwardListData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class PreviewResultHandler extends Handler {
    final FundForwardPreview activity;

    PreviewResultHandler(FundForwardPreview activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj == null) {
            activity.requestPage();
            return;
        }

        // 已經處理過了
        if (activity.handleResult(msg.obj)) {
            return;
        }

        if (msg.obj != null && msg.obj instanceof FI000601) {
            // 查詢結果返回
            FI000601 response = (FI000601) msg.obj;

            // Removes the current last item, so the new rows take the place of the trailing null
            // added after the previous page.
            if ( activity.items.size() != 0)
                activity.items.remove(activity.items.size() - 1);

            int count = response.arraySize;
            //組儀組資料
            for (int index = 0; index < count; index++) {
                FundsForwardListData row = new FundsForwardListData();
                row.enrollDate = response.enrollDate[index];
                row.effectDate = response.effectDate[index];
                row.reserveTransCode = response.reserveTransCode[index];
                row.transType = response.transType[index];
                row.transTypeDesc = response.transTypeDesc[index];
                row.fundCode = response.fundCode[index];
                row.fundName = response.fundName[index];
                row.transCode = response.transCode[index];
                row.currency = response.currency[index];
                row.inCurrency = response.inCurrency[index];
                row.purchAmnt = response.purchAmnt[index];
                row.serviceFee = response.serviceFee[index];
                row.payAccount = response.payAccount[index];
                row.redeemAccount = response.redeemAccount[index];
                row.lastChangeDate = response.lastChangeDate[index];
                row.status = response.status[index];
                row.statusDesc = response.statusDesc[index];
                row.inFundCode = response.inFundCode[index];
                row.inFundName = response.inFundName[index];
                row.fundRisk = response.fundRisk[index];
                row.trnsToken = response.trnsToken;

                activity.items.add(row);
            }


            activity.items.add(null);
            activity.adapter.notifyDataSetChanged();

            // With pageSize 10 and pageNumber 3, a total of 20 meets 20 <= 20 and the placeholder
            // is removed. A total of 25 passes both checks, so only loading is set to false and
            // the placeholder stays for another page. A non-numeric totalRowCount makes parseInt
            // throw NumberFormatException.
            if (response.totalRowCount != null) {
                activity.totalCount = Integer.parseInt(response.totalRowCount);
                if (activity.totalCount <= (activity.pageNumber - 1)
                        * activity.pageSize) {
                    // 移除最後的null項目
                    activity.items.remove(activity.items.size() - 1);
                } else if (activity.totalCount <= activity.pageSize) {
                    // 移除最後的null項目
                    activity.items.remove(activity.items.size() - 1);
                } else {
                    activity.loading = false;
                }
            } else {
                // 移除最後的null項目
                activity.items.remove(activity.items.size() - 1);
            }
            // The adapter is attached to the list only once; later pages just notify it.
            if (activity.listView.getAdapter() == null) {
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
            activity.hideLoading();
            // The no-results dialog appears only when this reply held no rows and pageNumber is 2;
            // its button closes the screen through PreviewCloseListener.
            if (count == 0 && activity.pageNumber == 2) {
                DialogHelper.showConfirmDialog(activity,activity.getString(R.string.result_of_search_title),
                        activity.getString(R.string.result_of_search_null), new PreviewCloseListener(this));
            }
        }
    }
}
