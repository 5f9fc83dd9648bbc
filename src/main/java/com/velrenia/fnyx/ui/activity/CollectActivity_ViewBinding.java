/*
 * Wires CollectActivity's views and click handling. The constructor finds each view by id under a
 * root view and stores it in the activity's fields. It also attaches debounced listeners that
 * forward clicks on edit, allcheck and delete to onViewClicked, passing the clicked view. unbind
 * undoes all of this once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;
  /**
   * These three fields are kept only so unbind can remove the listeners. delete has no matching
   * activity field, so viewDelete is the only reference to it.
   */
  private View viewEdit;
  private View viewAllcheck;
  private View viewDelete;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view has another type. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allcheck, "field 'allcheck' and method 'onViewClicked'");
    target.allcheck = Utils.castView(view, R.id.allcheck, "field 'allcheck'", CheckBox.class);
    viewAllcheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edit = null;
    target.recycle = null;
    target.smart = null;
    target.bottomLine = null;
    target.allcheck = null;

    // Each anonymous listener captures the activity, so detaching it removes the view's reference
    // back to the activity.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewAllcheck.setOnClickListener(null);
    viewAllcheck = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
