/*
 * Binds the views of WithdrawidCardActivity. The constructor looks up a title bar, three image
 * views and a text view in the given root and stores them in the activity's fields. It routes
 * clicks on the four clickable views to the activity's onClick. Each clickable view is also kept
 * in its own field, so unbind can detach its listener later.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class WithdrawidCardActivity_ViewBinding implements Unbinder {
  private WithdrawidCardActivity target;

  private View view7f08011d;

  private View view7f080119;

  private View view7f080118;

  private View view7f0800d7;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups throw.
   */
  public WithdrawidCardActivity_ViewBinding(WithdrawidCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawidCardActivity_ViewBinding(final WithdrawidCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // cardz needs both a field and a click handler, so the view is fetched untyped first, cast for
    // the field, then kept and given a listener; the other three clickable views follow the same
    // steps.
    view = Utils.findRequiredView(source, R.id.cardz, "field 'cardz' and method 'onClick'");
    target.cardz = Utils.castView(view, R.id.cardz, "field 'cardz'", ImageView.class);
    view7f08011d = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished with the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardf, "field 'cardf' and method 'onClick'");
    target.cardf = Utils.castView(view, R.id.cardf, "field 'cardf'", ImageView.class);
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardadd, "field 'cardadd' and method 'onClick'");
    target.cardadd = Utils.castView(view, R.id.cardadd, "field 'cardadd'", ImageView.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawidCardActivity target = this.target;
    // Clearing target right after this check marks the binding as spent, so a second unbind
    // reaches the check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.cardz = null;
    target.cardf = null;
    target.cardadd = null;
    target.btn = null;

    // Listeners are removed as well as references dropped, since each anonymous listener holds the
    // activity and would keep it reachable through the view.
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
  }
}
