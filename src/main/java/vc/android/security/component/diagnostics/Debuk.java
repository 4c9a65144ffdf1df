/*
 * Static entry points that forward debug text to JLog. Messages stay silent until
 * OpenWriteDebukMessage lowers JLog's level to verbose, and any exception raised while logging is
 * swallowed.
 */
package vc.android.security.component.diagnostics;

/**
 * 系統除錯工具
 */
public class Debuk {

	/**
	 * 啟用訊息程序訊息。
	 */
	public static void OpenWriteDebukMessage() {
		try
		{
			// Verbose level.
			JLog.setLogLevel(2);
		}
		catch(Exception e)
		{
			
		}
	}
	
    /** 
     * 輸出訊息。
     * @param msg - 訊息內容。
     */
    public static void WriteLine(String msg) {
    	try
		{
    		JLog.d(msg);
		}
		catch(Exception e)
		{
			
		}
    }
    
    public static void WriteLine(String tag, String msg) {
    	try
		{
    		JLog.d(tag, msg);
		}
		catch(Exception e)
		{
			
		}
    }
}
