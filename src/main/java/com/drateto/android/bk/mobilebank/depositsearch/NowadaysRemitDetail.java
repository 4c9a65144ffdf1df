/*
 * Shows today's incoming remittances for the account passed in the "remitAccount" extra.
 * onPushInStart binds an empty record list to a DataAdapter and calls requestRemitDetails, which
 * sends an F2000402 telegram. The session answers through onResponse, which queues the reply on a
 * NowadaysRemitDetailHandler. A null entry in the list is drawn as a progress row, and drawing it
 * posts an empty message to the handler. The loading flag stops that row from posting again while
 * it is set.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2000402;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * F2000402
 * 查詢當日匯入匯款明細
 *
 */

public class NowadaysRemitDetail extends ChildActivity implements ResponseListener 
{
	////讀取匯款明細
	ArrayList remitRecords;
	DataAdapter detailAdapter;
	ListView listView;

	int pageNumber = 0;	//第幾頁
	int pageSize = 20;	//一頁幾筆
	/**
	 * While this is 0, requestRemitDetails always sends a request.
	 */
	int totalCount = 0;	//資料總筆數
	/**
	 * Set when a request is sent or posted; while it is true, the progress row posts no further
	 * message.
	 */
	boolean loading = false; //是否正在讀取
	private ProgressDialog progressDialog;

	/**
	 * Return code -1 closes the loading dialog and returns true. If the session's error-code
	 * handling shows nothing, a confirm dialog with the returned message and RetryDismissListener3
	 * is shown. Any other code returns false, so the caller goes on to draw the data.
	 */
	boolean handleResponse(Object response) {
		IData iData = (IData) response;
		if (iData.getReturnCode() == -1) {
			dismissLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(this, iData.getReturnMsg(), iData.getErrCode()))  //處理error code
			{
				DialogHelper.showConfirmDialog(this, "訊息通知", iData.getReturnMsg(), new RetryDismissListener3(this));
				return true;
			} 
			else 
				return true;
		}
		return false;
	}
	
	/**
	 * 送出查詢的電文
	 */
	final void requestRemitDetails()
	{
		
		// The launching intent must carry extras, since getExtras returns null when there are
		// none.
		Bundle bundle = getIntent().getExtras();
		String account = bundle.getString("remitAccount");
		
		SessionInfo session = SessionInfo.getInstance();
		F2000402 send = new F2000402();
		
		send.account = account;


		send.pageSize = "" + pageSize;
		send.pageNumber = "" + pageNumber;
		send.sortColName = "" + SessionInfo.getInstance().getDateTime();
		send.sortDirection = "ASC";

		// Sends only while no total is known, the list is empty, or it holds fewer records than
		// the total; with totalCount 45, 40 records send and 45 do not.
		if (totalCount == 0 || remitRecords.size() == 0  || remitRecords.size() < totalCount) 
		{
				session.sendTelegram(this, send);
			loading = true;
		}
		// Advances even when nothing was sent and skips 1, so successive requests ask for pages 0,
		// 2, 3 and so on.
		pageNumber++;

		if (pageNumber == 1) 
			pageNumber++;
	}
	
	/**
	 * 啟動讀取資料dialog
	 */
    private void showLoadingDialog() {
        // A dialog that is still showing is reused, so repeated calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }

	final void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) 
	{
		// Queues the reply as message 0 with the data as obj instead of handling it on the calling
		// thread.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

////////////////////////////取得資料//////////////////////////////////
	
	/**
	 * 一筆匯款明細資料
	 *
	 */
	class RemitDetailRecord 
	{
		/**
		 * The fields keep the reply's raw strings; formatting happens when RemitDetailAdapter
		 * draws the row.
		 */
		String bank;
		String date;
		String time;
		String amount;
		String giver;
		String accountNo;
		String status;
		String notes;

		/**get***/
		private String getBank() {return bank;}
		private String getDate() {return date;}
		private String getTime() {return time;}
		private String getAmount() {return amount;}
		private String getGiver() {return giver;}
		private String getNotes() {return notes;}

		/**set**/
		final void setBank(String bank) {this.bank = bank;}
		final void setDate(String date) {this.date = date;}	
		final void setTime(String time) {this.time = time;}	
		final void setAmount(String amount) {this.amount = amount;}	
		final void setGiver(String giver) {this.giver = giver;}	
		final void setNotes(String notes) {this.notes = notes;}
		final void setAccountNo(String accountNo) {this.accountNo = accountNo;}	
		final void setStatus(String status) {this.status = status;}	
	}
	
////////////////////////////屬於class的method//////////////////////////
	
	private Handler handler = new NowadaysRemitDetailHandler(this);

/**
 * 轉型要使用的adapter
 *
 */

private class RemitDetailAdapter extends BaseViewProvider 
	{			
		/**
		 * The cast comes before the null check because casting null is allowed, so a null row
		 * still reaches the progress branch.
		 */
		@Override
		protected View createView(Context context, View convertView, Object object, int position)
		{	
			RemitDetailRecord rr = (RemitDetailRecord) object;			
			
			if (object != null) 
			{
				convertView = getLayoutInflater().inflate(R.layout.bktcb_nowadays_remit_detail_inner, null);
				
				TextView nowadaysRemitDetailDate = (TextView) convertView.findViewById(R.id.nowadaysRemitDetailDate);
				TextView nowadaysRemitDetailBank = (TextView) convertView.findViewById(R.id.nowadaysRemitDetailBank);
				TextView nowadaysRemitDetailGiver = (TextView) convertView.findViewById(R.id.nowadaysRemitDetailGiver);
				TextView nowadaysRemitDetailNotes = (TextView) convertView.findViewById(R.id.nowadaysRemitDetailNotes);
				TextView nowadaysRemitDetailAmounts = (TextView) convertView.findViewById(R.id.nowadaysRemitDetailAmounts);

				// Date and time are formatted separately and joined with one space.
				nowadaysRemitDetailDate.setText(DateFormatter.formatDate(rr.getDate()) + " " + DateFormatter.formatTime(rr.getTime()));
				nowadaysRemitDetailBank.setText(rr.getBank());
				nowadaysRemitDetailGiver.setText(rr.getGiver());
				nowadaysRemitDetailNotes.setText(rr.getNotes());
				nowadaysRemitDetailAmounts.setText(AmountFormatter.formatAmountNoCents(rr.getAmount()));
				
				return convertView;
			} 
			else 
			{
				// A null row shows a progress bar and, unless loading is set, posts a message with
				// no object.
				convertView = getLayoutInflater().inflate(R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				if (!loading) {
					loading = true;
					handler.sendMessage(handler.obtainMessage());
				}
				return convertView;
			}	
		}
	}
/**
 * 啟動activity
 */

	@Override
	public void onPushInStart() 
	{
		super.onPushInStart();
		setContentView(R.layout.bktcb_nowadays_remit_detail_title);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "當日匯入匯款明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		
		showLoadingDialog();
		
		Bundle bundle = getIntent().getExtras();
		String account = bundle.getString("remitAccount");
		TextView insufficientAccount = (TextView) findViewById(R.id.insufficientAccount);
		insufficientAccount.setText("" + AmountFormatter.formatDateOrEmpty(account));

		// 讀取匯款明細
		remitRecords = new ArrayList();
		detailAdapter = new DataAdapter(this, new RemitDetailAdapter());
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		try {
			detailAdapter.setData(remitRecords);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(detailAdapter);
		// Reset so the first request asks for page 0 each time the screen is pushed in.
		pageNumber = 0;
		
		requestRemitDetails();

	}

	
}
