package com.drateto.android.compatible.widget;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host of the compatibility widgets: a tab bar (android:id/tabs, a TabWidget) and a content
 * frame (android:id/tabcontent) in which each tab's activity runs under the LocalActivityManager
 * given to setup, as the platform TabHost does it.
 */
public class TabHostCompat extends FrameLayout {

	/** Told when another tab becomes the current one. */
	public interface OnTabChangeListener {
		void onTabChanged(String tabId);
	}

	/** One tab: its tag, its indicator view and the intent of its activity. */
	public class TabSpec {
		private final String tag;
		private View indicator;
		private Intent content;

		TabSpec(String tag) {
			this.tag = tag;
		}

		public TabSpec setIndicator(View view) {
			this.indicator = view;
			return this;
		}

		public TabSpec setContent(Intent intent) {
			this.content = intent;
			return this;
		}

		public String getTag() {
			return tag;
		}
	}

	private final List<TabSpec> tabSpecs = new ArrayList<TabSpec>();
	private TabWidget tabWidget;
	private FrameLayout tabContent;
	private LocalActivityManager activityManager;
	private OnTabChangeListener listener;
	private View currentView;
	private int currentTab = -1;

	public TabHostCompat(Context context) {
		super(context);
	}

	public TabHostCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Call this after the layout holding tabs and tabcontent is inside this view and before
	 * addTab. Otherwise tabWidget is null and addTab throws.
	 */
	public void setup(LocalActivityManager activityManager) {
		this.activityManager = activityManager;
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		tabContent = (FrameLayout) findViewById(android.R.id.tabcontent);
	}

	public TabWidget getTabWidget() {
		return tabWidget;
	}

	public TabSpec newTabSpec(String tag) {
		return new TabSpec(tag);
	}

	public void addTab(TabSpec spec) {
		// The index is fixed when the tab is added, so each indicator selects its add position.
		// Tabs are never removed, so the indices stay valid.
		final int index = tabSpecs.size();
		tabSpecs.add(spec);
		tabWidget.addView(spec.indicator);
		spec.indicator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrentTab(index);
			}
		});
		// The first tab added becomes current at once, which starts its activity.
		if (currentTab == -1) {
			setCurrentTab(0);
		}
	}

	public void setOnTabChangedListener(OnTabChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public String getCurrentTabTag() {
		// -1 means no tab has been added yet, so this returns null.
		return currentTab < 0 ? null : tabSpecs.get(currentTab).tag;
	}

	public View getCurrentTabView() {
		return currentTab < 0 ? null : tabWidget.getChildTabViewAt(currentTab);
	}

	public View getCurrentView() {
		return currentView;
	}

	public void setCurrentTabByTag(String tag) {
		for (int i = 0; i < tabSpecs.size(); i++) {
			// An unknown tag leaves the current tab unchanged.
			if (tabSpecs.get(i).tag.equals(tag)) {
				setCurrentTab(i);
				return;
			}
		}
	}

	/** Starts (or brings back) the tab's activity and shows its window in the content frame. */
	public void setCurrentTab(int index) {
		// An index out of range or already current restarts nothing and does not notify the
		// listener.
		if (index < 0 || index >= tabSpecs.size() || index == currentTab) {
			return;
		}
		currentTab = index;
		// Indicator positions match tabSpecs indices only while nothing else is added to the tab
		// bar.
		for (int i = 0; i < tabWidget.getTabCount(); i++) {
			tabWidget.getChildTabViewAt(i).setSelected(i == index);
		}
		TabSpec spec = tabSpecs.get(index);
		// The tag is the activity's id in the manager, so returning to a tab brings back its
		// existing activity rather than a new one.
		Window window = activityManager.startActivity(spec.tag, spec.content);
		View view = window != null ? window.getDecorView() : null;
		// The old window is removed only when a different view comes in, so the same decor view is
		// never removed and re-added.
		if (currentView != view && currentView != null && currentView.getParent() != null) {
			tabContent.removeView(currentView);
		}
		currentView = view;
		// The view is added only if it is unattached, because adding a view that already has a
		// parent throws.
		if (view != null && view.getParent() == null) {
			tabContent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			view.requestFocus();
		}
		// The listener is told only after the new view is showing.
		if (listener != null) {
			listener.onTabChanged(spec.tag);
		}
	}
}
