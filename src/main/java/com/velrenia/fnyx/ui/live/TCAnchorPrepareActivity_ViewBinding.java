/*
 * Butter Knife binder for the prepare screen. It finds each annotated view under the root view,
 * assigns it to the matching activity field, and routes clicks on cancel, cover and publish
 * through debouncing listeners to the activity's onClick. The three clickable views are kept so
 * unbind can detach their listeners before it clears every bound field; unbind may run only once.
 */
package com.velrenia.fnyx.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class TCAnchorPrepareActivity_ViewBinding implements Unbinder {
  private TCAnchorPrepareActivity target;

  private View anchorBtnCancelView;

  private View anchorBtnCoverView;

  private View anchorBtnPublishView;

  @UiThread
  public TCAnchorPrepareActivity_ViewBinding(TCAnchorPrepareActivity target) {
    // Defaults the root to the window's decor view, so it only finds views after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCAnchorPrepareActivity_ViewBinding(final TCAnchorPrepareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root; the description text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.anchor_btn_cancel, "field 'anchorBtnCancel' and method 'onClick'");
    target.anchorBtnCancel = Utils.castView(view, R.id.anchor_btn_cancel, "field 'anchorBtnCancel'", ImageView.class);
    anchorBtnCancelView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.anchor_btn_cover, "field 'anchorBtnCover' and method 'onClick'");
    target.anchorBtnCover = Utils.castView(view, R.id.anchor_btn_cover, "field 'anchorBtnCover'", ImageView.class);
    anchorBtnCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anchorPicTips = Utils.findRequiredViewAsType(source, R.id.anchor_pic_tips, "field 'anchorPicTips'", TextView.class);
    target.anchorTvTitle = Utils.findRequiredViewAsType(source, R.id.anchor_tv_title, "field 'anchorTvTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.anchor_btn_publish, "field 'anchorBtnPublish' and method 'onClick'");
    target.anchorBtnPublish = Utils.castView(view, R.id.anchor_btn_publish, "field 'anchorBtnPublish'", TextView.class);
    anchorBtnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TCAnchorPrepareActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorBtnCancel = null;
    target.layoutTitle = null;
    target.anchorBtnCover = null;
    target.anchorPicTips = null;
    target.anchorTvTitle = null;
    target.recyclerView = null;
    target.anchorBtnPublish = null;

    // Clearing the listeners removes the views' references back to the activity, whose fields were
    // nulled above.
    anchorBtnCancelView.setOnClickListener(null);
    anchorBtnCancelView = null;
    anchorBtnCoverView.setOnClickListener(null);
    anchorBtnCoverView = null;
    anchorBtnPublishView.setOnClickListener(null);
    anchorBtnPublishView = null;
  }
}
