/*
 * Looks up MineActivity's views by id in a given root view, stores them in the activity's fields,
 * and sends clicks on four views to the activity's single onViewClicked(View) handler. The
 * constructor must run after the activity's layout is set. Every lookup is required and throws an
 * exception naming the field if its id is absent or the view has the wrong type. unbind() undoes
 * this once: it clears the activity's fields, then removes the four click listeners and drops the
 * views it kept for that purpose.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.view.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Kept only so unbind() can detach the click listener. The four *View fields match the four
   * views that get listeners below.
   */
  private View imgView;

  private View bitrhLineView;

  private View sexLineView;

  private View wechatLineView;

  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The view is looked up once and serves two roles: the img field, after a type-checked cast to
    // CircleImageView, and a click target.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", CircleImageView.class);
    imgView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bitrhLine, "field 'bitrhLine' and method 'onViewClicked'");
    target.bitrhLine = Utils.castView(view, R.id.bitrhLine, "field 'bitrhLine'", RelativeLayout.class);
    bitrhLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexLine, "field 'sexLine' and method 'onViewClicked'");
    target.sexLine = Utils.castView(view, R.id.sexLine, "field 'sexLine'", RelativeLayout.class);
    sexLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    // wechatLine is bound only for its click. The activity gets no field for it, so unbind() has
    // only the listener to remove.
    view = Utils.findRequiredView(source, R.id.wechatLine, "method 'onViewClicked'");
    wechatLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // target is nulled right after this check, so a second unbind() call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img = null;
    target.birthday = null;
    target.mobile = null;
    target.sex = null;
    target.nickName = null;
    target.userName = null;
    target.bitrhLine = null;
    target.sexLine = null;
    target.wechat = null;

    // Listeners are detached through the views kept in this object, because the activity fields
    // pointing at the same views were nulled just above.
    imgView.setOnClickListener(null);
    imgView = null;
    bitrhLineView.setOnClickListener(null);
    bitrhLineView = null;
    sexLineView.setOnClickListener(null);
    sexLineView = null;
    wechatLineView.setOnClickListener(null);
    wechatLineView = null;
  }
}
