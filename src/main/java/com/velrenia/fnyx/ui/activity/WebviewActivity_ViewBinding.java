/*
 * Binds the activity's title bar and web view fields from a view tree, defaulting to the window's
 * decor view, and clears both on unbind. Each lookup is required, so a missing id fails at binding
 * time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
