/*
 * Binds AboutusActivity's views in its constructor, storing titlebar, version, user, yinsi and
 * webview in the activity's fields, and routes clicks on user, yinsi and beian through debouncing
 * listeners to onViewClicked. unbind reverses this by clearing the five fields and the three
 * listeners.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  private View view7f080652;

  private View view7f0806b5;

  /**
   * Holds the beian view, which is kept only here because it has a click binding but no field on
   * the activity.
   */
  private View view7f0800b6;

  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Views are searched under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", TextView.class);
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    view7f0806b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The description names only the method because there is no field to fill, but a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.beian, "method 'onViewClicked'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.version = null;
    target.user = null;
    target.yinsi = null;
    target.webview = null;

    // Listeners are removed so the views no longer keep the activity reachable.
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
    view7f0806b5.setOnClickListener(null);
    view7f0806b5 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
