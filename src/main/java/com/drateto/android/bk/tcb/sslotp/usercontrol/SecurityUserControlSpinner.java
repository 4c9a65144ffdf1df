/*
 * A Spinner that, on programmatic selection, also calls the listener directly when the requested
 * position equals the selected one, since the base AdapterView reports only changes.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SecurityUserControlSpinner extends Spinner {

	public SecurityUserControlSpinner(Context context) {
		super(context);
	}

	public SecurityUserControlSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SecurityUserControlSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Re-selecting the current item still notifies the listener
	private void setSameSelected(int which){
		// Nothing is called when no listener is attached, such as between populateSpinner clearing
		// it and the delayed Runnable restoring it.
		if (which == getSelectedItemPosition() && getOnItemSelectedListener() != null)
			getOnItemSelectedListener().onItemSelected(this, getSelectedView(), which, getSelectedItemId());
	}

	@Override
	public void setSelection(int position) {
		// Both overloads run the normal selection first and then the same-position check, so
		// either form of programmatic selection behaves the same.
		super.setSelection(position);
		setSameSelected(position);
	}

	@Override
	public void setSelection(int position, boolean animate) {
		super.setSelection(position, animate);
		setSameSelected(position);
	}

}
