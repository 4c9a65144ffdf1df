/*
 * Terms screen shown before applying for OTP. setupViews loads a bundled HTML page into a WebView
 * that uses InfoWebViewClient and InfoChromeClient, and hands the OK and Cancel buttons to
 * InfoClickListener.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;

/**
 * OTP服務-約定條款
 *
 */
public class SSLOTPatOTPServicesInfo extends SslOtpBaseActivity2 {

	/**
	 * Package-visible, unlike the other views of this screen.
	 */
	CheckBox agreeCheckBox = null;

	private WebView webView = null;
	
	private Button okButton = null;
	private Button cancelButton = null;

	private View.OnClickListener clickListener = new InfoClickListener(this);

	@Override
	protected void setupViews() {

		this.setContentView(R.layout.so_otp_services_info);
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "OTP申請約定條款");
		NavBarHelper.setupNavBar(this);

		((Button) this.findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.INVISIBLE);
		
		this.agreeCheckBox = (CheckBox) this.findViewById(R.id.so_otp_service_info_cb);
		
		this.webView = (WebView) this.findViewById(R.id.so_otp_service_info_wv);
		// Keeps the WebView from offering to save passwords.
		this.webView.getSettings().setSavePassword(false);
		this.webView.setWebViewClient(new InfoWebViewClient(this));
		this.webView.setWebChromeClient(new InfoChromeClient(this));

		// No call in this class hides the loading indicator again.
		this.showLoading();
		
		String url = "file:///android_asset/OTPApplyProvision.html";
		boolean isUrlValid = UrlChecker.validateUrl(this, this.webView, url);
		
		// If UrlChecker rejects the URL, the page is not loaded and neither button gets a
		// listener, so both do nothing.
		if (isUrlValid) {
			this.webView.loadUrl(url);

			this.okButton = (Button) this.findViewById(R.id.so_otp_service_info_btn_ok);
			this.okButton.setOnClickListener(this.clickListener);

			this.cancelButton = (Button) this.findViewById(R.id.so_otp_service_info_btn_cancel);
			this.cancelButton.setOnClickListener(this.clickListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
}
