package vc.android.widget.transitionbanner;

import android.support.v4.view.PagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import vc.android.resource.R;

public class vcTransitionBanner extends JazzyViewPager {
	public interface OnBannerVisibilityListener {
		public void onVisibilityChanged(int visibility);
	}

	/**
	 * Static fields, so the loading images are shared by every banner instance.
	 */
	private static Bitmap loadingPic = null;
	private static Bitmap loadingPicRotated = null;

	// The context of the activity holding the banner.
	Context context = null;

	// The main layout that can be hidden.
	RelativeLayout parentLayout = null;

	// Swipe and fade pager.
	JazzyViewPager pager = null;

	// The delete button.

	ImageView deleteButton = null;

	/**
	 * Used only for screens under 4.5 inches; the 4.5 to 5.4 inch range keeps the 100 dp default.
	 */
	private final int fallbackHeightDp = 95;
	private final int defaultHeightDp = 100;
	// The time between auto scrolls.
	private int autoScrollInterval = 6000;

	// If we show the delete button or not.
	boolean showDeleteButton = true;

	// The handler that cares about the bitmap item that was clicked.
	Handler handler = null;

	// If we are touching the banner.
	boolean touching = false;

	// If the pager is settling to a page.
	boolean dragging = false;

	// If we are allowed to touch scroll.
	private boolean canTouchScroll = true;

	// The banner size in pixels.
	float bannerOffsetPx = defaultHeightDp;

	// The timer to do auto scrolling.
	Timer autoScrollTimer = null;

	// Sets if the banner is paused.
	boolean paused = false;

	// Tells if we can click a banner during an animation.
	boolean clickOnAnimation = true;

	private final String okTag = "OK";

	OnBannerVisibilityListener visibilityListener = null;
	
	// A collection of bitmaps.
	List bitmapList = null;

	// A collection of rotated bitmaps acting as a cache.

	private List bitmapCache = null;

	
	public vcTransitionBanner(Context context) {
		super(context);
	}
	
	public vcTransitionBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Bitmap rotateBitmap(Bitmap src) {
		WeakReference bitmapRef = new WeakReference(src);
		if (bitmapRef.get() == null)
			return getLoadingPicRotated();
		Matrix matrix = new Matrix();
		matrix.postRotate(-90);
		// Returns a -90° rotated copy. The banner is turned 90°, so this makes the images appear
		// upright.
		bitmapRef = new WeakReference(Bitmap.createBitmap((Bitmap) bitmapRef.get(), 0, 0,
				((Bitmap) bitmapRef.get()).getWidth(), ((Bitmap) bitmapRef.get()).getHeight(),
				matrix, true));
		return (Bitmap) bitmapRef.get();
	}

	private Bitmap getRotatedBitmap(int index) {
		// Lazily fills the cache slot; a null source returns the loading image without caching it,
		// so the slot is tried again later.
		while (bitmapCache.size() <= index) {
			bitmapCache.add(null);
		}
		if (bitmapCache.get(index) == null) {
			if (bitmapList.get(index) == null)
				return getLoadingPicRotated();
			else
				bitmapCache.set(index,
						rotateBitmap((Bitmap) bitmapList.get(index)));
		}
		return (Bitmap) bitmapCache.get(index);
	}

	// The position near the middle of the adapter that shows the first bitmap.
	final int getCenterZeroPsition() {
		// With no bitmaps this is 0, so the modulo below never divides by zero.
		int numCount = bitmapList == null ? 0 : bitmapList.size();
		if (numCount == 0) {
			return 0;
		} else {
			BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) pager
					.getAdapter();
			int count = bannerPagerAdapter.getCount();
			int midpt = count / 2;
			// Rounds the midpoint down to a multiple of the bitmap count so that index 0 is shown.
			// For example, with 95 px banners the count is 176602 and the midpoint 88301, and with
			// 3 bitmaps this gives 88299.
			return midpt - midpt % numCount;
		}
	}

	private double getScreenHeightPixel() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm.heightPixels;
	}

	@SuppressWarnings("deprecation")
	private double getScreenInch() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Diagonal in inches from the pixel size and dpi on each axis.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		return Math.sqrt(x + y);
	}

	@SuppressWarnings("deprecation")
	private int getScreenWidthPixel() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm.widthPixels;
	}

	/*
	 * Rotates and places the pager and the delete button.
	 */
	private void layoutViews() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// 3/8 of the screen width. For example, a width of 1080 gives 135 + 270 = 405.
		int bannerOffsetPxWithoutButton = dm.widthPixels / 8
				+ dm.widthPixels / 4;

		pager.setY(bannerOffsetPxWithoutButton);
		// Rotate the view axis to Landscape.
		pager.setRotation(90);
		// Scale the view to the available width.
		RelativeLayout.LayoutParams pagerLayoutParams = new RelativeLayout.LayoutParams(
				(int) bannerOffsetPx, dm.widthPixels);
		// By adding this rule, we center the view in the middle of its parent.
		// In this case we center banner in the center of parentLayout.
		pagerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		// Keep in the bottom.
		pagerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		pager.setLayoutParams(pagerLayoutParams);

		// Move the delete button up by the banner size, less 1.2 times
		// the button's own height.
		deleteButton.setY(deleteButton.getY() - bannerOffsetPx
				+ (float) (deleteButton.getLayoutParams().height * 1.2));

		deleteButton.setOnClickListener(new BannerCloseListener(this));
	}

	final void setCanTouchScroll(boolean canTouchScroll) {
		this.canTouchScroll = canTouchScroll;
	}

	final void setShowItem(JazzyViewPager pager) {
		int position = pager.getCurrentItem();
		// Wraps to 0 at the last position of the effectively endless adapter.
		if ((position == ((BannerPagerAdapter) pager.getAdapter()).getCount() - 1)) {
			pager.setCurrentItem(0, true);
		} else {
			pager.setCurrentItem(position + 1, true);
		}
	}

	/*
	 * This holds all the important setup.
	 */
	private void setupJazziness(
			final JazzyViewPager.TransitionEffect transitionEffect) {
		Activity activity = (Activity) context;
		parentLayout = (RelativeLayout) activity.findViewById(R.id.jazzy_parent);
		pager = (JazzyViewPager) activity.findViewById(R.id.jazzy_pager);
		deleteButton = (ImageView) activity.findViewById(R.id.jazzy_delete);

		// Holds one null slot per bitmap; getRotatedBitmap adds slots for bitmaps added after
		// setup.
		bitmapCache = new ArrayList();
		for (int i = 0; i < bitmapList.size(); i++) {
			bitmapCache.add(null);
		}

		pager.setOnTouchListener(new BannerTouchListener(this));
		pager.setOnPageChangeListener(new BannerPageChangeListener(this));

		// Must run after the views are looked up; it depends on bannerOffsetPx having been set in
		// initBanner.
		layoutViews();
		pager.setTransitionEffect(transitionEffect);

		pager.setAdapter(new BannerPagerAdapter());

		// Each call cancels any running Timer and keeps the new one in autoScrollTimer.
		startAutoScroll();
	}

	/**
	 * The initalize function that needs to be called in order to properly set
	 * up the banner.
	 * 
	 * @param context
	 *            The context of the activity the vcTransitionBanner was created in.
	 * @param _autoScrollInterval
	 *            The interval that we wait to auto scroll the banner to the
	 *            next position.
	 * @param _showDeleteButton
	 *            Sets if we show the delete button. If you want to use a
	 *            different delete button set this to false.
	 * @param bannerHandler
	 *            The handler which gets themessage of the item that was
	 *            clicked.
	 */
	public void initBanner(Context context, int _autoScrollInterval,
			boolean _showDeleteButton, Handler bannerHandler) {
		this.context = context;
		this.autoScrollInterval = _autoScrollInterval;
		this.showDeleteButton = _showDeleteButton;
		this.handler = bannerHandler;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		bannerOffsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				defaultHeightDp, dm);
		// The thresholds are in inches. Screens of 5.0 to 5.4 inches, and of 4.5 to 5.0 inches,
		// keep the 100 dp default.
		if (getScreenInch() >= 6.0) {
			bannerOffsetPx = (float) (getScreenHeightPixel() * 0.16);
		} else if (getScreenInch() >= 5.4) {
			bannerOffsetPx = (float) (getScreenHeightPixel() * 0.157);
		} else if (!(getScreenInch() >= 5.0) && !(getScreenInch() >= 4.5)) {
			bannerOffsetPx = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, fallbackHeightDp, dm);
		}

		// Setup runs only when bitmaps are already present and no timer exists, so a second call
		// does not duplicate it.
		if (bitmapList != null && bitmapList.size() > 0
				&& this.autoScrollTimer == null) {
			setupJazziness(JazzyViewPager.TransitionEffect.CubeOut);
		}
	}

	/**
	 * 檢查vcTransitionBanner是否可見。
	 * */
	public boolean isBannerVisible(Activity activity) {
		RelativeLayout layout = parentLayout != null ? parentLayout
				: (RelativeLayout) activity.findViewById(R.id.jazzy_parent);
		// Throws NullPointerException if the layout id is not in the activity.
		return layout.getVisibility() == VISIBLE;
	}

	/**
	 * vcTransitionBanner能否用動畫的方式回應訊息。
	 * */
	public boolean getCanClickOnAnimation() {
		return this.clickOnAnimation;
	}

	/**
	 * 取得vcTransitionBanner的圖像集合。
	 * @return List。
	 */
	public List getBitmapList() {
		if (null == this.bitmapList) {
			this.bitmapList = new ArrayList();
		}
		return this.bitmapList;
	}

	/**
	 * 取得vcTransitionBanner的Loading圖像。
	 * @return Bitmap。
	 * */
	public Bitmap getLoadingPic() {
		if (null == this.loadingPic) {
			this.loadingPic = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.loading);
		}
		return this.loadingPic;
	}

	/**
	 * 取得vcTransitionBanner的Loading圖像(已旋轉)。
	 * @return Bitmap
	 * **/
	public Bitmap getLoadingPicRotated() {
		if (null == this.loadingPicRotated) {
			this.loadingPicRotated = this.rotateBitmap(this.getLoadingPic());
		}
		return this.loadingPicRotated;
	}

	/**
	 * 啟用定時執行的計時器。
	 * */
	public void startAutoScroll() {
		if (this.autoScrollTimer != null) {
			this.autoScrollTimer.cancel();
		}
		this.autoScrollTimer = new Timer();
		this.autoScrollTimer.schedule(new BannerAutoScrollTask(this),
				this.autoScrollInterval, this.autoScrollInterval);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (this.autoScrollTimer != null) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (this.autoScrollTimer != null) {
			this.autoScrollTimer.cancel();
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While the pager is settling, the parent does not intercept, so children keep receiving
		// touches.
		if (this.canTouchScroll)
			return super.onInterceptTouchEvent(event);
		else
			return false;
	}

	/**
	 * 設定Banner能見度變更訊息。
	 */
	public void setOnBannerVisibilityListener(OnBannerVisibilityListener listener){
		this.visibilityListener = listener;
	}

	/**
	 * 執行回復動作。
	 * @param activity Activity。
	 * **/
	public void setOnResumeAction(Activity activity) {
		JazzyViewPager jpager = pager;
		if (null == pager) {
			jpager = (JazzyViewPager) activity.findViewById(R.id.jazzy_pager);
		}
		// Advances one page on resume, and only when an adapter has been set.
		if (null != jpager.getAdapter()) {
			setShowItem(jpager);
		}
	}

	/**
	 * 設定當vcTransitionBanner播放動畫時，使它仍然可以響應單擊事件。
	 * @param clickOnAnimation boolean。
	 * */
	public void setCanClickOnAnimation(boolean clickOnAnimation) {
		this.clickOnAnimation = clickOnAnimation;
	}

	class BannerPagerAdapter extends PagerAdapter {
		// The banner that owns this adapter.
		final vcTransitionBanner banner = vcTransitionBanner.this;

		private BannerPagerAdapter() {
		}

		@Override
		public int getCount() {
			// An effectively endless count lets the pager scroll forward without reaching an end. The
			// pages' offsets (position times the banner size) stay below 2^24 pixels, where the int
			// scroll does not overflow and the drawing's floats are exact: past it the pages were
			// drawn off the screen.
			return (1 << 24) / (int) bannerOffsetPx;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Throws ArithmeticException when bitmapList is empty.
			int index = position % bitmapList.size();

			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(getRotatedBitmap(index));
			// Items still showing the loading picture get an empty description.
			if(getLoadingPicRotated().equals(
				((BitmapDrawable)imageView.getDrawable()).getBitmap())){
				imageView.setContentDescription("");
			} else {
				imageView.setContentDescription(okTag);
			}

			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			View.OnClickListener adapterClickListener = new BannerItemClickListener(
					this, position);
			imageView.setOnClickListener(adapterClickListener);

			container.addView(imageView, -1, -1);
			pager.setObjectForPosition(imageView, position);

			// Clear the pager's objects five positions away.
			int prevPosition = position - 5;
			int nextPosition = position + 5;
			if (prevPosition >= 0) {
				pager.setObjectForPosition(null, prevPosition);
			}

			// Always true: when position + 5 overflows it wraps negative, and that value is still
			// at most MAX_VALUE.
			if (Integer.MAX_VALUE >= nextPosition) {
				pager.setObjectForPosition(null, nextPosition);
			}

			System.gc();
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The wrapped view is compared through its first child, which is the ImageView that
			// was returned.
			if ((view instanceof com.jfeinstein.jazzyviewpager.OutlineContainer)) {
				return ((com.jfeinstein.jazzyviewpager.OutlineContainer) view)
						.getChildAt(0) == object;
			}
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}
	}
}
