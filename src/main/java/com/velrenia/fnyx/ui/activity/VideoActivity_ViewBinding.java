/*
 * Connects VideoActivity to its layout. It finds the player view, assigns it to the activity's
 * field, and sends clicks on close and download to the activity's onClick. unbind clears the
 * player field and both listeners, and it throws if called a second time.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f08014a;

  private View view7f0801ae;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // Each clicked view is held in its own field so unbind can remove its listener.
    view7f08014a = view;
    // Debounced so that a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;

    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
