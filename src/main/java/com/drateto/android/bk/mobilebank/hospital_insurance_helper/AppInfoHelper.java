/*
 * Builds the query URL for the hospital and insurance web pages, and screens server replies for
 * the error return code. Response handlers call checkReturnCode before parsing a reply; when it
 * returns true, the error has already been shown.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.app.Activity;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.ui.BankUtils;

public class AppInfoHelper
{
  public static enum ServiceType
  {
    Null(0), Hospital(1), Insurance(2);

    private int code = 0;

    private ServiceType(int code)
    {
      this.code = code;
    }

  }

  /**
   * When AppConfig caching is on, a fixed base replaces url, so url is ignored. The base must
   * carry no query string, because a ? is always appended.
   */
  public static String buildAppInfoUrl(String url)
  {
    StringBuilder hospitalUrl = new StringBuilder();
    if (AppConfig.getCacheEnabled())
    {
      hospitalUrl.append("http://203.0.113.72:8080/Hospital/AppInfoToWeb");
    }
    else
    {
      hospitalUrl.append(url);
    }
    hospitalUrl.append("?appVersion=");
    hospitalUrl.append(SessionInfo.getInstance().getAppVersion());
    hospitalUrl.append("&osType=");
    hospitalUrl.append("02");
    hospitalUrl.append("&ipAddress=");
    hospitalUrl.append(BankUtils.getLocalIpAddress(true));
    hospitalUrl.append("&mobileNo=");
    hospitalUrl.append(SessionInfo.getInstance().getAppId());

    return hospitalUrl.toString();
  }

  /**
   * Returns true only for return code -1. If showErrorDialog returns false, ErrorRunnable shows
   * the message on the UI thread instead.
   */
  public static boolean checkReturnCode(Activity activity, Object data)
  {
    boolean result = false;

    IData raw = (IData)data;

    if (raw.getReturnCode() == -1)
    {
      result = true;

      if (!SessionInfo.getInstance().showErrorDialog(activity, raw.getReturnMsg(), raw.getErrCode()))
      {
        activity.runOnUiThread(new ErrorRunnable(activity, raw));
      }
    }
    return result;
  }
}
