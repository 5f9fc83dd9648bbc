/*
 * Binds the eleven views of the after-sales detail screen into the activity's fields and clears
 * them again in unbind. It sets no click listeners, so unbind only nulls fields.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class AfterSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and throws IllegalStateException if it is called again.
   */
  private AfterSalesDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public AfterSalesDetailActivity_ViewBinding(AfterSalesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesDetailActivity_ViewBinding(AfterSalesDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view is of another type, instead
    // of leaving a null field behind.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.aftersalesId = Utils.findRequiredViewAsType(source, R.id.aftersalesId, "field 'aftersalesId'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.ctime = Utils.findRequiredViewAsType(source, R.id.ctime, "field 'ctime'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind stops at the check above.
    this.target = null;

    target.titlebar = null;
    target.status = null;
    target.aftersalesId = null;
    target.orderId = null;
    target.type = null;
    target.refund = null;
    target.reason = null;
    target.mark = null;
    target.ctime = null;
    target.recycle = null;
    target.imgs = null;
  }
}
