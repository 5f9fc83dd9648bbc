package com.velrenia.fnyx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of fragment pages inside a scroll view: it takes the height of the page chosen with
 * resetHeight, measured in full, so each tab is as tall as its content.
 */
public class SelfHeightViewPagerN extends ViewPager {

    private int current;

    public SelfHeightViewPagerN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = null;
        if (getAdapter() instanceof FragmentPagerAdapter && current < getAdapter().getCount()) {
            Fragment fragment = ((FragmentPagerAdapter) getAdapter()).getItem(current);
            page = fragment.getView();
        }
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
