/*
 * Binds the title bar and version label of a SettingActivity, and attaches one debounced click
 * listener to each of the five rows. Every listener forwards the clicked view to onViewClicked,
 * which picks the action by id. Each row view is kept in its own field only so unbind can remove
 * its listener; the rows have no fields on the activity.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View mineView;

  private View passwordView;

  private View friendView;

  private View aboutView;

  private View logoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // This variable is reused for every row lookup; the row fields hold the lasting references.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // The message names the handler method, so a missing row id fails with an error that mentions
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine, "method 'onViewClicked'");
    mineView = view;
    // Passing p0, the clicked view, is what lets one handler tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend, "method 'onViewClicked'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled row fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.version = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // activity.
    mineView.setOnClickListener(null);
    mineView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
