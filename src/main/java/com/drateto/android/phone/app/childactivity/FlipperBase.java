/*
 * Abstract FrameLayout for the page-stack flippers, declaring the back navigation and current-page
 * queries that StackFlipper and SimpleStackFlipper implement over their own page lists.
 */
package com.drateto.android.phone.app.childactivity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @(#) FlipperBase.java
 *
 * <p>翻頁抽象物件，載入所有翻頁動作使用到的發佈介面</p>
 */
public abstract class FlipperBase extends FrameLayout {

	/**
	 * 繼承構造方法，把目前Parent界面的Context物件給轉移到Base環境中
	 *
	 * @param context
	 */
	public FlipperBase(Context context) {
		super(context);
	}

	/** 顯示前一頁 */
	public abstract void showPrevious();

	/** 取得當前頁顯示編號 */
	public abstract int getDisplayedChild();

	/** 取得現在頁面視圖元件 */
	public abstract View getDisplayedChildView();
}
