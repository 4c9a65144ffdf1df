/*
 * Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager), a ViewPager with page transition
 * effects that no registry serves: a small working replacement with the members its caller
 * (vc.android.widget.transitionbanner.vcTransitionBanner) uses, under the names it calls them.
 * The pages change without the effect drawing; the chosen effect is kept.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import vc.android.widget.transitionbanner.ScrollSpeedPager;

public class JazzyViewPager extends ScrollSpeedPager {

	/** The transition effects. */
	public enum TransitionEffect {
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
	}

	private TransitionEffect effect = TransitionEffect.Standard;

	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect;
	}

	public TransitionEffect getTransitionEffect() {
		return effect;
	}

	/** Keeps the page view shown at the position (null forgets it). */
	public void setObjectForPosition(Object object, int position) {
		if (object == null) {
			objects.remove(Integer.valueOf(position));
		} else {
			objects.put(Integer.valueOf(position), object);
		}
	}

	/** The page view kept for the position, or null. */
	public View findViewFromObject(int position) {
		Object o = objects.get(Integer.valueOf(position));
		// Gives back the kept object itself when it is a View; JazzyViewPager instead returns the
		// child view that its adapter's isViewFromObject matches.
		return (o instanceof View) ? (View) o : null;
	}
}
