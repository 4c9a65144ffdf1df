/*
 * Shows one realized fund record passed in at launch, without any server call: onPushInStart sets
 * the title, binds views and runs loadDetail. loadDetail reads the RecentFundsDetailData parcel
 * and uses reflection to copy its string fields named by TrustStatementField into a map. It fills
 * the fund code, name and risk rank header from that map and turns the remaining names into label
 * and value rows. FundDetailRowAdapter formats each row by its field name and stripes the row
 * backgrounds.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.funds.field.TrustStatementField;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.parcel.RecentFundsDetailData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class RecentRealizeBalanceDetail extends LoadingActivity {
	private TextView searchPeriod;
	private TextView fundCode;
	private TextView fundName;
	private TextView riskRank;
	private ListView listView;
	/**
	 * Field name to string value, filled by ReflectionUtils from the parcel.
	 */
	private HashMap detailMap;
	private RecentFundsDetailData detail;

	private final DataAdapter adapter = new DataAdapter(this,
			new FundDetailRowAdapter());
	private final ArrayList items = new ArrayList();

	public RecentRealizeBalanceDetail() {
	}

	private void setupTitle() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金已實現損益明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));

		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		searchPeriod = (TextView) findViewById(R.id.search_period);
		fundCode = (TextView) findViewById(R.id.fundCode);
		fundName = (TextView) findViewById(R.id.fundName);
		riskRank = (TextView) findViewById(R.id.riskRank);

		listView = (ListView) findViewById(R.id.list);
		listView.setCacheColorHint(Color.WHITE);
		listView.setClickable(false);

		final View footView = getLayoutInflater().inflate(
				R.layout.funds_balance_report_details_footer, null);
		// The footer is added before setAdapter, which older Android versions require.
		listView.addFooterView(footView);
	}

	private void loadDetail() {
		// showLoading and hideLoading both run inside this one method, since all the data is
		// local.
		showLoading();
		// Cleared first so that a repeat load does not add every row twice.
		items.clear();
		detail = (RecentFundsDetailData) ActivityLauncher
				.getParcelable(RecentRealizeBalanceDetail.this);
		searchPeriod.setText(detail.search_period);

		detailMap = ReflectionUtils.getStringFields(detail,
				TrustStatementField.names());
		fundCode.setText((CharSequence) detailMap.get("fundCode"));
		fundName.setText((CharSequence) detailMap.get("fundName"));
		// String concatenation wraps the risk rank in parentheses, and a missing entry prints as
		// "null".
		riskRank.setText("("
				+ ((String) detailMap.get("riskRank"))
				+ ")");

		// Rows start at index 3, so the first three names get no row; each row's label comes from
		// fromIndex(i) and its value from the map under the same name.
		for (int i = 3; i < TrustStatementField.names().length; i++) {
			final ListWithTwoItem dataItem = new ListWithTwoItem();
			dataItem.title = TrustStatementField.fromIndex(i).label;
			dataItem.field = TrustStatementField.names()[i];
			dataItem.values = (String) detailMap
					.get(TrustStatementField.names()[i]);

			items.add(dataItem);
		}

		try {
			adapter.setData(items);
		} catch (final UnsupportedTypeException ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
		listView.setAdapter(adapter);
		hideLoading();
	}

	/**
	 * Left empty because this screen sends no requests.
	 */
	@Override
	public void onResponse(IData data) {
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_recent_realize_balance_detail);
		setupTitle();
		bindViews();
		loadDetail();
	}

	private class FundDetailRowAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
				Object data, int index) {
			final ListWithTwoItem item = (ListWithTwoItem) data;
			// A new row is inflated on every call; convertView is never reused.
			final View view = getLayoutInflater().inflate(
					R.layout.funds_balance_report_details_inner2, null);
			final TextView title = (TextView) view.findViewById(R.id.title);
			final TextView values = (TextView) view.findViewById(R.id.values);

			title.setText(item.title);

			// 特殊處理項目
			if (item.field.equals("trustDate")
					|| item.field.equals("terminateDate")
					|| item.field.equals("onDate")) {
				values.setText(DateFormatter.formatRocShortDate(item.values));
			} else if (item.field.equals("incomeState")
					|| item.field.equals("amount")
					|| item.field.equals("terminateAmount")
					|| item.field.equals("intAmt")
					|| item.field.equals("payAmt"))
				AmountFormatter.displayChange(item.values, values);
			else {
				values.setText(item.values);
			}

			view.findViewById(R.id.detail_button).setVisibility(View.GONE);

			// 顏色設定
			if (index == 0) {
				view.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Second_theme));
			} else if (index % 2 == 0) {
				view.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Acct_theme));
			} else {
				view.setBackgroundColor(getResources().getColor(
						R.color.bktcb_White));
			}

			return view;
		}

	}
}
