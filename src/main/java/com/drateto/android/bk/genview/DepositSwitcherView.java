/*
 * Builds a compound view with two Switchers, one for deposit type and one for deposit period, each
 * backed by an ArrayAdapter over a String array. When the type selection changes,
 * SelectionChangeHandler reads typeIndex and calls setMonthsTo11 or setMonthsFrom12, then
 * notifyCallback. notifyCallback wraps the names at typeIndex and periodIndex in a DepositTypeData
 * and sends it to the Handler given to setCallback. Those two indexes and both name arrays are
 * package-visible state shared with the helper handlers and runnables.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.drateto.android.bk.mobilebank.agreetransfer.DepositTypeData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.List;

public class DepositSwitcherView extends LinearLayout {

	private Context context;
	public Switcher typeSwitcher;
	public Switcher periodSwitcher;
	ArrayAdapter typeAdapter;
	ArrayAdapter periodAdapter;
	String[] typeNames;
	String[] periodNames;
	/**
	 * Index the period switcher is moved to after each list rebuild, so a rebuild always lands on
	 * the first period.
	 */
	private final int offset = 0;
	/**
	 * Resets the period switcher to index 0 on data changes. It is registered on the period
	 * adapter created in init.
	 */
	private DataSetObserver periodObserver = new PeriodChangeObserver(this);

	/**
	 * Receives DepositTypeData messages from notifyCallback; while null, notifyCallback builds the
	 * data but sends nothing.
	 */
	Handler callback;

	Handler refreshHandler = new SelectionDataHandler(this);

	private Runnable sleepTask = new SleepRunnable(this);

	private Runnable refreshTask = new DelayedSendRunnable(this);
	/**
	 * Index into typeNames; SelectionChangeHandler writes it from the type switcher, and it
	 * selects which period list is built.
	 */
	int typeIndex = 0;
	/**
	 * Index into periodNames; getSelectedData reads it with no bounds check, so it must stay below
	 * periodNames.length.
	 */
	int periodIndex = 0;

	private Handler typeChangeHandler = new SelectionChangeHandler(this);
	private Handler periodChangeHandler = new PeriodSelectHandler(this);

	public DepositSwitcherView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	/**
	 * Order matters: the layout must be inflated before findViewById, and the name arrays must
	 * exist before the adapters wrap them. Only this first period adapter gets periodObserver; the
	 * adapters created by setMonthsTo11 and setMonthsFrom12 are not registered.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.deposit_type_switcher_choser, this, true);
		typeSwitcher = (Switcher) findViewById(R.id.depositTypeChoser);
		periodSwitcher = (Switcher) findViewById(R.id.depositPeriodChoser);
		buildTypesAndPeriods();
		typeAdapter = new ArrayAdapter(context, R.layout.areapicker_switcher_view, typeNames);
		periodAdapter = new ArrayAdapter(context, R.layout.areapicker_switcher_view, periodNames);
		periodAdapter.registerDataSetObserver(periodObserver);
		typeSwitcher.setAdapter(typeAdapter);
		periodSwitcher.setAdapter(periodAdapter);

		typeSwitcher.setCallback(typeChangeHandler);
		periodSwitcher.setCallback(periodChangeHandler);
		// Each construction starts two new threads, a 200 ms refresh send and a one-second sleep.
		startDelayTasks();
	}

	/**
	 * When toArray is given an array too small, it allocates a full-size one, so all three type
	 * names are kept despite the size - 1 argument.
	 */
	private void buildTypesAndPeriods() {
		List<String> source = new ArrayList<String>();
		source.clear();
		source.add("定期存款");
		source.add("整存整付");
		source.add("存本取息");
		typeNames = source.toArray(new String[source.size() - 1]);
		
		source.clear();
		for (int i = 1; i <= 11; i++) {
			if (i < 10) {
				source.add("0" + String.valueOf(i) + "個月");
			} else {
				source.add(String.valueOf(i) + "個月");
			}
		}
		// typeIndex is still 0 when init runs, so the initial period list holds only the 11
		// entries 01個月 to 11個月.
		if(this.typeIndex == 1 || this.typeIndex == 2)
		for (int i = 12; i <= 36; i++) {
			source.add(String.valueOf(i) + "個月");
		}
	
		periodNames = source.toArray(new String[source.size() - 1]);
		source.clear();
	}

	/**
	 * Replaces the period list with 01個月 to 11個月 (11 entries) and a fresh adapter. periodIndex is
	 * not changed here.
	 */
	final void setMonthsTo11() {
		List<String> source = new ArrayList<String>();
		for (int i = 1; i <= 11; i++) {
			if (i < 10) {
				source.add("0" + String.valueOf(i) + "個月");
			} else {
				source.add(String.valueOf(i) + "個月");
			}
		}
		periodNames = null;
		periodNames = source.toArray(new String[0]);
		periodAdapter = null;
		periodAdapter = new ArrayAdapter(context, R.layout.areapicker_switcher_view, periodNames);
		periodSwitcher.setAdapter(periodAdapter);
		periodAdapter.notifyDataSetChanged();
		// When the switcher is scrolling, the list is replaced without resetting the
		// selection.
		if (!periodSwitcher.scrolling) {
			// Unless the switcher is scrolling, the selection moves to the last entry (index 10)
			// and then to offset 0.
			periodSwitcher.setSelection((source.size() - 1), false);
			periodSwitcher.setSelection(offset, false);
		}
		source.clear();
	}

	/**
	 * Replaces the period list with 12個月 to 36個月, which is 25 entries. It then selects the last
	 * entry and then offset 0, as setMonthsTo11 does.
	 */
	final void setMonthsFrom12() {
		List<String> source = new ArrayList<String>();
		for (int i = 12; i <= 36; i++) {
			source.add(String.valueOf(i) + "個月");
		}
		periodNames = null;
		periodNames = source.toArray(new String[0]);
		periodAdapter = null;
		periodAdapter = new ArrayAdapter(context, R.layout.areapicker_switcher_view, periodNames);
		periodSwitcher.setAdapter(periodAdapter);
		periodAdapter.notifyDataSetChanged();
		if (!periodSwitcher.scrolling) {
			periodSwitcher.setSelection((source.size() - 1), false);
			periodSwitcher.setSelection(offset, false);
		}
		source.clear();
	}

	/**
	 * An index at or past its array's length leaves that DepositTypeData field unset instead of
	 * throwing. For example, periodIndex 20 against the 11-entry list leaves period unset.
	 */
	final void notifyCallback() {
		DepositTypeData dp = new DepositTypeData();
		if (typeIndex < typeNames.length)
			dp.type = String.valueOf(typeNames[typeIndex]);
		if (periodIndex < periodNames.length)
			dp.period = String.valueOf(periodNames[periodIndex]);
		if (callback != null) {
			Message msg = Message.obtain();
			msg.obj = dp;
			callback.sendMessage(msg);
		}
	}

	/**
	 * Public, and each call starts two more threads, so calling it again repeats both delayed
	 * tasks.
	 */
	public void startDelayTasks() {
		new Thread(refreshTask).start();
		new Thread(sleepTask).start();

	}

	/**
	 * Unlike notifyCallback, this indexes the arrays directly and throws
	 * ArrayIndexOutOfBoundsException if either index is out of range.
	 */
	public DepositTypeData getSelectedData() {
		DepositTypeData depositData = new DepositTypeData();
		depositData.type = String.valueOf(typeNames[typeIndex]);
		depositData.period = String.valueOf(periodNames[periodIndex]);
		return depositData;
	}

	public void setCallback(Handler callback) {
		this.callback = callback;
	}

}
