/*
 * Shows the outcome of a submitted transfer as a list. A header view shows the host result code
 * and message. Each entry of the "resultTransFer" extra becomes a row, titled by the "title" entry
 * at the same position. A footer button is wired to ResultOfTransferCloseListener. These extra
 * keys match those written by TransferConfirm.startResultActivity.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ResultOfTransfer extends ChildActivity {

	/**
	 * Filled from the "title" extra in onPushInStart and read by ResultItemAdapter per row
	 * position; it is a raw list, so each element is cast to String.
	 */
	private ArrayList titles;
	
	private class ResultItemAdapter extends BaseViewProvider {
		
		/**
		 * Inflates a fresh row on every call and does not reuse convertView.
		 */
		@Override
		protected View createView(Context context, View convertView,
				Object data,int position) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);

			LayoutInflater phoneInflater = getLayoutInflater();
			View view = phoneInflater.inflate(R.layout.result_of_transfer_inner, null);

			TextView titlemsg = (TextView) view.findViewById(R.id.resultTitle);
			TextView resultMsg = (TextView) view.findViewById(R.id.resultContent);

			// Text is set only when data is present and titles is non-empty. titles.get(position)
			// throws IndexOutOfBoundsException if position passes the end of titles, so the title
			// list must be at least as long as the result list.
			if (data != null && titles != null && titles.size() > 0) {
				resultMsg.setText(data.toString());
				titlemsg.setText(((String) titles.get(position)).toString());
			}
            return view;
        }
    }

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.result_of_transfer_account);
		
		// The nav bar values are put into the launching intent before
		// NavBarHelper.setupNavBar(this) runs, and the left button is hidden only after setup.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳結果");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
		
		// Requires extras: startResultActivity adds its bundle only when both the result list and
		// the host message are non-null; with no bundle this call chain fails.
		Bundle bundle = getIntent().getExtras();
		titles = bundle.getStringArrayList("title");
		
		ListView lv = (ListView) findViewById(R.id.bktcb_index_listView);
		
		View footerView = getLayoutInflater().inflate(R.layout.back_to_mobilebank, null);
		
		Button backButton = (Button) footerView.findViewById(R.id.bktcb_back_toMobileBank).findViewById(R.id.bktcb_back_toMobileBank);
		backButton.setOnClickListener(new ResultOfTransferCloseListener(this));
		// Header and footer are added before lv.setAdapter, which older Android ListView versions
		// require.
		lv.addFooterView(footerView);
		
		DataAdapter adapter = new DataAdapter(this, new ResultItemAdapter());
		lv.setBackgroundColor(Color.WHITE);
		lv.setCacheColorHint(Color.WHITE);
		
		Bundle extras = getIntent().getExtras();
		ArrayList<String> resultList = extras.getStringArrayList("resultTransFer");
		String hostCode = extras.getString("transferhostCode");
		String hostCodeMsg = extras.getString("transferhostCodeMsg");
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);			
	    /* Inflate our custom layout */
	    View layout = inflater.inflate(R.layout.result_of_transfer_title, null);
	    
	    TextView title = (TextView)layout.findViewById(R.id.resultTitle);
	    TextView message = (TextView)layout.findViewById(R.id.resultMessage);
	    // Both header views are driven by hostCode; the message view also receives hostCodeMsg.
	    UiHelper.setFormattedDate(hostCode, title);
	    UiHelper.setVisibleText(hostCode, message, hostCodeMsg);

	    lv.addHeaderView(layout);
		// An UnsupportedTypeException from setData is only logged through Debuk, and the adapter
		// is attached anyway.
		try {
			adapter.setData(resultList);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		lv.setAdapter(adapter);
	}
	
	/**
	 * Back is consumed and the tab is refreshed, so the user cannot step back into the submitted
	 * transfer; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
