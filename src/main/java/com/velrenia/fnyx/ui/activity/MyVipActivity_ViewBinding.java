/*
 * Connects MyVipActivity's annotated fields to views found in the layout and routes three views'
 * clicks to its onClick. The constructor does all the lookups, and unbind undoes them. The three
 * clickable views are also kept in this object so unbind can detach their listeners without going
 * back to the activity.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

/**
 * Holds the bound activity until unbind. A null target marks the bindings as already cleared.
 */
public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View vipButtonClick;

  private View moreClick;

  private View neednumClick;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content must be
   * reachable from it.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a renamed
   * layout id fails here instead of leaving a null field.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.vipbg = Utils.findRequiredViewAsType(source, R.id.vipbg, "field 'vipbg'", ImageView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.vipnow = Utils.findRequiredViewAsType(source, R.id.vipnow, "field 'vipnow'", ImageView.class);
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vipLevel, "field 'vipLevel'", TextView.class);
    target.vipContent = Utils.findRequiredViewAsType(source, R.id.vipContent, "field 'vipContent'", TextView.class);
    target.levelUp = Utils.findRequiredViewAsType(source, R.id.levelUp, "field 'levelUp'", TextView.class);
    target.vip0text = Utils.findRequiredViewAsType(source, R.id.vip0text, "field 'vip0text'", TextView.class);
    View view;
    // This is looked up as a plain View first so the same reference can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.vipButton, "field 'vipButton' and method 'onClick'");
    target.vipButton = Utils.castView(view, R.id.vipButton, "field 'vipButton'", TextView.class);
    vipButtonClick = view;
    // DebouncingOnClickListener drops repeat clicks until the first one has been handled, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.neednum, "field 'neednum' and method 'onClick'");
    target.neednum = Utils.castView(view, R.id.neednum, "field 'neednum'", TextView.class);
    neednumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every field on the activity and detaches the three click listeners so the views no
   * longer call back into it.
   */
  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.vipbg = null;
    target.vipLogo = null;
    target.vipnow = null;
    target.vipLevel = null;
    target.vipContent = null;
    target.levelUp = null;
    target.vip0text = null;
    target.vipButton = null;
    target.more = null;
    target.titlebar = null;
    target.mainProgress = null;
    target.neednum = null;

    vipButtonClick.setOnClickListener(null);
    vipButtonClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    neednumClick.setOnClickListener(null);
    neednumClick = null;
  }
}
