/*
 * Wires GoodsDetailActivity to its layout: each view id is looked up in a root view and stored in
 * a field of the activity. The clickable views also get a debouncing click listener that forwards
 * to onViewClicked. Every view given a listener is kept in a field of this class, so that unbind
 * can detach each listener after setting every activity field back to null. unbind works once per
 * instance; a second call throws.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.SelfHeightViewPagerN;
import com.velrenia.fnyx.ui.view.shoppingselect.ShoppingSelectView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Each of these fifteen fields holds one view that received a click listener in the constructor,
   * kept only so unbind can remove that listener.
   */
  private View view2131296320;

  private View view2131296326;

  private View view2131296347;

  private View view2131296328;

  private View view2131296541;

  private View view2131296319;

  private View view2131296342;

  private View view2131296584;

  private View view2131296585;

  private View view2131296344;

  private View view2131296333;

  private View view2131296925;

  private View view2131296389;

  private View view2131296929;

  private View view2131297306;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Without an explicit root, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // A plain lookup fails with an error naming the field when the id is absent from the layout or
    // the view has a different type.
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
    target.goodsoldprice = Utils.findRequiredViewAsType(source, R.id.goodsoldprice, "field 'goodsoldprice'", TextView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // kept in its own field here and given a listener.
    View view;
    // findRequiredView and castView are split so the same untyped View can be stored for unbind
    // and also cast for the activity.
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", LinearLayout.class);
    view2131296328 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself, so the activity must tell
        // the buttons apart from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collcet, "field 'collcet' and method 'onViewClicked'");
    target.collcet = Utils.castView(view, R.id.collcet, "field 'collcet'", LinearLayout.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent and searches the same root, so the order of these blocks only
    // sets the order of the kept fields.
    view = Utils.findRequiredView(source, R.id.cert, "field 'cert' and method 'onViewClicked'");
    target.cert = Utils.castView(view, R.id.cert, "field 'cert'", LinearLayout.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addcert and buy below are TextViews rather than layouts, but they are wired the same way.
    view = Utils.findRequiredView(source, R.id.addcert, "field 'addcert' and method 'onViewClicked'");
    target.addcert = Utils.castView(view, R.id.addcert, "field 'addcert'", TextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zhong and zhong2 get no listener, so no field is kept for them here.
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.zhong2 = Utils.findRequiredViewAsType(source, R.id.zhong2, "field 'zhong2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onViewClicked'");
    target.buy2 = Utils.castView(view, R.id.buy2, "field 'buy2'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Among the views whose names start with buy, only buyclose, buyreduce, buyadd and buybtn
    // receive listeners; the rest are plain lookups.
    target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
    target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
    target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
    // buyclose, buyreduce and buyadd are ImageViews, so taps on them reach onViewClicked with an
    // ImageView argument.
    view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
    target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
    target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText between the reduce and add buttons is bound without a listener.
    target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
    target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buybtn is the last clickable view of the buy group; bottomSheet and relaBuy after it are
    // plain layouts.
    view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
    target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", LinearLayout.class);
    // What back and share do is decided in onViewClicked, not here; this code only routes their
    // clicks.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgCollect and certNums are plain lookups, separate from the clickable collcet and cert
    // layouts.
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.certNums = Utils.findRequiredViewAsType(source, R.id.certNums, "field 'certNums'", TextView.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
    target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
    // lineSpec is the only view whose listener calls onViewClicked with no argument, so the
    // activity needs that overload as well.
    view = Utils.findRequiredView(source, R.id.lineSpec, "field 'lineSpec' and method 'onViewClicked'");
    target.lineSpec = Utils.castView(view, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
    // This field is stored as a plain View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, from nestScrollview to coordinator, are plain lookups with no listener.
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    target.goodstitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'goodstitle'", TextView.class);
    target.levelUp = Utils.findRequiredViewAsType(source, R.id.levelUp, "field 'levelUp'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // dian is bound to no activity field; the view is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.dian, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes both halves of the constructor: the activity fields first, then the listeners.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.bigimg = null;
    target.goodprice = null;
    target.goodsstock = null;
    target.goodsoldprice = null;
    target.goodsname = null;
    target.goodscontent = null;
    target.tablayout = null;
    target.viewPager = null;
    target.kefu = null;
    target.collcet = null;
    target.cert = null;
    target.addcert = null;
    target.buy = null;
    target.zhong = null;
    target.zhong2 = null;
    target.buy2 = null;
    target.buyimg = null;
    target.buyprice = null;
    target.buypoldrice = null;
    target.buystock = null;
    target.buyclose = null;
    target.buyreduce = null;
    target.buyinput = null;
    target.buyadd = null;
    target.buybtn = null;
    target.bottomSheet = null;
    target.relaBuy = null;
    target.back = null;
    target.share = null;
    target.imgCollect = null;
    target.certNums = null;
    target.tvSpecTitle = null;
    target.tvSpecContent = null;
    target.lineSpec = null;
    target.tishi1 = null;
    target.tishi2 = null;
    target.shopSelect = null;
    target.view = null;
    target.nestScrollview = null;
    target.goodstitle = null;
    target.levelUp = null;
    target.topBg = null;
    target.tablayout2 = null;
    target.inputLine = null;
    target.coordinator = null;

    // Each listener captures the activity, so removing them stops the views from holding it. The
    // views are detached in the same order their listeners were attached, and each is forgotten
    // right after.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
