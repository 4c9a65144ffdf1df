/*
 * Shows a remark page in a child activity: onCreate sets the layout, puts the nav bar texts on the
 * intent before NavBarHelper.setupNavBar runs, wires the left button, and loads the URL from the
 * "tag" extra into a WebView only after UrlChecker.validateUrl accepts it.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class Remarkctivity extends ChildActivity {

	@Override
	public void onPushInStart() {
		super.onPushInStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_remark);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "備註說明");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "交易結果");
		NavBarHelper.setupNavBar(this);
		
	    Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
	    leftButton.setOnClickListener(navBackListener);
	    
		String remarkUrl = getIntent().getStringExtra("tag");
		WebView webview = (WebView) findViewById(R.id.bktcb_hospital_remark);
		webview.getSettings().setSavePassword(false);
        webview.setWebChromeClient(new RemarkWebChromeClient(this));
        if (UrlChecker.validateUrl(this, webview, remarkUrl)) webview.loadUrl(remarkUrl);
	}
	
	/**
	 * Built by the field initializer at construction, before onCreate, so it is already non-null
	 * when onCreate attaches it to the left button.
	 */
	private ViewClickListener navBackListener = new RemarkClickListener(this, this);
}
