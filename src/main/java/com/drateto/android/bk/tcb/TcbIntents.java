/*
 * Holds the intent extra keys read by NavBarHelper. Each key is the nested class's binary name
 * plus a suffix, for example com.drateto.android.bk.tcb.TcbIntents$NavBarKeys.SHOW.
 */
package com.drateto.android.bk.tcb;

public class TcbIntents {
  public static class NavBarKeys {
    public static final String SHOW = String.valueOf(NavBarKeys.class.getName()) + ".SHOW";
    
    public static final String LEFT_BUTTON = String.valueOf(NavBarKeys.class.getName()) + ".LEFT_BUTTON";
    
    public static final String CENTER_TEXT = String.valueOf(NavBarKeys.class.getName()) + ".CENTER_TEXT";
    
    public static final String RIGHT_BUTTON = String.valueOf(NavBarKeys.class.getName()) + ".RIGHT_BUTTON";
    
    public static final String RIGHT_ICON = String.valueOf(NavBarKeys.class.getName()) + ".RIGHT_ICON";
  }
}
