/*
 * Screen that lists New Taiwan dollar loan rates. onPushInStart resets rateList, sends an FB000102
 * request, shows a progress dialog and sets up the nav bar. Replies reach a TWLoadRateHandler
 * through onResponse, and handleResponse reports replies with return code -1. ViewFactory reads
 * rateList, basedLoadRate and formerRate, which this class only initialises, to find the last row
 * and to fill the footer text.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FB000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class TWLoadRate extends ChildActivity implements ResponseListener
{
	private ProgressDialog progressDialog;
	
	/**
	 * Null until onPushInStart runs, and ViewFactory then treats no row as the last one.
	 */
	ArrayList rateList;
	/**
	 * basedLoadRate and formerRate start empty, and while either is empty the footer keeps the
	 * text from its layout.
	 */
	String basedLoadRate = "";
	String formerRate = "";
	
	private Handler handler = new TWLoadRateHandler(this);
	
	
	/**
	 * Returns true for return code -1, after closing the progress dialog and showing one error
	 * dialog. Otherwise it returns false.
	 */
	boolean handleResponse(Object response) {
		IData retData = (IData) response;
		
		// 判斷有沒有錯誤
		if (retData.getReturnCode() == -1) {
			dismissLoading();
			do {
				// 是否已顯示錯誤對話框
				if (SessionInfo.getInstance().showErrorDialog(this, retData.getReturnMsg(), retData.getErrCode())) {
					break;
				}
				
				// 是一般的錯誤
				DialogHelper.showConfirmDialog(this, "訊息通知", retData.getReturnMsg(), new TWLoadRateDialogClickListener(this));
			} while (false);
			return true;
		}
		return false;
	}
	
	private void showLoading() {
		// Creates a dialog only when there is none or the current one is not showing.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	final void dismissLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onResponse(IData idata) {
		// The reply is posted as obj in a message whose what value is 0.
		handler.sendMessage(handler.obtainMessage(0, idata));
	}
		
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_tw_load_rate_title);
		// A fresh list is created on every push, before the request is sent.
		rateList = new ArrayList();
		
		FB000102 request = new FB000102();
		SessionInfo.getInstance().sendTelegram(this, request);
		
		showLoading();
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "台幣放款利率");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
		
	}
	
	
	class LoadRateItem{
		String loadDateType;
		String loadRate;
		String finalLoadRate;
		
		public String getFinalLoadRate() {
			return finalLoadRate;
		}
		public void setFinalLoadRate(String finalLoadRate) {
			this.finalLoadRate = finalLoadRate;
		}
		private String getLoadDateType() {
			return loadDateType;
		}
		final void setLoadDateType(String loadDateType) {
			this.loadDateType = loadDateType;
		}
		private String getLoadRate() {
			return loadRate;
		}
		final void setLoadRate(String loadRate) {
			this.loadRate = loadRate;
		}
	}
	
	class ViewFactory extends BaseViewProvider {
		
		@Override
		protected View createView(Context context, View reuse, Object data, int pos) {
			// Each row is wrapped in a vertical LinearLayout so the last row can carry the footer
			// beneath it.
			LinearLayout rowLayout = new LinearLayout(context);
			rowLayout.setOrientation(LinearLayout.VERTICAL);
			LoadRateItem item = (LoadRateItem) data;
			View v = getLayoutInflater().inflate(R.layout.bktcb_tw_load_rate, null);
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			// The footer is inflated for every row but attached only to the last one.
			View loadTailView = layoutInflater.inflate(R.layout.bktcb_loadrate_tail, null);
			TextView basedLoadRateText = (TextView) loadTailView.findViewById(R.id.bktcb_based_loadrate);
			TextView formerRateText = (TextView) loadTailView.findViewById(R.id.bktcb_based_formerRate);
			// The footer text is replaced only when both values are non-empty. For example,
			// basedLoadRate "2.5" ends the first line with "2.5%".
			if(!basedLoadRate.equals("") && !formerRate.equals("")){
				basedLoadRateText.setText("實際放款利率另依個別、信用條件擔保品狀況、授信風險等情形訂定加碼幅度。\n"+
						getString(R.string.bktcb_tw_based_loadrate_detail)+ basedLoadRate+"%");
				formerRateText.setText(getString(R.string.bktcb_original_rate_based_load_rate)+formerRate+"%");
			}
			
			TextView loadDateType = (TextView) v.findViewById(R.id.twLoadDateType);
			TextView loadRate = (TextView) v.findViewById(R.id.twLoadRate);
			
			loadDateType.setText(item.getLoadDateType());	
			rowLayout.addView(v, 0);
			// 最後一列顯示最終利率並附加說明
			if(rateList==null || pos!=rateList.size()-1){
				// Every row except the last, and every row while rateList is null, shows loadRate
				// followed by "%". With 4 items, positions 0 to 2 take this path. pos is compared
				// with rateList.size(), so rateList must match the adapter's data.
				loadRate.setText(item.getLoadRate()+"%");
			}else{
				// The last position (3 of 4) shows finalLoadRate as given, with no "%", and places
				// the footer at index 1, below the row.
				loadRate.setText(item.getFinalLoadRate());
				rowLayout.addView(loadTailView, 1);
			}
			
			return rowLayout;
		}	
	}
	
}
