/*
 * Connects InvoiceOrderActivity's title bar and its seven read-only text views to the layout, and
 * clears them again in unbind. Because the screen has no click handlers, the binding holds no
 * views of its own apart from the target.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class InvoiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The only state kept; unbind uses it to know whether it has already run.
   */
  private InvoiceOrderActivity target;

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target) {
    // The window's decor view serves as the lookup root, so the content view must be set already.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderActivity_ViewBinding(InvoiceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so all
    // eight views must exist in the layout.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.ctime = Utils.findRequiredViewAsType(source, R.id.ctime, "field 'ctime'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the binding no longer keeps the views reachable.
    target.titlebar = null;
    target.status = null;
    target.type = null;
    target.title = null;
    target.code = null;
    target.amount = null;
    target.orderId = null;
    target.ctime = null;
  }
}
