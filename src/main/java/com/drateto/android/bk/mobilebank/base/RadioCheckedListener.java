/*
 * Radio group listener that hides the given activity's soft keyboard before passing each checked
 * change to the subclass's onOptionChanged, so subclasses only write the option logic.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.ui.ViewUtils;

public abstract class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private Activity activity;

    public RadioCheckedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ViewUtils.hideSoftInput(activity);
        onOptionChanged(group, checkedId);
    }

    public abstract void onOptionChanged(RadioGroup group, int checkedId);
}
