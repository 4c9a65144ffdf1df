/*
 * Entry screen for statement services. onCreate sets the layout and nav bar, then setupList shows
 * a one-item menu. The item depends on the session reference number: "1", which
 * StatementApplyResult sets after an application, selects the text equal to StatementReviseQuery's
 * nav title. Any other value, including null, selects the text equal to StatementApplyQuery's
 * title.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class StatementService extends ChildActivity {
	StatementOperation.ApplyType serviceType = StatementOperation.ApplyType.Null;

	private void setupList() {
		ListView listView = (ListView) findViewById(R.id.bktcb_statement_index_listView);
		BankMenuListener listener = new BankMenuListener(this, listView);
		DataAdapter adapter = new DataAdapter(this, listener);
		listView.setCacheColorHint(Color.WHITE);
		ArrayList<String> menuItems = new ArrayList<String>();
		if ("1".equals(SessionInfo.getInstance().getRefNo())) {
			menuItems.add("綜合對帳單異動");
		} else {
			menuItems.add("綜合對帳單申請");
		}
		// If setData throws UnsupportedTypeException, the message is logged and the adapter is
		// still attached below.
		try {
			adapter.setData(menuItems);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		// Measured after setAdapter, once the list has its item.
		UiHelper.measureListHeight(listView);
		listView.setOnItemClickListener(new StatementItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_service);
		// Both nav bar extras go on the intent before setupNavBar is called with this activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "綜合對帳單服務");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		setupList();
	}

}
