/*
 * Binds IntegralOrderActivity's title bar, filter label, list, refresh layout and overlay view
 * from its layout, and forwards debounced clicks on the filter label to onViewClicked. unbind
 * clears these fields and the label's listener, and throws if called a second time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class IntegralOrderActivity_ViewBinding implements Unbinder {
    private IntegralOrderActivity target;

    /**
     * Holds the filter label so unbind can remove its listener.
     */
    private View view2131232309;

    public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
        target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
        view2131232309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        // The overlay is bound as a plain View, so the lookup only checks that the id exists and
        // does no class cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        IntegralOrderActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvscreen = null;
        target.recycle = null;
        target.smart = null;
        target.view = null;

        view2131232309.setOnClickListener(null);
        view2131232309 = null;
    }
}
