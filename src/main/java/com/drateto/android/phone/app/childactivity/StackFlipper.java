/*
 * Keeps a stack of page views and animates pushes and pops with ImageView snapshots. addView and
 * showPreviousPage capture the snapshot they need, rebuild the children as [image, view] pairs
 * (outgoing page first, then incoming), and set a pending FlipState. The next onLayout starts the
 * out animation on the outgoing image and removes that pair. It then starts the in animation on
 * the incoming image with a FlipAnimationListener, which together with FlipEndTask later reveals
 * the incoming view and removes its image.
 */
package com.drateto.android.phone.app.childactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drateto.android.phone.R.AnimRes;

import java.util.ArrayList;

/**
 * @(#) StackFlipper.java
 * 
 *      <P>
 *      實作頁面(Activity)堆疊流程切換的佈局控制
 */
public class StackFlipper extends FlipperBase {

	/**
	 * One stack entry; bitmap holds the last snapshot of view, or null once it has been dropped.
	 */
	private static class PageEntry {
		View view;
		Bitmap bitmap;
	}

	/**
	 * SHOW_NEXT uses the right_in and left_out resources, while SHOW_PREVIOUS and NONE use left_in
	 * and right_out, unless a preloaded animation is waiting.
	 */
	public static class FlipAnimations {

		/** 預先指定的進場動畫, 使用一次後即清除 */
		public static Animation preloadedIn = null;

		/** 預先指定的出場動畫, 使用一次後即清除 */
		public static Animation preloadedOut = null;

		/**
		 * 建立進場動畫
		 * 
		 * @param context
		 *            當前的頁面環境
		 * @param dir
		 *            要進場過去的方向(左進右出或右進左出...)
		 * @return 進場動畫和方向配置
		 */
		private static Animation createInAnimation(Context context,
				FlipState dir) {

			Animation inAnimation = null;

			// A preloaded animation wins over the direction and is cleared, so it applies to one
			// switch only; as a static field, it is shared by all flippers.
			if (preloadedIn != null) {

				inAnimation = preloadedIn;

				preloadedIn = null;

			} else {

				switch (dir) {

				case SHOW_PREVIOUS:
					inAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_left_in_300);
					break;
				case SHOW_NEXT:
					inAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_right_in_300);
					break;
				default:
					inAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_left_in_300);
				}
			}

			return inAnimation;
		}

		/**
		 * 建立出場動畫
		 * 
		 * @param context
		 *            當前的頁面環境
		 * @param dir
		 *            要出場過去的方向(左進右出或右進左出...)
		 * @return 出場動畫和方向配置
		 */
		private static Animation createOutAnimation(Context context,
				FlipState dir) {

			Animation outAnimation = null;

			if (preloadedOut != null) {

				outAnimation = preloadedOut;

				preloadedOut = null;

			} else {

				switch (dir) {

				case SHOW_PREVIOUS:
					outAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_right_out_300);
					break;
				case SHOW_NEXT:
					outAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_left_out_300);
					break;

				default:
					outAnimation = AnimationUtils.loadAnimation(context,
							AnimRes.phone_i_anim_right_out_300);
				}
			}

			return outAnimation;
		}
	}

	/**
	 * 頁面切換的方向狀態, 決定動畫的進場方和出場方的配置
	 */
	enum FlipState {

		/** 內定並沒有進場方或出場方的配置 */
		NONE,

		/** 進場方為右出場方為左 */
		SHOW_NEXT,

		/** 進場方為左出場方為右 */
		SHOW_PREVIOUS
	};

	/** 頁面堆疊容器, 內部會容納以堆棧方式堆疊要顯示的子界面 */
	private ArrayList pages;

	/** 當前父界面動畫的狀態, 預設為不改變狀態下直接進場 */
	private FlipState state;

	private Context context;

	/**
	 * 建構子
	 * 
	 * @param context
	 */
	public StackFlipper(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * 建立截圖影像, 將當前的界面包含子界面結合自己的界面給繪製成一個影像並回傳
	 * 
	 * @param view
	 *            要防置原圖的目標界面
	 * 
	 * @return 置放截圖的影像
	 */
	Bitmap captureView(View view) {

		// The bitmap is sized to this flipper, not to the view, in RGB_565 with no alpha;
		// Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);

		view.draw(canvas);

		return bitmap;
	}

	/**
	 * 綁定影像以給予相應的頁面進場另一頁面離場管理
	 * 
	 * @param view
	 *            要被拍照應用的界面視圖
	 * 
	 * @param bitmap
	 *            被換為影像的截圖
	 */
	void attachBitmap(View view, Bitmap bitmap) {

		// Pages are matched by identity; if the view is no longer on the stack, as for a popped
		// page, the bitmap is not stored.
		for (PageEntry page : (ArrayList<PageEntry>) pages) {

			if (page.view == view) {

				this.storeBitmap(page, bitmap);

				break;
			}
		}
	}

	/**
	 * 發生於頁面被新增界面時, 目前不做任何處理
	 * 
	 * @param page
	 *            要被新增的目標頁面堆疊
	 */
	private void onPageAdded(PageEntry page) {
		return;
	}

	/**
	 * 儲存影像的方法, 若已有舊影像則先將其回收
	 * 
	 * @param page
	 *            要使用的目標堆疊順序
	 * @param bitmap
	 *            儲存用影像資料
	 */
	private void storeBitmap(PageEntry page, Bitmap bitmap) {

		this.recycleBitmap(page);

		page.bitmap = bitmap;
	}

	/**
	 * 將頁面與其截圖加入界面
	 * 
	 * @param page
	 *            目標頁面堆疊
	 * 
	 * @param showBitmap
	 *            是否顯示已儲存的截圖, 否則回收截圖
	 * 
	 * @param immediate
	 *            是否先清除頁面的焦點
	 */
	private void swapInPage(PageEntry page, boolean showBitmap, boolean immediate) {

		// True for a pushed page, and for the page a pop returns to when in touch mode.
		if (immediate) {

			page.view.clearFocus();
		}

		// Both the view and its image start hidden; onLayout shows the image, and FlipEndTask
		// later shows the view.
		page.view.setVisibility(View.INVISIBLE);

		ImageView imageView = new ImageView(this.context);

		imageView.setVisibility(View.INVISIBLE);

		// With showBitmap false, the stored snapshot is dropped and the image stays empty, so
		// FlipAnimationListener captures a fresh one when the in animation starts.
		if (page.bitmap != null) {

			if (showBitmap)
				imageView.setImageBitmap(page.bitmap);
			else
				this.recycleBitmap(page);
		}

		// The image goes in before the view, so each swapped-in page takes two adjacent child
		// slots, image first.
		super.addView(imageView, -1, this.createLayoutParams());

		super.addView(page.view, -1, this.createLayoutParams());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

			page.view.requestLayout();

			page.view.requestFocus();
		}
	}

	/**
	 * 初始化主要界面屬性配置
	 */
	private void init() {

		this.pages = new ArrayList();

		this.state = FlipState.NONE;
	}

	/**
	 * 回收和刪除頁面堆棧, 如果有影像則會做影像回收
	 * 
	 * @param page
	 *            目標頁面堆疊順序
	 */
	private void removePage(PageEntry page) {

		this.recycleBitmap(page);

		this.pages.remove(page);
	}

	/**
	 * 應用並建立排列方式
	 * 
	 * @return FrameLayout.LayoutParams 視窗的佈局屬性物件
	 */
	private FrameLayout.LayoutParams createLayoutParams() {

		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * 回收儲存的影像
	 * 
	 * @param page
	 *            目標頁面堆疊順序
	 */
	private void recycleBitmap(PageEntry page) {

		Bitmap bitmap = page.bitmap;

		// Only the page's reference is dropped; an ImageView already showing this bitmap keeps
		// using it, and a ClearBitmapTask is posted on this view 5000 ms later.
		page.bitmap = null;

		if (bitmap != null) {

			this.postDelayed(new ClearBitmapTask(this), 5000L);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drateto.android.phone.app.childactivity.FlipperBase#showPrevious()
	 */
	@Override
	public void showPrevious() {

		this.showPreviousPage(true);
	}

	/**
	 * 顯示上一頁的內容
	 * 
	 * @param showBitmap
	 *            是否應用快拍
	 */
	public void showPreviousPage(boolean showBitmap) {

		if ((this.pages.size() >= 2)
				&& ((this.state == FlipState.NONE) || (this.state == FlipState.SHOW_PREVIOUS))) {

			if (this.state == FlipState.NONE) {

				PageEntry currentPage = (PageEntry) this.pages.get(-1 + this.pages.size());

				PageEntry previousPage = (PageEntry) this.pages.get(-2 + this.pages.size());

				// The top page is captured while still laid out, because its snapshot is what the
				// out animation runs on.
				this.storeBitmap(currentPage, this.captureView(currentPage.view));

				this.removeAllViews();

				this.state = FlipState.SHOW_PREVIOUS;

				this.swapInPage(currentPage, true, false);

				// The children become [current image, current view, previous image, previous
				// view]; the previous image shows the snapshot stored when a page was pushed over
				// it, unless showBitmap is false.
				this.swapInPage(previousPage, showBitmap, this.isInTouchMode());

				// The page is removed from the stack now, so getDisplayedChild already reports the
				// page being returned to.
				this.removePage(currentPage);

			} else if (this.state == FlipState.SHOW_PREVIOUS) {

				PageEntry currentPage = (PageEntry) this.pages.get(-1 + this.pages.size());

				PageEntry previousPage = (PageEntry) this.pages.get(-2 + this.pages.size());

				// A pop is pending and indexes 2 and 3 hold the incoming pair; removing index 2
				// twice leaves the outgoing pair, so stack A,B,C popped twice before layout
				// animates straight from C to A.
				this.removeViewAt(2);

				this.removeViewAt(2);

				this.state = FlipState.SHOW_PREVIOUS;

				this.swapInPage(previousPage, showBitmap, this.isInTouchMode());

				this.removePage(currentPage);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.FrameLayout#addView(android.view.View, int,
	 * android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {

		PageEntry page = new PageEntry();

		page.view = child;

		this.onPageAdded(page);

		this.pages.add(page);

		if (this.pages.size() == 1) {

			PageEntry pageEntry = (PageEntry) this.pages.get(0);

			this.removeAllViews();

			this.state = FlipState.NONE;

			pageEntry.view.setVisibility(View.VISIBLE);

			super.addView(pageEntry.view, -1, this.createLayoutParams());

		} else {

			PageEntry previousPage = (PageEntry) this.pages.get(-2 + this.pages.size());

			PageEntry currentPage = (PageEntry) this.pages.get(-1 + this.pages.size());

			// The page being covered is captured now and keeps its snapshot, which a later pop
			// shows while that page animates back in.
			this.storeBitmap(previousPage, this.captureView(previousPage.view));

			this.removeAllViews();

			this.state = FlipState.SHOW_NEXT;

			this.swapInPage(previousPage, true, false);

			// The new page has no stored bitmap, so its image stays empty until
			// FlipAnimationListener captures it when the animation starts.
			this.swapInPage(currentPage, false, true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drateto.android.phone.app.childactivity.FlipperBase#getDisplayedChild()
	 */
	@Override
	public int getDisplayedChild() {

		return (-1 + this.pages.size());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drateto.android.phone.app.childactivity.FlipperBase#getDisplayedChildView()
	 */
	@Override
	public View getDisplayedChildView() {

		return ((PageEntry) this.pages.get(-1 + this.pages.size())).view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.FrameLayout#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);

		// The children here are two [image, view] pairs, outgoing first, and the direction is
		// copied before state is reset below.
		if (this.state != FlipState.NONE) {

			FlipState dir = this.state;

			ImageView imageView = (ImageView) this.getChildAt(0);

			View view = getChildAt(1);

			// If the outgoing image is empty, the live view is captured instead.
			if (imageView.getDrawable() == null) {

				Bitmap bitmap = captureView(view);

				attachBitmap(view, bitmap);

				imageView.setImageBitmap(bitmap);
			}

			imageView.setVisibility(View.VISIBLE);

			imageView.startAnimation(FlipAnimations.createOutAnimation(this.context, dir));

			// Removing the outgoing pair shifts the incoming pair to indexes 0 and 1.
			removeView(imageView);
			removeView(view);

			imageView = (ImageView) this.getChildAt(0);

			view = getChildAt(1);

			if (imageView.getDrawable() == null) {
			}

			imageView.setVisibility(View.VISIBLE);

			Animation animation = FlipAnimations.createInAnimation(this.context, dir);

			imageView.startAnimation(animation);

			// The incoming view's tag is the String reported to PushActivityGroup; a tag that is
			// not a String throws ClassCastException here.
			String tabValue = (String) view.getTag();

			PushActivityGroup currentActivity = null;

			if (context instanceof PushActivityGroup) {
				currentActivity = (PushActivityGroup) context;
			}

			animation.setAnimationListener(new FlipAnimationListener(
					this, imageView, view, currentActivity, dir, tabValue));

		}

		this.state = FlipState.NONE;
	}

}
