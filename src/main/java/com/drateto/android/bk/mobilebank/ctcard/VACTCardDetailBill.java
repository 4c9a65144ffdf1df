/*
 * Lists the statement lines of one VISA card for one period, paged the same way as VACTCardBill.
 * onPushInStart reads the card number, type and period passed as visaCreditCardData, shows the
 * card in the header and sends the first FA000102 request, and replies arrive through onResponse
 * and are posted to VACTCardDetailBillHandler. DetailItem rows keep raw strings that DetailAdapter
 * formats when drawn, while a null row shows progress and, unless loading is set, posts an empty
 * message to the handler.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FA000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class VACTCardDetailBill extends ChildActivity implements ResponseListener{
	
	private ProgressDialog progressDialog = null;
	/**
	 * Card data from the intent: index 0 card number, 1 card type, 2 chosen period index as text.
	 */
	private ArrayList cardParams;
	private ListView listView;
	ArrayList items;
	DataAdapter adapter;
	/**
	 * Next page number; loadNextPage sends it and then advances it, skipping 1.
	 */
	int page = 0;
	int pageSize = 10;
	/**
	 * Set by loadNextPage and by the progress row before posting, so a redrawn progress row does
	 * not post again.
	 */
	boolean loading = false;
	
	
    
    
    private Handler handler = new VACTCardDetailBillHandler(this);
    
    @Override
	public void onResponse(IData data) {
		// The response travels as msg.obj so the handler works on the thread that built it.
		handler.sendMessage(handler.obtainMessage(0, data));
	}
    
    @Override
    public void onPushInStart() {
    	super.onPushInStart();
    	setContentView(R.layout.bktcb_va_ctcard_detail_title);
    	getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,"帳單明細");
    	getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,"帳單查詢");
   
        // Requires the starting intent to carry visaCreditCardData with at least three entries, as
        // VACTCardBill.openActivity provides.
        cardParams = getIntent().getExtras().getStringArrayList("visaCreditCardData");
    	
        
    	NavBarHelper.setupNavBar(this);
    	
    		TextView visaCreditAccount = (TextView)findViewById(R.id.visaCreditAccount);
    		TextView visaCreditType = (TextView)findViewById(R.id.visaCreditType);
    		// The number is shown through maskAllButLast with 6 and groupWithDashes, and the type
    		// is followed by a full-width colon.
    		visaCreditAccount.setText(""+AmountFormatter.groupWithDashes(BankUtils.maskAllButLast((String)cardParams.get(0),6)));
    		visaCreditType.setText(""+cardParams.get(1)+"：");
    	
    	Button left = (Button)findViewById(R.id.phone_tab_navbar_left_button);
    	left.setOnClickListener(new VACTCardDetailBillCloseListener(this));
    	
    	listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
		
    	
    	showProgress();
    	items = new ArrayList();
    	adapter= new DataAdapter(VACTCardDetailBill.this, new DetailAdapter());
		try {
			adapter.setData(items);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
    	page =0;
    	loadNextPage();
    }
    
    
    
    
    /**
     * One statement line as received: date, description, foreign amount and local amount, all
     * unformatted strings.
     */
    class DetailItem {
		String date;
		String description;
		String foreignAmount;
		String twAmount;
		
		private String getDate() {
			return date;
		}
		final void setDate(String date) {
			this.date = date;
		}
		private String getDescription() {
			return description;
		}
		final void setDescription(String description) {
			this.description = description;
		}
		private String getForeignAmount() {
			return foreignAmount;
		}
		final void setForeignAmount(String foreignAmount) {
			this.foreignAmount = foreignAmount;
		}
		private String getTwAmount() {
			return twAmount;
		}
		final void setTwAmount(String twAmount) {
			this.twAmount = twAmount;
		}
		
	}
    
    
    /***資料顯示**/
	private class DetailAdapter extends BaseViewProvider{
		@Override
		protected View createView(final Context context, View convertView, Object item, int position) {
			
			View v;
		
			if(item != null){
				v = getLayoutInflater().inflate(R.layout.bktcb_va_ctcard_detail_inner, null);
				final DetailItem bh = (DetailItem) item;
				TextView date = (TextView) v.findViewById(R.id.bktcbVisaConSumeDate);
				TextView foreignAmount = (TextView) v.findViewById(R.id.bktcbVisaForeignAmount);
				TextView twAmount = (TextView) v.findViewById(R.id.bktcbVisaTWAmount);
				TextView description = (TextView) v.findViewById(R.id.bktcbVisaDescribe);
				
				// Formatting happens here: the foreign amount drops its $ sign, and the local
				// amount drops NT$ after formatFloorAmount.
				date.setText(DateFormatter.formatDate(bh.getDate()));
				foreignAmount.setText(AmountFormatter.formatUsCurrency(bh.getForeignAmount()).replace("$", ""));
				twAmount.setText(AmountFormatter.formatFloorAmount(bh.getTwAmount()).replace("NT$", ""));
				description.setText(bh.getDescription());
				
			}else{
				// The null row draws a progress bar and, if not already loading, sets loading and
				// posts an empty message to the handler.
				v = getLayoutInflater().inflate(R.layout.progress_bar, null);
				if(!loading){
					loading = true;
					handler.sendMessage(handler.obtainMessage());
				}
			}
			return v;
		}
	}

	/**
	 * Requests pageSize lines for card index 0 and period index 2, sorted by acctNo ascending. The
	 * first call sends page 0 and leaves page at 2; later calls send 2, 3 and so on.
	 */
	final void loadNextPage(){
		// Set before sending so the progress row cannot post a duplicate request meanwhile.
		loading = true;
		FA000102 fetchdate = new FA000102();
		SessionInfo info = SessionInfo.getInstance();
		fetchdate.set("creditCardID",(String)cardParams.get(0));
		fetchdate.set("stage",(String)cardParams.get(2));
		fetchdate.set("pageSize",pageSize+"");
		fetchdate.set("pageNumber",page+"");
		page+=1;
		if(page==1)
			page+=1;
		fetchdate.set("sortColName","acctNo");
		fetchdate.set("sortDirection","ASC");
		info.sendTelegram(this, fetchdate);
	}
	
	private void showProgress(){
		if(progressDialog == null || (progressDialog != null && !progressDialog.isShowing()))
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",false);
    }
	
	final void dismissProgress()
    {
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
    }

	
	/**
	 * Returns true for return code -1 after dismissing progress and showing either SessionInfo's
	 * error dialog or a confirm dialog with VACTCardDetailBillRetryListener; other codes return
	 * false.
	 */
	boolean handleError(Object response) {
        IData data = (IData) response;
        boolean result = true;
        if (data.getReturnCode() == -1) {
        	dismissProgress();
            if (!SessionInfo.getInstance().showErrorDialog(this,
                    data.getReturnMsg(), data.getErrCode()))
                DialogHelper.showConfirmDialog(this, "訊息通知",
                        data.getReturnMsg(), new VACTCardDetailBillRetryListener(this));
        } else{
        	 result = false;
        }
        return result;
    }
	
}
