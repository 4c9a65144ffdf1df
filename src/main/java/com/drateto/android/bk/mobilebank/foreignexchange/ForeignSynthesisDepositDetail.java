/*
 * Shows one deposit account's transactions as a paged list. queryDetail builds an F2100201 request
 * from the search criteria in the intent and sends it through SessionInfo. The reply arrives in
 * onResponse, which passes it to SynthesisDetailHandler, and handleResponse deals with return code
 * -1. The list shows DepositDetailItem rows, and a null item becomes a loading row. The
 * queryStarted flag is shared between queryDetail and that loading row, so reaching the row asks
 * for another page only while no request is marked as started.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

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
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2100201;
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

public class ForeignSynthesisDepositDetail extends ChildActivity implements ResponseListener{

	/**
	 * Page index that queryDetail sends next. queryDetail moves it forward after each send, and
	 * onPushInStart resets it to 0.
	 */
	int pageNumber;
	/**
	 * Number of rows asked for per request, sent as text, so 10 goes out as "10".
	 */
	int pageSize;
	/**
	 * Backing list given to the adapter in onPushInStart. It starts empty.
	 */
	ArrayList depositList;
	DataAdapter adapter;
	private ListView listView;
	
	private ProgressDialog progressDialog;
	
	public ForeignSynthesisDepositDetail() {
		super();
		pageNumber = 0;
		pageSize = 10;
	}
	
	/**
	 * Set to true as soon as a request is sent. While it stays true, the loading row sends no
	 * further handler message.
	 */
	boolean queryStarted = false;
	
	/**
	 * onResponse does no work on the data itself. It posts every response here as message 0, with
	 * the data as obj.
	 */
	private Handler handler = new SynthesisDetailHandler(this);
	
	/**
	 * Returns true only for return code -1, after the progress dialog is closed and an error is
	 * shown. Any other code returns false and is left to the caller. When
	 * SessionInfo.showErrorDialog reports true, its dialog is the only one shown. Otherwise a
	 * confirm dialog with SynthesisDetailRetryListener appears.
	 */
	boolean handleResponse(Object object) {
		boolean handled = true;
		IData data = (IData) object;
		int code = data.getReturnCode();		
		switch (code) {
		case -1:
			dismissProgress();
			if (SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
				break;
			}
			DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(), new SynthesisDetailRetryListener(this));
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	
	/**
	 * Search criteria come from the "depositSearchData" parcelable in the intent extras. The
	 * request goes out with this activity as listener, so the reply returns through onResponse.
	 */
	final void queryDetail() {
		DepositSearchData data = (DepositSearchData)
		getIntent().getExtras().getParcelable("depositSearchData");
		
		SessionInfo si = SessionInfo.getInstance();
		
		F2100201 sData = new F2100201();
		
		sData.acctNo = data.account;
		sData.acctType = data.accountType;
		sData.currCode = data.currency;
		sData.pageSize = "" + pageSize;
		sData.startDate = data.startDate;
		sData.endDate = data.endDate;
		
		// The current value is sent before it moves forward, and 1 is skipped. Starting from 0,
		// the first call sends "0" and leaves 2, the next sends "2" and leaves 3, then "3", and so
		// on.
		sData.pageNumber = "" + pageNumber;
		pageNumber++;
		if(pageNumber == 1){
			pageNumber++;
		}
		// Rows are asked for in ascending order of the trnsDate column.
		sData.sortColName = "trnsDate";
		sData.sortDirection = "ASC";
		
		si.sendTelegram(this, sData);
		// Set only after the request has been handed to SessionInfo.
		queryStarted = true;
	}
	
	@Override
	public void onResponse(IData data) {
		handler.sendMessage(handler.obtainMessage(0, data));
	}
	
	/**
	 * A new dialog is made only when none exists or the last one is no longer showing, so repeated
	 * calls while one is up do not stack dialogs.
	 */
	public void showProgress() {
		if(progressDialog == null || progressDialog.isShowing() == false) {
			progressDialog = DialogHelper.createProgressDialog(this,"讀取資料中....", false);
		}
	}
	
	/**
	 * Does nothing when showProgress has never run.
	 */
	public void dismissProgress() {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPushInStart() {
		setContentView(R.layout.bktcb_foreign_synthesis_deposit_detail_title);
		
		// The title and back-button text are put on the intent before NavBarHelper.setupNavBar is
		// called with this activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		
		showProgress();
		
		depositList = new ArrayList();
		adapter = new DataAdapter(this, new DepositDetailAdapter());
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
		
		// The adapter gets the empty list before any data arrives. An UnsupportedTypeException is
		// only logged, and the adapter is still attached to the list below.
		try {
			adapter.setData(depositList);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		
		// Reset so that each push-in starts again with a request for page "0".
		pageNumber = 0;
		queryDetail();
	}
	
	/**
	 * Turns each list entry into a view. A DepositDetailItem gives a filled transaction row, and
	 * null gives the loading row.
	 */
	private class DepositDetailAdapter extends BaseViewProvider {
		
		@Override
		protected View createView(Context context, View convertView,Object data, int position) {
			
			View view = null;
			// Casting null does not throw, so the null check can come after the cast.
			DepositDetailItem item = (DepositDetailItem) data;

			if(data != null) {
				view = getLayoutInflater().inflate(R.layout.bktcb_foreign_synthesis_deposit_detail_inner,null);
				TextView fxSynthesisTransDate = (TextView)view.findViewById(R.id.fxSynthesisTransDate);
				TextView fxSynthesisWithdraw = (TextView)view.findViewById(R.id.fxSynthesisWithdraw);
				TextView fxSynthesisDeposit = (TextView)view.findViewById(R.id.fxSynthesisDeposit);
				TextView fxSynthesisBank = (TextView)view.findViewById(R.id.fxSynthesisBank);
				TextView fxSynthesisCurrType = (TextView)view.findViewById(R.id.fxSynthesisCurrType);
				TextView fxSynthesisNotes = (TextView)view.findViewById(R.id.fxSynthesisNotes);
				TextView fxSynthesisBalance = (TextView)view.findViewById(R.id.fxSynthesisBalance);
				TextView fxSNotes = (TextView)view.findViewById(R.id.fxSNotes);

				// The date and the three amounts go through the formatters, and the withdraw,
				// deposit and balance amounts use the "or zero" form. The bank, currency and note
				// fields are shown as they are.
				fxSynthesisTransDate.setText(DateFormatter.formatDate(item.getTransDate()));
				fxSynthesisWithdraw.setText(AmountFormatter.formatAmountOrZero(item.getWithdraw()));
				fxSynthesisDeposit.setText(AmountFormatter.formatAmountOrZero(item.getDeposit()));
				fxSynthesisBank.setText(item.getBankName());
				fxSynthesisCurrType.setText(item.getCurrType());
				fxSynthesisNotes.setText(item.getNotes());
				fxSynthesisBalance.setText(AmountFormatter.formatAmountOrZero(item.getBalance()));
				fxSNotes.setText(item.getFxNotes());
			} else {
				// a null item is the loading row at the end of the list
				view = getLayoutInflater().inflate(R.layout.progress_bar,null);
				view.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				// The flag is set before the message is sent, so redrawing the loading row again
				// does not post a second request.
				if(queryStarted == false ) {
					queryStarted = true;
					handler.sendMessage(handler.obtainMessage());
				}
			}
			return view;
		}
		
	}
	
	/**
	 * One transaction row, held as strings. createView reads it through the private getters, while
	 * refNo and remark are stored only through their setters.
	 */
	class DepositDetailItem{
		String transDate;
		String withdraw;
		String deposit;
		String bankName;
		String notes;
		String balance;
		String refNo;
		String currencyType;
		String remark;
		String fxNotes;

		private String getTransDate() {
			return transDate;
		}

		final void setTransDate(String transDate) {
			this.transDate = transDate;
		}

		private String getNotes() {
			return notes;
		}

		final void setNotes(String notes) {
			this.notes = notes;
		}

		private String getWithdraw() {
			return withdraw;
		}

		final void setWithdraw(String withdraw) {
			this.withdraw = withdraw;
		}

		private String getDeposit() {
			return deposit;
		}

		final void setDeposit(String deposit) {
			this.deposit = deposit;
		}

		private String getBalance() {
			return balance;
		}

		final void setBalance(String balance) {
			this.balance = balance;
		}

		private String getBankName() {
			return bankName;
		}

		final void setRefNo(String refNo) {
			this.refNo = refNo;
		}

		private String getCurrType() {
			return currencyType;
		}

		final void setBankName(String bankName) {
			this.bankName = bankName;
		}

		private String getFxNotes() {
			return fxNotes;
		}

		final void setCurrencyType(String currencyType) {
			this.currencyType = currencyType;
		}

		final void setRemark(String remark) {
			this.remark = remark;
		}

		final void setFxNotes(String fxNotes) {
			this.fxNotes = fxNotes;
		}
	}

}
