/*
 * Screen that lists New Taiwan dollar deposit rates. onPushInStart sets the layout and nav bar,
 * shows a progress dialog, looks up the list and sends an FB000101 request through SessionInfo.
 * Each reply reaches onResponse, which posts it as a Message to a TWDepositRateHandler.
 * handleResponse detects a failed reply (return code -1), closes the dialog and shows an error,
 * returning true. DepositRateItem holds one row of five strings, and ViewFactory turns that row
 * into a view.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class TWDepositRate extends ChildActivity implements ResponseListener
{
	private ProgressDialog progressDialog;
	
	ListView listView;
	/**
	 * Created with the activity, so replies posted from onResponse are handled on the looper of
	 * the constructing thread.
	 */
	private Handler handler = new TWDepositRateHandler(this);
	
	
	/**
	 * Returns true only for return code -1, after dismissing the progress dialog and showing one
	 * error dialog. Any other code returns false and leaves the progress dialog up for the caller
	 * to close.
	 */
	boolean handleResponse(Object response) {
		IData retData = (IData) response;
		
		// 判斷有沒有錯誤
		if (retData.getReturnCode() == -1) {
			dismissLoading();
			// break skips the generic confirm dialog when SessionInfo has already shown its own
			// error dialog.
			do {
				// 是否已顯示錯誤對話框
				if (SessionInfo.getInstance().showErrorDialog(this, retData.getReturnMsg(), retData.getErrCode())) {
					break;
				}
				
				// 是一般的錯誤
				DialogHelper.showConfirmDialog(this, "訊息通知", retData.getReturnMsg(), new TWDepositRateDialogClickListener(this));
			} while (false);
			return true;
		}
		return false;
	}
	
	private void showLoading() {
		// A new dialog is built only when there is none or the current one is hidden.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	final void dismissLoading() {
		// Does nothing when no dialog was ever created.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onResponse(IData idata) {
		// Each reply is wrapped as obj in a message whose what value is 0.
		handler.sendMessage(handler.obtainMessage(0, idata));
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.tw_currency_deposit_title);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "台幣存款利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
		
		// Here the progress dialog appears before the request is sent, and the list is looked up
		// before sending as well.
		showLoading();
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		
		FB000101 request = new FB000101();
		SessionInfo.getInstance().sendTelegram(this, request);
		
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
	}
	
	/**
	 * Getters are private yet used by ViewFactory, which is allowed because both are nested in
	 * TWDepositRate.
	 */
	class DepositRateItem{
		private String typeName;
		private String fixRate;
		private String floatRate;
		private String accountFixRate;
		private String accountFloatRate;
		
		private String getTypeName() {
			return typeName;
		}
		final void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		private String getFixRate() {
			return fixRate;
		}
		final void setFixRate(String fixRate) {
			this.fixRate = fixRate;
		}
		private String getFloatRate() {
			return floatRate;
		}
		final void setFloatRate(String floatRate) {
			this.floatRate = floatRate;
		}
		private String getAccountFixRate() {
			return accountFixRate;
		}
		final void setAccountFixRate(String accountFixRate) {
			this.accountFixRate = accountFixRate;
		}
		private String getAccountFloatRate() {
			return accountFloatRate;
		}
		final void setAccountFloatRate(String accountFloatRate) {
			this.accountFloatRate = accountFloatRate;
		}
	}
	
	class ViewFactory extends BaseViewProvider {
		@Override
		protected View createView(Context context, View reuse, Object data,
				int pos) {
			DepositRateItem item = (DepositRateItem) data;
			// A new row is inflated every time, and the reuse view is not used.
			View v = getLayoutInflater().inflate(R.layout.tw_currency_deposit, null);
			
			TextView typeName = (TextView) v.findViewById(R.id.typeName);
			TextView fixRate = (TextView) v.findViewById(R.id.fixRate);
			TextView floatRate = (TextView) v.findViewById(R.id.floatRate);
			TextView accountFixRate = (TextView) v.findViewById(R.id.accountFixRate);
			TextView accountFloatRate = (TextView) v.findViewById(R.id.accountFloaRate);
			
			// The rate strings are shown exactly as received, with no "%" appended.
			typeName.setText(item.getTypeName());
			fixRate.setText(item.getFixRate());
			floatRate.setText(item.getFloatRate());
			accountFixRate.setText(item.getAccountFixRate());
			accountFloatRate.setText(item.getAccountFloatRate());
			
			return v;
		}
	}
}
