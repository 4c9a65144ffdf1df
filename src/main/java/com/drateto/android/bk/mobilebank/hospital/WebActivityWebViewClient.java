/*
 * Steers the hospital payment WebView of a WebActivity by URL. Page start shows the activity's
 * loading view. Page end marks pageLoaded, sends an empty message to messageHandler, reveals the
 * navbar on the payment account page and, in the stop-payment flow, sets the title and passes
 * session details to the page's script. shouldOverrideUrlLoading tests the URL against a fixed
 * order of path and scheme checks. Some go back, some copy query values into WebActivity's static
 * fields and then open a login, module or transfer screen, and any URL that no check claims opens
 * in a new WebActivity carrying this one's settings.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.mobilebank.insurance.InsuranceList;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.zaltanor.view.DialogUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.protocol.HTTP;

import vc.android.security.component.diagnostics.Debuk;

class WebActivityWebViewClient extends WebViewClient {
	
	final WebActivity activity;

	WebActivityWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(final WebView view, String url) {
		// pageLoaded is set before the message goes out, so the message's handler can already read
		// it as true.
		activity.pageLoaded = true;
		activity.messageHandler.sendMessage(activity.messageHandler
				.obtainMessage());
		super.onPageFinished(view, url);

		if (url.contains("/hospital/payment/paymentaccount.faces")) {
			View navbar = activity.findViewById(R.id.phone_tab_navbar);
			if (navbar.getVisibility() != View.VISIBLE)
				navbar.setVisibility(View.VISIBLE);
		}
		if (SslotpState.getInstance().getTransactionType() == StarterHolder.TransactionType.StopPayment) {
			TextView title_text = (TextView) activity.findViewById(R.id.phone_tab_navbar_center_text);
			// The title is set only while it is still empty or the placeholder "TITLE", so a title
			// set by an earlier page is kept; lostlogin shows the back label, while lostconfirm
			// and lostresult show no back label.
			if (title_text.getText() == null
					|| title_text.getText().toString() == null
					|| "".equals(title_text.getText().toString())
					|| "TITLE".equals(title_text.getText().toString())) {
				if (url.contains("MobileHospital/lostService/lostlogin.html"))
					NavBarHelper2.setupTitleBar(activity,
							activity.backLabel, view.getTitle());
				else if (url
						.contains("MobileHospital/lostService/lostconfirm.html")
						|| url.contains("MobileHospital/lostService"
								+ "/lostresult.html"))
					NavBarHelper2.setupTitleBar(activity,
							"", view.getTitle());
			}
			// 進入掛失首頁需呼叫
			if (url.equals(MobileBank.getStopPaymentUrl(activity))) {
				// Runs the page's setMobileInfo with platform type, app id, app version, the fixed
				// "02" and the device UUID, after the page has finished loading.
				view.loadUrl(String.format(
						"javascript:setMobileInfo('%s','%s','%s','%s','%s')",
						SessionInfo.getInstance().getPlatformType(),
						SessionInfo.getInstance().getAppId(),
						SessionInfo.getInstance().getAppVersion(),
						"02", SessionInfo.getInstance()
								.getDeviceUuid()));
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {
		// Returning true tells the WebView that this method handled the URL and it must not load
		// it; false lets it load normally. Branches that do not return early fall through to
		// urlHandled at the end.
		boolean urlHandled = false;

		if (activity.showControls) {
			activity.loadingView.setVisibility(View.VISIBLE);
			// With controls shown, every URL goes to the base class, so none of the branches below
			// run.
			urlHandled = super.shouldOverrideUrlLoading(view, url);
		} else if (url.contains("/hospital/payment/hospitalchoice.faces")) {
			activity.goBack();
			// goBack has already run; when the activity was opened with callByCGMH and the
			// package's launch intent resolves, the activity is also finished and
			// HospitalWebLauncher.debugEnabled is set.
			if (activity.getIntent().getBooleanExtra("callByCGMH", false)) {
				String CGMH = "tw.org.cgmh.phonereg";
				PackageManager manager = activity.getPackageManager();
				Intent launchIntent = manager.getLaunchIntentForPackage(CGMH);
				if (launchIntent != null) {
					activity.finish();
					HospitalWebLauncher.debugEnabled = true;
				}
			}
			return true;
		} else if (url.contains("/hospital/payment/insurancechoice.faces")) {
			activity.goBack();
			return true;
		} else if (url.contains("/hospital/payment/bankid.faces")) {
			// Only the navbar is hidden; urlHandled stays false, so the WebView still loads this
			// page.
			activity.findViewById(R.id.phone_tab_navbar).setVisibility(
					View.GONE);
		} else if (url.contains("/hospital/payment/icCardTrns.jsp")) {
			List<NameValuePair> params = null;
			// A malformed URL leaves params null and skips the copy, so urlHandled becomes true
			// and the URL is dropped without a report.
			try {
				params = URLEncodedUtils
						.parse(new URI(url), HTTP.UTF_8);
			} catch (URISyntaxException e) {
			}
			if (params != null && params.size() > 0) {
				Iterator<NameValuePair> iterator = params.iterator();
				// accountEntries is replaced, then filled with every detail-prefixed value in
				// query order. The other named values overwrite their static fields, with a null
				// value becoming an empty string, and fields whose names are absent keep their
				// earlier values.
				WebActivity.accountEntries = new ArrayList<String>();
				NameValuePair pair = null;
				while (iterator.hasNext()) {
					pair = iterator.next();
					if (pair.getName().startsWith("detail"))
						WebActivity.accountEntries.add(pair.getValue());
					else if (pair.getName().equals("custId"))
						WebActivity.customerName = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("hospitalId"))
						WebActivity.hospitalId = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("branchId"))
						WebActivity.branchId = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("personId"))
						WebActivity.personId = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("totalCount"))
						WebActivity.totalCount = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("totalAmount"))
						WebActivity.totalAmount = pair.getValue() == null ? ""
								: pair.getValue();
					else if (pair.getName().equals("queryTimeFlag"))
						WebActivity.queryTime = pair.getValue() == null ? ""
								: pair.getValue();
				}
				// Runs only after at least one parameter has been read.
				activity.reportMissingAuth("FH000204");
				return true;
			}
			urlHandled = true;

		} else if (url.contains("hospital/payment/intraBankTrns")) {

			// Resets the pending action for whichever service list is current; Hospital is checked
			// first, so the Insurance action is reset only when the hospital list is not of type
			// Hospital.
			if (HospitalList.currentHospitalType == AppInfoHelper.ServiceType.Hospital) {
				activity.currentNtuhAction = StarterHolder.NtuhType.Null;
			} else if (InsuranceList.currentHospitalType == AppInfoHelper.ServiceType.Insurance) {
				activity.currentModuleAction = StarterHolder.ModuleType.Null;
			}

			// Each value runs from just after its key to the next '&', so every key must appear
			// and be followed by '&'. Example: in "a?custId=AB&personId=C&", indexOf("custId=") is
			// 2, so beginIndex is 9; the '&' sits 2 characters into the rest, so lastIndex is 11
			// and the value is "AB".
			int beginIndex = url.indexOf("custId=")
					+ "custId=".length();
			int lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.customerName = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("personId=")
					+ "personId=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.personId = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("hospitalId=")
					+ "hospitalId=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.hospitalId = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("branchId=")
					+ "branchId=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.branchId = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("queryTimeFlag=")
					+ "queryTimeFlag=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.queryTime = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("totalCount=")
					+ "totalCount=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.totalCount = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("totalAmount=")
					+ "totalAmount=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			WebActivity.totalAmount = url.substring(beginIndex, lastIndex);

			beginIndex = url.indexOf("businessType=")
					+ "businessType=".length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;
			// The businessType value is stored in payNo.
			WebActivity.payNo = url.substring(beginIndex, lastIndex);

			String key = "hospitalName=";
			beginIndex = url.indexOf(key) + key.length();
			lastIndex = url.substring(beginIndex).indexOf("&")
					+ beginIndex;

			try {
				// hospitalName is URL-decoded into refNo; if decoding fails, the message is logged
				// and refNo keeps its earlier value.
				WebActivity.refNo = URLDecoder.decode(url.substring(beginIndex, lastIndex), "utf8");
			} catch (Exception ex) {
				Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
			}

			int count = 0;
			WebActivity.accountEntries = new ArrayList<String>();
			// Reads detail0, detail1 and so on until an index is missing. A value with no '&'
			// after it runs to the end of the URL and sets lastIndex to -1, which ends the loop,
			// and empty values are skipped. Example: "...detail0=x&detail1=y" gives ["x", "y"] and
			// stops after detail1.
			while (lastIndex != -1) {
				key = "detail" + count + "=";
				if (url.indexOf(key) == -1)
					break;
				beginIndex = url.indexOf(key) + key.length();
				lastIndex = url.substring(beginIndex).indexOf("&")
						+ beginIndex;
				String accountDetail = null;
				try {
					if (url.substring(beginIndex).indexOf("&") != -1) {
						accountDetail = URLDecoder.decode(url.substring(
								beginIndex, lastIndex), "utf8");
					} else {
						accountDetail = URLDecoder.decode(url.substring(beginIndex),
								"utf8");
						lastIndex = -1;
					}
					if (accountDetail != null && !accountDetail.equals(""))
						WebActivity.accountEntries.add(accountDetail);
				} catch (Exception ex) {
					Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
				}

				count++;
			}
			// If the session timeout flag is unset, a login dialog for NTUH is shown; otherwise
			// AppConfig.getUpdateCheck chooses between openModuleFlow and the OutAcctToMedical
			// screen.
			if (!SessionInfo.getInstance().isTimeoutFlag()) {
				TabNavigator.getStarter().showLoginDialog(
						Starter.ServiceTarget.NTUH);
			} else {
				if (AppConfig.getUpdateCheck()) {
					activity.openModuleFlow();
				} else {
					Intent intent = new Intent(activity, OutAcctToMedical.class);
					activity.startActivity(intent);
				}
			}
			return true;
		} else if (url.contains("TCBMEMOBTN://launchURL=")) {
			// The part after the marker is URL-decoded, then Base64-decoded as UTF-8 text; any
			// failure returns true, so the link is dropped quietly.
			url = url.replace("TCBMEMOBTN://launchURL=", "");
			urlHandled = true;
			String decode_url;
			try {
				byte[] decode_base64 = Base64.decode(
						URLDecoder.decode(url, "UTF-8"), Base64.DEFAULT);
				decode_url = new String(decode_base64, "UTF-8");
			} catch (Exception ex) {
				return urlHandled;
			}
			if ((decode_url != null) && (!decode_url.equals(""))) {
				// A non-empty target is handed to RemarkLauncher on the UI thread; an empty one
				// shows an alert instead.
				activity.runOnUiThread(new RemarkLauncher(
						WebActivityWebViewClient.this, decode_url));
				return true;
			} else {
				DialogUtil.showAlert(activity, "\u8a0a\u606f\u63d0\u9192", "\u9023\u7d50\u932f\u8aa4");
				return true;
			}
		} else{
		// Ok and Cancel both go back; each is matched in four spellings, with and without the ':'
		// and in two letter cases.
		if (url.contains("TCBSchema://TcbLost.OkBtn")
				|| url.contains("TCBSchema//TcbLost.OkBtn")
				|| url.contains("tcbschema://TcbLost.OkBtn")
				|| url.contains("tcbschema//TcbLost.OkBtn")) {
			activity.goBack();
			return true;
		} else if (url.contains("TCBSchema://TcbLost.CancelBtn")
				|| url.contains("TCBSchema//TcbLost.CancelBtn")
				|| url.contains("tcbschema://TcbLost.CancelBtn")
				|| url.contains("tcbschema//TcbLost.CancelBtn")) {
			activity.goBack();
			return true;
		} else if (url.startsWith("tel:")) {
			url = url.replace("tel:", "");
			url = url.replace("//", "");
			String telnumber = url;
			if (telnumber.trim().equals("")) {
				return true;
			} else {
				BankUtils.showSimpleDialog(activity, activity
						.getResources().getString(R.string.remindTel), "\u78ba\u8a8d\u64a5\u51fa", telnumber);
				return true;
			}
		} else {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("url", url);
			if (activity.pageTitle != null)
				intent.putExtra("title", activity.pageTitle);
			intent.putExtra("back", activity.backLabel);
			intent.putExtra("showControl", activity.showControls);
			// The new WebActivity gets this one's title, back label, control flag, noHistory,
			// callByCGMH and UserData, with count set one higher than backCount.
			intent.putExtra("count", activity.backCount + 1);
			intent.putExtra("noHistory", activity.noHistory);
			intent.putExtra("callByCGMH",
					activity.getIntent().getBooleanExtra("callByCGMH", false));
			intent.putExtra("UserData",
					activity.getIntent().getStringExtra("UserData"));

			// With noHistory set, this activity finishes before the new one starts, so the new one
			// replaces this layer instead of stacking on it.
			if (activity.noHistory) {// 強制將本層關閉
				activity.finish();
			}
			activity.startActivity(intent);
			return true;
		}
		}
		// Reached by the controls branch with the base class's result, by the bankid branch with
		// false, and by icCardTrns with no parameters with true.
		return urlHandled;
	}
}
