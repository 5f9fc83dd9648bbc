/*
 * Connects GoodsKindsActivity's view fields and its search click handler to the inflated layout,
 * and disconnects them again. The constructor looks each view up by id under a root view and
 * stores it in the activity's fields. unbind reverses this, and it may be called only once per
 * binding.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

/**
 * Keeps the activity and the search view so that unbind can clear both.
 */
public class GoodsKindsActivity_ViewBinding implements Unbinder {
  private GoodsKindsActivity target;
  private View viewSearch;

  public GoodsKindsActivity_ViewBinding(GoodsKindsActivity target) {
    // With no root given, the window's decor view is used, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsKindsActivity_ViewBinding(final GoodsKindsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes show up at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    // The debouncing listener drops extra taps that arrive while a click is still being handled,
    // so a double tap opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsKindsActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.recycle2 = null;

    // Removing the listener drops the closure that refers to the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
