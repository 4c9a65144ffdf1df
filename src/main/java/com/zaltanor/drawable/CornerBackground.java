/*
 * Gives a view a background whose top corners, bottom corners, all corners or no corners are
 * rounded, depending on style. A GradientDrawable has its radii changed in place. A ColorDrawable
 * is replaced by a new GradientDrawable with fillColor and a border in hexBorderColor. Any other
 * drawable leaves the view unchanged.
 */
package com.zaltanor.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.drateto.android.phone.util.DensityUtil;

public class CornerBackground
{

    public static View setCornerBackground(View convertView, Drawable drawable, int cornerRadius, int style, String hexBorderColor,
                                           int fillColor)
    {
        // cornerRadius is converted with DensityUtil.dipToPx before use.
        int radius = (int) DensityUtil.dipToPx(null, cornerRadius);
        int ltRadius;
        int rbRadius;

        switch (style)
        {
        //圆角background样式0000
        case 0:
            ltRadius = 0;
            rbRadius = 0;
            break;
        //圆角background样式1100
        case 1:
            ltRadius = radius;
            rbRadius = 0;
            break;
        //圆角background样式0011
        case 2:
            ltRadius = 0;
            rbRadius = radius;
            break;
        //圆角background样式1111
        case 3:
            ltRadius = radius;
            rbRadius = radius;
            break;
        default:
            ltRadius = 0;
            rbRadius = 0;
        }

        // GradientDrawable reads these as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. The first four values therefore round the top corners and the last four the
        // bottom ones, so style 1 with radius r gives {r,r,r,r,0,0,0,0}.
        float radii[] = { ltRadius, ltRadius, ltRadius, ltRadius, rbRadius, rbRadius, rbRadius, rbRadius};

        if (drawable instanceof GradientDrawable)
        {
            GradientDrawable gradient = (GradientDrawable) drawable;
            gradient.setCornerRadii(radii);
            convertView.setBackgroundDrawable(gradient);
        }
        else if (drawable instanceof ColorDrawable)
        {
            GradientDrawable gradient = new GradientDrawable();

            gradient.setColor(fillColor);
            //绘制圆角弧形
            gradient.setCornerRadii(radii);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            int borderColor = Color.parseColor(hexBorderColor);
            gradient.setStroke((int) DensityUtil.dipToPx(null, 1), borderColor);

            convertView.setBackgroundDrawable(gradient);
        }

        return convertView;
    }
}
