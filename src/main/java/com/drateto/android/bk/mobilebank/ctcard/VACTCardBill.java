/*
 * Lists VISA cards page by page. loadNextPage sends an FA000101 request with this activity as
 * listener, and onResponse posts each reply to VACTCardBillHandler, which appends CardItem rows to
 * cardItems and may end them with a null. CardListAdapter draws that null as a progress row that,
 * unless loading is set, posts an empty message making the handler call loadNextPage. Tapping a
 * card opens showOptionsDialog, whose choice leads to openActivity starting VACTCardDetailBill.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FA000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class VACTCardBill extends ChildActivity implements ResponseListener{
	private ProgressDialog progressDialog = null;

	ListView listView;
	/**
	 * CardItem rows in display order, possibly ending with a null that stands for the load-more
	 * row.
	 */
	ArrayList cardItems;
	DataAdapter adapter;
	/**
	 * Next page number; loadNextPage sends the current value, then advances it.
	 */
	int page = 0;
	int pageSize = 10;
	/**
	 * Guards against a second request while one is pending; the handler clears it when more rows
	 * remain.
	 */
	boolean loading = false;
	
    
    
    /**
     * Created with the activity, so messages run on the thread that built it.
     */
    private Handler handler = new VACTCardBillHandler(this);
    
    @Override
	public void onResponse(IData data) {
		// The reply rides in msg.obj; a null obj means load the next page instead.
		handler.sendMessage(handler.obtainMessage(0, data));
	}
    
    @Override
    public void onPushInStart() {
    	super.onPushInStart();
    	setContentView(R.layout.bktcb_va_ctcard_bill_title);
    	
    	getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,"VISA金融卡帳單查詢");
    	getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,"信用卡");
    	
    	NavBarHelper.setupNavBar(this);
    	
    	Button left = (Button)findViewById(R.id.phone_tab_navbar_left_button);
    	left.setTextSize(13);
    	
    	
    	listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
    	
    	showProgress();
    	cardItems = new ArrayList();
    	adapter= new DataAdapter(VACTCardBill.this, new CardListAdapter());
		try {
			adapter.setData(cardItems);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
    	page =0;
    	loadNextPage();
    }
    
    
    
    
    class CardItem {
		String type;
		String number;
		
		private String getType() {
			return type;
		}
		final void setType(String type) {
			this.type = type;
		}
		private String getNumber() {
			return number;
		}
		final void setNumber(String number) {
			this.number = number;
		}
		
		
	}
    
    
    
    
    
    
	/***資料顯示**/
	private class CardListAdapter extends BaseViewProvider{
		@Override
		protected View createView(final Context context, View convertView, Object item, int position) {
			
			View v;
		
			if(item != null){
				// Card rows show the type and the number after maskAllButLast with 6 and
				// groupWithDashes.
				v = getLayoutInflater().inflate(R.layout.bktcb_va_ctcard_inner, null);
				final CardItem bh = (CardItem) item;
				TextView type = (TextView) v.findViewById(R.id.bktcbVisaType);
				TextView number = (TextView) v.findViewById(R.id.bktcbVisaAccount);
				type.setText(bh.getType());
				number.setText(AmountFormatter.groupWithDashes(BankUtils.maskAllButLast(bh.getNumber(),6)));
				
				
			}else{
				// The null marker draws a progress row; if nothing is loading, it sets loading and
				// posts an empty message so the next page is fetched.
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
	 * Puts arry into the intent under visaCreditCardData; VACTCardDetailBill reads index 0 as card
	 * number, 1 as type and 2 as period.
	 */
	final void openActivity(Class activity,ArrayList arry){
    	Intent intent = new Intent();  
    	intent.setClass(VACTCardBill.this, activity); 
    	Bundle bundle = new Bundle();
    	bundle.putStringArrayList("visaCreditCardData", arry);
    	
    	intent.putExtras(bundle);
    	startActivity(intent);
    }
	
	/****error處理****/
	boolean handleError(Object response) {
        IData data = (IData) response;
        boolean result = true;
        if (data.getReturnCode() == -1) {
        	dismissProgress();
            if (!SessionInfo.getInstance().showErrorDialog(this,
                    data.getReturnMsg(), data.getErrCode()))
                DialogHelper.showConfirmDialog(this, "訊息通知",
                        data.getReturnMsg(), new VACTCardBillDismissListener(this));
        } else{
        	 result = false;
        }
        return result;
    }
	
	
	
	

	
	/**
	 * Sends an FA000101 request for pageSize rows sorted by acctNo ascending, with this activity
	 * as listener. The first call sends page 0 and leaves page at 2, since reaching 1 adds one
	 * more; the next call sends 2.
	 */
	final void loadNextPage(){
		SessionInfo info = SessionInfo.getInstance();
		
		FA000101 fd  = new FA000101();
		fd.pageSize=pageSize+"";
		fd.pageNumber = page+"";
		page+=1;
		if(page==1)
			page+=1;
		fd.sortColName="acctNo";
		fd.sortDirection="ASC";
		info.sendTelegram(this, fd);
		loading = true;
	}
	
	private void showProgress(){
		// A new progress dialog is created only when none exists or the current one is not
		// showing.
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
 * Shows four period choices for the card at position; the listener receives a list of that card's
 * number then type and later inserts the chosen index.
 */
void showOptionsDialog(int position) {
		
		ArrayList<String> choices = new ArrayList<String>();
        
		choices.add("本期");
		choices.add("前一期");
		choices.add("前二期");
		choices.add("取消");
       
		
        DataAdapter choiceAdapter = new DataAdapter(this, new ChoiceAdapter() );
        
        ArrayList al = new ArrayList();
        if(cardItems!=null){
			al.add(0,((CardItem)cardItems.get(position)).getNumber());
	        al.add(1,((CardItem)cardItems.get(position)).getType());
        }
        
        
		try {
	       	choiceAdapter.setData(choices);
		} catch (Exception e) {
			Debuk.WriteLine(
					VerifyConstants.verifyCode, e.getMessage());
		}

       
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setAdapter(choiceAdapter, new VACTCardBillOptionListener(this,al));
        builder.show();
	}



	/**
	 * Gives the first choice, the middle choices and position 3, the cancel entry, different
	 * backgrounds.
	 */
	private class ChoiceAdapter extends BaseViewProvider {

	     @Override
	     protected View createView(Context context, View convertView, Object item, int position) {
	    	
	       LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	       
	       View v = li.inflate(R.layout.chose_connect_bank, null);
	       
	       TextView messageView = (TextView)v.findViewById(R.id.message);
	       
	       if(position == 0)
	       {
	    	   v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_first_bg_selector));
	    	   messageView.setText(""+item.toString());
	       }
	       else if(position == 3)//取消
	       {
	    	   v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_cancel_bg_selector));
	    	   messageView.setText(""+item.toString());
	       }
	       else
	       {
	    	   v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_middle_bg_selector));
	    	   messageView.setText(""+item.toString());
	       }
	       
	       return v;
	     }
	     
	}
	
}
