/*
 * Turns an F8000301 card bill response into a grouped list on the bill screen. Each card becomes
 * one section of a CompositeAdapter, headed by its masked and dash-grouped number. Each section
 * has a child DataAdapter holding either one empty placeholder row or one CardBillDetail per
 * expense. The finished adapter is set on the screen's list view, and the loading indicator is
 * dismissed.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.drateto.android.bk.genview.CompositeAdapter;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.StringHolder;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F8000301;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import vc.android.security.component.diagnostics.Debuk;

class NoneListCTCardBillHandler
		extends Handler
{
	final NoneListCTCardBill bill;

	NoneListCTCardBillHandler(final NoneListCTCardBill bill)
	{
		super();
		this.bill = bill;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		// Errors are left to the screen's handleError; after this check, msg.obj is cast to
		// F8000301.
		if (this.bill.handleError(msg.obj))
		{
			return;
		}
		final F8000301 data = (F8000301)msg.obj;
		final int detailCount = data.detailCount;
		// With no cards a message dialog is shown, but the method continues, and the loop below
		// runs zero times and installs an empty adapter.
		if (detailCount == 0)
		{
			this.bill.dismissLoading();
			DialogHelper.showDefaultMessageDialog(this.bill, "訊息通知", "查無信用卡資料。");
		}
		NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		final CompositeAdapter adapter = new CompositeAdapter(this.bill);
		for (int i = 0; i < detailCount; i++)
		{
			final StringHolder holder = new StringHolder();
			holder.setText(AmountFormatter.groupWithDashes(BankUtils.maskAllButLast(data.creditCardNo[i], 6)));
			// A card with no expense rows still gets a section, holding a single empty-string
			// entry drawn by EmptyCardRenderer.
			if (data.expendDate[i].length == 0)
			{
				final ArrayList<String> datum = new ArrayList<>();
				datum.add("");
				final DataAdapter sub_adapter = new DataAdapter(this.bill, this.bill.new EmptyCardRenderer());
				try
				{
					sub_adapter.setData(datum);
				}
				catch (final UnsupportedTypeException e)
				{
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
				}
				adapter.addAdapter("1", holder, sub_adapter);
			}
			else if (data.expendDate[i].length > 0)
			{
				final ArrayList<NoneListCTCardBill.CardBillDetail> datum = new ArrayList<>();
				// The detail arrays are parallel and indexed by card, then row, so each of them
				// needs at least as many rows per card as expendDate.
				for (int j = 0; j < data.expendDate[i].length; j++)
				{
					final NoneListCTCardBill.CardBillDetail detail = this.bill.new CardBillDetail();
					detail.setConsumeDate(data.expendDate[i][j]);
					detail.setMajorOrSub(data.cardApplyTypeName[i][j]);
					detail.setConvertDate(data.frgnValueDate[i][j]);
					detail.setForeignCurrency(data.frgnAmt[i][j]);
					detail.setDescription(data.expendDesc[i][j]);
					detail.setDomesticCurrency(data.twdAmt[i][j]);
					datum.add(detail);
				}
				final DataAdapter sub_adapter = new DataAdapter(this.bill, this.bill.new BillDetailRenderer());
				try
				{
					sub_adapter.setData(datum);
				}
				catch (final UnsupportedTypeException e)
				{
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
				}
				adapter.addAdapter("1", holder, sub_adapter);
			}
		}
		final ListView listView = (ListView)this.bill.findViewById(R.id.bktcb_index_listView);
		// Setting the cache color hint to the same white as the background keeps scrolling rows
		// from being drawn over a different color.
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		this.bill.dismissLoading();
	}
}
