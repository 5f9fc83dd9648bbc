/*
 * Binds the title bar, CommonTabLayout and ViewPager of a SendVipActivity by id, and nulls them on
 * unbind. When no source view is given, the window's decor view is the search root. A missing id
 * or a wrong view type throws at bind time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class SendVipActivity_ViewBinding implements Unbinder {
  private SendVipActivity target;

  public SendVipActivity_ViewBinding(SendVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendVipActivity_ViewBinding(SendVipActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SendVipActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
