/*
 * Shows a hospital or insurance web page in a WebView inside an SSL-OTP controller, with a title
 * bar, optional navigation buttons and a loading view. onCreate reads the URL, title, back label
 * and back count from the Intent, sets the title, configures the WebView, and loads the page only
 * when a network is connected. Static fields hold the live instance in current, along with payment
 * data that reportMissingAuth packs into an FH000204 request. Its reply reaches onResponse, which
 * builds a card-bill XML and opens it as an external URI. openOutAcctToMedical and startModuleFlow
 * act through current and do nothing once onDestroy clears it.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.mobilebank.insurance.InsuranceList;
import com.drateto.android.bk.object.FH000204;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class WebActivity extends AbstractSslOtpController implements ResponseListener
{

	/**
	 * Set in onCreate and set back to null in onDestroy. The static helpers use it to reach the
	 * live page.
	 */
	public static WebActivity current;
    public static String payNo;
    public static String refNo;
    public static String customerName;
    public static String personId;
    public static String hospitalId;
    public static String branchId;

    public static String queryTime;
    public static String totalCount;
    public static String totalAmount;

    public static int retryLimit = 9;
    /**
     * Used in initTitleBar: a centre title of this many characters or more gets a smaller text
     * size.
     */
    public static int titleMaxLength = 12;

    private String pageUrl;
    String pageTitle;
    String backLabel;
    
    boolean pageLoaded = false;
    LinearLayout loadingView = null;
    boolean showControls = false;
    boolean noHistory = false;
    /**
     * Read from the count extra. goBack calls finish backCount + 1 times.
     */
    int backCount = 0;

    /**
     * Each entry is a comma-separated string. reportMissingAuth uses only entries with exactly
     * three fields, read as account id, date-time and amount.
     */
    public static ArrayList accountEntries = new ArrayList();
    
    private final String launchUrlPrefix = "TCBMEMOBTN://launchURL=";

    /*--因遺失改掛補換頁面--*/
    private final String lostLoginUrl = "MobileHospital/lostService/lostlogin.html";
    /**
     * initTitleBar hides the back button when pageUrl contains this path or the result path, but
     * only during a StopPayment transaction.
     */
    private final String lostConfirmUrl = "MobileHospital/lostService/lostconfirm.html";
    private final String lostResultUrl = "MobileHospital/lostService/lostresult.html";

    /**
     * onResponse sends an empty message here before it handles each reply.
     */
    Handler messageHandler = new WebActivityHandler(this);

    @Override
	protected void setupViews ()
	{
    	// The inherited activity field is pointed at this page once the layout is set.
    	setContentView(R.layout.bktcb_webview);
    	activity = this;
	}
    
    public void initTitleBar()
    {
        NavBarHelper2.setupTitleBar(this, backLabel, pageTitle);

        // Both conditions must hold: the back label is one of the two service labels, and gotoRoot
        // is true. Only then is a title of 12 or more characters (titleMaxLength) redrawn at 15
        // dip, with padding added to its parent.
        if((backLabel.equals("醫療服務") || backLabel.equals("產壽險服務")) && getIntent().getBooleanExtra("gotoRoot", false))
        {
        	TextView text = (TextView) findViewById(R.id.phone_tab_navbar_center_text);
        	if(text.getText().toString().length() >= titleMaxLength)
        	{
        		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        		((LinearLayout)text.getParent()).setPadding(35, 0, 10, 0);
        	}
        		
        }

        if(SslotpState.getInstance().getTransactionType() == StarterHolder.TransactionType.StopPayment)
        {
        	Button button = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        	/*--因遺失改掛補換確認頁及結果頁隱藏返回鈕--*/
        	if(pageUrl.contains(lostConfirmUrl) || pageUrl.contains(lostResultUrl))
        	{
        		button.setVisibility(View.INVISIBLE);
        	}
        }
    }

    /**
     * The loop tests the value before decrementing it, so a count of 2 runs finish for 2, 1 and 0,
     * giving three calls. The service-label case with gotoRoot adds two more calls.
     */
    public void goBack()
    {
        while (backCount-- >= 0)
            finish();

		if ((backLabel.equals("醫療服務") || backLabel.equals("產壽險服務")) && getIntent().getBooleanExtra("gotoRoot", false))
		{
			finish();
			finish();
		}
    }

    /**
     * Starts OutAcctToMedical only when the update check is off and a live page exists; otherwise
     * nothing happens.
     */
    public static void openOutAcctToMedical()
    {
        if (!AppConfig.getUpdateCheck() && current != null)
        {
            Intent intent = new Intent(current, OutAcctToMedical.class);
            current.startActivity(intent);
        }
    }

    /**
     * With the update check on, it ends the SSL-OTP session only while AppConfig reports the
     * session as active. With the check off, it passes the live page to
     * CertificateHelper.verifyCertificate, or does nothing if there is none.
     */
    public static void closeService()
    {
        if (AppConfig.getUpdateCheck())
        {
            if (AppConfig.isSessionActive())
            {
                SslotpState.getInstance().endSession();
            }
        }
        else if (current != null)
        {
            CertificateHelper.verifyCertificate(current);
        }
    }

    /**
     * Opens the module flow only for the Hospital or Insurance info category, and only while a
     * page is live.
     */
    public static void startModuleFlow()
    {
        if ((SslotpState.getInstance().getInfoCategory() == StarterHolder.InfoCategory.Hospital
                || SslotpState.getInstance().getInfoCategory() == StarterHolder.InfoCategory.Insurance)
                && current != null)
        {
            current.openModuleFlow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        current = this;
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        // initTitleBar calls backLabel.equals, so the back extra has to be present.
        backLabel = getIntent().getStringExtra("back");
        backCount = getIntent().getIntExtra("count", 0);
        noHistory = getIntent().getBooleanExtra("noHistory", false);
        // The title must be resolved before initTitleBar draws the title bar.
        setPageTitleForUrl();
        initTitleBar();

        // The assignment also stores the flag in showControls. When the flag is false, which is
        // the default, the navigation button bar is removed from the layout.
        if(!(showControls = getIntent().getBooleanExtra("showControl", false)))
        {
        	findViewById(R.id.buttons).setVisibility(View.GONE);
        }

        ImageView forward = (ImageView) findViewById(R.id.bktcb_forward_page);
        ImageView backward = (ImageView) findViewById(R.id.bktcb_back_page);
        ImageView stop = (ImageView) findViewById(R.id.bktcb_stop_page);
        ImageView refresh = (ImageView) findViewById(R.id.bktcb_reload_page);
        loadingView = (LinearLayout) findViewById(R.id.webview_loading);

        WebView webview = (WebView) findViewById(R.id.tcbWebView);
        // configureWebView runs later and turns zoom support and the built-in controls back on, so
        // its settings are the ones in effect.
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        
        // The clients are bound before loadPageIfOnline starts the first load, so that load's
        // callbacks go to WebActivityWebViewClient and WebChromeHandler.
        bindWebViewClient(webview);
        bindWebChromeClient(webview);
        bindBackButton();

        configureWebView(webview);
        loadPageIfOnline(webview);

        // Each of the four buttons gets its own WebNavigationListener bound to the same WebView.
        forward.setOnClickListener(createNavClickListener(webview));
        backward.setOnClickListener(createNavClickListener(webview));
        stop.setOnClickListener(createNavClickListener(webview));
        refresh.setOnClickListener(createNavClickListener(webview));

        // Hidden at first; ShowWebViewRunnable runs after 50 ms.
        webview.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new ShowWebViewRunnable(this, webview), 50L);
        // The resize mode is used for Hospital and Insurance, and for Mobliebank only during
        // StopPayment. Every other case leaves the soft-input mode unspecified.
        switch(SslotpState.getInstance().getInfoCategory())
        {
	        case Hospital:
	        case Insurance:

	        	setSoftInputAdjust(true);
	        	break;

	        case Mobliebank:

	        	switch (SslotpState.getInstance().getTransactionType())
	        	{
					case StopPayment:

						setSoftInputAdjust(true);
						break;

					default:

						setSoftInputAdjust(false);
						break;
	        	}
	        	break;

	        default:

	        	setSoftInputAdjust(false);
	        	break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Once current is null, openOutAcctToMedical and startModuleFlow skip their work.
        current = null;
    }

    /**
     * back鍵關閉頁面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed here, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
        else
        {
        	return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This also hides the loading view that loadPageIfOnline showed during onCreate, because
        // onResume follows onCreate.
        hideLoading();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    
    
    private void configureWebView(WebView webview)
    {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);

        if(android.os.Build.VERSION.SDK_INT >= 7)
        {
            webview.getSettings().setLoadWithOverviewMode(true);
        }
        webview.getSettings().setUseWideViewPort(true);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        // Passing true also deletes the disk cache files, so the page is not served from an
        // earlier cache.
        webview.clearCache(true);
        
        // DOM storage is turned on only for a StopPayment transaction.
        if (SslotpState.getInstance().getTransactionType() == StarterHolder.TransactionType.StopPayment)
        {
            settings.setDomStorageEnabled(true);
        }
    }

    
    
    void reportMissingAuth(String action)
    {
        loadingView.setVisibility(android.view.View.VISIBLE);

        // Only the action FH000204 sends a request. Any other action shows the loading view and
        // sends nothing.
        if (action.equals("FH000204"))
        {
            FH000204 fh000204 = new FH000204();

            fh000204.custId = SessionInfo.getInstance().getDeviceUuid();
            fh000204.hospitalId = hospitalId;
            fh000204.branchId = branchId;
            fh000204.personId = personId;

            fh000204.totalCount = totalCount;
            fh000204.totalAmount = totalAmount;
            fh000204.queryTime = queryTime;

            // initItem gets the full entry count, so an entry without exactly three fields leaves
            // its index untouched. For example, "123,t1,500" fills accountId, dateTime and amount
            // at that index with 123, t1 and 500.
            fh000204.initItem(accountEntries.size());
            for(int idx = 0; idx < accountEntries.size(); ++idx)
            {
                if(((String)accountEntries.get(idx)).split(",").length == 3)
                {
                    fh000204.accountId[idx] = ((String)accountEntries.get(idx)).split(",")[0];
                    fh000204.dateTime[idx] = ((String)accountEntries.get(idx)).split(",")[1];
                    fh000204.amount[idx] = ((String)accountEntries.get(idx)).split(",")[2];
                }
            }

            // This page is passed as the ResponseListener, so the reply is handled in onResponse.
            SessionInfo.getInstance().sendTelegram(this, fh000204);
        }
    }
    
    
    /**
     * The soft-input mode is set on the parent's window inside a tab, and on this activity's own
     * window when a hospital's app opened it on its own (HospitalWebLauncher).
     */
    private void setSoftInputAdjust(boolean enable)
    {
    	Activity host = getParent() != null ? getParent() : this;
    	if (enable)
    	{
    		host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    	}
    	else
    	{
    		host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    	}
    }
    
    
    private void bindWebViewClient(WebView webview)
    {
    	webview.setWebViewClient(new WebActivityWebViewClient(this));
    }
    
    private void bindWebChromeClient(WebView webview)
    {
    	webview.setWebChromeClient(new WebChromeHandler(this));
    }
    
    private void loadPageIfOnline(WebView webview)
    {
    	ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // If there is no active network, or it is not connected or not available, a dialog is
        // shown and its button runs FinishClickListener; the page is never loaded.
        if(info == null || !info.isConnected() || !info.isAvailable())
        {
        	new AlertDialog.Builder(this).setMessage(getString(R.string.withoutInternet)).setPositiveButton(getString(R.string.confrim), new FinishClickListener(this)).show();
        }
        else
        {
            // The page loads only if UrlChecker.validateUrl accepts the URL; otherwise the loading
            // view stays hidden.
            if(UrlChecker.validateUrl(this, webview, pageUrl))
            {
                webview.loadUrl(pageUrl);
                // setInitialScale takes a percentage, here ten times the current scale truncated
                // to an int: a scale of 1.5 gives 15.
                webview.setInitialScale((int)(webview.getScale() * 10F));
                loadingView.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
    
    
    private View.OnClickListener createNavClickListener(WebView webview)
    {
    	return new WebNavigationListener(this, webview);
    }
    
    final void bindBackButton()
    {
    	// The title-bar left button is handled by WebActivityClickListener, separately from the
    	// hardware back key in onKeyDown.
    	Button back = (Button) findViewById(R.id.phone_tab_navbar_left_button);
    	back.setOnClickListener(new WebActivityClickListener(this));
    }
    
    
    @Override
    public void onResponse(final IData data)
    {
        // The empty message goes to WebActivityHandler before the superclass handles the reply.
        messageHandler.sendMessage(messageHandler.obtainMessage());
        super.onResponse(data);
        // Only FH000204 and ValidateReturn replies get further handling; any other reply ends
        // after super.onResponse.
        if (data instanceof FH000204)
        {
            FH000204 fh000204Data = (FH000204) data;

            /*--組刷卡機XML schema--*/
			StringBuilder sb = new StringBuilder();
			// The declared encoding matches the Big5 bytes produced below.
			sb.append("<?xml version=\"1.0\" encoding=\"Big5\"?>");
			sb.append("<CardBillRq>");
			sb.append("<SendSeqNo>").append(fh000204Data.sendSeqNo).append("</SendSeqNo>");
			sb.append("<TxType>").append(fh000204Data.txType).append("</TxType>");
			sb.append("<PAYNO>").append(fh000204Data.payNo).append("</PAYNO>");
			sb.append("<PayType>").append(fh000204Data.payType).append("</PayType>");
			sb.append("<UserData>").append(getIntent().getStringExtra("UserData")).append("</UserData>");
			sb.append("<ONO>").append(fh000204Data.refNo).append("</ONO>");
			// ONO and AcctIdTo both carry the reply's refNo.
			sb.append("<AcctIdTo>").append(fh000204Data.refNo).append("</AcctIdTo>");
			sb.append("<CurAmt>").append(fh000204Data.totalAmount).append("</CurAmt>");
			sb.append("<PayDt>").append(fh000204Data.payDt).append("</PayDt>");
			sb.append("<MAC>").append(fh000204Data.mac).append("</MAC>");
			sb.append("<RsURL>").append(String.format("%s://", "iTCBLaunchFromATM")).append("</RsURL>");
			sb.append("</CardBillRq>");

			String xml;

			try
			{
				// The XML is turned into Big5 bytes, then Base64 text, then URL-encoded for the
				// query string. Base64.DEFAULT inserts line breaks, which URLEncoder turns into
				// %0A. If Big5 is unsupported, the method returns and nothing is launched.
				xml = URLEncoder.encode(Base64.encodeToString(sb.toString().getBytes("Big5"), Base64.DEFAULT), "Big5");
			}
			catch (UnsupportedEncodingException e)
			{
				return;
			}

			// The encoded payload becomes the CardBillRq parameter of the external card-bill URI.
			String cardBillRequest = String.format("TCBmATM://fShop_2?CardBillRq=%s", xml);

			// 先記錄公司名稱
			SharedPreferences sharedPreferences = getSharedPreferences("TCB_Insurance", MODE_PRIVATE);
			
			String companyName = getIntent().getStringExtra("UserData");
			// commit writes synchronously, so the name is saved before the external activity
			// starts.
			sharedPreferences.edit().putString("TCB_Insurance_Name", companyName).commit();
			
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(cardBillRequest));
			startActivityBySystem(intent);
			// runOnUiThread runs the refresh at once when already on the UI thread and posts it
			// otherwise. The same applies to MessageDialogTask below.
			runOnUiThread(new WebRefreshTask(this));
        }
        else if (data instanceof ValidateReturn)
        {
        	ValidateReturn returnData = (ValidateReturn) data;
        	runOnUiThread(new MessageDialogTask(this, returnData));
        }
        return;
    }
    
    final void hideLoading()
    {
    	// loadingView stays null until onCreate finds it, so an earlier call does nothing.
    	if(loadingView != null)
        {
            loadingView.setVisibility(android.view.View.GONE);
        }
    }
    
    private void setPageTitleForUrl()
    {
    	// Titles change only for the Insurance service type. The URL fragments are tested in order
    	// and the first match wins; an unmatched URL keeps the title extra. The AppInfoToWeb page
    	// is titled from the UserData extra plus a fixed suffix.
    	if (InsuranceList.currentHospitalType == AppInfoHelper.ServiceType.Insurance)
        {
             if(pageUrl.contains("MobileHospital/AppInfoToWeb"))
             {
                  pageTitle = getIntent().getStringExtra("UserData") + "費用";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentlist.faces"))
             {
                  this.pageTitle = "保險費清單";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentchoices.faces"))
             {
                  this.pageTitle = "繳費方式";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentaccount.faces"))
             {
                  this.pageTitle = "設定付款帳號";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentdeclare.faces"))
             {
                  this.pageTitle = "注意事項";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentconfirm.faces"))
             {
                  this.pageTitle = "繳費確認";
             }
             
             else if(pageUrl.contains("/hospital/payment/paymentresult.faces"))
             {
                  this.pageTitle = "交易結果";
             }
        }
    }
    
    
    final void openModuleFlow()
    {
    	// HospitalList is checked first, and InsuranceList only when that check fails. If neither
    	// type matches, nothing starts.
    	if (HospitalList.currentHospitalType == AppInfoHelper.ServiceType.Hospital)
        {
        	start(this, StarterHolder.NtuhType.Module);
        }
        else if (InsuranceList.currentHospitalType == AppInfoHelper.ServiceType.Insurance)
        {
        	start(this, StarterHolder.ModuleType.Module);
        }	
    }
    
    
    @Override
    protected void performAction(Object result)
    {
    	// For either NtuhType or ModuleType, the Module value opens OutAcctToMedical with
    	// NEED_SHOW_SECURITY set to true. Any other value or result type does nothing.
    	if (result instanceof StarterHolder.NtuhType)
        {
        	StarterHolder.NtuhType type = (StarterHolder.NtuhType)result;
        	switch(type)
        	{
        	case Module:
        		this.startActivity(new Intent(this, OutAcctToMedical.class).putExtra("NEED_SHOW_SECURITY", true));
        		break;
        	default:
        		break;
        	}
        }
        
        else if (result instanceof StarterHolder.ModuleType)
        {
              StarterHolder.ModuleType type = (StarterHolder.ModuleType)result;
              switch(type)
              {
              case Module:
            	  this.startActivity(new Intent(this, OutAcctToMedical.class).putExtra("NEED_SHOW_SECURITY", true));
                      break;
              default:
                      break;
              }
        }
}

}
