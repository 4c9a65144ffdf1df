/*
 * Builds the common-account list screen when the server reply arrives. After the owner's
 * handleResult check, it copies each FG000403 entry into an AccountItem, shows the session date
 * and time and wires the add button. It then binds the items to the list view through a
 * DataAdapter. The same items list goes to the item click listener, so each tapped position maps
 * to the entry shown in that row. On this path the progress indicator is dismissed at the end.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FG000403;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 其他服務 - 常用轉入帳號設定(非同步回傳事件管理)
 * 
 * 
 */
class UsuallyUseAcctSetUpHandler extends Handler {

	final UsuallyUseAcctSetUp setUp;												// Owner

	UsuallyUseAcctSetUpHandler(UsuallyUseAcctSetUp owner) {
		setUp = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		// A true result means the reply has already been handled, so nothing below runs.
		if ( setUp.handleResult(msg.obj) == true ) return;

		FG000403 result = (FG000403) msg.obj;
		
		ArrayList<UsuallyUseAcctSetUp.AccountItem> items = new ArrayList<UsuallyUseAcctSetUp.AccountItem>();

		// Each index reads the same position in the four parallel arrays, which must hold at least
		// detailCount entries.
		for (int i = 0; i < result.detailCount; i++) { 
			
			UsuallyUseAcctSetUp.AccountItem item = setUp.new AccountItem();
			item.setBank(result.trnsInBank[i]);
			item.setBranch(result.trnsInBankName[i]);
			item.setAccount(result.trnsInAccnt[i]);
			item.setNickName(result.accntName[i]);
			items.add(item);
		}

		TextView timeView = (TextView) setUp.findViewById(R.id.time);
		Button addButton = (Button) setUp.findViewById(R.id.addNewAcoount);
		timeView.setText(DateFormatter.formatDateTime(SessionInfo.getInstance().getDateTime()));

		addButton.setOnClickListener(new UsuallyUseAcctSetUpAddListener(this));// 新增

		DataAdapter bkData = new DataAdapter(setUp, setUp.new AccountAdapter());
		ListView listView = (ListView) setUp.findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		// A failed setData is only logged; the adapter is still attached to the list.
		try {
			bkData.setData(items);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(bkData);

		// The listener receives this handler so it can reach the setUp activity when a row is
		// tapped.
		listView.setOnItemClickListener(new UsuallyUseAcctSetUpItemClickListener(this, items));

		setUp.dismissProgress();
	}
}
