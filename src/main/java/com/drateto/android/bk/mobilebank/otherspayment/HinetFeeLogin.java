/*
 * A login form for the bill lookup. onPushInStart sets the layout and nav bar and limits the ID
 * field to 10 and the phone field to 11 alphanumeric characters. It wires keyboard handling and
 * binds the clear, confirm and reset listeners to the same inputs array. startActivityWithList
 * forwards a string list under a caller-chosen key to the next screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class HinetFeeLogin extends ChildActivity {
    final void startActivityWithList(Class cls, ArrayList list, String key) {
	Intent intent = new Intent();
	intent.setClass(HinetFeeLogin.this, cls);
	// Both list and key must be non-null for extras to be added; otherwise cls opens with none.
	if (list != null && key != null) {
	    Bundle bundle = new Bundle();
	    bundle.putStringArrayList(key, list);
	    intent.putExtras(bundle);
	}
	startActivity(intent);
    }

    @Override
    public void onPushInStart() {
	super.onPushInStart();
	setContentView(R.layout.hinet_fee_login);
	Intent intent = getIntent();
	intent.putExtra(NavBarKeys.CENTER_TEXT, "中華電信費");
	intent.putExtra(NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
	NavBarHelper.setupNavBar(this);

	EditText txtID = (EditText) findViewById(R.id.IDnumber);
	EditText txtPhone = (EditText) findViewById(R.id.telephoneNumber);
	// This same array instance is given to KeyboardUtils.bindAllFields and to the clear, confirm
	// and reset listeners below.
	EditText[] inputs = { txtID, txtPhone };

	txtID.setFilters(InputFilters.createLengthAlphanumericFilters(10));
	txtPhone.setFilters(InputFilters.createLengthAlphanumericFilters(11));

	// The search listener is bound only to the phone field, the second and last input.
	KeyboardUtils.bindSearchListeners(this, txtPhone);

	KeyboardUtils.bindAllFields(this, inputs);

	((Button) findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new HinetFeeLoginClearListener(
		this, inputs));

	Button hinetFeeLoginSend = (Button) findViewById(R.id.confirmButton);
	Button hinetFeeLoginReset = (Button) findViewById(R.id.cancelButton);

	hinetFeeLoginSend
		.setOnClickListener(new HinetFeeLoginConfirmListener(this, inputs, txtID, txtPhone, hinetFeeLoginSend));
	hinetFeeLoginReset.setOnClickListener(new HinetFeeLoginResetListener(this, inputs));
    }

}
