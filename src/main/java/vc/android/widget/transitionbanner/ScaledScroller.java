/*
 * Scroller that stretches each startScroll duration by a settable factor.
 */
package vc.android.widget.transitionbanner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller{
    
	/**
	 * A factor of 1.0 keeps the requested duration. For example, 2.0 turns a 250 ms scroll into
	 * 500 ms, and the product is truncated to an int.
	 */
	private double scaleFactor = 1.0;  
   
    public ScaledScroller(Context context, Interpolator interpolator) {  
       super(context, interpolator);  
   }  
   
    public void setScaleFactor(double factor){  
      scaleFactor = factor;  
   }  
    
    @Override  
   public void startScroll(int startX, int startY, int dx, int dy, int duration){  
       // Scale the duration by the scale factor  
       super.startScroll(startX, startY, dx, dy, (int)(duration * scaleFactor));  
   }
	
	

}
