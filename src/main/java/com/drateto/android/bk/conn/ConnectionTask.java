/*
 * Sends one XML-over-HTTP POST request per instance on a background thread and hands the parsed
 * reply to a ResponseListener. sendRequest stores the request code and body and starts a thread
 * whose run method picks the target URL, holds a screen wake lock while a Context is available,
 * checks connectivity, posts the body with a session cookie, saves any Set-Cookie value in
 * SessionInfo for later requests, and parses the XML through ResponseParser. Network, status and
 * parsing failures all end in notifyError, which reports a ValidateReturn with code -1. The static
 * urlOverride is shared by every instance and is read both at construction and again inside run.
 */
package com.drateto.android.bk.conn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.JDOMParseException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 通訊模組
 *
 */
public class ConnectionTask implements Runnable {

    /**
     * 伺服器位置覆蓋
     */
    public static String urlOverride = "";

    /**
     * 請求代碼
     */
    private String requestCode;
    /**
     * 請求物件
     */
    private byte[] requestBody;

    /**
     * Fixed at construction: a non-empty urlOverride wins, otherwise the address for
     * AppConfig.environment applies; later changes to urlOverride do not reach an existing
     * instance's defaultUrl.
     */
    private final String defaultUrl;
    /**
     * Used for both the connect timeout and the socket read timeout in createHttpClient, converted
     * to milliseconds (240 becomes 240000).
     */
    private int timeoutSeconds;
    /**
     * RD設定的錯誤代碼 需要截掉prefix
     */
    private String[] errorCodes;
    /**
     * 回應給UI的東西
     */
    private ResponseListener callback;

    /**
     * Static fallback that openSampleData uses when the listener passed to the constructor was not
     * a Context.
     */
    public static Context appContext;
    /**
     * 發送的context
     */
    private Context context;
    /**
     * 當前的session
     */
    private SessionInfo session;

    /**
     * Derives context only when the listener is itself a Context; with a null context, run skips
     * both the wake lock and the connectivity check.
     */
    public ConnectionTask(ResponseListener handler) {
        this.timeoutSeconds = 240;
        errorCodes = new String[]{
                "ERR1C101",
                "ERR1C102",
                "ERR1C103",
                "ERR1C104",
                "ERR1C105",
                "ERR1C106",
                "ERR1C107",
                "ERR1C108",
                "ERR1C109",
                "ERR1C110",
                "ERR1C111",
                "ERR1C112",
                "ERR1C113",
                "ERR1C114",
                "ERR1C115",
                "ERR1C116"
        };

        // PRODUCTION, UAT and DEV each have their own address, and any other environment falls
        // through to the last one, so SSLOTP gets the same address that getServerUrl returns for
        // it.
        this.defaultUrl = (urlOverride != null && !"".equals(urlOverride)) ? urlOverride : (AppConfig.environment == ServerEnvironments.Environment2.PRODUCTION) ? "https://mobile.bank.example/NMobileBank/request/send.do" :
                (AppConfig.environment == ServerEnvironments.Environment2.UAT) ?
                        "http://mobile-uat.bank.example/NMobileBank/request/send.do" :
                        (AppConfig.environment == ServerEnvironments.Environment2.DEV) ?
                                "http://203.0.113.11/NMobileBank/request/send.do"
                                : "http://203.0.113.11/MobileBankDev_P4/request/send.do";

        this.callback = handler;
        if (callback instanceof Context) {
            context = ((Context) this.callback).getApplicationContext();
        }
        session = SessionInfo.getInstance();
    }

    /**
     * 精簡錯誤訊息
     *
     * @param responseData
     *            回應物件
     * @return 回應物件
     */
    private IData trimErrorMessage(IData responseData) {
        // 移除RD製造出來的錯誤訊息prefix
        for (String code : errorCodes) {
            // A matching code gets the first ten characters of the message cut off; for example, a
            // 25-character message becomes its last 15 characters.
            if (code.equals(responseData.getErrCode())) {
                // A message shorter than ten characters, or a null message, throws here; the
                // exception is swallowed, so that message stays unchanged.
                try {
                    responseData.setReturnMsg(responseData.getReturnMsg().substring(10));
                } catch (Exception e) {
                }
            }
        }
        return responseData;
    }

    /**
     * 取得完整分流url
     */
    public static String getServerUrl() {
        // Stays empty if the environment matches none of the cases below.
        String finalUrl = "";
        switch (AppConfig.environment) {
            case DEV:// 開發
                finalUrl = "http://203.0.113.11/NMobileBank/request/send.do";
                break;
            case UAT:// UAT
                finalUrl = "http://mobile-uat.bank.example/NMobileBank/request/send.do";
                break;
            case PRODUCTION: // Production
                finalUrl = "https://mobile.bank.example/NMobileBank/request/send.do";
                break;
            case SSLOTP:
                finalUrl = "http://203.0.113.11/MobileBankDev_P4/request/send.do";
                break;
        }
        return finalUrl;
    }

    /**
     * 直接覆蓋分流url
     */
    public static void setUrlOverride(String url) {
        // Affects instances built afterwards and the F1000100 check inside run for every instance.
        urlOverride = url;
    }

    /**
     * 電文代號與sample檔名的對照表
     */
    public static HashMap getSampleFileMap() {
        HashMap map = new HashMap();

        AppConfig.getSecureMode();

        return map;
    }

    /**
     * Reports a failure as a ValidateReturn with return code -1; when there is no callback, the
     * error is dropped silently.
     */
    private void notifyError(String msg) {
        ValidateReturn errorReturn = new ValidateReturn();
        errorReturn.setReturnCode(-1);
        errorReturn.setReturnMsg(msg);
        if (callback != null)
            callback.onResponse(errorReturn);
    }

    /**
     * 發送請求
     *
     * @param jsonCode 電文代號
     * @param postStr  發送訊息
     */
    public void sendRequest(String jsonCode, String postStr) {
        // These fields are overwritten in place, so one instance should carry one request at a
        // time; getBytes uses the platform default charset.
        requestCode = jsonCode;
        requestBody = postStr.getBytes();
        // The callback is invoked on this new thread, not on the thread that called sendRequest.
        new Thread(this).start(); // 執行緒開啟
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Requires an active network that is both connected and available; having no active
        // network counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.isAvailable();
    }

    /**
     * 從assets中打開sample檔案
     */
    public InputStream openSampleData(String fileName) {
        // Returns null when neither context is set or the asset cannot be opened; the IOException
        // is only logged.
        InputStream is = null;
        try {
            String assetPath = "SampleData/" + fileName;
            if (context != null) {
                is = context.getAssets().open(assetPath);
            } else if (appContext != null) {
                is = appContext.getAssets().open(assetPath);
            }
        } catch (IOException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        return is;
    }

    /**
     * Create HttpClient Object
     */
    public HttpClient createHttpClient() {
        HttpClient httpClient;
        try {
            httpClient = new DefaultHttpClient();
            // 連線時間
            HttpParams httpParams = httpClient.getParams();
            // The same value serves as both the connect and the read timeout, so with the default
            // setting a slow server can hold the thread for up to 240 seconds in each phase.
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutSeconds * 1000);
            // SO_TIMEOUT 連線後沒回應
            HttpConnectionParams.setSoTimeout(httpParams, timeoutSeconds * 1000);
            // 設置 V1.1 版本
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            // 設置 UTF8 編碼
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        } catch (Exception e) {
            // If configuring the parameters fails, a plain client is returned without these
            // timeout and protocol settings.
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    /**
     * 執行緒執行方法
     */
    @Override
    public void run() {
        // Declared outside the try so that finally can release the wake lock and shut down the
        // client on every path.
        HttpClient httpClient = null;
        PowerManager.WakeLock wakeLock = null;

        try {
            if (context != null) { // 發送訊息時喚醒屏幕
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK, "ConnectionUtil");

                // Held for the whole request and released only in finally.
                wakeLock.acquire(); // 開始喚醒
            }

            // 沒有context時不檢查網路
            if (context != null && !isNetworkAvailable(context)) {
                // Reports the missing connection without sending anything.
                notifyError(context.getString(R.string.withoutInternet));// 沒有網路
            } else {

                httpClient = createHttpClient();

                HttpPost post;
                // F1000100 goes to the fixed entry address unless an override points the app elsewhere.
                if (this.requestCode.equalsIgnoreCase("f1000100") && (urlOverride == null || "".equals(urlOverride))) {
                    // Uses the same environment selection as the constructor but ignores
                    // defaultUrl, so this request follows AppConfig.environment even if that
                    // changed after construction.
                    String url = (AppConfig.environment == ServerEnvironments.Environment2.PRODUCTION) ? "https://mobile.bank.example/NMobileBank/request/send.do" :
                            (AppConfig.environment == ServerEnvironments.Environment2.UAT) ?
                                    "http://mobile-uat.bank.example/NMobileBank/request/send.do" :
                                    (AppConfig.environment == ServerEnvironments.Environment2.DEV) ?
                                            "http://203.0.113.11/NMobileBank/request/send.do"
                                            : "http://203.0.113.11/MobileBankDev_P4/request/send.do";
                    post = new HttpPost(url);
                } else {
                    post = new HttpPost(defaultUrl);
                }

                AppConfig.getEnabled();
                // With no stored session value, the header is JSESSIONID=0000 followed by the
                // platform type and a semicolon (for example, JSESSIONID=00002; for platform type
                // 2); after that, the raw Set-Cookie value from an earlier response is sent back
                // unchanged.
                post.addHeader("Cookie", (SessionInfo.getInstance().getTelegramId() == null) ?
                        "JSESSIONID=0000" + session.getPlatformType() + ";" : SessionInfo.getInstance().getTelegramId());

                post.setEntity(new ByteArrayEntity(requestBody));

                HttpResponse response = httpClient.execute(post);

                int extraOkStatus = AppConfig.getSecureMode() ? 500 : 200;
                if (response.getStatusLine().getStatusCode() == 200
                        || response.getStatusLine().getStatusCode() == extraOkStatus) {
                    // 從header中取得Set-Cookie
                    Header[] headers = response.getAllHeaders();
                    // Each Set-Cookie header overwrites the stored value, so when several are
                    // present, the last one is what the next request sends.
                    for (Header header : headers) {
                        if (header.getName().equalsIgnoreCase("Set-Cookie")) { // 從header中取得JSESSIONID (header names are case-insensitive)
                            SessionInfo.getInstance().setTelegramId(header.getValue());
                        }
                    }

                    SAXBuilder builder = new SAXBuilder();
                    Document doc;
                    // 有對應的sample檔案時改用sample檔案
                    if (AppConfig.getSecureMode()) {
                        if (getSampleFileMap().get(requestCode) != null) {
                            InputStream is = openSampleData((String) getSampleFileMap().get(requestCode));
                            doc = builder.build(is);
                        } else {
                            doc = builder.build(response.getEntity().getContent());
                        }
                    } else {
                        doc = builder.build(response.getEntity().getContent());
                    }
                    // When AppConfig.getEnabled() is true, the whole parsed reply is written out
                    // via Debuk.WriteLine, prefixed with the request code.
                    if (AppConfig.getEnabled()) {
                        // 如果是DEBUG版,輸出結果
                        XMLOutputter xmlOutputter = new XMLOutputter();
                        String result = String.format("%s_xml response：\n\n%s", requestCode, xmlOutputter.outputString(doc));
                        Debuk.WriteLine(VerifyConstants.verifyCode, result);
                    }

                    // The root element is parsed together with the request code into an IData.
                    Element trans = doc.getRootElement();

                    // 取得回應結果
                    IData responseData = ResponseParser.getInstance()
                            .parseResponse(requestCode, trans);

                    // 精簡錯誤訊息
                    if (responseData != null)
                        responseData = trimErrorMessage(responseData);

                    // 判斷錯誤
                    if (responseData != null && callback != null) {
                        // A null parse result ends the request with no callback at all.
                        callback.onResponse(responseData); // 呼叫callback
                    }
                } else {
                    // else other error
                    post.abort();
                    // Any status that is not accepted aborts the post and reports a connection
                    // error.
                    notifyError("無法連接伺服器,請確定網路連線是否正常,並請稍後再試。");// 無法連接伺服器
                }
                // Drops the request bytes after a completed exchange; sendRequest sets them again
                // for the next request.
                requestBody = null;
                System.gc();
            }
        } catch (SocketTimeoutException e) { // 拋出timeout error
            // Connect and read timeouts end here and show the same message as other socket errors.
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            notifyError("無法與遠端伺服器連線!");
        } catch (SocketException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            notifyError("無法與遠端伺服器連線!");
        } catch (JDOMParseException e) {
            // Malformed XML from the server lands here; this handler has to come before the
            // general Exception handler.
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            notifyError("Server回覆電文無法解析");
        } catch (Exception e) {
            // Catches any other failure, including a runtime error thrown by the callback itself,
            // which is then called again with the busy message.
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
            notifyError("系統忙碌中,請稍候再試!");
        } finally {
            // 執行緒結束前釋放喚醒鎖
            if (wakeLock != null) {
                try {
                    // Release errors are only logged, so the client shutdown below still runs.
                    wakeLock.release();
                } catch (Exception e) {
                    Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
                }
            }
            if (httpClient != null) {
                // Each request builds its own client, so shutting down this connection manager
                // closes only this request's connections.
                httpClient.getConnectionManager().shutdown();
            }
        }
    }
}
