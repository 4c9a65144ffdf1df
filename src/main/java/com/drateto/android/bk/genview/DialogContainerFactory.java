/*
 * Wraps a picker view in a titled dialog layout. Titles longer than 5 characters use the
 * forward_datepicker layout; null or shorter titles use the plain one. The container's
 * selectedTime TextView is published through a static field.
 */
package com.drateto.android.bk.genview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

/**
 * 
 * 
 *       將選擇器元件包入含標題的Dialog容器
 * 
 */
public class DialogContainerFactory {

	/**
	 * Overwritten by every inflateDialogContainer call, so it refers to the most recently built
	 * container.
	 */
	public static TextView selectedTimeView;

	public static LinearLayout inflateDialogContainer(Activity context,
			LinearLayout contentView, String type) {
		LinearLayout dialogContainer = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Long name of type needs more place of view
		if (type != null && type.length() > 5)
			dialogContainer = (LinearLayout) inflater.inflate(R.layout.forward_datepicker_dialog_container, null);
		else
			dialogContainer = (LinearLayout) inflater.inflate(R.layout.datepicker_dialog_container, null);
		TextView title = (TextView) dialogContainer.findViewById(R.id.selectedTimeTitle);
		selectedTimeView = (TextView) dialogContainer.findViewById(R.id.selectedTime);
		LinearLayout container = (LinearLayout) dialogContainer.findViewById(R.id.container);
		// contentView must not already have a parent, or addView throws.
		container.addView(contentView);
		title.setText(type);
		return dialogContainer;
	}

}
