/*
 * Screen that shows foreign-currency loan rates. onPushInStart builds the layout and nav bar,
 * sends an FB000105 request through SessionInfo, shows a progress dialog and prepares the list.
 * Each reply reaches onResponse, which posts it as a Message to a ForeignLoadHandler.
 * handleResponse checks a reply for the error code and reports the failure.
 * ForeignLoadCurrencyItem holds one row's strings, and ViewFactory turns a row into a view.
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
import com.drateto.android.bk.object.FB000105;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ForeignLoad extends ChildActivity implements ResponseListener
{
	private ProgressDialog progressDialog;

	ListView listView;
	/**
	 * Built when the activity is constructed, so it is tied to the looper of the constructing
	 * thread, and replies from onResponse are handled there.
	 */
	private Handler handler = new ForeignLoadHandler(this);
	
		
	/**
	 * Returns true for return code -1, after closing the progress dialog and showing either
	 * SessionInfo's error dialog or a confirm dialog driven by ForeignLoadDialogClickListener. Any
	 * other code returns false and leaves the progress dialog showing.
	 */
	boolean handleResponse(Object response) {
		IData retData = (IData) response;
		
		// 判斷有沒有錯誤
		if (retData.getReturnCode() == -1) {
			dismissLoading();
			// The do/while(false) block lets break skip the generic dialog when SessionInfo has
			// already shown one.
			do {
				// 是否已顯示錯誤對話框
				if (SessionInfo.getInstance().showErrorDialog(this, retData.getReturnMsg(), retData.getErrCode())) {
					break;
				}
				
				// 是一般的錯誤
				DialogHelper.showConfirmDialog(this, "訊息通知", retData.getReturnMsg(), new ForeignLoadDialogClickListener(this));
			} while (false);
			return true;
		}
		return false;
	}
	
	private void showLoading() {
		// A new dialog is created only when none exists or the old one is not showing, so repeated
		// calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	final void dismissLoading() {
		// Does nothing if showLoading has never run.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onResponse(IData idata) {
		// The reply travels as obj in a message whose what value is 0.
		handler.sendMessage(handler.obtainMessage(0, idata));
	}
			
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.foreign_currency_load_title);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "外幣放款利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
		
		FB000105 request = new FB000105();
		// The request goes out before the progress dialog is shown and before the list view is
		// looked up.
		SessionInfo.getInstance().sendTelegram(this, request);
		
		showLoading();
		
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
	}
	
	/**
	 * Getters are private but still readable from ViewFactory, because both classes are nested in
	 * ForeignLoad.
	 */
	class ForeignLoadCurrencyItem{
		String name;
		String code;
		String rate;
		
		private String getName() {
			return name;
		}
		final void setName(String name) {
			this.name = name;
		}
		private String getCode() {
			return code;
		}
		final void setCode(String code) {
			this.code = code;
		}
		private String getRate() {
			return rate;
		}
		final void setRate(String rate) {
			this.rate = rate;
		}
	}
	
	class ViewFactory extends BaseViewProvider {
		
		@Override
		protected View createView(Context context, View reuse, Object data, int pos) {
			ForeignLoadCurrencyItem item = (ForeignLoadCurrencyItem) data;
			// A fresh row is inflated on every call, and the reuse view is ignored.
			View v = getLayoutInflater().inflate(R.layout.foreign_currency_detail_content, null);
			TextView currencyName = (TextView) v.findViewById(R.id.foreignOtherCurrencyType);
			TextView rate = (TextView) v.findViewById(R.id.foreignOtherCurrencyRate);
			
			// For example, name "US Dollar", code "USD" and rate "2.5" display as "US Dollar(USD)"
			// and "2.5%".
			currencyName.setText(item.getName()+"("+item.getCode()+")");
			rate.setText(item.getRate()+"%");
			return v;
		}	
	}
	
}
