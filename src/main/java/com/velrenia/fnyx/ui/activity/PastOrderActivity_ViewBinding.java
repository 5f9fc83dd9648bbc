/*
 * Binds the three views of a PastOrderActivity layout into the activity's fields, and can clear
 * them again. The constructor looks up each view by id under a root view and casts it. unbind
 * works once; after it runs, those fields are null.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class PastOrderActivity_ViewBinding implements Unbinder {
  private PastOrderActivity target;

  @UiThread
  public PastOrderActivity_ViewBinding(PastOrderActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastOrderActivity_ViewBinding(PastOrderActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PastOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
