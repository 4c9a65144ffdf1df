/*
 * Static helpers that inflate one row per treatment into a given LinearLayout and return that same
 * layout. Each row shows a formatted clinic date and the patient's own amount. Payment rows also
 * get a checkbox that is wired to a shared listener and collected into a list the caller passes
 * in.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.parcel.TreatmentToRemind;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

/**
 * Builds the treatment rows of the payment and reminder lists.
 */
public class TreatmentListBuilder {
	/**
	 * Each reminder shows only formatDate's output, without the Chinese date conversion the
	 * payment rows get. An empty list adds no rows and returns the parent unchanged.
	 */
	public static LinearLayout addReminderRows(Activity activity, LinearLayout parent, ArrayList reminders) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// The raw list is cast per element, so an item that is not a TreatmentToRemind throws
		// ClassCastException during iteration.
		for (TreatmentToRemind item : (ArrayList<TreatmentToRemind>) reminders) {
			LinearLayout reminderList = (LinearLayout)inflater.inflate(R.layout.ntuhd_treatment_payment_reminder_list, null);
			TextView date = (TextView)reminderList.findViewById(R.id.treament_date);
			TextView fee = (TextView)reminderList.findViewById(R.id.treament_fee);
			
			date.setText(DateFormatter.formatDate(item.clinicDate));
			AmountFormatter.displayAmountYuan(activity, item.patientOwnAmount, fee);
			parent.addView(reminderList);
		}
		
		return parent;
	}
	
	/**
	 * Checkboxes are appended in row order. If checkBoxes starts empty, index i in it matches
	 * payments index i; entries already present shift that match.
	 */
	public static LinearLayout addPaymentRows(Activity activity, LinearLayout parent, ArrayList payments, ArrayList checkBoxes, CompoundButton.OnCheckedChangeListener checkListener) {
		LayoutInflater inflater = activity.getLayoutInflater();
		for (TreatmentToPay item : (ArrayList<TreatmentToPay>) payments) {
			LinearLayout treatmentList = (LinearLayout)inflater.inflate(R.layout.ntuhd_treatment_payment_list, null);
			CheckBox itemCheckbox = (CheckBox)treatmentList.findViewById(R.id.checker);
			TextView date = (TextView)treatmentList.findViewById(R.id.treament_date);
			TextView fee = (TextView)treatmentList.findViewById(R.id.treament_fee);
	        
			date.setText(DateFormatter.formatDate(item.clinicDate));
	        // The date is converted twice: formatDate first, then formatChineseDate on the trimmed
	        // result of that first step.
	        date.setText(DateFormatter.formatChineseDate(date.getText().toString().trim()));
	        AmountFormatter.displayAmountYuan(activity, item.patientOwnAmount, fee);
	        // The same listener is attached to every checkbox, so it must tell rows apart by the
	        // CompoundButton it receives.
	        itemCheckbox.setOnCheckedChangeListener(checkListener);
			
			checkBoxes.add(itemCheckbox);
			parent.addView(treatmentList);
		}
		
		return parent;
	}
	
	/**
	 * Add a reminder row for each payment. 
	 * @param activity reference to the activity.
	 * @param parent parent container for rows.
	 * @param payments array of payments to remind.
	 * @return the parent container.
	 */
	public static LinearLayout addPaymentReminderRows(Activity activity, LinearLayout parent, ArrayList payments) {
		LayoutInflater inflater = activity.getLayoutInflater();
		for (TreatmentToPay item : (ArrayList<TreatmentToPay>) payments) {
			// These rows use the reminder layout, without a checkbox, but read TreatmentToPay
			// items instead of TreatmentToRemind.
			LinearLayout reminderList = (LinearLayout)inflater.inflate(R.layout.ntuhd_treatment_payment_reminder_list, null);
			TextView date = (TextView)reminderList.findViewById(R.id.treament_date);
			TextView fee = (TextView)reminderList.findViewById(R.id.treament_fee);
			
			date.setText(DateFormatter.formatDate(item.clinicDate));
            // As in addPaymentRows, the date goes through formatDate and then formatChineseDate.
            date.setText(DateFormatter.formatChineseDate(date.getText().toString().trim()));
			AmountFormatter.displayAmountYuan(activity, item.patientOwnAmount, fee);
			parent.addView(reminderList);
		}
		
		return parent;
	}
}
