/*
 * Connects VideoDetailActivity's annotated fields to the views in its layout and routes taps on
 * btn to its onClick. Each lookup requires its view and fails if the view is absent, so
 * construction must follow setting the content view. unbind reverses all of this once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.velrenia.fnyx.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View viewBtn;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicaror = Utils.findRequiredViewAsType(source, R.id.indicaror, "field 'indicaror'", RectangleIndicator.class);
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    viewBtn = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.baomingdate = Utils.findRequiredViewAsType(source, R.id.baomingdate, "field 'baomingdate'", TextView.class);
    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.banner = null;
    target.indicaror = null;
    target.btn = null;
    target.webview = null;
    target.baomingdate = null;
    target.startdate = null;
    target.enddate = null;
    target.address = null;

    // Removing the listener stops the view from holding a reference to target.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
