// Stand-in for FpShadowLayout (com.mxy.fpshadowlayout), not served by any registry:
// a FrameLayout that casts a shadow through elevation over a white rounded card unless the layout
// gives its own background.
package com.mxy.fpshadowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FpShadowLayout extends FrameLayout {

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(8 * dp);
            setBackground(card);
        }
        setElevation(4 * dp);
    }
}
