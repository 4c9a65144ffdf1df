/*
 * Shows a dialog anchored to the bottom of the screen with one wheel over the given adapter, and
 * reports the chosen index through OnWheelSelectedListener. The wheel's tag holds the current
 * index. setupWheel starts it at 0, WheelChangeListener overwrites it on each change, and
 * WheelOkListener reads it when OK is pressed. Cancel only dismisses.
 */
package com.zaltanor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zaltanor.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 *  三方滾輪 
 */
public class WheelPicker
{

    public interface OnWheelSelectedListener
    {
        public void onSelected(int i);
    }

    /**
     * <pre class="prettyprint">
     * 滾輪使用方式：
     * 
     *          WheelPicker.OnWheelSelectedListener click = new WheelPicker.OnWheelSelectedListener()
     *          {
     *              {@code @Override}
     *              public void onSelected(int selectedIndex)
     *              {
     *                  etDate.setText(wheelDate.getText(selectedIndex));
     *                  String value = wheelDate.getValue(selectedIndex);
     *              }
     *          };
     *          WheelPicker.show(this, wheelDate, click);
     * 
     * </pre>
     * 
     *  */
    public static void show(Context context, AbstractWheelTextAdapter dataSource, WheelPicker.OnWheelSelectedListener listener)
    {
        showWheelDialog(context, dataSource, listener);
    }

    private static void setupWheel(WheelView wheel, AbstractWheelTextAdapter dataSource)
    {
        // Set before any change, so pressing OK without scrolling reports index 0. It is an
        // Integer because WheelOkListener casts the tag to Integer.
        wheel.setTag(Integer.valueOf(0));
        wheel.setViewAdapter(dataSource);
        wheel.addChangingListener(new WheelChangeListener());
    }

    private static void showWheelDialog(Context context, AbstractWheelTextAdapter dataSource, WheelPicker.OnWheelSelectedListener listener)
    {
        Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.jf_wheel, null);
        WheelView wheel = (WheelView) view.findViewById(R.id.wheel_view);
        setupWheel(wheel, dataSource);
        view.findViewById(R.id.ok).setOnClickListener(new WheelOkListener(dataSource, listener, wheel, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new CancelListener(dialog));
        dialog.setContentView(view);
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        // Copying the current window attributes first keeps every setting except the three changed
        // below.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog spans the full width, takes its content's height and is pinned to the bottom.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }
}
