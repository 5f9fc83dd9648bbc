/*
 * Wires a MainCenterFragment to its inflated layout. The constructor looks up five required views
 * under source and stores each in the fragment's fields. It also hooks autoBtn's clicks to
 * onViewClicked through Butter Knife's debouncing listener. unbind undoes this by nulling the
 * fields and detaching the listener, and it may be called only once per binding. The constructor
 * must run after the layout exists, because a required lookup throws when its id is absent.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.velrenia.fnyx.R;

public class MainCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private MainCenterFragment target;

  private View autoBtnClickView;

  public MainCenterFragment_ViewBinding(final MainCenterFragment target, View source) {
    this.target = target;

    View view;
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.groupTab, "field 'tab'", CommonTabLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.autoBtn, "field 'autoBtn' and method 'onViewClicked'");
    target.autoBtn = Utils.castView(view, R.id.autoBtn, "field 'autoBtn'", TextView.class);
    // Kept apart from target.autoBtn so unbind can still reach the view and detach its listener.
    autoBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainCenterFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of writing
    // through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner = null;
    target.tab = null;
    target.recycle = null;
    target.smart = null;
    target.autoBtn = null;

    autoBtnClickView.setOnClickListener(null);
    autoBtnClickView = null;
  }
}
