/*
 * Binds SelectGoodsActivity's five view fields and its click handler. The one-argument constructor
 * uses the window's decor view as the lookup root. The search view and the publish button each get
 * a debounced listener, and both forward to the same onClick(View), which tells them apart by id.
 * unbind clears the fields and both listeners, and throws if called a second time.
 */
package com.velrenia.fnyx.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  /**
   * Reference to the search view, kept so unbind can remove its listener.
   */
  private View view7f0804ee;

  /**
   * The publish button has no field in the activity, so this reference is the only way unbind can
   * reach its listener.
   */
  private View view7f080070;

  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0804ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell search from publish by its id.
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // Only a listener is attached here; the publish button is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.anchor_btn_publish, "method 'onClick'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGoodsActivity target = this.target;
    // The check stops a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.searchEdit = null;
    target.search = null;
    target.recycle = null;
    target.smart = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
