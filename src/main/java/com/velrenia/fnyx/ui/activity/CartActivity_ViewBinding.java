/*
 * Wires CartActivity's layout. The title bar, refresh layout, list, check-all box and total text
 * go into its fields, and clicks on check-all, delete and checkout all go to the single
 * onViewClicked. unbind reverses both steps, setting the fields to null and removing the three
 * listeners.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept apart from target.checkAll because unbind sets the activity's fields to null first and
   * still has to remove this listener afterwards.
   */
  private View checkAllView;

  /**
   * del and btn have no field in the activity; these references exist only so their listeners can
   * be removed.
   */
  private View delView;

  private View btnView;

  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // check-all is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    // Debouncing treats a fast double tap as one click, so check-all is not toggled twice and
    // checkout is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totle = Utils.findRequiredViewAsType(source, R.id.totle, "field 'totle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // target also marks whether the fields are still bound: null means unbind already ran, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smart = null;
    target.recycle = null;
    target.checkAll = null;
    target.totle = null;

    // Removing the listeners drops their hold on target, which the constructor captured as final.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    delView.setOnClickListener(null);
    delView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
