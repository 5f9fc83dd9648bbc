// Stand-in for TextBannerView (com.superluo.textbannerlibrary), not served by any registry:
// a ViewFlipper that shows one line of text at a time and moves up to the next every 3 seconds.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends ViewFlipper {
    private List<String> datas = new ArrayList<>();

    /**
     * Only the plain view attributes are applied from attrs; custom banner attributes such as
     * interval, text size or colour are not read, unlike the library's TextBannerView.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        stopFlipping();
        removeAllViews();
        for (String text : datas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (datas.size() > 1) startFlipping();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        setOnClickListener(v -> {
            int i = getDisplayedChild();
            if (i < datas.size()) listener.onItemClick(datas.get(i), i);
        });
    }
}
