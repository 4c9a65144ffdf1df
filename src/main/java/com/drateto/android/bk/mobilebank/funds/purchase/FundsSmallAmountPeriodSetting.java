/*
 * Lets the user pick monthly payment days for a flexible small-amount purchase from a list of
 * switches, one row per preset day. onPushInStart reads payType from the launcher and clears the
 * previous selection. loadSettings then loads the comma-separated day list for that payType from
 * SharedPreferences, and initViews builds the rows. Switch changes are handled by
 * PeriodSettingCheckListener, and collectSelected copies the chosen days into the static
 * selectedDays list in ascending order. FundsSmallAmountPurchase reads that static list when the
 * show-reload setting is off.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.MySwitch;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BaseKeyActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 彈性小額每月定期定額申購(指定日期設定)
 *
 */
public class FundsSmallAmountPeriodSetting extends BaseKeyActivity {

	protected ListView listView;
	public static String smallAmountType = FundPurchaseType.SmallAmount.label;
	/**
	 * Static, so it outlives this activity and is read by FundsSmallAmountPurchase after this page
	 * closes.
	 */
	public static ArrayList selectedDays = new ArrayList();
	/**
	 * hasSelection and collectSelected read this map; collectSelected parses each value as an
	 * integer.
	 */
	public HashMap selectedMap = new HashMap();
	/**
	 * Replaced by loadSettings; the preset here is used only if loadSettings does not run.
	 */
	public String[] dayValues = { "2" };
	public String payType = "";
	private ViewClickListener clickListener = new PeriodSettingClickListener(
			this, this);
	private CompoundButton.OnCheckedChangeListener switchListener = new PeriodSettingCheckListener(
			this);

	private class SwitchHolder {
		public TextView title;
		public MySwitch switcher;
	}

	private void loadSettings() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, smallAmountType);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		SharedPreferences pref = getSharedPreferences("TcbTelData",
				MODE_PRIVATE);
		String favor = "";
		// payType "C" reads cPayDay and "F" reads fPayDay, each falling back to a session field.
		// Any other payType leaves favor empty, and "".split(",") yields one empty entry, which
		// becomes a single row labeled 每月日.
		if (payType.equals("C")) {
			favor = pref.getString("cPayDay", SessionInfo.getInstance().bankCode);
		} else if (payType.equals("F")) {
			favor = pref.getString("fPayDay", SessionInfo.getInstance().sessionToken);
		}
		// For example, "5,15,25" becomes three rows.
		dayValues = favor.split(",");
	}

	private void initViews() {

		findViewById(R.id.confirm).setOnClickListener(clickListener);

		findViewById(R.id.cancel).setOnClickListener(clickListener);

		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				clickListener);

		DataAdapter adp = new DataAdapter(this, new SwitchListAdapter());
		listView = (ListView) findViewById(R.id.list_container);
		
		try {
			// If the adapter rejects the data, the error is only logged and the adapter is still
			// attached, possibly without rows.
			adp.setData(buildDayLabels());
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adp);
		
		// The list's height is fixed to its children's height, so all rows show without the list
		// scrolling on its own.
		ViewUtils.setListViewHeightBasedOnChildren(listView);

	}

	private String[] buildDayLabels() {

		String[] result = new String[dayValues.length];

		for (int i = 0; i < dayValues.length; i++) {
			// For example, "15" becomes 每月15日.
			result[i] = "每月" + dayValues[i] + "日";
		}

		return result;
	}

	final boolean hasSelection() {
		return selectedMap.size() > 0;
	}

	final void collectSelected() {

		// Appends to selectedDays without clearing it, so it relies on onPushInStart or onBackKey
		// having cleared the list. A value that is not numeric throws NumberFormatException.
		for (Iterator iter = selectedMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			selectedDays.add(Integer.parseInt((String) entry.getValue()));
		}
		// Sorting makes the result independent of the HashMap's iteration order, e.g. {15, 5}
		// becomes [5, 15].
		Collections.sort(selectedDays, new DateComparator());
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_small_amount_period_setting);
		
		// payType has to be read before loadSettings, which picks the preference key from it.
		payType = ActivityLauncher.getString(this);
		selectedDays.clear();
		selectedMap.clear();

		loadSettings();
		initViews();
	}

	@Override
	public void onBackKey() {
		// Leaving by back empties the shared list, so the purchase page shows no days.
		selectedDays.clear();
		selectedMap.clear();
		finish();
	}

	public class DateComparator implements Comparator {
		/**
		 * Orders days ascending by integer value.
		 */
		public int compareValues(Integer a, Integer b) {
			if (a < b) {
				return -1;
			} else if (a > b) {
				return 1;
			}
			return 0;
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			return compareValues((Integer) lhs, (Integer) rhs);
		}
	}

	private class SwitchListAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
				Object item, int position) {

			// The label, the tag and the listener are set only when a new row is inflated; a
			// recycled convertView is returned unchanged.
			SwitchHolder holder = null;
			View view;
			if (convertView != null) {
				view = convertView;
				holder = (SwitchHolder) view.getTag();
			} else {
				view = getLayoutInflater().inflate(
						R.layout.list_switcher_inner, null);
				holder = new SwitchHolder();
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.switcher = (MySwitch) view.findViewById(R.id.switcher);
				holder.title.setText(item.toString());
				// Each switch is tagged with the raw day string for its position.
				holder.switcher.setTag(dayValues[position]);
				holder.switcher.setOnCheckedChangeListener(switchListener);
				view.setTag(holder);
			}

			return view;

		}

	}

}
