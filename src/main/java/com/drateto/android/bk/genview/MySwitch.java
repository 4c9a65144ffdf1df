package com.drateto.android.bk.genview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.drateto.android.bk.tcb.ResourceAttrs;

/**
 * The on/off switch of the login dialog and the fund declarations: a two-state button that shows
 * its textOn or textOff and flips on each tap.
 */
public class MySwitch extends CompoundButton {

	private CharSequence textOn;
	private CharSequence textOff;

	public MySwitch(Context context) {
		this(context, null);
	}

	public MySwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceAttrs.Styleable.MySwitch);
		textOn = a.getText(ResourceAttrs.Styleable.MySwitch_textOn);
		textOff = a.getText(ResourceAttrs.Styleable.MySwitch_textOff);
		a.recycle();
		// Missing attributes fall back to the built-in labels, so neither text is null once
		// construction ends.
		if (textOn == null) {
			textOn = "開";
		}
		if (textOff == null) {
			textOff = "關";
		}
		setClickable(true);
		setText(isChecked() ? textOn : textOff);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// CompoundButton's constructor can call setChecked before these fields are assigned. The
		// guard skips setText until then.
		if (textOn != null) {
			setText(checked ? textOn : textOff);
		}
	}
}
