/*
 * Configures a shared navigation bar layout from the extras of an activity's launching intent:
 * whether the bar shows, the left button text, the centre title, and whether the right side shows
 * a text button or an icon. setupNavBar looks the views up in the activity's decor view. Each view
 * is optional and is skipped when the layout lacks it, and any exception is logged instead of
 * thrown.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateto.android.phone.util.Logger;

public class NavBarHelper {
  private static long lastClickTime;
  
  static {
    NavBarHelper.lastClickTime = 0L;
  }
  
  public static void setupNavBar(Activity activity) {
    bindNavBar(activity, activity.getWindow().getDecorView(), 
        activity.getIntent());
  }
  
  private static void bindNavBar(Activity activity, View view, Intent intent) {
    try {
      View navBar = view.findViewById(R.id.phone_tab_navbar);
      // Visibility is set only when the bar view exists; SHOW defaults to true, so an intent
      // without it shows the bar.
      if (navBar != null)
        if (intent.getBooleanExtra(
            TcbIntents.NavBarKeys.SHOW, true)) {
          navBar.setVisibility(View.VISIBLE);
        } else {
          navBar.setVisibility(View.GONE);
        }  
        Button left_button = (Button)view.findViewById(R.id.phone_tab_navbar_left_button);
        if (left_button != null) {
          String leftButtonText = intent.getStringExtra(
              TcbIntents.NavBarKeys.LEFT_BUTTON);
          // Null or empty text hides the button as INVISIBLE rather than GONE, which keeps its
          // space in the layout.
          if (leftButtonText == null || 
            leftButtonText.equals("")) {
            left_button.setVisibility(View.INVISIBLE);
          } else {
            left_button.setVisibility(View.VISIBLE);
            left_button.setText(leftButtonText);
          } 
          // Only a visible button gets a FinishOnClickListener for the activity; a null activity
          // leaves the button without one.
          if (left_button.getVisibility() == View.VISIBLE
            && activity != null)
            left_button.setOnClickListener(new FinishOnClickListener(activity)); 
        } 
        TextView centerTextView = (TextView)view.findViewById(R.id.phone_tab_navbar_center_text);
        if (centerTextView != null) {
          String centerText = intent.getStringExtra(
              TcbIntents.NavBarKeys.CENTER_TEXT);
          // Unlike the left button, an empty string still shows the title; only a missing extra
          // hides it.
          if (centerText != null) {
            centerTextView.setVisibility(View.VISIBLE);
            centerTextView.setText(centerText);
          } else {
            centerTextView.setVisibility(View.INVISIBLE);
          } 
        } 
        Button rightButton = (Button)view.findViewById(R.id.phone_tab_navbar_right_button);
        ImageView rightIcon = (ImageView)view.findViewById(R.id.phone_tab_navbar_right_icon);
        // Both right-side views must exist. Text takes priority over the icon, and the two are
        // never both made visible here.
        if (rightButton != null && rightIcon != null) {
          String rightButtonText = intent.getStringExtra(
              TcbIntents.NavBarKeys.RIGHT_BUTTON);
          boolean showRightIcon = intent.getBooleanExtra(
              TcbIntents.NavBarKeys.RIGHT_ICON, true);
          if (rightButtonText != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
            rightIcon.setVisibility( View.INVISIBLE);
          } else {
            rightButton.setVisibility( View.INVISIBLE);
            // True (the default) shows the icon; false leaves its current visibility unchanged.
            if (showRightIcon) {
              rightIcon.setImageResource(R.drawable.left_button_bg);
              rightIcon.setVisibility( View.VISIBLE);
            } 
          } 
        } 
    }
    catch(Exception e)
    {
    	Logger.printException(e);
    }
  }
}
