/*
 * Wires a Main11Fragment instance to its inflated layout. Each required view is looked up by id
 * and cast to its field's type, and a missing id or a wrong type raises an error. Four views get
 * debounced click listeners that pass the clicked view to the fragment's onViewClicked. Those four
 * views are kept in fields, so that unbind can remove their listeners after it nulls every bound
 * field of the target.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.velrenia.fnyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

import top.view.musicanimlineview.MusicAnimLineView;

public class Main11Fragment_ViewBinding implements Unbinder {
  private Main11Fragment target;

  /**
   * Held so that unbind can remove this listener; the three other click-view fields below serve
   * the same purpose.
   */
  private View liveClickView;

  private View msgClickView;

  private View millionMoreClickView;

  private View topSearchClickView;

  /**
   * target is final so that the anonymous listeners below can call it.
   */
  public Main11Fragment_ViewBinding(final Main11Fragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field cast and a click listener.
    View view;
    target.avater1 = Utils.findRequiredViewAsType(source, R.id.avater1, "field 'avater1'", CircleImageView.class);
    target.avater2 = Utils.findRequiredViewAsType(source, R.id.avater2, "field 'avater2'", CircleImageView.class);
    target.avater3 = Utils.findRequiredViewAsType(source, R.id.avater3, "field 'avater3'", CircleImageView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", MusicAnimLineView.class);
    target.aLine = Utils.findRequiredViewAsType(source, R.id.aLine, "field 'aLine'", LinearLayout.class);
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", TextView.class);
    // live is fetched as a plain View first, so that the same object can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.live, "field 'live' and method 'onViewClicked'");
    target.live = Utils.castView(view, R.id.live, "field 'live'", RelativeLayout.class);
    liveClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks; all four click views
    // hand the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMsg = Utils.findRequiredViewAsType(source, R.id.newMsg, "field 'newMsg'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The field name and the layout id differ here; the lookup goes by R.id.scorllview.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scorllview, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.recycleButton = Utils.findRequiredViewAsType(source, R.id.recycleButton, "field 'recycleButton'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycleGoods, "field 'recycleGoods'", RecyclerView.class);
    // msg follows the same pattern as live: one lookup supplies both the field and the listener.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.topimg2 = Utils.findRequiredViewAsType(source, R.id.topimg2, "field 'topimg2'", ImageView.class);
    target.zhibopeople = Utils.findRequiredViewAsType(source, R.id.zhibopeople, "field 'zhibopeople'", TextView.class);
    target.tophead = Utils.findRequiredViewAsType(source, R.id.tophead, "field 'tophead'", RelativeLayout.class);
    // millionmore1 and topsearch are bound only for clicks, so the view is kept here and not in a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.millionmore1, "method 'onViewClicked'");
    millionMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topsearch, "method 'onViewClicked'");
    topSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main11Fragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avater1 = null;
    target.avater2 = null;
    target.avater3 = null;
    target.lineView = null;
    target.aLine = null;
    target.gonggao = null;
    target.live = null;
    target.newMsg = null;
    target.refresh = null;
    target.scrollView = null;
    target.banner = null;
    target.tvBanner = null;
    target.recycleButton = null;
    target.recycleType = null;
    target.recycleGoods = null;
    target.msg = null;
    target.topImg = null;
    target.topimg2 = null;
    target.zhibopeople = null;
    target.tophead = null;

    // The listeners capture target, so detaching them drops the views' references to the fragment
    // after its fields have been cleared.
    liveClickView.setOnClickListener(null);
    liveClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    millionMoreClickView.setOnClickListener(null);
    millionMoreClickView = null;
    topSearchClickView.setOnClickListener(null);
    topSearchClickView = null;
  }
}
