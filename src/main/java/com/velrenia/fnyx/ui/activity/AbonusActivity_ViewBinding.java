/*
 * Binds AbonusActivity's views: the constructor looks up each required view in source, casts it
 * and stores it in the activity's fields, and gives past and rule debouncing click listeners that
 * forward to onViewClicked. unbind clears those fields and listeners so they no longer refer to
 * the activity.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.TextAloneView;

public class AbonusActivity_ViewBinding implements Unbinder {
  private AbonusActivity target;

  /**
   * Kept so unbind can remove the click listener from the past view; the next field does the same
   * for rule.
   */
  private View view7f080425;

  private View view7f0804c7;

  public AbonusActivity_ViewBinding(AbonusActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AbonusActivity_ViewBinding(final AbonusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class, so layout
    // changes must keep these ids and types.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textalone = Utils.findRequiredViewAsType(source, R.id.textalone, "field 'textalone'", TextAloneView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onViewClicked'");
    target.past = Utils.castView(view, R.id.past, "field 'past'", TextView.class);
    view7f080425 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
  }

  @Override
  public void unbind() {
    AbonusActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textalone = null;
    target.money = null;
    target.past = null;
    target.rule = null;
    target.name = null;
    target.times = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view7f080425.setOnClickListener(null);
    view7f080425 = null;
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
  }
}
