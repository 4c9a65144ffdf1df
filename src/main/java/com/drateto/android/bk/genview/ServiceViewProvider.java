/*
 * Builds each service row from a freshly inflated layout, ignoring the recycled view, showing
 * object.toString() and hiding the icon while keeping its space.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

public class ServiceViewProvider extends BaseViewProvider {

	@Override
	protected View createView(Context context, View view, Object object,
			int index) {
		
		View v = LayoutInflater.from(context).inflate(R.layout.mobilebankinfo, null);
		
		TextView serviceText = (TextView)v.findViewById(R.id.mobileService);
		serviceText.setText(object.toString());
		
		v.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
				
		// Relies on count set by BaseViewProvider.getView; with count 3, index 0 gets the first
		// background, index 2 the last, and index 1 the middle, while a single row gets the first.
		if(index == 0) {
			v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
		} else if(index == (count - 1)) {
			v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
		} else {
			v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
		}
		
		return v;
	}

}
