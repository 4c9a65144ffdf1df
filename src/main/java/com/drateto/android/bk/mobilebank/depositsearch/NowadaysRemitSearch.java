/*
 * Lists today's incoming remittances per account, sorted by acctNo in ascending order.
 * onPushInStart attaches a DataAdapter over remitRecords, sets RemitSearchItemClickListener on the
 * list and sends the first F2000401 page. Replies arrive through onResponse and are queued on a
 * NowadaysRemitSearchHandler. A null list entry is drawn as a progress row that posts an empty
 * message. startActivityWithAccount opens another screen with the chosen account under
 * "remitAccount", the key NowadaysRemitDetail reads.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.drateto.android.bk.object.F2000401;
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
 * F2000401
 * 查詢當日匯入匯款資料
 *
 */
public class NowadaysRemitSearch extends ChildActivity implements ResponseListener
{
	////讀取匯款
	ArrayList<RemitSearchRecord> remitRecords;
	DataAdapter searchAdapter;
	ListView listView;

	int pageNumber = 0;	//第幾頁
	int pageSize = 20;	//一頁幾筆
	int totalCount = 0;	//資料總筆數
	boolean loading = false; //是否正在讀取
	private ProgressDialog progressDialog;
	
	
////////////////////////////UI有關的method//////////////////////////////////
	
	final void startActivityWithAccount(Class cls, String account)
	{
		// A null account starts the target with no extras, so a target that reads getExtras gets
		// null.
		Intent i = new Intent();
		i.setClass(this, cls);
				
		Bundle b = new Bundle();
		if(null != account)
		{
			b.putString("remitAccount",account);
			i.putExtras(b);
	    }
		
		startActivity(i);
	}
	
	/**
	 * Return code -1 closes the loading dialog and returns true. Unless the session shows its own
	 * error-code dialog, a confirm dialog is added whose button closes it and finishes this
	 * screen. Other codes return false and the reply is drawn.
	 */
	boolean handleResponse(Object response) {
		IData iData = (IData) response;
		if (iData.getReturnCode() == -1) {
			dismissLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(this, iData.getReturnMsg(), iData.getErrCode()))  //處理error code
			{
				DialogHelper.showConfirmDialog(this, "訊息通知", iData.getReturnMsg(), new RemitSearchRetryListener(this));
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
	final void requestSearchPage() 
	{
		
		SessionInfo session = SessionInfo.getInstance();
		F2000401 send = new F2000401();
		
		// Page values travel as strings, so pageSize 20 becomes "20".
		send.pageSize = "" + pageSize;
		send.pageNumber = "" + pageNumber;
		send.sortColName = "acctNo";
		send.sortDirection = "ASC";

		// No request goes out once a known total is reached, for example totalCount 30 with 30
		// records; loading is only set when a request does go out.
		if (totalCount == 0 || remitRecords.size() == 0  || remitRecords.size() < totalCount) 
		{
			session.sendTelegram(this, send);
			loading = true;
		}
		// The counter moves on even without a request, and page 1 is skipped: 0, then 2, 3, 4.
		pageNumber++;

		if (pageNumber == 1) 
			pageNumber++;
	}

	/**
	 * 啟動讀取資料dialog
	 */
    private void showLoadingDialog() {
        // Only builds a new dialog when none is showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }


    final void dismissLoadingDialog()
    {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
    }

	@Override
	public void onResponse(IData data) 
	{
		// Replies go through the handler as message 0 carrying the data, rather than being handled
		// on the calling thread.
		handler.sendMessage(handler.obtainMessage(0, data));
	}
	
////////////////////////////取得資料//////////////////////////////////
	
	/**
	 * 一筆匯款資料
	 *
	 */
	class RemitSearchRecord 
	{
		/**
		 * Only getBalanceAccount is package-visible; the other getters are private and are read by
		 * this activity's nested adapter.
		 */
		private String branch;
		private String depositType;
		private String balanceAccount;
		private String balanceAmount;
		private String date;

		/**get**/
		private String getBranch() {return branch;}
		private String getDepositType() {return depositType;}
		private String getBalanceAmount() {return balanceAmount;}
		final String getBalanceAccount() {return balanceAccount;}
		private String getDate() {return date;}

		/**set**/
		final void setBranch(String branch) {this.branch = branch;}
		final void setDepositType(String depositType) {this.depositType = depositType;}
		final void setBalanceAccount(String balanceAccount) {this.balanceAccount = balanceAccount;}
		final void setBalanceAmount(String balanceAmount) {this.balanceAmount = balanceAmount;}
		final void setDate(String date) {this.date = date;}

	}

	/**
	 * 轉型要使用的adapter
	 *
	 */
	private class RemitSearchAdapter extends BaseViewProvider 
	{
		@Override
		protected View createView(Context context, View convertView, Object object, int position)
		{
			// Casting before the null check is fine because null casts without error, which leaves
			// the null row for the progress branch.
			RemitSearchRecord rr = (RemitSearchRecord) object;			
			
			if (object != null) 
			{
				// A new view is inflated on every call; convertView is not reused.
				convertView = getLayoutInflater().inflate(R.layout.bktcb_nowadays_remit_rearch_inner, null);
				
				TextView nowadaysRemitbankBranch = (TextView) convertView.findViewById(R.id.nowadaysRemitbankBranch);
				TextView nowadaysRemitDepositType = (TextView) convertView.findViewById(R.id.nowadaysRemitDepositType);
				TextView nowadaysRemitBalanceAccount = (TextView) convertView.findViewById(R.id.nowadaysRemitBalanceAccount);
				TextView nowadaysRemitBalanceAmount = (TextView) convertView.findViewById(R.id.nowadaysRemitBalanceAmount);
				TextView nowadaysRemitDate = (TextView) convertView.findViewById(R.id.nowadaysRemitDate);

				
				nowadaysRemitbankBranch.setText(rr.getBranch());
				nowadaysRemitDepositType.setText(rr.getDepositType());
				// Unlike the detail screen, the date is shown without a time, and the amount drops
				// cents.
				nowadaysRemitBalanceAccount.setText(AmountFormatter.formatDateOrEmpty(rr.getBalanceAccount()));
				nowadaysRemitBalanceAmount.setText(AmountFormatter.formatAmountNoCents(rr.getBalanceAmount()));
				nowadaysRemitDate.setText(DateFormatter.formatDate(rr.getDate()));
				
				return convertView;
			} 
			else 
			{
				convertView = getLayoutInflater().inflate(R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				// While loading is set, repeated draws of the progress row post only one message
				// until loading is cleared.
				if (!loading) {
					loading = true;
					handler.sendMessage(handler.obtainMessage());
				}
				return convertView;
			}	
			
		}
	}

////////////////////////////屬於class的method//////////////////////////
	
	private Handler handler = new NowadaysRemitSearchHandler(this);
	
	/**
	 * 啟動activity
	 */
	@Override
	public void onPushInStart() 
	{
		super.onPushInStart();
		setContentView(R.layout.bktcb_nowadays_remit_rearch_list);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "當日匯入匯款查詢");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "存款查詢");
		NavBarHelper.setupNavBar(this);
		
		// The spinner shown here is closed by dismissLoadingDialog, which handleResponse calls on
		// an error reply.
		showLoadingDialog();

		// 讀取匯款
		remitRecords = new ArrayList();
		searchAdapter = new DataAdapter(this, new RemitSearchAdapter());
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		try {
			searchAdapter.setData(remitRecords);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(searchAdapter);
		// Row taps go to RemitSearchItemClickListener, which is given this activity.
		listView.setOnItemClickListener(new RemitSearchItemClickListener(this));

		// Reset so each push-in starts from page 0.
		pageNumber = 0;
		
		requestSearchPage();
		
	}

}
