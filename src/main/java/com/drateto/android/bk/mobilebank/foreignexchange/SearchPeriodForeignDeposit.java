/*
 * Lets the user choose a date range for a foreign deposit query. Two date fields start at today's
 * date in yyyy/MM/dd form, and tapping either one gets a DateFieldClickListener with its own
 * label. Four buttons each give the same two fields, the DepositSearchData parcel and the
 * fromSynthesis flag to a one-week, one-month, three-month or custom range listener. The
 * package-visible helpers convert between western and ROC-year date strings, show a DatePickerView
 * in a confirm dialog, and start a target activity carrying the search data.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchPeriodForeignDeposit extends ChildActivity {
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.search_foreign_deposit_period);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "請選擇查詢區間");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		
		NavBarHelper.setupNavBar(SearchPeriodForeignDeposit.this);
		
		// The search data parcel may be absent, in which case it is null. It is passed unchanged
		// to every range listener. A missing fromSynthesis key reads as false.
		DepositSearchData depositSearchData = (DepositSearchData)getIntent().getExtras().getParcelable("synthesisDeposit");
		boolean fromSynthesis = getIntent().getExtras().getBoolean("fromSynthesis");

		TextView foreignDepositBeginDate = (TextView)this.findViewById(R.id.foreignDepositBeginDate);
		TextView foreignDepositEndDate = (TextView)this.findViewById(R.id.foreignDepositEndDate);
		Button rececntWeekForeignDeposit = (Button)this.findViewById(R.id.rececntWeekForeignDeposit);
		Button rececntMonthForeignDeposit = (Button)this.findViewById(R.id.rececntMonthForeignDeposit);
		Button rececntThirdMonthForeignDeposit = (Button)this.findViewById(R.id.rececntThirdMonthForeignDeposit);
		Button beginSearchForeignDeposit = (Button)this.findViewById(R.id.beginSearchForeignDeposit);

		// Both fields start at the current day, so the initial range is a single date. The two
		// clock reads are separate calls.
		long now = System.currentTimeMillis();
		foreignDepositBeginDate.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(now)));

		long nowEnd = System.currentTimeMillis();
		foreignDepositEndDate.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(nowEnd)));
		
		foreignDepositBeginDate.setOnClickListener(createDateClickListener("查詢起日："));
		foreignDepositEndDate.setOnClickListener(createDateClickListener("查詢迄日："));
		// Every range listener receives the same two TextViews, so the fields that the date
		// pickers update are the ones each button sees when clicked.
		rececntWeekForeignDeposit.setOnClickListener(new WeekRangeClickListener(SearchPeriodForeignDeposit.this,
										foreignDepositBeginDate, foreignDepositEndDate, depositSearchData, fromSynthesis));
		rececntMonthForeignDeposit.setOnClickListener(new MonthRangeClickListener(SearchPeriodForeignDeposit.this,
										foreignDepositBeginDate, foreignDepositEndDate, depositSearchData, fromSynthesis));
		rececntThirdMonthForeignDeposit.setOnClickListener(new QuarterRangeClickListener(SearchPeriodForeignDeposit.this,
										foreignDepositBeginDate, foreignDepositEndDate, depositSearchData, fromSynthesis));
		beginSearchForeignDeposit.setOnClickListener(new CustomRangeClickListener(SearchPeriodForeignDeposit.this,
										foreignDepositBeginDate, foreignDepositEndDate, depositSearchData, fromSynthesis));
	}
	
	/**
	 * Strips slashes and spaces, parses the digits and subtracts 19110000, which lowers only the
	 * year part by 1911. For example, "2024/05/01" becomes 20240501 - 19110000 = 1130501. Any
	 * other character left in the string makes parseInt throw NumberFormatException.
	 */
	final String toWesternDateNumber(String rocDate) {
		return "" + (Integer.parseInt(rocDate.replace("/", "").replace(" ", "")) - 19110000L);
	}
	
	private View.OnClickListener createDateClickListener(final String title) {
		return new DateFieldClickListener(SearchPeriodForeignDeposit.this, title);
	}
	
	private Handler createCallbackHandler(DatePickerView picker) {
		return new TimePickerUpdateHandler(SearchPeriodForeignDeposit.this, picker);
	}
	
	/**
	 * Builds a new picker on every call and wraps it in a titled dialog container. It gives the
	 * picker a TimePickerUpdateHandler callback, hands the target field to the confirm listener,
	 * and passes no cancel listener.
	 */
	void showPeriodPicker(String title, TextView field) {
		DatePickerView picker = new DatePickerView(SearchPeriodForeignDeposit.this);
		LinearLayout layout = DialogContainerFactory.inflateDialogContainer(SearchPeriodForeignDeposit.this, picker, title);
		picker.setCallback(createCallbackHandler(picker));

		DialogHelper.showViewConfirmDialog(SearchPeriodForeignDeposit.this, layout, new TimePickerConfirmListener(SearchPeriodForeignDeposit.this, picker, field), null);			
	}
	
	/**
	 * Normalises the string the same way, then works on text: the first four characters are the
	 * western year, which is replaced by year minus 1911 and followed by the rest unchanged. For
	 * example, "2024/05/01" gives 113 + "0501" = "1130501". Fewer than four characters after
	 * stripping throws StringIndexOutOfBoundsException.
	 */
	String toRocDate(String westernCalendar) {
		String date = westernCalendar.replace("/", "").replace(" ", "");
    	String year = date.substring(0, 4);
    	int rocYear = Integer.parseInt(year) - 1911;
    	return new StringBuilder().append(String.valueOf(rocYear))
    							  .append(date.substring(4, date.length()))
    							  .toString();
	}
	
	/**
	 * Starts the target class explicitly. The search data is attached under 'depositSearchData'
	 * only when it is non-null, so a null argument launches the activity with no extras.
	 */
	void launchDepositActivity(Class target, DepositSearchData data) {
        Intent intent = new Intent();
        intent.setClass(SearchPeriodForeignDeposit.this, target);

        if (data != null) {
	        Bundle args = new Bundle();
	        args.putParcelable("depositSearchData", data);
	        intent.putExtras(args);
        }
        
		startActivity(intent);
	}
	
	boolean searchStarted = false;
}
