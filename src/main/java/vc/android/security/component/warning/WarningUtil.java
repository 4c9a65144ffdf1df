/*
 * Static checks for an emulator build and for an su binary, plus helpers that show a one-button
 * alert. Each one-argument Remind method only picks a default message and delegates to its
 * two-argument form. RemindInstallEmulator and RemindRootDevice show the alert only when their
 * check returns true, while RemindInstallAntiVirusApp shows it unconditionally. Every method
 * catches its own exceptions, so a failed check reads as false and a failed dialog is simply not
 * shown.
 */
package vc.android.security.component.warning;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import java.io.File;

public class WarningUtil {

	/**
	 * 是否為模擬器安裝。
	 * @return boolean。
	 */
	public static boolean IsInstallEmulator() {
		boolean res = false;
	    try
	    {
	    	// Compares the fingerprint, model, manufacturer, brand with device, and product from
	    	// Build; a single match is enough to return true.
	    	if (Build.FINGERPRINT.startsWith("generic")
		            || Build.FINGERPRINT.startsWith("unknown")
		            || Build.MODEL.contains("google_sdk")
		            || Build.MODEL.contains("Emulator")
		            || Build.MODEL.contains("Android SDK built for x86")
		            || Build.MANUFACTURER.contains("Genymotion")
		            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
		            || "google_sdk".equals(Build.PRODUCT))
	    	{
	    		res = true;
	    	}
	    }
	    catch(Exception e)
	    {
	    }
	    return res;
	}
	
	/**
	 * 是否為Root裝置。
	 * @return boolean。
	 */
	public static boolean IsRootDevice() {
		boolean res = false;
	    try
	    {
		     // Each directory ends in a slash so that appending su forms a full path, e.g.
		     // /system/xbin/su.
		     String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/",
		             "/data/local/xbin/", "/data/local/bin/",
		             "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
	
		     for (String path : paths)
		     {
		         // Only the file's existence is checked, not whether it can be run; the loop stops
		         // at the first hit.
		         if (new File(path + "su").exists())
			     {
		             res = true;
		             break;
			     }
		     }
	    }
	    catch(Exception e)
	    {
	    }
	    
	    return res;
	}
	
	/**
	 * 提示使用者安裝防毒軟體。
	 * @param context Context。
	 */
	public static void RemindInstallAntiVirusApp(Context context) {
	    String msg = "為了提升交易安全，系統建議於您於智慧型裝置安裝防毒軟體。";
	    RemindInstallAntiVirusApp(context, msg);
	}
	
	public static void RemindInstallAntiVirusApp(Context context, String msg) {
		showAlertDialog(context, msg);
	}
	
	/**
	 * 提醒使用者是否為模擬器。
	 * @param context Context。
	 */
	public static void RemindInstallEmulator(Context context) {
	    String msg = "提醒您，為了提升交易安全，請於可信任之實體裝置上安裝本系統。";
	    RemindInstallEmulator(context, msg);
	}
	
	public static void RemindInstallEmulator(Context context, String msg) {
		if(IsInstallEmulator())
			showAlertDialog(context, msg);
	}
	
	/**
	 * 提醒使用者是否為ROOT裝置。
	 * @param context Context。
	 */
	public static void RemindRootDevice(Context context) {
		String msg = "系統偵測到您的智慧型裝置已破解。提醒您這將可能造成交易過程風險的提升。";
	    RemindRootDevice(context, msg);
	}
	
	public static void RemindRootDevice(Context context, String msg) {
		if(IsRootDevice())
			showAlertDialog(context, msg);
	}
	
	
	/**
	 * 提示訊息。
	 * @param context Context。
	 * @param msg 訊息。
	 */
	private static void showAlertDialog(Context context, String msg) {
		try
		{
			// If building or showing the dialog throws, the catch below drops the alert without
			// any trace.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		
			//設定標題
			alertDialog.setTitle("提示訊息");
		
			//設定訊息
			alertDialog.setMessage(msg);
		
			//設定確定按鈕
			alertDialog.setPositiveButton("確定",
		        new DialogInterface.OnClickListener()
				{
					// The only button closes the dialog; no result is reported back to the caller.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					//按下按鈕發生的事件
						dialog.dismiss();
					}
				});
		 
				alertDialog.show();
		
		}
		catch(Exception e){}
	}
}
