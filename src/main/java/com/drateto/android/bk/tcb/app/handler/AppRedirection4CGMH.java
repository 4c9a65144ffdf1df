/*
 * Turns a redirect carrying decoded XML into a hospital payment launch. handleRedirect parses
 * payer fields into callParams. For channel 1 it either sends an FH000302 telegram, when the
 * session has an app id, or opens the welcome flow. onResponse takes the reply and opens the
 * hospital web view with callParams and that reply. Parse failures and unknown channels end in an
 * error message.
 */
package com.drateto.android.bk.tcb.app.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;
import com.drateto.android.bk.tcb.app.AppRedirectionParent;
import com.drateto.android.bk.tcb.app.LaunchInfo;
import com.drateto.android.bk.tcb.app.LaunchInfo.PayerInfo;

import java.io.StringReader;

import org.apache.http.NameValuePair;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class AppRedirection4CGMH extends AppRedirectionParent {
    /**
     * Latest FH000302 reply, cleared on each response so a rejected reply never reaches the web
     * view.
     */
    private FH000302 onDataReceived = null;
    /**
     * Payer data parsed in handleRedirect and reused by onResponse and by every welcome fallback
     * in this class.
     */
    private PayerInfo callParams = null;

    private Activity getHostActivity() {
        return AppRedirection4CGMH.this;
    }

    @Override
    protected void handleRedirect() {
        try {
            // Non-validating parser with external general and parameter entities switched off, so
            // entity references in the input are not fetched from outside.
            SAXBuilder builder = new SAXBuilder(false);
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Element doc = builder.build(new StringReader(decodedXml)).getRootElement();
            LaunchInfo info = new LaunchInfo();
            callParams = info.new PayerInfo();
            // The XML tags go into differently named setters: org_id is stored as customerName and
            // org_branch_id as idNumber, and both are read back that way for the telegram.
            callParams.setCustomerName(doc.getChildText("org_id"));
            callParams.setIdNumber(doc.getChildText("org_branch_id"));
            callParams.setPersonId(doc.getChildText("custid"));
            // getChildText returns null when custdata is absent, so replace throws and the catch
            // below reports it; otherwise slashes are stripped, e.g. 1990/01/02 becomes 19900102.
            callParams.setBirthday(doc.getChildText("custdata").replace("/", ""));
            callParams.setTrnsOutBank(doc.getChildText("trns_out_bankid"));
            callParams.setTrnsOutAcct(doc.getChildText("trns_out_acct"));
            if (null != callParams) {
                String channel = "";
                // Takes the first pair whose trimmed name is channel; with none, channel stays
                // empty and reaches the error branch.
                for (NameValuePair item : nameValuePairs) {
                    if ("channel".equals(item.getName().trim())) {
                        channel = item.getValue().trim();
                        break;
                    }
                }
                if ("1".equals(channel)) {
                    // Channel 1 needs a non-empty session app id to call the host; otherwise the
                    // welcome flow opens with the parsed payer data.
                    if (null != SessionInfo.getInstance().getAppId() && !"".equals(SessionInfo.getInstance().getAppId())) {
                        FH000302 data = new FH000302();
                        data.hospitalId = callParams.getCustomerName();
                        data.branchId = callParams.getIdNumber();
                        // This activity is passed as the listener, so the reply comes back through
                        // onResponse.
                        SessionInfo.getInstance().sendTelegram((ResponseListener) getHostActivity(), data);
                    } else {
                        launchWelcome(getHostActivity(), LaunchType.CGMH_Call_TCB, callParams);
                    }
                } else if (!"2".equals(channel)) {
                    showErrorAndFinish("呼叫channel錯誤", fromAppLaunch);
                }
            } else {
                showErrorAndFinish("呼叫參數錯誤", fromAppLaunch);
            }
        } catch (Exception e) {
            showErrorAndFinish(String.format("Parse參數Exception(%s)", e.getMessage()),
                    fromAppLaunch);
        }
    }

    @Override
    public void onResponse(IData obj) {
        dismissLoadingDialog();
        // Cleared first so an unexpected reply type, or null, produces the error message instead
        // of reusing an earlier reply.
        onDataReceived = null;
        if (obj instanceof FH000302) {
            onDataReceived = (FH000302) obj;
        } else if (obj instanceof ValidateReturn) {
            validateAndShowError(getHostActivity(), obj, true);
            return;
        }

        if (null == onDataReceived) {
            showMessageOnUi(getHostActivity(), "電文回傳錯誤", fromAppLaunch);
        } else {
            // Restarts the app's own launch activity and finishes the tab starter if there is one,
            // then opens the web view and finishes this activity; a missing launch intent or any
            // exception falls back to welcome.
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntentForPackage != null) {
                try {
                    startActivity(launchIntentForPackage);
                    if (TabNavigator.getStarter() != null)
                        TabNavigator.getStarter().finish();
                    launcher.launchHospitalWebView(getHostActivity(), callParams, onDataReceived);
                    getHostActivity().finish();
                } catch (Exception e) {
                    launchWelcome(getHostActivity(), LaunchType.CGMH_Call_TCB, callParams);
                }
            } else {
                launchWelcome(getHostActivity(), LaunchType.CGMH_Call_TCB, callParams);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
