/*
 * Shows the finance info menu. onPushInStart fills a ListView with the labels of the
 * FinanceCategory values in declaration order and attaches FinanceInfoClickListener. List position
 * i holds the label of values()[i], so fromIndex(position) maps a tapped row back to its category.
 * launch lets the listener start an activity through the private openActivity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import vc.android.security.component.diagnostics.Debuk;

public class FinanceInfo extends ChildActivity {

	/** Lets the item click listener open an activity. */
	static void launch(FinanceInfo info, Class cls) {
		info.openActivity(cls);
	}

	/**
	 * Starts cls with an explicit intent built from this activity.
	 */
	private void openActivity(Class cls) {
		startActivity(new Intent(this, cls));
	}

	
	public enum FinanceCategory {
		GoldPrice("黃金存摺牌價"), ForeignInTimeRate("外幣匯率"), TWDepositRate("台幣存款利率"), TWLoadRate(
				"台幣放款利率"), ForeignDeposit("外幣存款利率"), ForeignLoad("外幣放款利率"), CouponRate(
				"票券利率"), BondRate("債券利率");

		public String label = "";

		FinanceCategory(String label) {
			this.label = label;
		}

		/**
		 * Position follows declaration order: 0 gives GoldPrice, 7 gives BondRate, and 8 or a
		 * negative index throws ArrayIndexOutOfBoundsException.
		 */
		public static FinanceCategory fromIndex(int index) {
			return values()[index];
		}

		public static String[] getLabels() {
			String[] res = new String[values().length];
			FinanceCategory[] financeCategorys = values();

			// Labels are copied in declaration order, so entry i of the result is the label of
			// fromIndex(i).
			for (int i = 0; i < values().length; i++) {
				res[i] = financeCategorys[i].label;
			}

			return res;
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.bktcb_list_index);

		ListView lstView = (ListView) findViewById(R.id.bktcb_index_listView);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "金融資訊");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "首頁");
		NavBarHelper.setupNavBar(this);

		DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this,
				lstView));

		lstView.setCacheColorHint(Color.WHITE);

		try {
			adapter.setData(FinanceCategory.getLabels());
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		lstView.setAdapter(adapter);
		UiHelper.measureListHeight(lstView);

		lstView.setOnItemClickListener(new FinanceInfoClickListener(this));
	}
}
