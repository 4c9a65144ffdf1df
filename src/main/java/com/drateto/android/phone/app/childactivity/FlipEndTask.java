/*
 * Finishes an animated page switch on the flipper: it hides and removes the animated snapshot
 * ImageView, reveals the real page view underneath, and for a push reports the end to the
 * PushActivityGroup. FlipAnimationListener builds it and posts it when the in animation ends.
 */
package com.drateto.android.phone.app.childactivity;

import android.view.View;
import android.widget.ImageView;

import com.drateto.android.phone.app.childactivity.StackFlipper.FlipState;

/**
 * @(#) FlipEndTask.java
 * 
 *      <P>
 *      FlipEndTask實作界面截圖動畫結束管理並控制結束時認定的結束配置
 */
class FlipEndTask implements Runnable {

	/** 排定此工作的截圖動畫監聽器 */
	final FlipAnimationListener owner;

	/** 子視圖截圖 */
	private final ImageView imageView;

	/** 子視圖 */
	private final View childView;

	/** 當前的方向控制 */
	private final FlipState direction;

	/** application子視圖push的標籤偵測 */
	private final String tag;

	/** 截圖動畫父視圖 */
	private final PushActivityGroup listener;

	/**
	 * 構造方法,得到所有必要資訊
	 * 
	 * @param owner
	 * 
	 * @see PushActivityGroup#notifyPushInAnimationEnd
	 */
	FlipEndTask(FlipAnimationListener owner, ImageView imageView, View view,
			PushActivityGroup listener, FlipState direction, String tag) {

		this.owner = owner;
		this.imageView = imageView;
		this.childView = view;
		this.listener = listener;
		this.direction = direction;
		this.tag = tag;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

		// The view was set INVISIBLE by swapInPage; hiding the image, then showing the view, then
		// removing the image leaves only the live page on screen.
		this.imageView.setVisibility(View.INVISIBLE);

		this.childView.setVisibility(View.VISIBLE);

		owner.owner.removeView(imageView);

		if (this.listener != null) {

			if (direction == FlipState.SHOW_NEXT)
				listener.notifyPushInAnimationEnd(this.tag);
		}
	}
}
