/*
 * Binds the points-detail views to the activity's fields and sends taps on the exchange button to
 * its no-argument onViewClicked. Unbind clears the fields and the listener.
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
import com.velrenia.fnyx.R;

public class GoodsIntegralDetailActivity_ViewBinding implements Unbinder {
  private GoodsIntegralDetailActivity target;
  /**
   * The exchange view has no activity field, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View viewExchange;

  public GoodsIntegralDetailActivity_ViewBinding(GoodsIntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsIntegralDetailActivity_ViewBinding(final GoodsIntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Found without a cast because only its click is needed; the error message therefore names
    // just the method.
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    viewExchange = view;
    // The listener is debouncing, so quick repeated taps do not each start a cart request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsIntegralDetailActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bigimg = null;
    target.zhong = null;
    target.oldprice = null;
    target.name = null;
    target.content = null;
    target.stock = null;
    target.webview = null;

    // The listener holds the activity, so it is detached along with the reference.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
