/*
 * Static helpers with no state of their own. Most forward to UiHelper's list measuring or to the
 * system InputMethodManager, or build small views in code.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * View helpers shared by the screens: list heights inside scroll views, the soft keyboard,
 * underlined link texts and the numbered reminder footer.
 */
public class ViewUtils {

	public static void setUnderlinedText(TextView textView, String text) {
		SpannableString content = new SpannableString(text);
		// The underline span covers the whole text, from 0 to its length.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		textView.setText(content);
	}

	/** Sets the list's height to show all its rows (see UiHelper.measureListHeight). */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		UiHelper.measureListHeight(listView);
	}

	/** Sets the list's height to its rows' total plus the given padding. */
	public static void setListViewHeightWithPadding(ListView listView, int padding) {
		// Without an adapter nothing is measured and the height stays as it was.
		if (listView.getAdapter() == null) {
			return;
		}
		int rows = UiHelper.measureListHeight(listView);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, rows totalling 300 with padding 20 give a height of 320.
		params.height = rows + padding;
		listView.setLayoutParams(params);
	}

	/** Sets the list's height to show all its rows plus the footer view. */
	public static void setListViewHeightWithFooter(ListView listView, View footer) {
		if (listView.getAdapter() == null) {
			return;
		}
		// measureListHeight is relied on to have written params.height already, because the footer
		// height is added to that value below.
		UiHelper.measureListHeight(listView);
		// measure(0, 0) passes an unspecified spec in both directions, so the footer reports its
		// natural size.
		footer.measure(0, 0);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height += footer.getMeasuredHeight();
		listView.setLayoutParams(params);
	}

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard with, so nothing
		// happens.
		if (focus != null) {
			hideSoftInputForView(activity, focus);
		}
	}

	public static void hideSoftInputForView(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** Shows the keyboard for the focused field, or hides it if it shows. */
	public static void toggleSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	/** A numbered list of reminders ("1. ..."), the last one in red. */
	public static View createReminderFootView(Context context, String[] messages) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < messages.length; i++) {
			TextView row = new TextView(context);
			row.setText((i + 1) + ". " + messages[i]);
			// For example, a single message is red, and an empty array gives an empty layout.
			if (i == messages.length - 1) {
				row.setTextColor(Color.RED);
			}
			root.addView(row);
		}
		return root;
	}

	/** A footer holding one reminder text about the mobile service. */
	public static View createMobileServiceView(Context context, String prompt) {
		return createReminderFootView(context, new String[] { prompt });
	}

	/** Closes the screen after the given delay in milliseconds. */
	public static void closeAfterDelay(final Activity activity, long delay) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one. The activity is held until the delay passes.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		}, delay);
	}
}
