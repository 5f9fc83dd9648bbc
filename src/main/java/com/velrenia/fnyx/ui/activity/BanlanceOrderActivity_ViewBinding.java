/*
 * Fills a BanlanceOrderActivity's view fields from its layout, routes taps on tvscreen to
 * onViewClicked, and undoes all of this in unbind. The constructor finds each view by id under a
 * root view and throws if a required one is missing.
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

public class BanlanceOrderActivity_ViewBinding implements Unbinder {
  private BanlanceOrderActivity target;

  /**
   * Holds the tvscreen view so unbind can detach its listener after the target field has been
   * nulled.
   */
  private View view7f080635;

  public BanlanceOrderActivity_ViewBinding(BanlanceOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BanlanceOrderActivity_ViewBinding(final BanlanceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    view7f080635 = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    BanlanceOrderActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvscreen = null;
    target.recycle = null;
    target.smart = null;
    target.view = null;

    // The anonymous listener captures target, so it is removed here to drop that reference.
    view7f080635.setOnClickListener(null);
    view7f080635 = null;
  }
}
