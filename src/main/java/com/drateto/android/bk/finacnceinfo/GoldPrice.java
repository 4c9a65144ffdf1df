/*
 * Screen that shows gold passbook prices. onPushInStart sets the layout, configures the nav bar
 * with its own left-button listener, binds every price TextView and sends an FB000701 request with
 * a progress indicator. onResponse writes the date, the time and each buy, sale and balance amount
 * through formatAmount, then hides the progress indicator. sendRequest posts any data it receives
 * to a given Handler as a message whose what value is 0.
 */
package com.drateto.android.bk.finacnceinfo;

import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.object.FB000701;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class GoldPrice extends BaseDataActivity {
	
	private TextView rateDateView;
	private TextView g1BuyView;
	private TextView g1SaleView;
	private TextView kg1BalanceView;
	private TextView kg1SaleView;
	private TextView g500BalanceView;
	private TextView g500SaleView;
	private TextView g250BalanceView;
	private TextView g250SaleView;
	private TextView g100BalanceView;
	private TextView g100SaleView;
	private TextView t1BalanceView;
	private TextView t1SaleView;
	/**
	 * A single request object, created with the activity and sent again on each requestPrice call.
	 */
	private FB000701 priceData = new FB000701();

	private void setupTitleBar(){
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "黃金存摺牌價查詢");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "金融資訊");
		NavBarHelper.setupNavBar(this);
		TextView center = (TextView) findViewById(R.id.phone_tab_navbar_center_text);
		// Shrinks the center title to 15dp after setupNavBar has filled it in.
		center.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		// Set after setupNavBar, so GoldPriceViewAction is the listener in effect for the left
		// button.
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(new GoldPriceViewAction(this, this));
	}
	
	private void bindViews() {
		rateDateView = (TextView) findViewById(R.id.goldRateDate);
		
		g1BuyView = (TextView) findViewById(R.id.g1GBuyAmt);
		g1SaleView = (TextView)findViewById(R.id.g1GSaleAmt);
		
		kg1BalanceView = (TextView)findViewById(R.id.g1KGBalanceAmt);
		kg1SaleView = (TextView) findViewById(R.id.g1KGSaleAmt);
		
		g500BalanceView = (TextView) findViewById(R.id.g500GBalanceAmt);
		g500SaleView = (TextView) findViewById(R.id.g500GSaleAmt);
		
		g250BalanceView = (TextView) findViewById(R.id.g250GBalanceAmt);
		g250SaleView = (TextView) findViewById(R.id.g250GSaleAmt);
		
		g100BalanceView = (TextView) findViewById(R.id.g100GBalanceAmt);
		g100SaleView = (TextView) findViewById(R.id.g100GSaleAmt);
		
		t1BalanceView = (TextView) findViewById(R.id.g1TBalanceAmt);
		t1SaleView = (TextView) findViewById(R.id.g1TSaleAmt);
	}

	private void requestPrice() {
		showProgress();
		SessionInfo.getInstance().sendTelegram(this, priceData);
	}

	@Override
	public void onResponse(int requestCode, Object idata) {
		// The reply is cast to FB000701, and every view field must already be bound, which is why
		// bindViews runs before requestPrice.
		FB000701 data = (FB000701) idata;
		rateDateView.setText(DateFormatter.formatDate(data.goldRateDate) + " " + DateFormatter.formatTime(data.goldRateTime));
		g1SaleView.setText(formatAmount(data.g1GSaleAmt));
		g1BuyView.setText(formatAmount(data.g1GBuyAmt));
		kg1BalanceView.setText(formatAmount(data.g1KGBalanceAmt));
		kg1SaleView.setText(formatAmount(data.g1KGSaleAmt));
		g500BalanceView.setText(formatAmount(data.g500GBalanceAmt));
		g500SaleView.setText(formatAmount(data.g500GSaleAmt));
		g250BalanceView.setText(formatAmount(data.g250GBalanceAmt));
		g250SaleView.setText(formatAmount(data.g250GSaleAmt));
		g100BalanceView.setText(formatAmount(data.g100GBalanceAmt));
		g100SaleView.setText(formatAmount(data.g100GSaleAmt));
		t1BalanceView.setText(formatAmount(data.g1TBalanceAmt));
		t1SaleView.setText(formatAmount(data.g1TSaleAmt));
		dismissProgress();
	}
	
	@Override
	public void sendRequest(IData idata, Handler target) {
		// The data is not handled here; it is posted to the target handler as obj in a message
		// whose what value is 0.
		target.sendMessage(target.obtainMessage(0, idata));
	}
	
	@Override
	public void onBackKey() {
		finish();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.gold_price);
		setupTitleBar();
		// Views are bound before the request is sent, because onResponse writes into them.
		bindViews();
		requestPrice();
	}
	
	// 無法解析的金額視為 0，過大的金額顯示 "-"
	private String formatAmount(String amount) {
		// num stays 0 when parsing fails on null, empty or non-digit text, so such input is
		// formatted as "0".
		long num = 0L;
		try{
			num = Long.parseLong(amount);
		}catch(Exception e){
			
		}
		// Values of 99999999999 or more show "-". Smaller values go through formatPositiveOrDash
		// after the round trip through long, which drops leading zeros, so "0001500" is passed on
		// as "1500".
		return num >= 99999999999L ? "-" : AmountFormatter.formatPositiveOrDash(String.valueOf(num));
	}
}
