package com.drateto.android.bk.genview;

import java.util.Calendar;

/**
 * Receives date changes from a picker.
 */
public interface DateChangeListener {
		
	/**
	 * 當Date Picker元件的日期改變時自動回傳的listener
	 * 
	 * @index 表示哪一個datePicker元件
	 * @calendar 表示已選定的日期
	 */
	void onDateChanged(int index,boolean valid,Calendar calendar);
}
