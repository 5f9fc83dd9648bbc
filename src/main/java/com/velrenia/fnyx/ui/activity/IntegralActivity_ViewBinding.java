/*
 * Connects IntegralActivity's annotated fields to views in its layout, and forwards clicks on the
 * type, send-to-others and order views to onViewClicked through debouncing listeners. The
 * constructor must run after the layout is set, because every lookup is required and fails if a
 * view is absent. unbind later undoes both the field assignments and the listeners, and may run
 * only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view. The three fields follow the
     * binding order: type, toOther, order.
     */
    private View view2131232326;

    private View view2131232181;

    private View view2131231731;

    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Without an explicit root, views are searched under the window's decor view, which covers
        // the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong class, so
        // layout changes surface at bind time rather than as a later null.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
        view2131232326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.integralWait = Utils.findRequiredViewAsType(source, R.id.integralWait, "field 'integralWait'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toOther, "field 'toOther' and method 'onViewClicked'");
        target.toOther = Utils.castView(view, R.id.toOther, "field 'toOther'", FpShadowLayout.class);
        view2131232181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order view gets only a click listener and no field, so afterwards it is reachable
        // only through view2131231731.
        view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
        view2131231731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind throws, because the first one cleared target, which marks the binding as
        // spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recycle = null;
        target.smart = null;
        target.type = null;
        target.integral = null;
        target.integralWait = null;
        target.toOther = null;

        // Listeners are detached so the views no longer hold the anonymous listeners that
        // reference the activity.
        view2131232326.setOnClickListener(null);
        view2131232326 = null;
        view2131232181.setOnClickListener(null);
        view2131232181 = null;
        view2131231731.setOnClickListener(null);
        view2131231731 = null;
    }
}
