/*
 * Wires BankOtherActivity's title bar, swipe list and add button to their views by id, and clears
 * them again. Construction fails if a required view is missing or has another type. Clicks on the
 * add view pass through a debouncing listener to onViewClicked. unbind nulls the activity's
 * fields, removes the click listener and throws if it is called a second time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velrenia.fnyx.R;

public class BankOtherActivity_ViewBinding implements Unbinder {
  private BankOtherActivity target;

  private View addView;

  @UiThread
  public BankOtherActivity_ViewBinding(BankOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankOtherActivity_ViewBinding(final BankOtherActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The layout's view with id recycle must be a SwipeRecyclerView here, because the activity
    // attaches a swipe menu to it.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
