/*
 * ViewPager whose page animations can be slowed down or sped up. At construction it uses
 * reflection to replace the pager's private scroller with a ScaledScroller that reuses the pager's
 * own interpolator.
 */
package vc.android.widget.transitionbanner;

import android.support.v4.view.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class ScrollSpeedPager extends ViewPager {

	//設定捲軸
	private ScaledScroller scroller = null;

	public ScrollSpeedPager(Context context) {
		super(context);
		this.initScroller();
	}
	
	public ScrollSpeedPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initScroller();
	}
	
	private void initScroller() {
		try
		{
		// Relies on the private fields mScroller and sInterpolator; if either lookup fails, the
		// catch leaves scroller null and the pager keeps its default scrolling.
		Field scrollerField = ViewPager.class.getDeclaredField("mScroller");  
	  scrollerField.setAccessible(true);  
	  Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");  
	  interpolatorField.setAccessible(true);  
	  
	  scroller = new ScaledScroller(getContext(),  
	         (Interpolator)interpolatorField.get(null));  
	  scrollerField.set(this, scroller);
		}
	  catch(Exception e) {}
	}

	/**
	 * Takes effect from the next scroll, and requires the scroller swap to have succeeded, since
	 * scroller is otherwise null.
	 */
	public void setScrollDurationFactor(double scrollFactor){  
	       scroller.setScaleFactor(scrollFactor);  
	} 
	
	
	
}
