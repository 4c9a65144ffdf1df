/*
 * Turns server replies for TaxPayDetail into a working payment form. A message is processed only
 * if the activity's handleMessage returns true for it. Message 88881051 opens ConfirmTaxPayments
 * from the list and text that TaxPayDetailConfirmListener stored. Code 0 carries an F7000103 reply
 * from which the choosers, digit filters and button listeners are built, and code 1 shows a
 * blocking alert.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000103;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class TaxPayDetailHandler extends Handler {
	final TaxPayDetail owner;

	TaxPayDetailHandler(TaxPayDetail owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		if (owner.handleMessage(owner.messageHandler, msg)) {
			
			if (msg.what == 88881051) {
				owner.startNextActivity(ConfirmTaxPayments.class, owner.exchangeList, "taxInfo", owner.exchangeText);
			}
			else {
		switch (msg.what) {
		case 0:
			// On error nothing below runs, so the form stays unwired.
			boolean isError = owner.handleError(msg.obj);

			if (!isError) {
				F7000103 queryRequest = (F7000103) msg.obj;
				String taxType = queryRequest.getBusinessType();
				String taxName = queryRequest.getTrnsToken();
				int count = queryRequest.detailCount;

				// change the title here
				TextView taxTitle = (TextView) owner.findViewById(R.id.taxTitle);

				// prepare spinner list values
				ArrayList<String> inTaxIds = new ArrayList<String>();
				ArrayList<String> inTaxNames = new ArrayList<String>();

				// There is one chooser row per tax entry: atmCode, ten spaces, then subName, so
				// "A1" and "Fee" give "A1          Fee". Both arrays must hold at least
				// detailTaxsCount entries.
				String[] items = new String[queryRequest.detailTaxsCount];

				for (int i = 0; i < queryRequest.detailTaxsCount; i++) {
					inTaxIds.add(queryRequest.atmCode[i]);
					inTaxNames.add(queryRequest.subName[i]);

					StringBuilder appendedString = new StringBuilder();
					appendedString.append(queryRequest.atmCode[i]);
					appendedString.append("          ");
					appendedString.append(queryRequest.subName[i]);
					items[i] = appendedString.toString();
				}

				// These two views are stored on the activity because the chooser, select and key
				// listeners toggle their clickable state through it.
				owner.taxAmountView = (TextView) owner.findViewById(R.id.payAccount);
				EditText taxId = (EditText) owner.findViewById(R.id.checkNumber);
				owner.taxTypeView = (TextView) owner.findViewById(R.id.choseInTaxType);

				TextView payPeriodLabel = (TextView) owner.findViewById(R.id.bktcb_ATM_agenda);
				TextView wantToLabel = (TextView) owner.findViewById(R.id.bktcb_payment_type);

				// prepare input field
				EditText payPeriodValue = (EditText) owner.findViewById(R.id.payPeriod);

				EditText payAmountValue = (EditText) owner.findViewById(R.id.wantToPay);

				EditText[] inputFields = { taxId, payPeriodValue, payAmountValue };

				// Length caps are 16 digits for the id and 6 for the period, matching the confirm
				// check. The amount gets 7, which keeps it within int range for parseInt.
				taxId.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(16) });
				payPeriodValue.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(6) });
				payAmountValue.setFilters(new InputFilter[] { InputFilters.createDigitsFilter(7) });

				KeyboardUtils.bindSearchListeners(owner, payAmountValue);
				KeyboardUtils.bindAllFields(owner, inputFields);

				Button leftButton = (Button) owner.findViewById(R.id.phone_tab_navbar_left_button);
				// The nav bar button gets the cancel listener; the form's cancelButton, below,
				// gets TaxPayDetailBackListener.
				leftButton.setOnClickListener(new TaxPayDetailCancelListener(this, inputFields));

				Button confirmButton = (Button) owner.findViewById(R.id.confirmButton);
				Button backButton = (Button) owner.findViewById(R.id.cancelButton);

				// Account numbers come from the first detailCount entries of acctNo, which must be
				// at least that long.
				String[] accountNumbers = new String[count];
				for (int i = 0; i < count; i++) {
					accountNumbers[i] = queryRequest.acctNo[i];
				}

				owner.bindChooser(owner.taxAmountView, accountNumbers, inputFields);
				// payPeriodLabel and wantToLabel serve as the chooser's target views here and as
				// the year and month views in the confirm listener.
				owner.taxTypeView.setOnClickListener(new TaxPayDetailTypeClickListener(this, inputFields, payPeriodLabel, wantToLabel, items, inTaxIds, inTaxNames,
						taxType));
				taxTitle.setText(owner.getIntent().getExtras().getString("taxName"));
				owner.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳納稅款");

				KeyboardUtils.bindSearchListeners(owner, payAmountValue);

				// inTaxIds goes in as typeNames, and the reply's trns token goes in as startDate.
				confirmButton.setOnClickListener(new TaxPayDetailConfirmListener(this, inputFields, taxId, payPeriodValue, payAmountValue, payPeriodLabel, wantToLabel,
						taxType, inTaxIds, taxName));
				backButton.setOnClickListener(new TaxPayDetailBackListener(this, inputFields));

				// The progress dialog closes only after every view is wired, and only on this
				// success path.
				owner.dismissProgressDialog();
				if (AppConfig.getUpdateCheck()) {
					owner.onResumeSetup();
				}
			}
			break;
		case 1:
			// Show negative error message
			DialogInterface.OnClickListener exitListener = new TaxPayDetailErrorDialogListener(this);

			// The alert is not cancelable, so its confirm button, which refreshes the tab, is the
			// way to leave it.
			new AlertDialog.Builder(owner).setTitle("訊息通知").setMessage("無轉出或轉入約定帳號設定，請先進行約定帳號設定").setCancelable(false).setPositiveButton(owner
					.getResources().getString(R.string.confrim), exitListener).show();
			break;
		default:
			break;
		}
			}
		}
	}
	}
