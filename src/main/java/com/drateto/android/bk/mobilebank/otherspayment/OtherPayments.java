/*
 * Builds the bill and tax payment menu and routes each chosen bill type to its payment screen. On
 * push-in it fills the list from PaymentType labels, dropping the VIBO row unless login is
 * skipped. It then sends an F7000102 telegram, and the reply fills taxItems with tax rows.
 * performAction turns a BillType into a screen launch and records the type in SslotpState. Fuel
 * tax also needs a tax row with id "16" whose dates are in range. The transaction type is set to
 * Payment on each resume, and the bill type is reset to Null on destroy.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.mobilebank.ctcard.PersonalCTCardPayLogIn;
import com.drateto.android.bk.mobilebank.otherspayment.fueltax.FuelTaxQuery;
import com.drateto.android.bk.mobilebank.otherspayment.vibo.VIBOFeeInput;
import com.drateto.android.bk.object.F7000102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.BillType;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 繳費/繳稅 主頁
 */
public class OtherPayments extends AbstractSslOtpController implements
		ResponseListener {
	private ListView listView;
	 
	/**
	 * Item clicks are handed to a separate listener bound to this screen.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OtherPaymentsItemClickListener(this);
	/*
	 * Do not change the order of the values: fromIndex maps list positions to values by ordinal.
	 */
	public enum PaymentType {
		TaxPayInfo("各類稅費款"), 
		HinetFeeLogin("中華電信費"), 
		VIBOFeeInput("威寶電信費"), 
		WaterFee("台灣自來水費"), 
		TaipeiWaterFee("臺北自來水費"), 
		ElectricityFee("電費"), 
		HealthInsurance("健保費"), 
		LaborInsurance("勞保費"),
		NationalAnnuity("國民年金保費"),
		TuitionLogin("學費"),
		PersonalCTCardPayLogIn("本人合庫信用卡款"),		
		FuelTax("汽機車燃料使用費"), 		
		EBill("e-Bill全國繳費網");
		
		/**
		 * Text shown for this entry in the menu.
		 */
		public String label;

	    private PaymentType (String label) {
	    	this.label = label;
	    	
		}
	    
	    
	    /**
	     * When login is not skipped, the VIBO row is missing from the menu, so positions at or
	     * past its ordinal (2) move up by one. For example, position 2 becomes index 3 (WaterFee),
	     * and the last position 11 becomes 12 (EBill). When login is skipped, position 2 stays
	     * VIBOFeeInput. An index past the enum's size throws ArrayIndexOutOfBoundsException.
	     */
	    public static PaymentType fromIndex(int index){
	    	int i = index;
	    	if(!AppConfig.getSkipLogin()){
	    		i = index >= VIBOFeeInput.ordinal() ? i + 1 : i;
	    	}
			return values()[i];
	    }
	    
	    /**
	     * Builds a new list on every call, so callers may edit it without touching the enum;
	     * buildMenuList removes from it.
	     */
	    public static ArrayList getLabels(){
	    	ArrayList<CharSequence> labels = new ArrayList();
	    	for (int i = 0; i < values().length; i++) {
	    		labels.add(values()[i].label);
	    	}
	    	return labels;
	    }
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_list_index);
		this.activity = this;

	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setupNavBar();
		
		// The menu is built before the request goes out, so it appears while tax items are still
		// loading.
		buildMenuList();
		// Requests the list of tax items and resets the stored items.
		requestTaxItems();

	}
	
	/**
	 * Starts the given screen with no extras.
	 */
	void startPage(Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		startActivity(intent);
		
	}
	
	private void setupNavBar() {
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "繳費/繳稅");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);		
	}
	
	private void buildMenuList() {
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setCacheColorHint(Color.WHITE);
		DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this,
				listView));
		try {
			
			//若是登入，則移除"威寶電信費"
			ArrayList<CharSequence> menuLabels =  PaymentType.getLabels();
	    	if(!AppConfig.getSkipLogin()){
	    		// Removal matches the label text, so this string must stay equal to VIBOFeeInput's
	    		// label. Otherwise the row stays in the menu while fromIndex still shifts
	    		// positions.
	    		menuLabels.remove("威寶電信費");
	    	}
			adapter.setData(menuLabels);
		} catch (UnsupportedTypeException e) {
			// If the adapter rejects the data, the error is only logged and the list is still
			// attached.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
		UiHelper.measureListHeight(listView);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	
	private void requestTaxItems() {
		showLoadingDialog();
 		F7000102 data = new F7000102();
		SessionInfo.getInstance().sendTelegram(this, data);
		
		//reset the possible payment ids in record
		taxItems = new ArrayList<TaxItem>(); 
 	}
	
	private ProgressDialog progressDialog = null;
	private void showLoadingDialog() {
		if (progressDialog == null || !progressDialog.isShowing())
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
	}
	
	private void dismissLoadingDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bill type chosen on this screen once it is destroyed.
		SslotpState.getInstance().setBillType(StarterHolder.BillType.Null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so returning from a payment screen restores the Payment transaction
		// type.
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Payment);
	}

	
	@Override
	public void onResponse(IData row) {
		// The loading dialog closes before any response is processed, including error responses.
		dismissLoadingDialog();
		super.onResponse(row);
		if (row instanceof F7000102) {
			F7000102 data = (F7000102) row;
			// The response fields are parallel arrays indexed 0 to detailCount-1, so each must
			// hold at least detailCount entries.
			int detailCount = data.detailCount;
			ArrayList<String> labels = new ArrayList<String>();
			for (int i = 0; i < detailCount; i++) {
				TaxItem taxItem = new TaxItem();
				taxItem.taxId = data.taxId[i];
				taxItem.startDate = data.startDate[i];
				taxItem.endDate = data.endDate[i];
				taxItem.taxName = data.taxName[i];
				taxItem.taxType = data.taxType[i];
				taxItems.add(taxItem);
				labels.add(data.taxName[i]);
			}
			
			return;
		} 
	}
	
	
	
	private ArrayList<TaxItem> taxItems;
	@Override
	protected void performAction(Object item) {
		// Items that are not a BillType, and BillType values without a case here, do nothing.
		if (item instanceof BillType) {
			BillType type = (BillType)item;
			switch (type) {
			case Fee:
				// Each case records the bill type in SslotpState before starting the page.
				SslotpState.getInstance().setBillType(BillType.Fee);
				startPage(TaxPayInfo.class);
				break;
			case Cht:
				SslotpState.getInstance().setBillType(BillType.Cht);
				startPage(HinetFeeLogin.class);
				break;
			case Vibo:
				SslotpState.getInstance().setBillType(BillType.Vibo);
				startPage(VIBOFeeInput.class);
				break;
			case TaiwanWater:
				SslotpState.getInstance().setBillType(BillType.TaiwanWater);
				startPage(WaterFee.class);
				break;
			case TaipeiWater:	
				SslotpState.getInstance().setBillType(BillType.TaipeiWater);
				startPage(TaipeiWaterFee.class);
				break;
			case TaiPower:
				SslotpState.getInstance().setBillType(BillType.TaiPower);
				startPage(ElectricityFee.class);
				break;
			case Health:
				SslotpState.getInstance().setBillType(BillType.Health);
				startPage(HealthInsurance.class);
				break;
			case Labor:
				SslotpState.getInstance().setBillType(BillType.Labor);
				startPage(LaborInsurance.class);
				break;
			case National:
				SslotpState.getInstance().setBillType(BillType.National);
				startPage(NationalAnnuity.class);
				break;
			case Tuition:
				SslotpState.getInstance().setBillType(BillType.Tuition);
				startPage(TuitionLogin.class);
				break;
			case TcbCCCard:
				SslotpState.getInstance().setBillType(BillType.TcbCCCard);
				startPage(PersonalCTCardPayLogIn.class);
				break;
			case FeulTax:
				SslotpState.getInstance().setBillType(BillType.FeulTax);
				// A null intent means no fuel tax row was found, or the out-of-range dialog was
				// shown, so no page is started.
				Intent fuelTax = buildFuelTaxIntent();
				if (fuelTax != null) {
					startActivity(fuelTax);
				}
				break;
			case EBill:
				SslotpState.getInstance().setBillType(BillType.EBill);
				startPage(eBillWebActivity.class);
				break;
			}
		}

	}


	/**
	 * Scans taxItems for taxId "16". The loop does not break, so the last match wins. If the match
	 * is outside its date range, a notice dialog is shown and null is returned. If it is in range,
	 * an intent for FuelTaxQuery is returned carrying the row's fields. If there is no match, null
	 * is returned silently. taxItems must already be set by requestTaxItems.
	 */
	final Intent buildFuelTaxIntent() {
		// check taxId
		boolean checkFalg = false;
		Intent fuelTax = new Intent();
		Bundle extras;
		fuelTax.setClass(OtherPayments.this, FuelTaxQuery.class);
		extras = new Bundle();
		TaxItem taxItem = null;
		for (TaxItem item : taxItems) {
			if ("16".equals(item.taxId)) {
				taxItem = item;
				checkFalg = true;
			}
		}
		if (checkFalg) {
			if (TaxPayInfo.isOutsideDateRange(taxItem.startDate, taxItem.endDate)) {
				DialogHelper.showConfirmDialog(this, "訊息通知", getString(R.string.otherpay_is_over),
						new OtherPaymentsDialogListener(this));
			} else {
				extras.putString("taxName", taxItem.taxName);
				extras.putString("taxType", taxItem.taxType);
				extras.putString("infoTaxId", taxItem.taxId);
				extras.putString("startDate", taxItem.startDate);
				extras.putString("endDate", taxItem.endDate);
				extras.putString("paymentTitle", "繳費/繳稅");

				fuelTax.putExtras(extras);
				return fuelTax;
			}
		}
		return null;
	}
	
	/**
	 * One row of the F7000102 tax item response.
	 */
	private class TaxItem{
		public String taxId;
		public String startDate;
		public String endDate;
		public String taxType;
		public String taxName;
	}
}
