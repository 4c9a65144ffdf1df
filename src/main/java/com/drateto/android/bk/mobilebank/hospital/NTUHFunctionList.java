/*
 * Menu screen for hospital medical-fee functions. loadItems supplies four labels, and
 * onListItemClick maps their positions to paying a fee, querying paid fees, setting the debit
 * account and opening the stored service-code list. Session state from SessionInfo decides which
 * of the static status text, login button and certificate button are visible. updateButtons
 * applies this on resume and refresh, and the static show/hide helpers let other code change it
 * directly. Index callbacks go through the NTUHFunctionSelectListener held in listener, and
 * asynchronous results come back through handleResult. getInstance returns this screen only after
 * getActivity has run, because that is where the static instance is set.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BaseMenuActivity;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter.ServiceTarget;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.NtuhType;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 台大醫院功能清單
 */
public class NTUHFunctionList extends BaseMenuActivity {
	// Static/Constant =========================================================
	// instance
	private static NTUHFunctionList instance;

	// status text
	private static String logoutLabel = "登出", loginLabel = "登入";;

	// members =================================================================
	// callback methods handler
	private UiHelper.IndexCallback listener = new NTUHFunctionSelectListener(this);

	// methods =================================================================
	// 依登入狀態還有憑證狀態來決定按鈕顯示
	private void updateButtons() {
		loginButton.setVisibility(View.GONE);
		// isTimeoutFlag picks the layout: when it is set the status text is shown with the logout
		// label, and when it is not the status text and certificate button are hidden and the
		// login button is shown.
		if (SessionInfo.getInstance().isTimeoutFlag()) {
			statusText.setText("登出");
			statusText.setVisibility(View.VISIBLE);
			if (SessionInfo.getInstance().isLoggedIn()) {
				certificateButton.setVisibility(View.GONE);
				loginButton.setVisibility(View.GONE);
			} else {
				certificateButton.setVisibility(View.VISIBLE);
				loginButton.setVisibility(View.VISIBLE);
				hideButton(loginButton);
				hideButton(certificateButton);
			}
		} else {
			statusText.setVisibility(View.GONE);
			certificateButton.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hide Button
	 * 
	 * @param button
	 */
	public static void hideButton(Button button) {
		// Null is ignored, so callers may pass a widget that has not been bound yet.
		if (null != button) {
			button.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hide status text view
	 * 
	 * @param textView
	 */
	public static void hideTextView(TextView textView) {
		if (null != textView) {
			textView.setVisibility(View.GONE);
		}
	}
	
	// static setters ==========================================================
	protected static void setInstance(NTUHFunctionList instance) {
		NTUHFunctionList.instance = instance;
	}

	// static getters ==========================================================
	public static NTUHFunctionList getInstance() {
		return instance;
	}

	// static utilities ========================================================
	// 顯示certificate_reminder及login_button
	public static void showButtons() {
		// These widgets are static and can be unbound when this is called from outside the screen,
		// so nothing changes unless both exist.
		if (certificateButton == null || loginButton == null) {
			return;
		}
		certificateButton.setVisibility(View.VISIBLE);
		loginButton.setVisibility(View.VISIBLE);
		hideButton(loginButton);
		hideButton(certificateButton);
	}

	// 隱藏certificate_reminder及login_button
	public static void hideButtons() {
		// Same guard as showButtons: both widgets must be bound or the call does nothing.
		if (certificateButton == null || loginButton == null) {
			return;
		}
		certificateButton.setVisibility(View.GONE);
		loginButton.setVisibility(View.GONE);
	}
	
	// 顯示status
	public static void showLogoutLabel() {
		// Needs both statusText and loginButton bound, because both are changed.
		if (statusText == null || loginButton == null) {
			return;
		}
		statusText.setVisibility(View.VISIBLE);
		// The logout label goes with a hidden login button, while showLoginLabel pairs the login
		// label with a visible one.
		statusText.setText(logoutLabel);
		loginButton.setVisibility(View.GONE);
	}

	// 顯示status
	public static void showLoginLabel() {
		if (statusText == null || loginButton == null) {
			return;
		}
		statusText.setVisibility(View.VISIBLE);
		statusText.setText(loginLabel);
		loginButton.setVisibility(View.VISIBLE);
	}

	// events ==================================================================
	// event: click事件
	@Override
	protected void onClick(View view) {
		// Only the certificate reminder and the logout button are handled here, and any other view
		// id is ignored.
		switch (view.getId()) {
		case R.id.use_certificate_reminder:
			// Certificate verification runs only while the session flag is set, so otherwise the
			// tap has no effect.
			if (SessionInfo.getInstance().isTimeoutFlag()) {
				CertificateHelper.verifyCertificate(this);
			}
			break;
		case R.id.logout_button:
			// This one button logs out when the flag is set and opens the NTUH login dialog when
			// it is not.
			if (SessionInfo.getInstance().isTimeoutFlag()) {
				UiHelper.showLogoutDialog(this);
			} else {
				TabNavigator.getStarter().showLoginDialog(ServiceTarget.NTUH);
			}
			break;
		}
	}
	
	// event: 清單項目點擊
	@Override
	protected void onListItemClick(AdapterView l, View v, int index, long id) {
		// The pending NTUH action is cleared on every tap, before any case runs.
		currentNtuhAction = NtuhType.Null;
		// Index follows the order of loadItems: 0 pay fee, 1 paid-fee query, 2 debit account
		// setting, 3 service-code storage. Any other index does nothing.
		switch (index) {
		case 0: {
			// Not logged in opens the login dialog. Logged in with AppConfig.getUpdateCheck set
			// starts the NTUH flow, and handleResult maps an NTUH result to the same
			// checkAccountThen call used in the last branch.
			if (!SessionInfo.getInstance().isTimeoutFlag()) {
				TabNavigator.getStarter().showLoginDialog(ServiceTarget.NTUH);
			} else if (AppConfig.getUpdateCheck()) {
				startNtuhFlow(this, NtuhType.NTUH);
			} else {
				UiHelper.checkAccountThen(this, listener, 0);
			}
		}
			break;
		case 1: {
			// When ensureLoggedIn returns false the query screen is not opened.
			if (!UiHelper.ensureLoggedIn(this)) {
				break;
			}
			startActivity(new Intent(this, SearchTreatmentPay.class));
		}
			break;
		case 2:
			// The item index 2 is passed to the shared listener, so the callback can tell which
			// menu entry asked.
			UiHelper.checkServiceThen(this, listener, 2, true);
			break;
		case 3: {
			startActivity(new Intent(this, QrCodeRestore.class));
		}
			break;
		}
	}

	// event: 處理回傳結果
	@Override
	protected void handleResult(Object result) {
		// Results that are not an NtuhType, including null, are ignored, and only the NTUH value
		// leads to another step.
		if (!(result instanceof NtuhType)) {
			return;
		}
		NtuhType type = (NtuhType) result;
		switch (type) {
		case NTUH:
			UiHelper.checkAccountThen(this, listener, 0);
			break;
		}
	}
	
	// routines ================================================================
	@Override
	protected void setupLayout() {
		setContentView(R.layout.bktcb_list);
		// Stores this screen in the inherited activity field after the layout is set.
		activity = this;
	}
	
	@Override
	protected boolean hasHeader() {
		return true;
	}

	@Override
	protected String getMenuTitle() {
		return "台大醫院醫療費用";
	}

	@Override
	protected String getSubtitle() {
		return "台大醫院";
	}

	@Override
	public void onScreenResume() {
		super.onScreenResume();
		updateButtons();
	}

	@Override
	protected ArrayList loadItems() {
		// Order matters, because onListItemClick switches on these positions.
		ArrayList items = new ArrayList();
		items.add("繳醫療費");
		items.add("已繳醫療費查詢");
		items.add("扣款帳號設定");
		items.add("服務條碼儲存區");
		return items;
	}

	@Override
	protected Activity getActivity() {
		// Besides returning this screen, records it as the static instance that getInstance
		// returns.
		setInstance(this);
		return this;
	}

	@Override
	protected void onRefresh() {
		// 更新Button的狀態
		if (SessionInfo.getInstance().isTimeoutFlag()) {
			showLogoutLabel();
		}
		updateButtons();
	}

	public void setupMenuList() {
		// setupMenuList and setupAltMenuList are identical except for the value given to
		// ItemViewFactory.
		adapter = new DataAdapter(this, new ItemViewFactory(12412435));
		listView.setCacheColorHint(Color.WHITE);
		try {
			adapter.setData(loadItems());
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	public void setupAltMenuList() {
		adapter = new DataAdapter(this, new ItemViewFactory(27697965));
		listView.setCacheColorHint(Color.WHITE);
		try {
			adapter.setData(loadItems());
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}
}
