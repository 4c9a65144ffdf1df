/*
 * Checks the deferral form when it is submitted and passes the entries on to the confirm page.
 * Each check shows an error dialog and stops at the first failure, in this order: account, type
 * and period, rate type, renewal way, amount format, amount limit. The valid values, plus
 * businessType and trnsToken from the response, are put into a list whose order the confirm page
 * depends on.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class SaveSubmitClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;
	private final EditText[] texts;
	private final TextView currentAccountView;
	private final TextView typeView;
	private final TextView periodView;
	private final TextView rateView;
	private final TextView savesWayView;
	private final EditText amountView;
	private final F6000101 data;
	
	SaveSubmitClickListener(final AccountInfoHandler handler, final EditText[] texts, final TextView currentAccountView,
			final TextView typeView, final TextView periodView, final TextView rateView, final TextView savesWayView, 
			final EditText amountView, final F6000101 data) {
		this.handler = handler;
		this.texts = texts;
		this.currentAccountView = currentAccountView;
		this.typeView = typeView;
		this.periodView = periodView;
		this.rateView = rateView;
		this.savesWayView = savesWayView;
		this.amountView = amountView;
		this.data = data;
	}
	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);

		// Dashes are stripped from the account, so "123-456" becomes "123456".
		String saveCurrentAccount = currentAccountView.getText().toString().replace("-", "");
		String saveDepositType = typeView.getText().toString();
		// The "個月" unit is stripped, so "12個月" becomes "12".
		String savePeriod = periodView.getText().toString().replace("個月", "");
		String saveRateType = rateView.getText().toString();
		String saveSavesWay = savesWayView.getText().toString();
		String saveSaveAmount = amountView.getText().toString();

		if (saveCurrentAccount.equals("")) {
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "尚未選取綜存帳號");
		} else {
			if (saveDepositType.equals("") || savePeriod.equals("")) {
				DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "尚未選取轉存類別與轉存期別");
			} else {

				if (saveRateType.equals("")) {
					DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "尚未選取轉存利率別");
				} else {
					if (saveSavesWay.equals("")) {
						DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "尚未選取續存方式");
					} else {
						// matches needs the whole text to be digits, so an empty or signed entry
						// fails. A leading zero is also refused: "0" and "0100" are rejected,
						// "250" passes.
						if (!saveSaveAmount.toString().matches("[0-9]+?") || saveSaveAmount.startsWith("0")) {
							DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "轉存金額格式不符");
						} else {
							// The entry is compared with the page's pageSize. For example, with
							// pageSize 500 an amount of 600 fails and the error text is built from
							// 500.
							if (Integer.parseInt(saveSaveAmount) > handler.activity.pageSize) {
								// When the download flag is on, the text gives a range of 1 to
								// 1,000,000 whatever pageSize is; when it is off, it gives
								// pageSize in units of ten thousand.
								String message = AppConfig.getAllowDownload() ? "轉存金額需介於＄1 ～ ＄%s之間！" : "轉存金額不能超過%s萬元";

								DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤",
										String.format(message,
												AppConfig.getAllowDownload() ? "1,000,000" : handler.activity.pageSize));
							} else {
								// Eight entries at fixed indexes: 0 account, 1 type, 2 period, 3
								// rate type, 4 renewal way, 5 amount, 6 businessType, 7 trnsToken.
								final ArrayList<String> parcelData = new ArrayList<String>();

								parcelData.add(saveCurrentAccount);
								parcelData.add(saveDepositType);
								parcelData.add(savePeriod);
								parcelData.add(saveRateType);
								parcelData.add(saveSavesWay);
								parcelData.add(saveSaveAmount);
								parcelData.add(data.businessType);
								parcelData.add(data.trnsToken);

								if (AppConfig.getUpdateCheck()) {
									// Saved on the page before the request, so that the
									// verification-finished message in AccountInfoHandler can
									// start the confirm page with these same values.
									handler.activity.certList = parcelData;

									// If sendRequest returns false the page stays as it is; if it
									// returns true, the next line runs at once as well.
									if (!handler.activity.sendRequest(handler.activity)) {
										return;
									}
								}

								handler.activity.startNextActivity(ConfirmCurrentAndSavesToDeferral.class, parcelData);
							}
						}

					}

				}

			}

		}

	}

}
