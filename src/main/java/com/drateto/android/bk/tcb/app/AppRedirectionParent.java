/*
 * Serves as the common entry screen for deep-link launches. onCreate shows a loading dialog,
 * records the app version in the session, and reads the intent's scheme and URI. The
 * iTCBMobileBank scheme goes straight to the subclass's handleRedirect. The three launch schemes
 * instead have their URI turned into a query string, one named parameter pulled out and
 * Base64-decoded into decodedXml, and only then call handleRedirect. Any failure dismisses the
 * loading dialog and shows an error through ErrorDialogRunnable, passing fromAppLaunch as the
 * goLanding flag.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Welcome;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;
import com.drateto.android.bk.tcb.app.LaunchInfo.PayerInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public abstract class AppRedirectionParent extends Activity implements ResponseListener {
	private final String startupErrorMsg = "啟動程式發生錯誤";
	protected ProgressDialog progressDialog = null;
	protected HospitalWebLauncher launcher = null;
	protected Intent intent  = null;
	protected String scheme  = null;
	protected Uri uri = null;
	protected String requestParam  = "";
	protected String encodedParam  = "";
	protected String decodedXml  = "";
	protected boolean fromAppLaunch = false;
	protected List<NameValuePair> nameValuePairs  = null;
	
	private Activity getHostActivity() {
		return this;
	}

	private void reportAppVersion() {
		PackageManager pm = getPackageManager();
		// Kept as the reported version when the package lookup throws NameNotFoundException.
		String version = "1.0.0";
		try {
			version = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		SessionInfo.getInstance().setAppVersion(version);
	}
	
	/**
	 * Called from onCreate after intent, scheme and uri are set; for the launch schemes,
	 * nameValuePairs, requestParam, encodedParam and decodedXml are filled first.
	 */
	protected abstract void handleRedirect(); 

	// 启动LoadingDialog通用程序
	protected void showLoadingDialog(Activity activity) {
		// A new dialog is created only when none exists or the current one is hidden, so repeated
		// calls do not stack dialogs; the new one replaces the field that dismissLoadingDialog
		// closes.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(activity, "讀取資料中....", false);
		}
	}

	protected void launchWelcome(Activity activity, LaunchType launchType, PayerInfo payerInfo) {
		final Intent InstaAp = new Intent();
		InstaAp.setClass(activity, Welcome.class);

		Bundle bundle = new Bundle();
		
		// Only CGMH_Call_TCB with a non-null payerInfo adds extras; every other case starts
		// Welcome with an empty bundle.
		switch (launchType) {
		case CGMH_Call_TCB:
			if (payerInfo != null) {
				bundle.putBoolean("iTCBLaunchFromAPP", true);
				bundle.putSerializable("mCGMH_LaunchApp", payerInfo);
			}
			break;

		default:
			break;
		}
		
		InstaAp.putExtras(bundle);
		startActivity(InstaAp);
		// Finishes the activity passed in, which is not necessarily the one that called
		// startActivity.
		activity.finish();
		
	}

	// 显示错误讯息，并处理后续作业
	protected void showErrorAndFinish(String errorMessage, boolean goLanding) {
		showMessageOnUi(getHostActivity(), errorMessage, goLanding);
	}
	
	// 显示错误讯息
	protected void showMessageOnUi(Activity targetActivity, String errorMsg, boolean goLanding){
		// Closes the loading dialog before the error is posted, so it does not stay open behind
		// the message.
		dismissLoadingDialog();
		// Posted through runOnUiThread so that callers on non-UI threads can report errors.
		targetActivity.runOnUiThread(new ErrorDialogRunnable(this, errorMsg, targetActivity, goLanding));
	}
	
	@Override
	public void onResponse(IData response) {
	}

	// 验证参数返回码，并将错误讯息显示于对话盒
		protected boolean validateAndShowError(Activity targetActivity, Object response, boolean goLanding) {
			
			boolean isValid = true;
			
			// Any ValidateReturn counts as a failure and is shown; every other object, including
			// null, passes as valid.
			if (response instanceof ValidateReturn) {
				
				ValidateReturn resp = (ValidateReturn) response;

				String message = "";
				// A message that already starts with a parenthesized prefix, such as "(E01)Fail",
				// is shown unchanged; otherwise code E01 with message Fail becomes "(E01)Fail",
				// unless the code is null or the text "null".
				if (resp.getReturnMsg().startsWith("(") && resp.getReturnMsg().indexOf(")") > 0) { 
					message = resp.getReturnMsg();
				}
				else {
					if (resp.getErrCode() != null && !"null".equals(resp.getErrCode())) {
						message = String.format("(%s)%s", resp.getErrCode(), resp.getReturnMsg());
					}
					else {
						message = resp.getReturnMsg();
					}
				}
				
				showMessageOnUi(targetActivity, message, goLanding);                         

				isValid = false;
			}

			return isValid;
		}

		// 关闭LoadingDialog
		protected void dismissLoadingDialog() {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bktcb_app_redirection_activity);

		try {
			showLoadingDialog(getHostActivity());
			
			this.reportAppVersion();
			launcher = new HospitalWebLauncher();

			this.intent = this.getIntent();
			this.scheme = this.intent.getScheme();
			this.uri = this.getIntent().getData();
			
			// iTCBMobileBank skips all parameter parsing.
			if ("iTCBMobileBank".equals(this.scheme)) {
				handleRedirect();
			}
			else {
				// 依scheme決定連線參數名稱與編碼
				String transferParameter = "req";
				String encode = "UTF-8";
				
				if ("iTCBLaunchFromAPP".equals(scheme)) {
					fromAppLaunch = true;
				
					if (!uri.toString().startsWith(scheme + "://?")) {
						this.uri = Uri.parse(uri.toString().replace(scheme + "://", scheme + "://?"));
					}
					encode = "UTF-8";
					transferParameter = "req";
				}
				else if ("iTCBLaunchFromATM".equals(scheme)) {
					fromAppLaunch = false;
					
					// Strips the CardBillRs prefix and escapes '=' and '+' in the payload, so
					// Base64 padding and plus signs survive URL decoding; for example ab+c=
					// becomes ab%2Bc%3D, which parses back to ab+c=.
					this.uri = Uri.parse(String.format("%s://?CardBillRs=%s", scheme, uri.toString().replace(scheme + "://?CardBillRs=", "").replace("=", "%3D").replace("+", "%2B")));
					// Bytes decoded for these schemes are read as Big5 text.
					encode = "Big5";
					transferParameter = "CardBillRs";
				}
				else if ("iTCBLaunchFromPayBill".equals(scheme)) {
					fromAppLaunch = false;
					
					this.uri = Uri.parse(String.format("%s://?CardBillRs=%s", scheme, uri.toString().replace(scheme + "://?CardBillRs=", "").replace("=", "%3D").replace("+", "%2B")));
					encode = "Big5";
					transferParameter = "CardBillRs";
				}
				else {
					showErrorAndFinish("Scmeme錯誤", fromAppLaunch);			
					return;
				}
				
				this.nameValuePairs = null;
				// Parses the query with the charset chosen above; new URI throws on malformed
				// text, which the outer catch reports.
				nameValuePairs = URLEncodedUtils.parse(new URI(uri.toString()), encode);

				if(nameValuePairs!=null && nameValuePairs.size() > 0){
					// Takes the first pair whose trimmed name matches; requestParam stays empty
					// when none does.
					for (Object entry : nameValuePairs) {
						if (transferParameter.equals(((NameValuePair) entry).getName().trim())) {
							this.requestParam = ((NameValuePair) entry).getValue().trim();
							break;
						}
					}
					
					if (this.requestParam.equals("")){
						showErrorAndFinish("取出參數錯誤", fromAppLaunch);			
						return;
					}
					
					this.encodedParam = this.requestParam;
					
					if (encodedParam != null && encodedParam.equals("")){
						showErrorAndFinish("取出加密參數錯誤", fromAppLaunch);			
						return;
					}
					
					// Base64.decode throws on invalid input, which lands in the outer catch.
					byte[] bytes = Base64.decode(this.encodedParam, Base64.DEFAULT);

					decodedXml = new String(bytes, encode);
					
					if (decodedXml != null && decodedXml.equals("")){
						showErrorAndFinish("取出Base64參數錯誤", fromAppLaunch);			
						return;
					}
					
					// Every scheme that reaches this point calls handleRedirect, since unknown
					// schemes already returned above.
					if ("iTCBLaunchFromAPP".equals(scheme)) {
						handleRedirect();
					}
					else if ("iTCBLaunchFromATM".equals(scheme)) {
						handleRedirect();
					}
					else if ("iTCBLaunchFromPayBill".equals(scheme)) {
						handleRedirect();
					}
				} 
				else
					showErrorAndFinish("傳入參數錯誤", fromAppLaunch);
			}
		} catch (Exception e) {
			// URI, charset and Base64 failures all end here, with the exception message shown in
			// the error text.
			showErrorAndFinish(String.format("參數Exception(%s)", e.getMessage()), fromAppLaunch);
		}
	}
}
