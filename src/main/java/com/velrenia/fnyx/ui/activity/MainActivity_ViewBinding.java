/*
 * Looks up MainActivity's pager, tab bar, center tab button and line container under a root view,
 * stores them in the activity's fields, and routes taps on the center button to onViewClicked;
 * unbind reverses all of it.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the center button so unbind can still detach its click listener after the activity's
   * field has been nulled.
   */
  private View view7f08056a;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so every bound id must be
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_main_center, "field 'tabMainCenter' and method 'onViewClicked'");
    target.tabMainCenter = Utils.castView(view, R.id.tab_main_center, "field 'tabMainCenter'", ImageButton.class);
    view7f08056a = view;
    // The debouncing listener ignores further taps until its posted re-enable has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relaLine = Utils.findRequiredViewAsType(source, R.id.relaLine, "field 'relaLine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.tab = null;
    target.tabMainCenter = null;
    target.relaLine = null;

    view7f08056a.setOnClickListener(null);
    view7f08056a = null;
  }
}
