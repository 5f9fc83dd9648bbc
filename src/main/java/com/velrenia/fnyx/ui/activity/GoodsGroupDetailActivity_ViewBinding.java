/*
 * Connects the group-buy detail layout to its activity. Each listed id is looked up under the
 * source view and stored in the matching activity field. Eleven of those views also get a
 * debounced click listener that calls the activity's single onViewClicked(View), so the activity
 * has to branch on the clicked view's id. Unbind reverses both steps, nulling the fields and then
 * detaching each listener through the view references held here. An id that is missing from the
 * layout, or bound to a view of another class, makes construction throw.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.SelfHeightViewPagerN;
import com.velrenia.fnyx.ui.view.shoppingselect.ShoppingSelectView;

public class GoodsGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; a null value afterwards marks the
   * binding as spent.
   */
  private GoodsGroupDetailActivity target;

  /**
   * Each View field below mirrors one clickable view, so its listener can be removed in unbind
   * even after the activity's own field has been nulled.
   */
  private View backView;

  private View buycloseView;

  private View lineGroupView;

  private View shareView;

  private View buybtnView;

  private View buyaddView;

  private View buyreduceView;

  private View lineGroup1View;

  /**
   * Holds the view with id view, which the activity also keeps as a plain View.
   */
  private View viewView;

  private View agreeView;

  private View dianView;

  /**
   * Searches the whole window from its decor view, so the activity's layout must be in place
   * before this runs.
   */
  public GoodsGroupDetailActivity_ViewBinding(GoodsGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it. The listeners keep calling
   * this activity until unbind detaches them.
   */
  public GoodsGroupDetailActivity_ViewBinding(final GoodsGroupDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each one is found once, cast into its
    // field, stored for unbind, then given its listener.
    View view;
    // Plain fields use findRequiredViewAsType, which fails at once, naming the quoted field, when
    // the id is absent or of the wrong class.
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.tishi3 = Utils.findRequiredViewAsType(source, R.id.tishi3, "field 'tishi3'", TextView.class);
    target.bigimg = Utils.findRequiredViewAsType(source, R.id.bigimg, "field 'bigimg'", Banner.class);
    target.relaBuy = Utils.findRequiredViewAsType(source, R.id.relaBuy, "field 'relaBuy'", RelativeLayout.class);
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
    target.buyimg = Utils.findRequiredViewAsType(source, R.id.buyimg, "field 'buyimg'", ImageView.class);
    // Clickable views are first found untyped, so the same instance can be cast into its field and
    // also kept for listener removal. The error text names both the field and the method, which
    // makes a missing id easy to trace.
    view = Utils.findRequiredView(source, R.id.buybtn, "field 'buybtn' and method 'onViewClicked'");
    target.buybtn = Utils.castView(view, R.id.buybtn, "field 'buybtn'", TextView.class);
    buybtnView = view;
    // The debouncing listener ignores repeat taps that come before the previous click has been
    // handled, so a double tap does not reach onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen pattern repeats for buyclose.
    view = Utils.findRequiredView(source, R.id.buyclose, "field 'buyclose' and method 'onViewClicked'");
    target.buyclose = Utils.castView(view, R.id.buyclose, "field 'buyclose'", ImageView.class);
    buycloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buyprice, buypoldrice and buystock are TextViews with no listeners attached here.
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", TextView.class);
    target.buypoldrice = Utils.findRequiredViewAsType(source, R.id.buypoldrice, "field 'buypoldrice'", TextView.class);
    target.buystock = Utils.findRequiredViewAsType(source, R.id.buystock, "field 'buystock'", TextView.class);
    // buyreduce and buyadd both route to onViewClicked; the activity can tell them apart only by
    // id.
    view = Utils.findRequiredView(source, R.id.buyreduce, "field 'buyreduce' and method 'onViewClicked'");
    target.buyreduce = Utils.castView(view, R.id.buyreduce, "field 'buyreduce'", ImageView.class);
    buyreduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyinput = Utils.findRequiredViewAsType(source, R.id.buyinput, "field 'buyinput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyadd, "field 'buyadd' and method 'onViewClicked'");
    target.buyadd = Utils.castView(view, R.id.buyadd, "field 'buyadd'", ImageView.class);
    buyaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.buyText, "field 'buyText'", TextView.class);
    // Layout ids and field names differ in a few places: bottom_sheet feeds bottomSheet,
    // goodstitle feeds title, viewpage feeds viewPager and nest_scrollview feeds nestScrollview.
    // Renaming one of them means changing both sides.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'title'", TextView.class);
    target.countdownviewtop = Utils.findRequiredViewAsType(source, R.id.countdownviewtop, "field 'countdownviewtop'", CountdownView.class);
    target.goodsoldprice = Utils.findRequiredViewAsType(source, R.id.goodsoldprice, "field 'goodsoldprice'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkLine = Utils.findRequiredViewAsType(source, R.id.checkLine, "field 'checkLine'", LinearLayout.class);
    // Stored without castView, so a view of any class is accepted at this id.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodscontent = Utils.findRequiredViewAsType(source, R.id.goodscontent, "field 'goodscontent'", TextView.class);
    target.goodsstock = Utils.findRequiredViewAsType(source, R.id.goodsstock, "field 'goodsstock'", TextView.class);
    target.groupSum = Utils.findRequiredViewAsType(source, R.id.groupSum, "field 'groupSum'", TextView.class);
    target.cardnum1 = Utils.findRequiredViewAsType(source, R.id.cardnum1, "field 'cardnum1'", TextView.class);
    target.groupFahuo = Utils.findRequiredViewAsType(source, R.id.groupFahuo, "field 'groupFahuo'", TextView.class);
    target.groupIntegral = Utils.findRequiredViewAsType(source, R.id.groupIntegral, "field 'groupIntegral'", TextView.class);
    target.groupFaqian = Utils.findRequiredViewAsType(source, R.id.groupFaqian, "field 'groupFaqian'", TextView.class);
    target.givecardLine = Utils.findRequiredViewAsType(source, R.id.givecardLine, "field 'givecardLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdownviewtopLine = Utils.findRequiredViewAsType(source, R.id.countdownviewtopLine, "field 'countdownviewtopLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dian, "field 'dian' and method 'onViewClicked'");
    target.dian = Utils.castView(view, R.id.dian, "field 'dian'", ImageView.class);
    dianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLine = Utils.findRequiredViewAsType(source, R.id.inputLine, "field 'inputLine'", LinearLayout.class);
    target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tvSpecContent, "field 'tvSpecContent'", TextView.class);
    // ShoppingSelectView and SelfHeightViewPagerN are the app's own view classes. The layout must
    // declare those exact classes, or the type check throws.
    target.shopSelect = Utils.findRequiredViewAsType(source, R.id.shopSelect, "field 'shopSelect'", ShoppingSelectView.class);
    target.lineSpec = Utils.findRequiredViewAsType(source, R.id.lineSpec, "field 'lineSpec'", LinearLayout.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", RelativeLayout.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecTitle, "field 'tvSpecTitle'", TextView.class);
    target.priceLine = Utils.findRequiredViewAsType(source, R.id.priceLine, "field 'priceLine'", LinearLayout.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineGroup, "field 'lineGroup' and method 'onViewClicked'");
    target.lineGroup = Utils.castView(view, R.id.lineGroup, "field 'lineGroup'", LinearLayout.class);
    lineGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets the same shared handler as every other clickable view; nothing here finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tablayout and tablayout2 are two separate CommonTabLayout instances, each with its own id.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    // lineGroup and lineGroup1 are two distinct clickable layouts that share the handler.
    view = Utils.findRequiredView(source, R.id.lineGroup1, "field 'lineGroup1' and method 'onViewClicked'");
    target.lineGroup1 = Utils.castView(view, R.id.lineGroup1, "field 'lineGroup1'", LinearLayout.class);
    lineGroup1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", SelfHeightViewPagerN.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    target.tablayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tablayout2'", CommonTabLayout.class);
    // This is the last clickable view. After it, every field the activity reads from the layout
    // has been set.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second call fails the
    // null check without touching any views.
    GoodsGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity no longer references these
    // views after unbind.
    target.tishi1 = null;
    target.tishi2 = null;
    target.tishi3 = null;
    target.bigimg = null;
    target.relaBuy = null;
    target.countdownview = null;
    target.buyimg = null;
    target.buybtn = null;
    target.buyclose = null;
    target.buyprice = null;
    target.buypoldrice = null;
    target.buystock = null;
    target.buyreduce = null;
    target.buyinput = null;
    target.buyadd = null;
    target.goodsname = null;
    target.buyText = null;
    target.bottomSheet = null;
    target.title = null;
    target.countdownviewtop = null;
    target.goodsoldprice = null;
    target.goodprice = null;
    target.checkbox = null;
    target.checkLine = null;
    // view is cleared like the rest, even though it was never cast.
    target.view = null;
    target.goodscontent = null;
    target.goodsstock = null;
    target.groupSum = null;
    target.cardnum1 = null;
    target.groupFahuo = null;
    target.groupIntegral = null;
    target.groupFaqian = null;
    target.givecardLine = null;
    target.share = null;
    target.countdownviewtopLine = null;
    target.dian = null;
    target.inputLine = null;
    target.tvSpecContent = null;
    target.shopSelect = null;
    target.lineSpec = null;
    target.topBg = null;
    target.tvSpecTitle = null;
    target.priceLine = null;
    target.buy = null;
    target.lineGroup = null;
    target.back = null;
    target.tablayout = null;
    target.lineGroup1 = null;
    target.viewPager = null;
    target.nestScrollview = null;
    target.tablayout2 = null;
    target.agree = null;

    // Listeners are detached from the saved references in a different order from binding. The
    // order does not matter, since each removal is independent.
    backView.setOnClickListener(null);
    backView = null;
    buycloseView.setOnClickListener(null);
    buycloseView = null;
    lineGroupView.setOnClickListener(null);
    lineGroupView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buybtnView.setOnClickListener(null);
    buybtnView = null;
    buyaddView.setOnClickListener(null);
    buyaddView = null;
    buyreduceView.setOnClickListener(null);
    buyreduceView = null;
    lineGroup1View.setOnClickListener(null);
    lineGroup1View = null;
    viewView.setOnClickListener(null);
    viewView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    dianView.setOnClickListener(null);
    // After this every saved reference is null, which leaves the binding unusable.
    dianView = null;
  }
}
