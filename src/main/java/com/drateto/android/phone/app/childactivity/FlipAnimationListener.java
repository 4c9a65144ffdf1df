/*
 * Drives the incoming half of a StackFlipper page switch. StackFlipper.onLayout attaches it to the
 * in animation of the incoming ImageView. When that animation starts, it fills an empty ImageView
 * with a snapshot of the page view and, for a push, tells the PushActivityGroup. When it ends, it
 * posts a FlipEndTask 100 ms later on the flipper, and that task swaps the live view back in for
 * the image.
 */
package com.drateto.android.phone.app.childactivity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;

import com.drateto.android.phone.app.childactivity.StackFlipper.FlipState;

/**
 * @(#) FlipAnimationListener.java
 *
 *      <p>
 *      AnimationListener實作界面截圖動畫監聽器並控制跳轉的界面效果
 */
class FlipAnimationListener implements AnimationListener {

    /** 頁面進場的截圖影像 */
    private final ImageView imageView;

    /** 父類別多畫面處理容器 */
    final StackFlipper owner;

    /** 子界面內容佈局物件 */
    private final View childView;

    /** 監聽入場和退場方向曲線切換的方向列舉物件 */
    private final FlipState direction;

    /** 子界面標籤偵測 */
    private final String tag;

    /** 目標父類別頁面, 並視為截圖動畫監聽器 */
    private final PushActivityGroup listener;

    /**
     * 構造方法, 得到目標的對應畫面和全部設置資料
     *
     * @param owner 要管理對應畫面的父類別
     * @param imageView 截圖imageView控制
     * @param v 指定擷取內容的對應視圖屬性
     * @param listener 受通知跳轉切換的父類別畫面, 可為null
     * @param direction 指定時之結束方向變數
     * @param tag 指定標籤上面的標籤段落
     */
    FlipAnimationListener(StackFlipper owner, ImageView imageView, View v,
                          PushActivityGroup listener, FlipState direction, String tag) {
        this.owner = owner;
        this.imageView = imageView;
        this.childView = v;
        this.listener = listener;
        this.direction = direction;
        this.tag = tag;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        FlipEndTask flipEndTask = new FlipEndTask(this, imageView, childView, listener,
                direction, tag);

        // The task carries the same image, view, direction and tag, so the end handling acts on
        // the pair this listener started.
        owner.postDelayed(flipEndTask, 100);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public void onAnimationStart(Animation animation) {

        // The image is empty when swapInPage had no stored bitmap to show, as for a newly pushed
        // page or a pop with showBitmap false; the snapshot is then taken now and also stored on
        // the matching page entry.
        if (imageView.getDrawable() == null) {

            Bitmap bitmap = this.owner.captureView(childView);

            this.owner.attachBitmap(childView, bitmap);

            imageView.setImageBitmap(bitmap);
        }

        // The listener is null when the flipper's context is not a PushActivityGroup; only pushes
        // (SHOW_NEXT) are reported, pops are not.
        if (listener != null) {

            if (direction == FlipState.SHOW_NEXT)
                listener.notifyPushInAnimationStart(tag);
        }
    }
}
