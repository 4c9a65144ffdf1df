/*
 * Holds process-wide static settings: the server environment, an app key, the module type,
 * device-binding and session state, page and WebView feature switches, and lazily created shared
 * lists. Most values are private flags read through getters. tracking, logging, secureMode,
 * cacheEnabled and offlineMode are gated by enabled, which is initialized from debug. Only
 * moduleType and deviceBound have setters, so the other private flags keep their initial values
 * within this class.
 */
package com.drateto.android.bk.mobilebank.base;

import java.util.ArrayList;
import java.util.List;

import com.drateto.android.bk.conn.ServerEnvironments;
import com.drateto.android.bk.conn.SessionInfo;

public class AppConfig
{
	// 主機環境設定值
	public static ServerEnvironments.Environment2 environment = ServerEnvironments.Environment2.PRODUCTION;
	
	public enum Environment2
	{
		NULL(""),	
		M001("M001"),		
		M002("M002"),
		M003("M003"),
		M004("M004"),
		M005("M005"),
		M006("M006"),
		M007("M007"),
		M008("M008");
		
		private String label = "";
			
		Environment2(String label)
		{
			this.label = label;
		}
	}

	private static boolean initialized = false;  // 是否已經初始化作業
	public static boolean getInitialized()
	{ 
		return initialized;
	}

	private static boolean debug = false;  // 是否為偵錯
	/**
	 * Copied from debug once, at class initialization, so a later change to debug would not reach
	 * it.
	 */
	private static boolean enabled = debug;  // 是否啟用功能 
	public static boolean getEnabled()
	{ 
		return enabled;
	}

	// 功能開關，僅在啟用功能時有效
	private static boolean tracking = debug;
	public static boolean getTracking()
	{ 
		// Gated getter: when enabled is false the result is false even if tracking is true.
		// getLogging, getSecureMode, getCacheEnabled and getOfflineMode follow the same pattern.
		return (enabled) ? tracking : false;
	}
	
	// APP Key設定值
	public static String appKey = "QUITSMZcYYU5KgmjBVGvIhS9VMU2UCvtWHEsNQ==";
	
	// 模組類型
	public enum ModuleType
	{
		/**
		 * Codes are 0, 1, 2, 4 and 8: NULL is zero and each other code is a distinct single bit.
		 */
		NULL(0),
		MobileBank(1),
		Hospital(2),
		NTUH(4),
		Insurance(8);
		
		private int code = 0;
			
		ModuleType(int code)
		{
			this.code = code;
		}
	}
	
	/**
	 * Stays NULL until setModuleType is called.
	 */
	private static ModuleType moduleType = ModuleType.NULL;  // 目前模組類型
	public static void setModuleType(ModuleType moduleType)
	{
		AppConfig.moduleType = moduleType;
	}
	public static ModuleType getModuleType()
	{
		return moduleType;
	}
	
	private static boolean logging = debug;
	public static boolean getLogging()
	{ 
		return (enabled) ? logging : false;
	}
	
	private static boolean secureMode = false;
	public static boolean getSecureMode()
	{ 
		return (enabled) ? secureMode : false;
	}
	
	private static boolean cacheEnabled = false;  // 是否啟用快取功能
	public static boolean getCacheEnabled()
	{ 
		return (enabled) ? cacheEnabled : false;
	}
	
	private static boolean offlineMode = false;  // 是否為離線模式
	public static boolean getOfflineMode()
	{ 
		return (enabled) ? offlineMode : false;
	}
	
	private static boolean updateCheck = true;  // 是否啟動升級檢查
	public static boolean getUpdateCheck()
	{ 
		return updateCheck;
	}
	
	private static boolean skipLogin = false; // 略過登入
	public static boolean getSkipLogin() {
		return skipLogin;
	}
	
	private static boolean showTabBar = true;
	public static boolean getShowTabBar()
	{ 
		return showTabBar;
	}

	// 頁面設定
	private static boolean showHeader = true;  // 是否顯示抬頭
	public static boolean getShowHeader()
	{ 
		return showHeader;
	}
	
	private static boolean showFooter = true;  // 是否顯示下標
	public static boolean getShowFooter()
	{ 
		return showFooter;
	}
	
	private static boolean showMenu = true;  // 是否顯示選單
	public static boolean getShowMenu()
	{ 
		return showMenu;
	}
	
	private static boolean showSearch = true;  // 是否顯示搜尋框
	public static boolean getShowSearch()
	{ 
		return showSearch;
	}
	
	private static boolean showBack = true;  // 是否顯示回上層按鈕
	public static boolean getShowBack()
	{ 
		return showBack;
	}
	
	private static boolean showReload = true;  // 是否顯示重新整理按鈕
	public static boolean getShowReload()
	{ 
		return showReload;
	}
	
	private static boolean allowZoom = false;  // 是否允許縮放
	public static boolean getAllowZoom()
	{ 
		return allowZoom;
	}
	
	private static boolean allowJs = true;  // 是否允許 Javascript
	public static boolean getAllowJs()
	{ 
		return allowJs;
	}
	
	private static boolean allowCookies = true;  // 是否允許 Cookies
	public static boolean getAllowCookies()
	{ 
		return allowCookies;
	}
	
	private static boolean allowRedirect = false;  // 是否允許網址自動重導
	public static boolean getAllowRedirect()
	{ 
		return allowRedirect;
	}
	
	private static boolean allowPopup = true;  // 是否允許彈出視窗
	public static boolean getAllowPopup()
	{ 
		return allowPopup;
	}
	
	private static boolean allowDownload = true;  // 是否允許下載檔案
	public static boolean getAllowDownload()
	{ 
		return allowDownload;
	}
	
	private static boolean showLoading = true;  // 是否顯示等待畫面
	
	private static boolean strictMode = false;  // 是否限制行為
	public static boolean getStrictMode()
	{ 
		return strictMode;
	}

	// 暫停事項集合
	private static List pendingItems = null;
	public static List getPendingItems()
	{
		// Created on the first call and the same list is returned afterwards; it is a raw List, so
		// elements of any type can be stored.
		if (pendingItems == null) { pendingItems = new ArrayList(); }
		return pendingItems;
	}

	// 交易鎖定：未登入時不開放查詢
	private static boolean tradeLock = false;
	public static boolean getTradeLock()
	{
		return tradeLock;
	}

	private static String tradeLockMsg = "請先登入行動網銀";
	public static String getTradeLockMsg()
	{
		return tradeLockMsg;
	}

	private static boolean newPeriodSetting = false;  // 定期定額是否使用新設定頁
	public static boolean useNewPeriodSetting()
	{
		return newPeriodSetting;
	}

	public static boolean isSessionActive()
	{
		// Reads live session state from the SessionInfo singleton on every call instead of caching
		// it.
		return SessionInfo.getInstance().isLoggedIn();
	}

	private static boolean deviceBound = false;  // 裝置綁定狀態為 "4"（已綁定）
	public static boolean isDeviceBound()
	{
		return deviceBound;
	}
	public static void setDeviceBound(boolean bound)
	{
		deviceBound = bound;
	}

	// 點選作業記錄
	private static List history = null;
	public static List getHistory()
	{
		// Created lazily in the same way as getPendingItems.
		if (history == null) { history = new ArrayList(); }
		return history;
	}
	
	// 控制類型
	public enum ControlType
	{
		/**
		 * Codes run 0 to 2 in sequence, unlike ModuleType's single bits.
		 */
		NULL(0),
		UserCode(1),
		Button(2);
		
		private int code = 0;
			
		ControlType(int code)
		{
			this.code = code;
		}
	}
	
	public interface ClassListener
	{
		public void onClass(Class myClass);
	}
}
