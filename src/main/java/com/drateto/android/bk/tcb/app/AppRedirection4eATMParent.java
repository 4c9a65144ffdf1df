/*
 * Handles a redirect back into the app from the mATM or PayBill flow. handleRedirect parses the
 * XML in decodedXml, reads its status code and, based on scheme, does one of three things: it
 * sends an FH000205 telegram (mATM), it finishes the activity (PayBill), or it shows an error
 * dialog whose button finishes the activity. decodedXml, scheme and fromAppLaunch come from
 * AppRedirectionParent and must be set before handleRedirect runs. Any exception while parsing or
 * processing ends in showErrorAndFinish.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FH000205;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * 統一處理mATM及PayBill轉導頁面--繼承用的Parent Activity
 */
public class AppRedirection4eATMParent extends AppRedirectionParent {
	protected FH000205 atmRequest = null;
	
	/**
	 * Returns the activity itself, so dialogs and relaunches in the redirect logic use this
	 * activity as their context.
	 */
	private Activity getHostActivity() {
		return this;
	}

	private void finishHostActivity() {
		getHostActivity().finish();
	}

	/**
	 * 解析轉導傳入的XML，依scheme送出電文或顯示錯誤訊息
	 */
	@Override
	protected void handleRedirect() {
		try {
			// Passing false turns validation off, so the document is parsed without checking it
			// against a DTD.
			SAXBuilder builder = new SAXBuilder(false);
			// 不解析外部實體
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			StringReader reader = new StringReader(decodedXml);
			Document document = builder.build(reader);
			Element rootNode = document.getRootElement();

			// RC and MSG are the main status pair; ExcptRC and ExcptMsg are used only for the
			// error text. getChildText returns null when an element is missing.
			String exceptionCode = rootNode.getChildText("RC");
			String exceptionText = rootNode.getChildText("MSG");
			String errorCode = rootNode.getChildText("ExcptRC");
			String errorText = rootNode.getChildText("ExcptMsg");

			// Only these two schemes are handled; any other scheme does nothing further.
			if ("iTCBLaunchFromATM".equals(scheme)) {
				dismissLoadingDialog();
			
				// 0000和000和4001和4002才是正確的, 其他都报错
                if (AppConfig.getAllowPopup() == true
                	|| "0000".equals(exceptionCode)
						|| "000".equals(exceptionCode)
						|| "4001".equals(exceptionCode)
						|| "4002".equals(exceptionCode)) {

					// When AppConfig.getAllowPopup() is true, the request is built and sent even
					// if RC is an error code.
					FH000205 request = new FH000205();
					// Each field follows the same rule. A missing element gives null, and null +
					// "" is the text "null", so an absent element becomes an empty string. So does
					// the literal text null in any case, with surrounding spaces ignored.
					// Otherwise the trimmed text is used.
					request.sendSeqNo = "null".equals((rootNode.getChildText("SendSeqNo") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("SendSeqNo") + "").trim();
					request.refNo = "null".equals((rootNode.getChildText("ONO") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("ONO") + "").trim();
					request.rcode = "null".equals((rootNode.getChildText("RC") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("RC") + "").trim();
					request.rcMsg = "null".equals((rootNode.getChildText("MSG") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("MSG") + "").trim();
					request.bankIdFrom = "null".equals((rootNode.getChildText("BankIdFrom") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("BankIdFrom") + "").trim();
					request.acctIdFrom = "null".equals((rootNode.getChildText("AcctIdFrom") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("AcctIdFrom") + "").trim();
					// Date and time are joined with no separator, so TrnDt "A" and TrnTime "B"
					// give "AB". If either element is missing or null, the whole value is empty.
					request.trnsDt = ("null".equals((rootNode.getChildText("TrnDt") + "").toLowerCase().trim()) || "null".equals((rootNode.getChildText("TrnTime") + "").toLowerCase().trim()))? "" : String.format("%s%s", (rootNode.getChildText("TrnDt") + "").trim(), (rootNode.getChildText("TrnTime") + "").trim());
					request.dueDt = "null".equals((rootNode.getChildText("DueDt") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("DueDt") + "").trim();
					request.txnSeqNo = "null".equals((rootNode.getChildText("TxnSeqNo") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("TxnSeqNo") + "").trim();
					request.payTxnFee = "null".equals((rootNode.getChildText("PayTxnFee") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("PayTxnFee") + "").trim();
					request.mac = "null".equals((rootNode.getChildText("MAC") + "").toLowerCase().trim()) ? "" : (rootNode.getChildText("MAC") + "").trim();
		
					SessionInfo.getInstance().sendTelegram(this, request);
				} else {
					// Shows (RC)MSG when both are non-empty, or else (ExcptRC)ExcptMsg. Missing
					// values print as null, so the text can be (null)null.
					String message = String.format("(%s)%s", exceptionCode,exceptionText);
					if (exceptionCode != null && exceptionText != null
							&& !"".equals(exceptionCode) && !"".equals(exceptionText)) {
						message = String.format("(%s)%s", exceptionCode,exceptionText);
					} else {
						message = String.format("(%s)%s", errorCode, errorText);
					}
					// Pressing the button dismisses the dialog and finishes this activity.
					DialogHelper.showConfirmDialog(
														getHostActivity(),
														"訊息提醒", message,
														new AtmErrorDismissListener(this));
				}
			} else if ("iTCBLaunchFromPayBill".equals(scheme)) {
				dismissLoadingDialog();

				// 0000和000和4001和4002才是正確的, 其他都报错
				if ("0000".equals(exceptionCode)
						|| "000".equals(exceptionCode)
						|| "4001".equals(exceptionCode)
						|| "4002".equals(exceptionCode)) {

					// The app's own launch intent is looked up only to check it for null; it is
					// never started here.
					PackageManager pm = getPackageManager();
					Intent intent = pm.getLaunchIntentForPackage(getPackageName());

					if (intent != null) {
						try {
							// If finishing throws, or if no launch intent exists, the welcome flow
							// is started with TCB_Call_mATM instead.
							finishHostActivity();
						} catch (Exception e) {
							launchWelcome(getHostActivity(), LaunchType.TCB_Call_mATM, null);
						}
					}
					else {
						launchWelcome(getHostActivity(), LaunchType.TCB_Call_mATM, null);
					}
				} else {
					String message = String.format("(%s)%s", exceptionCode,exceptionText);
					if (exceptionCode != null && exceptionText != null
							&& !"".equals(exceptionCode) && !"".equals(exceptionText)) {
						message = String.format("(%s)%s", exceptionCode,exceptionText);
					} else {
						message = String.format("(%s)%s", errorCode, errorText);
					}
					DialogHelper.showConfirmDialog(
														getHostActivity(),
														"訊息提醒", message,
														new PayBillErrorDismissListener(this));
				}
			}
		
		}
		catch (Exception e) {
			// Catches XML parse errors and any runtime failure above; fromAppLaunch is passed
			// along to showErrorAndFinish.
			showErrorAndFinish(String.format("Parse參數Exception(%s)", e.getMessage()), fromAppLaunch);
		}
	}

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	 }
}
