/*
 * Binds CreatOrderActivity's views by id and routes twelve clickable views to its single
 * onViewClicked(View) handler, each through a debounced listener that passes the clicked view. The
 * constructor fills the activity's fields from the root view in a fixed order and throws at the
 * first missing or mistyped view. The private View fields keep each clickable view so unbind can
 * detach its listener later. unbind must run at most once: it clears target, nulls every activity
 * field the constructor set, then removes all twelve listeners.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class CreatOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the binding has already been
   * released.
   */
  private CreatOrderActivity target;

  /**
   * This field and the eleven after it each hold one clickable view. They exist only so unbind can
   * clear that view's listener, and they are not read anywhere else.
   */
  private View shipView;

  private View addShipView;

  private View btnView;

  private View integralPayView;

  private View balancePayView;

  private View checkLineView;

  private View invoiceLineView;

  private View zitiView;

  private View kuaidiView;

  private View zitiAddressLineView;

  private View couponView;

  /**
   * chongzhi has no field on the activity, so this is the only reference the binding keeps to that
   * view.
   */
  private View chongzhiView;

  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
    // No cleanup runs if a later lookup throws, so fields assigned before the failure stay set on
    // the activity.
    this.target = target;

    // view is reused for every clickable lookup, so it must be copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Lookup and cast are separate so the raw view can both fill the activity field and receive a
    // listener. Failure messages name both the field and the method.
    view = Utils.findRequiredView(source, R.id.ship, "field 'ship' and method 'onViewClicked'");
    target.ship = Utils.castView(view, R.id.ship, "field 'ship'", LinearLayout.class);
    shipView = view;
    // The debouncing listener ignores a repeat click that comes before the previous click has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addShip follows the same pattern as ship: the field is set, the view is kept for unbind, and
    // clicks go to the shared handler.
    view = Utils.findRequiredView(source, R.id.addShip, "field 'addShip' and method 'onViewClicked'");
    target.addShip = Utils.castView(view, R.id.addShip, "field 'addShip'", RelativeLayout.class);
    addShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one set the field only and attach no listener.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.totleamount = Utils.findRequiredViewAsType(source, R.id.totleamount, "field 'totleamount'", TextView.class);
    // btn both fills a field and forwards clicks. Like every listener here, it passes the clicked
    // view, so one handler serves all controls.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consignee and price views are bound for display only and get no listeners.
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consigneeName, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsFreight = Utils.findRequiredViewAsType(source, R.id.goodsFreight, "field 'goodsFreight'", TextView.class);
    target.canUseIntegral = Utils.findRequiredViewAsType(source, R.id.canUseIntegral, "field 'canUseIntegral'", TextView.class);
    target.canUsebalance = Utils.findRequiredViewAsType(source, R.id.canUsebalance, "field 'canUsebalance'", TextView.class);
    // integralPay and balancePay are clickable containers, while the CheckBoxes bound just below
    // get no listener from this class.
    view = Utils.findRequiredView(source, R.id.integralPay, "field 'integralPay' and method 'onViewClicked'");
    target.integralPay = Utils.castView(view, R.id.integralPay, "field 'integralPay'", RelativeLayout.class);
    integralPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'onViewClicked'");
    target.balancePay = Utils.castView(view, R.id.balancePay, "field 'balancePay'", RelativeLayout.class);
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balancecheck = Utils.findRequiredViewAsType(source, R.id.balancecheck, "field 'balancecheck'", CheckBox.class);
    target.integralcheck = Utils.findRequiredViewAsType(source, R.id.integralcheck, "field 'integralcheck'", CheckBox.class);
    // check, balancecheck and integralcheck are looked up as CheckBox, so a view of any other type
    // under these ids throws.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // checkLine and invoiceLine both route to the same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.checkLine, "field 'checkLine' and method 'onViewClicked'");
    target.checkLine = Utils.castView(view, R.id.checkLine, "field 'checkLine'", RelativeLayout.class);
    checkLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoiceLine, "field 'invoiceLine' and method 'onViewClicked'");
    target.invoiceLine = Utils.castView(view, R.id.invoiceLine, "field 'invoiceLine'", RelativeLayout.class);
    invoiceLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 and view2 are requested as plain View, so the type check accepts any view with these
    // ids.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    // ziti and kuaidi are bound as LinearLayout and are both clickable; their click listeners are
    // kept for unbind like the rest.
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", LinearLayout.class);
    zitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaidi, "field 'kuaidi' and method 'onViewClicked'");
    target.kuaidi = Utils.castView(view, R.id.kuaidi, "field 'kuaidi'", LinearLayout.class);
    kuaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text, edit and container views are bound for the handler's use and attach no
    // listeners.
    target.zTname = Utils.findRequiredViewAsType(source, R.id.zTname, "field 'zTname'", TextView.class);
    target.zTaddress = Utils.findRequiredViewAsType(source, R.id.zTaddress, "field 'zTaddress'", TextView.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
    target.zitiInput = Utils.findRequiredViewAsType(source, R.id.zitiInput, "field 'zitiInput'", LinearLayout.class);
    target.kuaidiLine = Utils.findRequiredViewAsType(source, R.id.kuaidiLine, "field 'kuaidiLine'", LinearLayout.class);
    target.totlezhong = Utils.findRequiredViewAsType(source, R.id.totlezhong, "field 'totlezhong'", TextView.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.edpoint = Utils.findRequiredViewAsType(source, R.id.edpoint, "field 'edpoint'", TextView.class);
    target.pointUse = Utils.findRequiredViewAsType(source, R.id.pointUse, "field 'pointUse'", TextView.class);
    target.pointLine = Utils.findRequiredViewAsType(source, R.id.pointLine, "field 'pointLine'", RelativeLayout.class);
    target.pointBalance = Utils.findRequiredViewAsType(source, R.id.pointBalance, "field 'pointBalance'", TextView.class);
    // zitiAddressLine is bound as a LinearLayout and is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.zitiAddressLine, "field 'zitiAddressLine' and method 'onViewClicked'");
    target.zitiAddressLine = Utils.castView(view, R.id.zitiAddressLine, "field 'zitiAddressLine'", LinearLayout.class);
    zitiAddressLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // storeSwitch is bound as a RelativeLayout with no listener.
    target.storeSwitch = Utils.findRequiredViewAsType(source, R.id.storeSwitch, "field 'storeSwitch'", RelativeLayout.class);
    // coupon is a clickable RelativeLayout; goodsCoupon, bound next, is the separate TextView
    // beside it.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsCoupon = Utils.findRequiredViewAsType(source, R.id.goodsCoupon, "field 'goodsCoupon'", TextView.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    // Only the method is bound for chongzhi, so no activity field is set and the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onViewClicked'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatOrderActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, in the same order. After this the
    // activity must not use them until it binds again.
    target.titlebar = null;
    target.ship = null;
    target.addShip = null;
    target.recycle = null;
    target.totleamount = null;
    target.btn = null;
    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.goodsPrice = null;
    target.goodsFreight = null;
    target.canUseIntegral = null;
    target.canUsebalance = null;
    target.integralPay = null;
    target.balancePay = null;
    target.balancecheck = null;
    target.integralcheck = null;
    target.check = null;
    target.edittext = null;
    target.checkLine = null;
    target.invoiceLine = null;
    target.view1 = null;
    target.view2 = null;
    target.ziti = null;
    target.kuaidi = null;
    target.zTname = null;
    target.zTaddress = null;
    target.editname = null;
    target.editmobile = null;
    target.zitiInput = null;
    target.kuaidiLine = null;
    target.totlezhong = null;
    target.zhong = null;
    target.edpoint = null;
    target.pointUse = null;
    target.pointLine = null;
    target.pointBalance = null;
    target.zitiAddressLine = null;
    target.storeSwitch = null;
    target.coupon = null;
    target.goodsCoupon = null;
    target.invoice = null;

    // The views stay reachable through the binding's own fields, so their listeners can still be
    // removed after the activity fields are cleared. Each listener captures the activity, so
    // removing it ends the view's reference to the activity.
    shipView.setOnClickListener(null);
    shipView = null;
    addShipView.setOnClickListener(null);
    addShipView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    integralPayView.setOnClickListener(null);
    integralPayView = null;
    balancePayView.setOnClickListener(null);
    balancePayView = null;
    checkLineView.setOnClickListener(null);
    checkLineView = null;
    invoiceLineView.setOnClickListener(null);
    invoiceLineView = null;
    zitiView.setOnClickListener(null);
    zitiView = null;
    kuaidiView.setOnClickListener(null);
    kuaidiView = null;
    zitiAddressLineView.setOnClickListener(null);
    zitiAddressLineView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    chongzhiView.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    chongzhiView = null;
  }
}
