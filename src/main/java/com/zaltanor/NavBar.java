/*
 * Fills the title bar's left button, centre text and right button from string extras on the host's
 * Intent. configure first writes the three strings as extras and then applies them, so the values
 * also remain on the Intent for later reads.
 */
package com.zaltanor;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class NavBar {
	/**
	 * Shared, mutable label used when no left text is given or fromMore is set; changing it
	 * affects every later call.
	 */
	public static String defaultLeftButtonText = "返回";

	private static void applyNavBar(NavBarHost host) {
		Intent intent = host.getIntent();
		Button leftBtn = (Button) host.findViewById(ResourceIds.IdRes.phone_tab_navbar_left_button);
		String leftButtonText = intent.getStringExtra("NavBar.LEFT_BUTTON");

		if (intent.getBooleanExtra("fromMore", false))
			leftButtonText = defaultLeftButtonText;
		if (leftButtonText == null)
			leftButtonText = defaultLeftButtonText;

		// A missing left text falls back to the default label, while an empty string hides the
		// button instead.
		if (leftButtonText.equals("")) {
			leftBtn.setVisibility(View.INVISIBLE);
		}else{
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setText(leftButtonText);
			// This replaces any listener set earlier, such as the one from
			// BaseActivity.setContentView; a hidden button keeps its old listener.
			leftBtn.setOnClickListener(new BackButtonListener(host));
		}

		TextView centerText = (TextView) host.findViewById(ResourceIds.IdRes.phone_tab_navbar_center_text);

		boolean centerVisible = false;
		String centerString = intent.getStringExtra("NavBar.CENTER_TEXT");
		if (centerString != null && !centerString.equals("")) {
			centerText.setVisibility(View.VISIBLE);
			centerText.setText(centerString);
			centerVisible = true;
			// Shrink longer titles so they fit the bar.
			if(centerString.length()>10){
				centerText.setTextSize(16);
			}
			// Both checks run: 11 or 12 characters end at size 16, while 13 or more first set 16
			// and then 14.
			if(centerString.length()>12){
				centerText.setTextSize(14);
			}
		}else{
			centerText.setVisibility(View.INVISIBLE);
			
		}

		Button rightBtn = (Button) host.findViewById(ResourceIds.IdRes.phone_tab_navbar_right_button);
		ImageView rightIcon = (ImageView) host.findViewById(ResourceIds.IdRes.phone_tab_navbar_right_icon);
		String rightButtonString = intent
				.getStringExtra("NavBar.RIGHT_BUTTON");
		// An empty but non-null string still shows the button, with no text.
		if (rightButtonString != null) {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(rightButtonString);
			rightIcon.setVisibility(View.INVISIBLE);
		} else {
			rightBtn.setVisibility(View.INVISIBLE);
			// When no title is shown, the icon's visibility is left untouched here; a BaseActivity
			// host has already made it visible through its findViewById.
			if(centerVisible){
			rightIcon
					.setImageResource(ResourceIds.DrawableRes.left_button_bg);
			rightIcon.setVisibility(View.VISIBLE);
			}

		}
	}

	public static void configure(NavBarHost host, String leftString,
			String centerString, String rightString) {

		host.getIntent().putExtra("NavBar.LEFT_BUTTON", leftString);
		host.getIntent().putExtra("NavBar.CENTER_TEXT", centerString);
		host.getIntent().putExtra("NavBar.RIGHT_BUTTON", rightString);

		applyNavBar(host);

		

	}
}
