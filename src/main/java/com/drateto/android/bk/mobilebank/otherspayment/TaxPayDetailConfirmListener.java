/*
 * Validates the tax payment form when confirm is tapped, and packs the entries into a ten-slot
 * list for the ConfirmTaxPayments screen once every check passes. The checks run in order and stop
 * at the first failure, and each failure shows an input-error alert. The checks are: any empty
 * field, a period that is not exactly six digits, an amount that is not all digits or starts with
 * 0, and an amount above 2000000.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class TaxPayDetailConfirmListener implements View.OnClickListener {
	final TaxPayDetailHandler owner;

	private final EditText[] texts;
	private final EditText accountInput;
	private final EditText periodInput;
	private final EditText amountInput;
	private final TextView yearView;
	private final TextView monthView;
	private final String taxType;
	/**
	 * Holds the tax ids from the handler's reply. Slot 8 reads this list at the activity's
	 * pendingCount, which the type chooser sets to the picked row.
	 */
	private final ArrayList typeNames;
	private final String startDate;

	TaxPayDetailConfirmListener(TaxPayDetailHandler owner, EditText[] texts, EditText accountInput,
			EditText periodInput, EditText amountInput, TextView yearView, TextView monthView, String taxType,
			ArrayList typeNames, String startDate) {
		this.owner = owner;
		this.texts = texts;
		this.accountInput = accountInput;
		this.periodInput = periodInput;
		this.amountInput = amountInput;
		this.yearView = yearView;
		this.monthView = monthView;
		this.taxType = taxType;
		this.typeNames = typeNames;
		this.startDate = startDate;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(owner.owner, texts);

		ArrayList taxInfoData = new ArrayList();

		String selectedAccount = owner.owner.taxAmountView.getText().toString();
		String taxIdNo = accountInput.getText().toString();
		String taxPeriod = periodInput.getText().toString();
		String paidAmount = amountInput.getText().toString();

		// check all fields are not empty.
		if (selectedAccount.equals("") || taxIdNo.equals("") || taxPeriod.equals("") || paidAmount.equals("")
				|| yearView.getText().toString().equals("") || monthView.getText().toString().equals("")) {
			DialogHelper.showAlertDialog(owner.owner, "輸入錯誤", "尚有資料未輸入完全");
		} else {
			// matches needs the whole string to be digits, so "12a456" fails, and so does "12345",
			// which is one digit short.
			if (!(taxPeriod.matches("[0-9]+?")) || taxPeriod.length() != 6) {
				DialogHelper.showAlertDialog(owner.owner, "輸入錯誤", "繳款期限格式錯誤");
			} else {
				// check if the paidAmount formatting is acceptable.
				if (!(paidAmount.matches("[0-9]+?")) || paidAmount.startsWith("0")) {
					DialogHelper.showAlertDialog(owner.owner, "輸入錯誤", "繳款金額格式不符");
				} else {
					int paidDebit = Integer.parseInt(paidAmount.toString());

					// Example: "2000000" passes and "2000001" is refused.
					if (paidDebit > 2000000) {
						DialogHelper.showAlertDialog(owner.owner, "輸入錯誤", "繳款金額不能超過200萬元");
					} else {
						taxInfoData.add(0, selectedAccount);
						taxInfoData.add(1, taxIdNo);
						taxInfoData.add(2, taxPeriod);
						taxInfoData.add(3, paidAmount);
						taxInfoData.add(4, owner.owner.getIntent().getExtras().getString("taxType"));
						taxInfoData.add(5, owner.owner.getIntent().getExtras().getString("taxName"));

						taxInfoData.add(6, taxType);

						taxInfoData.add(7, owner.owner.getIntent().getExtras().getString("startDate"));
						taxInfoData.add(8, (String) typeNames.get(owner.owner.pendingCount));
						taxInfoData.add(9, startDate);

						// The period text joins the two views with a dash, so year "Y" and month
						// "M" give "Y-M".
						StringBuilder sb = new StringBuilder();
						sb.append(yearView.getText().toString());
						sb.append("-");
						sb.append(monthView.getText().toString());

						if (AppConfig.getUpdateCheck()) {
							owner.owner.exchangeList = taxInfoData;
							owner.owner.exchangeText = sb.toString();
							// With the update check on, the list and text are stored on the
							// activity first, so TaxPayDetailHandler can open the same screen on
							// message 88881051. If sendRequest returns false, the screen is not
							// opened here.
							if (!owner.owner.sendRequest(owner.owner))
								return;
						}

						owner.owner.startNextActivity(ConfirmTaxPayments.class, taxInfoData, "taxInfo",
								sb.toString());
					}
				}
			}
		}
	}
}
