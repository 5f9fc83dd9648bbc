package com.velrenia.fnyx.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view, the served circleimageview under the app's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
