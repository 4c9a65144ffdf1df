/*
 * Fills the foreign synthesis-deposit detail screen from F2100201 responses, one page at a time.
 * An empty message starts queryDetail. A response for which handleResponse returns false updates
 * the header views from both the response and the DepositSearchData in the launching intent, then
 * appends its rows to depositList. A null entry at the end of depositList stands for more rows to
 * load, and it is put back only while the total row count shows rows remain.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2100201;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class SynthesisDetailHandler extends Handler {
	final ForeignSynthesisDepositDetail detail;

	SynthesisDetailHandler(ForeignSynthesisDepositDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message message) {
		if(message.obj == null) {
			detail.queryDetail();
		} else {
			if(!detail.handleResponse(message.obj)) {
				if((message.obj instanceof F2100201)) {
					// The launching intent must carry a DepositSearchData under depositSearchData;
					// with no extras, getExtras returns null and this line throws.
					DepositSearchData searchData = (DepositSearchData) detail.getIntent().getExtras()
							.getParcelable("depositSearchData");
					F2100201 response = (F2100201) message.obj;
					TextView accountView = detail.findViewById(R.id.fxSynthesisAccount);
					TextView currTypeView = detail.findViewById(R.id.fxSynthesisCurrType);
					TextView realBalView = detail.findViewById(R.id.fxSynthesisRealBal);
					TextView freezeBalView = detail.findViewById(R.id.fxSynthesisFreezeBal);
					TextView usefulBalView = detail.findViewById(R.id.fxSynthesisUsefulBal);
					TextView distrainBalView = detail.findViewById(R.id.fxSynthesisDistrainBal);
					TextView saveBookBalView = detail.findViewById(R.id.fxSynthesisSaveBookBal);
					TextView depositTypeView = detail.findViewById(R.id.fxSynthesisDepositType);
					TextView periodView = detail.findViewById(R.id.periodTime);
					TextView timeView = detail.findViewById(R.id.time);
					// The account text goes through formatDateOrEmpty, while each balance uses
					// formatAmountOrZero joined to an empty string to make it text.
					accountView.setText(AmountFormatter.formatDateOrEmpty(searchData.account));
					currTypeView.setText(searchData.currency);
					realBalView.setText("" + AmountFormatter.formatAmountOrZero(response.realBal));
					freezeBalView.setText("" + AmountFormatter.formatAmountOrZero(response.freezeBal));
					usefulBalView.setText("" + AmountFormatter.formatAmountOrZero(response.usefulBal));
					distrainBalView.setText("" + AmountFormatter.formatAmountOrZero(response.distrainBal));
					saveBookBalView.setText("" + AmountFormatter.formatAmountOrZero(response.saveBookBal));
					depositTypeView.setText(searchData.accountName);
					periodView.setText(DateFormatter.formatDate(searchData.startDate) + "~" + DateFormatter.formatDate(searchData.endDate));
					timeView.setText(SessionInfo.getInstance().getRocDate());
					// Drop the trailing placeholder row before appending the new page
					if(detail.depositList.size() != 0) {
						detail.depositList.remove(detail.depositList.size() - 1);
					}

					int detailCount = response.detailCount;
					int index;
					// Each response array is indexed up to detailCount, and each digest entry is
					// trimmed, so a null digest entry throws.
					for(index = 0; index < detailCount; ++index) {
						ForeignSynthesisDepositDetail.DepositDetailItem item = detail.new DepositDetailItem();
						item.setTransDate(response.transDate[index]);
						item.setNotes(response.digest[index].trim());
						item.setWithdraw(response.withdraw[index]);
						item.setDeposit(response.deposit[index]);
						item.setBalance(response.balance[index]);
						item.setRefNo(response.rcvBankId[index]);
						item.setBankName(response.rcvBankName[index]);
						item.setCurrencyType(response.currency[index]);
						item.setRemark(response.currName[index]);
						item.setFxNotes(response.remarks[index]);
						detail.depositList.add(item);
					}

					detail.depositList.add(null);
					if(response.totalRowCount != null) {
						// Example with pageSize 10 and a totalRowCount of 25: pageNumber 3 gives
						// 25 > 20, so the placeholder stays and queryStarted is cleared for
						// another request; pageNumber 4 gives 25 > 30, which is false, so the
						// placeholder goes. A non-numeric count throws NumberFormatException.
						if(Integer.parseInt(response.totalRowCount) > (detail.pageNumber - 1) * detail.pageSize) {
							detail.queryStarted = false;
						} else {
							detail.depositList.remove(detail.depositList.size() - 1);
						}
					} else {
						// With no total row count the list counts as complete, and queryStarted is
						// left as it was.
						detail.depositList.remove(detail.depositList.size() - 1);
					}
					detail.adapter.notifyDataSetChanged();

					detail.dismissProgress();
					// The no-data dialog appears only when this response has no rows and
					// pageNumber is 2; an empty response at any other pageNumber shows nothing.
					if(detailCount == 0) {
						if(detail.pageNumber == 2) {
							DialogHelper.showConfirmDialog(detail, detail.getString(R.string
									.result_of_search_title), "\u67e5\u8a62\u671f\u9593\u7121\u4ea4\u6613\u8cc7\u6599", new
									SynthesisDetailDismissListener(this));
						}
					}
				}
			}
		}

	}
}
