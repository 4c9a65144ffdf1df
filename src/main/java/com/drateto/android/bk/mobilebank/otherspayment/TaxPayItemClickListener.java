/*
 * Routes a tap on the tax list. An item failing the date range check gets a notice dialog.
 * Otherwise an item whose taxName is "16" opens FuelTaxQuery, and every other item opens
 * TaxPayDetail with the same five values.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.otherspayment.fueltax.FuelTaxQuery;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class TaxPayItemClickListener implements AdapterView.OnItemClickListener {
	final TaxPayInfoHandler owner;

	TaxPayItemClickListener(TaxPayInfoHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// position indexes taxItems directly, because the list rows were added in the same order.
		// taxType and infoTaxId carry the reply's startDate and endDate.
		if (TaxPayInfo.isOutsideDateRange(((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxType,
				((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).infoTaxId)) {
			DialogHelper.showConfirmDialog(owner.owner, "訊息通知", owner.owner.getString(R.string.otherpay_is_over),
					new TaxPayItemOverDialogListener(this));
		} else if ("16"
				.equals(((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxName)) {
			// The argument order is endDate, startDate, taxName, taxType, infoTaxId, the same for
			// both targets.
			owner.owner.launchTaxPayment(FuelTaxQuery.class,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).endDate,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).startDate,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxName,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxType,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).infoTaxId);
		} else {
			owner.owner.launchTaxPayment(TaxPayDetail.class,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).endDate,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).startDate,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxName,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).taxType,
					((TaxPayInfo.TaxInfo) owner.owner.taxItems.get(position)).infoTaxId);
		}
	}
}
