/*
 * Connects OrderDetailActivity to its layout. Every listed id is looked up in the root view and
 * stored in the matching activity field. A lookup throws an exception naming the field if the id
 * is missing or the view has the wrong type. Eight of the views are also click targets: each gets
 * a debounced listener that passes the clicked view to the activity's single onViewClicked(View)
 * handler, and is kept in a private field here. unbind() can run once. It nulls every activity
 * field, then uses the kept views to remove the eight listeners.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of these eight fields holds one clickable view only so unbind() can detach its listener
   * after the activity fields are cleared.
   */
  private View taxLineView;

  private View kuaidiLineView;

  private View copyView;

  private View shouHuoView;

  private View evaluationView;

  private View ordercancleView;

  private View payView;

  private View inviteView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is fetched untyped, then cast to the field's type,
    // so one lookup serves both the field and the listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsFreight = Utils.findRequiredViewAsType(source, R.id.goodsFreight, "field 'goodsFreight'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.payDate = Utils.findRequiredViewAsType(source, R.id.payDate, "field 'payDate'", TextView.class);
    target.zT = Utils.findRequiredViewAsType(source, R.id.zT, "field 'zT'", LinearLayout.class);
    target.kD = Utils.findRequiredViewAsType(source, R.id.kD, "field 'kD'", LinearLayout.class);
    // The description string names both the field and the handler, so a missing id reports why it
    // was needed.
    view = Utils.findRequiredView(source, R.id.taxLine, "field 'taxLine' and method 'onViewClicked'");
    target.taxLine = Utils.castView(view, R.id.taxLine, "field 'taxLine'", LinearLayout.class);
    taxLineView = view;
    // The debouncing base class drops rapid repeat clicks. The activity's handler receives the
    // tapped view, which is the only argument that distinguishes the eight targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinline = Utils.findRequiredViewAsType(source, R.id.pinline, "field 'pinline'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.kuaidinum = Utils.findRequiredViewAsType(source, R.id.kuaidinum, "field 'kuaidinum'", TextView.class);
    // kuaidiLine is a RelativeLayout while taxLine is a LinearLayout. castView checks the type, so
    // changing a row's class in the layout requires changing the field type too.
    view = Utils.findRequiredView(source, R.id.kuaidiLine, "field 'kuaidiLine' and method 'onViewClicked'");
    target.kuaidiLine = Utils.castView(view, R.id.kuaidiLine, "field 'kuaidiLine'", RelativeLayout.class);
    kuaidiLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // copy, shouHuo, evaluation, ordercancle, pay and invite are TextViews used as click targets.
    // All of them route to the same handler as the rows above.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouHuo, "field 'shouHuo' and method 'onViewClicked'");
    target.shouHuo = Utils.castView(view, R.id.shouHuo, "field 'shouHuo'", TextView.class);
    shouHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation, "field 'evaluation' and method 'onViewClicked'");
    target.evaluation = Utils.castView(view, R.id.evaluation, "field 'evaluation'", TextView.class);
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows are bound as plain fields with no listener, unlike taxLine and kuaidiLine.
    target.integralLine = Utils.findRequiredViewAsType(source, R.id.integralLine, "field 'integralLine'", RelativeLayout.class);
    target.couponLine = Utils.findRequiredViewAsType(source, R.id.couponLine, "field 'couponLine'", RelativeLayout.class);
    target.payDateLine = Utils.findRequiredViewAsType(source, R.id.payDateLine, "field 'payDateLine'", RelativeLayout.class);
    target.kuaidiname = Utils.findRequiredViewAsType(source, R.id.kuaidiname, "field 'kuaidiname'", TextView.class);
    target.payWayLine = Utils.findRequiredViewAsType(source, R.id.payWayLine, "field 'payWayLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ordercancle, "field 'ordercancle' and method 'onViewClicked'");
    target.ordercancle = Utils.castView(view, R.id.ordercancle, "field 'ordercancle'", TextView.class);
    ordercancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kDname = Utils.findRequiredViewAsType(source, R.id.kDname, "field 'kDname'", TextView.class);
    target.kDaddress = Utils.findRequiredViewAsType(source, R.id.kDaddress, "field 'kDaddress'", TextView.class);
    target.zTname = Utils.findRequiredViewAsType(source, R.id.zTname, "field 'zTname'", TextView.class);
    target.zTaddress = Utils.findRequiredViewAsType(source, R.id.zTaddress, "field 'zTaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thcode = Utils.findRequiredViewAsType(source, R.id.thcode, "field 'thcode'", TextView.class);
    target.zTshouhuo = Utils.findRequiredViewAsType(source, R.id.zTshouhuo, "field 'zTshouhuo'", TextView.class);
    // The id tv_taxname maps to the camel-case field tvTaxname. The string argument carries the
    // field name used in the error message.
    target.tvTaxname = Utils.findRequiredViewAsType(source, R.id.tv_taxname, "field 'tvTaxname'", TextView.class);
    target.tvTaxcode = Utils.findRequiredViewAsType(source, R.id.tv_taxcode, "field 'tvTaxcode'", TextView.class);
    target.recyclehead = Utils.findRequiredViewAsType(source, R.id.recyclehead, "field 'recyclehead'", RecyclerView.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.pinNUms = Utils.findRequiredViewAsType(source, R.id.pinNUms, "field 'pinNUms'", TextView.class);
    target.pinStatus = Utils.findRequiredViewAsType(source, R.id.pinStatus, "field 'pinStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws here rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order. Any new binding needs
    // a matching null here as well.
    target.titlebar = null;
    target.status = null;
    target.orderId = null;
    target.orderPrice = null;
    target.goodsPrice = null;
    target.goodsFreight = null;
    target.orderDate = null;
    target.integral = null;
    target.coupon = null;
    target.payWay = null;
    target.payDate = null;
    target.zT = null;
    target.kD = null;
    target.taxLine = null;
    target.pinline = null;
    target.recycle = null;
    target.kuaidinum = null;
    target.kuaidiLine = null;
    target.copy = null;
    target.shouHuo = null;
    target.evaluation = null;
    target.integralLine = null;
    target.couponLine = null;
    target.payDateLine = null;
    target.kuaidiname = null;
    target.payWayLine = null;
    target.ordercancle = null;
    target.kDname = null;
    target.kDaddress = null;
    target.zTname = null;
    target.zTaddress = null;
    target.pay = null;
    target.invite = null;
    target.thcode = null;
    target.zTshouhuo = null;
    target.tvTaxname = null;
    target.tvTaxcode = null;
    target.recyclehead = null;
    target.zhong = null;
    target.pinNUms = null;
    target.pinStatus = null;

    // Listeners are removed through the kept views, because the activity fields pointing at the
    // same views were nulled just above.
    taxLineView.setOnClickListener(null);
    taxLineView = null;
    kuaidiLineView.setOnClickListener(null);
    kuaidiLineView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shouHuoView.setOnClickListener(null);
    shouHuoView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    ordercancleView.setOnClickListener(null);
    ordercancleView = null;
    payView.setOnClickListener(null);
    payView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
