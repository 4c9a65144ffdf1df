/*
 * Static navigation controller over the Starter activity's tab host. setStarter stores the
 * activity in a shared static field. The methods that touch the tab host dereference that field,
 * so they throw NullPointerException if setStarter has not run. Several methods look up the
 * selected tab's activity through the Starter's activity manager and, when it is a
 * PushActivityGroup, finish or pop the activities stacked in it. navigateByTransferType picks one
 * of these moves from the current SslotpState, while returnHome only switches to the home tab.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;

import com.drateto.android.bk.mobilebank.agreetransfer.TransferFunctionList;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.compatible.widget.TabHostPro;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

/**
 * 頁面切換控制器，會操作Tab鍵和自訂的PushActivityGroup類別去完成。
 */
public class TabNavigator {

	/**
	 * Shared by every caller of this class; written only by setStarter.
	 */
	private static Starter starter = null;
    
	/**
     * 取得StarterActivity的instance
     */
    public static Starter getStarter() {
        return starter;
    }

    /**
     * Returns the same field as getStarter; both return null before setStarter runs.
     */
    public static Starter getInstance() {
        return starter;
    }

    /**
     * 設定主頁面的instance
     */
    protected static void setStarter(Starter starter) {
    	TabNavigator.starter = starter;
    }

    /**
     * 剔除不必要的Activity，讓Stack回到第一個頁面或是指定名稱的Activity為頂層
     * 
     * @param exceptActivityName Activity名稱，若傳入null，這會把所有Activity都pop掉
     */
    public static void finishActivitiesExcept(String exceptActivityName) {
        // Only the selected tab is affected; other tabs keep their stacks.
        String selectedTabTag = ((TabHostPro) starter.findViewById(android.R.id.tabhost)).getCurrentTabTag();
        Activity activity = starter.getActivityManager().getActivity(selectedTabTag);
        // A tab with no activity, or one that is not a PushActivityGroup, leaves everything
        // untouched.
        if (activity != null && activity instanceof PushActivityGroup) {
            PushActivityGroup group = (PushActivityGroup) activity;
            // Each pass rereads the group's top activity after the previous one was finished. With
            // X on top of TransferFunctionList and the except name TransferFunctionList, X is
            // finished and the next pass returns. Matching uses getSimpleName, so same-named
            // classes in different packages all match.
            while (true) {
                Activity current = group.getCurrentActivity();
                if (current != null) {
                    // 找到exceptActivityName回傳，找不到就全部pop，因此exceptActivityName傳入null會將所有Activity都pop掉
                    if (current.getClass().getSimpleName().equals(exceptActivityName)) {
                        return;
                    } else {
                        current.finish();
                    }
                } else {
                    break;
                }
            }
        }
    }
    
    /**
     * 重新整理當前tab
     * 
     */
    public static void refreshCurrentTab() {
    	String selectedTabTag = ((TabHostPro) starter.findViewById(android.R.id.tabhost)).getCurrentTabTag();
        refreshTab(selectedTabTag);
    }
    
    /**
     * 重新整理某tab
     */
    private static void refreshTab(String tag) {
        // Calls popAll for a PushActivityGroup and does nothing for other activity types or a
        // missing tab.
        Activity activity = starter.getActivityManager().getActivity(tag);
        if (activity != null && activity instanceof PushActivityGroup) {
            ((PushActivityGroup) activity).popAll();
        }
    }
    
    /**
     * 前往首頁的Tab
     * 
     */
    public static void goToHomeTab() {
        // 切換到「首頁」頁籤
        ((TabHostPro) starter.findViewById(android.R.id.tabhost)).setCurrentTabByTag("首頁");
    }    
    
    /**
     * 關閉頂端功能清單
     * 
     */
    public static void closeTopFunction() {
        // Only the single top activity of the selected tab is examined, so at most one activity is
        // finished per call.
        String selectedTabTag = ((TabHostPro) starter.findViewById(android.R.id.tabhost)).getCurrentTabTag();
        Activity activity = starter.getActivityManager().getActivity(selectedTabTag);
        if (activity != null && activity instanceof PushActivityGroup) {
            Activity topActivity = ((PushActivityGroup) activity).getCurrentActivity();
            if (topActivity != null) {
                // Hospital, NTUH and Insurance each keep their own function-list class when it is
                // on top and finish any other top activity. Other module types change nothing.
                switch (AppConfig.getModuleType()) {
                case Hospital: {
                	
                    // The name is cut after the last dot of the full class name.
                    // a.b.HospitalFunction gives HospitalFunction, and a name with no dot gives
                    // lastIndexOf -1, so the whole name is kept. A nested class keeps its
                    // Outer$Inner form, unlike getSimpleName.
                    int lastDot = topActivity.getClass().getName().lastIndexOf(".");
                    String simpleName = topActivity.getClass().getName().substring(lastDot + 1);
                    // 掛號
                    if (!simpleName.equals("HospitalFunction")) {
                        topActivity.finish();
                    }
                	
                	break;
                }
                case NTUH: {
                	
                    int lastDot = topActivity.getClass().getName().lastIndexOf(".");
                    String simpleName = topActivity.getClass().getName().substring(lastDot + 1);
                    // 掛號
                    if (!simpleName.equals("NTUHFunctionList")) {
                        topActivity.finish();
                    }
                	
                	break;
                }
                case Insurance: {
                	
                    int lastDot = topActivity.getClass().getName().lastIndexOf(".");
                    String simpleName = topActivity.getClass().getName().substring(lastDot + 1);
                    // 保險
                    if (!simpleName.equals("InsuranceFunction")) {
                        topActivity.finish();
                    }
                	
                	break;
                }
                default:
                    break;
                }
            }
        }
    }
    
    /**
     * 依照交易類別來進行頁面切換
     * 
     */
    public static void navigateByTransferType() {
    	// A null category, transaction type or transfer type makes its switch throw
    	// NullPointerException.
    	StarterHolder.InfoCategory mobileBankType = SslotpState.getInstance().getCategory();
        switch (mobileBankType) {
        case Mobliebank:	// 行動銀行
        	// Within Mobliebank, the transaction type picks the route: Transfer looks further at
        	// the transfer purpose, Certificate pops back to MobileBank, and anything else goes
        	// home.
        	StarterHolder.TransactionType transferType = SslotpState.getInstance().getTransactionType();
        	switch (transferType) {
        	case Transfer:	// 轉帳
                StarterHolder.TransferType transferPurpose = SslotpState.getInstance().getTransferType();
                switch (transferPurpose) {
                // Both currency-exchange transfers pop the selected tab back to
                // TransferFunctionList. If that class is not in the stack, every activity is
                // finished.
                case TwToForeignTransfer:	// 臺幣轉外幣
                	TabNavigator.finishActivitiesExcept(TransferFunctionList.class.getSimpleName());
                    break;
                case ForeignToTwTransfer:	// 外幣轉臺幣
                	TabNavigator.finishActivitiesExcept(TransferFunctionList.class.getSimpleName());
                    break;
                default:
                	// Other transfer purposes only switch to the home tab and leave the current
                	// tab's stack as it is.
                	TabNavigator.returnHome();
                    break;
                }
        		break;
        	case Certificate:	// 憑證
        		TabNavigator.finishActivitiesExcept(MobileBank.class.getSimpleName());
        		break;
        	default:
        		TabNavigator.returnHome();
        		break;
        	}
            break;
        default:
            // return to home page
        	TabNavigator.returnHome();
            break;
        }
    }
    
    /**
     * 回到首頁
     * 
     */
    public static void returnHome() {
    	// Switches tabs without popping any activity stack.
    	goToHomeTab();
    }
    

}
