/*
 * Wires TeamMemberListActivity to its layout. It looks up each annotated view by id, assigns it to
 * the activity's field, and routes clicks on tvscreen and btn to onViewClicked. unbind undoes this
 * and may be called only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class TeamMemberListActivity_ViewBinding implements Unbinder {
  private TeamMemberListActivity target;

  private View view7f080635;

  private View view7f0800d7;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public TeamMemberListActivity_ViewBinding(TeamMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberListActivity_ViewBinding(final TeamMemberListActivity target, View source) {
    this.target = target;

    View view;
    // If a view id is missing from the layout, the lookup throws with the field name in the
    // message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvscreen, "field 'tvscreen' and method 'onViewClicked'");
    target.tvscreen = Utils.castView(view, R.id.tvscreen, "field 'tvscreen'", TextView.class);
    // Keeps the clicked view so unbind can detach its listener later.
    view7f080635 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeat taps before they reach
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // btn has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberListActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvscreen = null;
    target.recycle = null;
    target.smart = null;
    target.search = null;
    target.view = null;

    view7f080635.setOnClickListener(null);
    view7f080635 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
  }
}
