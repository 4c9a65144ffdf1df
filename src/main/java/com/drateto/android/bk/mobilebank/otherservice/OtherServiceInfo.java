/*
 * Shows the Other Services menu and sends each choice to its screen. onPushInStart builds the list
 * entries, some of which depend on configuration. A selection reaches performAction as an
 * AccountChangeType, which stores that type in the shared SslotpState before opening the matching
 * activity. The stored type is reset to Null in onDestroy, and each onResume sets the transaction
 * type to Others.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.mobilebank.otherservice.statement.StatementService;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.service.security.SSLOTPatChangeSecurityQuery;
import com.drateto.android.bk.tcb.sslotp.service.ssl.SSLOTPatSSLID4QueryWithShared;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class OtherServiceInfo extends AbstractSslOtpController {
	
	boolean isTransferEnabled = false;

	/**
	 * Launches with a plain explicit intent and no extras. It is used for the two screens that
	 * need neither a certificate step nor a controlled start.
	 */
	void openActivity(Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		startActivity(intent);
	}
	
	@Override
	protected void performAction(Object response) {
		// Responses of any other type are ignored, as are enum values that have no case.
		if (response instanceof StarterHolder.AccountChangeType) {
			StarterHolder.AccountChangeType type = (StarterHolder.AccountChangeType)response;
			
			
			// Each case stores its type in SslotpState before opening a screen. Screens open by
			// four different routes: startActivity, startActivityByControl, openActivity and
			// CertificateHelper.openActivity. Changing a case's route changes how that screen is
			// started.
			switch (type) {
				case SecuritySystemChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.SecuritySystemChange);
					
					Intent securityChangeIntent = new Intent();
				 	securityChangeIntent.setClass(this, SSLOTPatChangeSecurityQuery.class);
				 	startActivity(securityChangeIntent);
					
				 	break;
				 	
				case SSLKeyPassChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.SSLKeyPassChange);
					
					Intent keyPassChangeIntent = new Intent();
					keyPassChangeIntent.setClass(this, SSLOTPatSSLID4QueryWithShared.class);
		    		// Only this case passes an extra, FirstServiceType.Service under the key
		    		// VC_SSL_SERVICE_ACTION, and only this case starts through
		    		// startActivityByControl.
		    		keyPassChangeIntent.putExtra("VC_SSL_SERVICE_ACTION", StarterHolder.FirstServiceType.Service);
					startActivityByControl(keyPassChangeIntent);
			 	
					break;
					
				case LoginKeyPassChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.LoginKeyPassChange);
					
					openActivity(InternetKeyPassRevise.class);
					break;
				
				case LoginCodeChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.LoginCodeChange);
					
					openActivity(InternetAgentRevise.class);
					break;
					
				case AddressChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.AddressChange);
					
					CertificateHelper.openActivity(this, AddressRevise.class);
					break;
					
				case EMailChange:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.EMailChange);
					
					CertificateHelper.openActivity(this, EmailRevise.class);
					break;
					
				case UsuallyAcctSetting:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.UsuallyAcctSetting);
					
					CertificateHelper.openActivity(this, UsuallyUseAcctSetUp.class);
					break;
					
				case DeletePromiseAcct:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.DeletePromiseAcct);
					
					CertificateHelper.openActivity(this, WriteOffAgreeTransferAcct.class);
					break;
					
				case StatementService:
					SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.StatementService);
					
					Intent statementIntent = new Intent();
                    statementIntent.setClass(this, StatementService.class);
                    startActivity(statementIntent);
					break;
			
				default:
					break;
			}
		}
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_list_index);
		// Points the inherited activity field at this screen.
		activity = this;
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		
		ListView list = (ListView) findViewById(R.id.bktcb_index_listView);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "其他服務");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		
		DataAdapter dataAdapter = new DataAdapter(this, new BankMenuListener(this, list));
		
		list.setCacheColorHint(Color.WHITE);
		
		// With the update check off there are 7 entries. With it on there are 8 when
		// isTransferEnabled is false and 9 when it is true. The transfer-mechanism entry comes
		// before the SSL password entry, and the statement service entry is always last.
		ArrayList<String> menuItemList = new ArrayList<String>();
		menuItemList.add("網路連線密碼變更");
		menuItemList.add("網路連線代號變更");
		menuItemList.add("通訊地址變更");
		menuItemList.add("E-Mail變更");
		menuItemList.add("常用帳號設定");
		menuItemList.add("約定轉入帳號設定");
		if (AppConfig.getUpdateCheck()) {
			if (isTransferEnabled) {
				menuItemList.add("變更轉帳機制");
			}
			menuItemList.add("SSL轉帳密碼變更");
		}
		menuItemList.add("綜合對帳單服務");
	
		// If the adapter rejects the data, the error is logged and the list is still attached, so
		// the screen shows whatever the adapter holds.
		try {
			dataAdapter.setData(menuItemList);
		}
		catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		
		list.setAdapter(dataAdapter);
		// The list is measured after the adapter is set, so its height reflects the entries just
		// added.
		UiHelper.measureListHeight(list);
		
		list.setOnItemClickListener(new OtherServiceItemClickListener(OtherServiceInfo.this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the change type so that a later screen does not see a stale choice from this
		// menu.
		SslotpState.getInstance().setAccountChangeType(StarterHolder.AccountChangeType.Null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// This runs on every return to this screen, including coming back from a sub-screen, so
		// the transaction type is set to Others again.
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Others);
	}
}
