/*
 * Static helpers for an activity's navigation bar. They wire the return button to reset the
 * selected tab through TabNavigator, write title text into the activity's intent extras before
 * calling NavBarHelper.setupNavBar, and hide the left button.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.widget.Button;

public class NavBarHelper2 {
	
	public static void setReturnIndexButton(Activity activity) {
		Button btn = (Button) activity.findViewById(R.id.returnIndexBtn);
		// A click reaches TabNavigator.refreshCurrentTab through ReturnIndexClickListener, which
		// pops the selected tab's activity group.
		btn.setOnClickListener(new ReturnIndexClickListener());
	}
	
    /**
     * 置換標題和左方按鈕
     * 
     * @param leftTitle 左方按鈕標題 (傳 null 不置換)
     * @param centerTitle 標題 (傳 null 不置換)
     */
    public static void setupTitleBar(Activity activity, String leftTitle, String centerTitle) {    	
    	Button leftButton = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);
    	// Titles longer than five characters shrink the button text to size 11. A six-character
    	// title gets 11, a five-character one keeps the current size, and nothing here restores
    	// the size for a later short title.
    	if (leftTitle != null && leftTitle.length() > 5) {
    		leftButton.setTextSize(11);
    	}
    	if (leftTitle != null)
            activity.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, leftTitle);
        if (centerTitle != null)
            activity.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, centerTitle);
        // Runs after the extras are written. A null title leaves whatever extra the intent already
        // carried under that key.
        NavBarHelper.setupNavBar(activity);
    }
    
    /**
     * 隱藏左方按鈕
     */
    public static void hideLeftButton(Activity activity) {
    	(((Button) activity.findViewById(R.id.phone_tab_navbar_left_button))).setVisibility(Button.GONE);
    }

}
