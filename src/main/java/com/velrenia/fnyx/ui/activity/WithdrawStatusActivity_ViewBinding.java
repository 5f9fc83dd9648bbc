/*
 * Connects the status screen's title bar, status text and button to its fields from a given root
 * view. Button taps go to onViewClicked through a debouncing listener, and unbind later clears
 * those fields and the listener. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class WithdrawStatusActivity_ViewBinding implements Unbinder {
  private WithdrawStatusActivity target;

  private View btnClickView;

  @UiThread
  public WithdrawStatusActivity_ViewBinding(WithdrawStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawStatusActivity_ViewBinding(final WithdrawStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // The button view is kept here so unbind can still detach its listener after the target's
    // field has been nulled.
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawStatusActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.status = null;
    target.btn = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
