/*
 * Fills the tax list screen from an F7000102 reply that handleResponse reports as error-free. Each
 * of the detailCount entries becomes a TaxInfo in taxItems and also a list row showing its taxName
 * value. Rows and items are added in the same order, so list positions index taxItems for
 * TaxPayItemClickListener. Finally it shows the note area with its hyperlink and closes the
 * loading dialog.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.object.F7000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class TaxPayInfoHandler extends Handler {
	final TaxPayInfo owner;

	TaxPayInfoHandler(TaxPayInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		
		boolean isError = owner.handleResponse(msg.obj);
		if (!isError) {

			// A fresh list is built for each reply, so a repeated reply replaces the items instead
			// of appending to them.
			owner.taxItems = new ArrayList<TaxPayInfo.TaxInfo>();

			F7000102 fuelTaxData = (F7000102) msg.obj;

			int count = fuelTaxData.detailCount;

			ArrayList taxListView = new ArrayList();

			for (int i = 0; i < count; i++) {
				TaxPayInfo.TaxInfo taxInfo = owner.new TaxInfo();

				// Fields are filled crosswise: taxName takes taxId, taxType takes startDate,
				// infoTaxId takes endDate, and so on. TaxPayItemClickListener reads them by these
				// TaxInfo names, so change both together.
				taxInfo.taxName = fuelTaxData.taxId[i];
				taxInfo.taxType = fuelTaxData.startDate[i];
				taxInfo.infoTaxId = fuelTaxData.endDate[i];
				taxInfo.endDate = fuelTaxData.taxName[i];
				taxInfo.startDate = fuelTaxData.taxType[i];
				owner.taxItems.add(taxInfo);
				taxListView.add(fuelTaxData.taxName[i]);
			}

			ListView listView = (ListView) owner.findViewById(R.id.bktcb_index_listView);

			listView.setCacheColorHint(Color.WHITE);
			DataAdapter listAdapter = new DataAdapter(owner, new BankMenuListener(owner, listView));

			try {
				// If the adapter rejects the data, the error is only logged, and the adapter is
				// still attached below.
				listAdapter.setData(taxListView);
			} catch (UnsupportedTypeException uste) {
				Debuk.WriteLine(VerifyConstants.verifyCode, uste.getMessage());
			}

			listView.setAdapter(listAdapter);

			UiHelper.measureListHeight(listView);

			listView.setOnItemClickListener(new TaxPayItemClickListener(this));

			LinearLayout taxLayout = (LinearLayout) owner.findViewById(R.id.container_note);
			TextView taxLink = (TextView) owner.findViewById(R.id.hyperlink);
			taxLink.setText(Html.fromHtml("<a href=\"https://paytax.nat.gov.tw\">https://paytax.nat.gov.tw</a>"));

			taxLink.setOnClickListener(new TaxPayLinkListener(this));
			taxLayout.setVisibility(View.VISIBLE);
			owner.dismissLoadingDialog();
		}
	}
}
