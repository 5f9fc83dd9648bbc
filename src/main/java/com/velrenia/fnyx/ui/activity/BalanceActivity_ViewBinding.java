/*
 * Connects BalanceActivity's layout to its fields and its click handler. It looks up the title
 * bar, the balance text and the recharge button, and sends clicks on both recharge and withdraw to
 * onViewClicked. The two clickable views are kept in fields of their own so unbind can remove
 * their listeners.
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

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View rechargeClickView;

  /**
   * withdraw has no field in the activity, so this is the only reference through which unbind can
   * remove its listener.
   */
  private View withdrawClickView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // One lookup serves both the recharge field and its click listener; castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not open
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.balance = null;
    target.recharge = null;

    // The listeners capture target, so they are removed here so that the views no longer reach the
    // activity.
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
  }
}
