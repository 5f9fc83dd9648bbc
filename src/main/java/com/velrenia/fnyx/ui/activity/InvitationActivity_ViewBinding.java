/*
 * Connects InvitationActivity's title bar, poster image and code text to the layout, and sends
 * taps on the copy and save buttons to one shared handler. The constructor stores each found view
 * and listener, and unbind clears them all, once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View copyView;

  private View saveView;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the lookup root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    // Both buttons pass the tapped view on, so onViewClicked tells them apart by id; debouncing
    // drops extra rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img = null;
    target.code = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // to the activity.
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
