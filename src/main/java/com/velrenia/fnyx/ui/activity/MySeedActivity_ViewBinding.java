/*
 * Binds MySeedActivity's fields to views found by id under a root view and sends clicks on the
 * type, reset, btnok, send and draw views to onViewClicked. The five clickable views are also kept
 * here so unbind can remove their listeners after nulling the activity's fields. Each listener is
 * a DebouncingOnClickListener, which drops a click that follows another too quickly.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class MySeedActivity_ViewBinding implements Unbinder {
  private MySeedActivity target;

  /**
   * The view7f… fields each hold one clickable view, used only so unbind can detach its listener.
   */
  private View view7f08049c;

  private View view7f08050b;

  private View view7f080646;

  private View view7f0800f0;

  private View view7f0801b5;

  public MySeedActivity_ViewBinding(MySeedActivity target) {
    // The decor view is the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MySeedActivity_ViewBinding(final MySeedActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // Found first as a plain View because it serves as both a field and a click target, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    view7f080646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view7f08049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnok, "field 'btnok' and method 'onViewClicked'");
    target.btnok = Utils.castView(view, R.id.btnok, "field 'btnok'", TextView.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.integralWait = Utils.findRequiredViewAsType(source, R.id.integralWait, "field 'integralWait'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // send and draw have no field in the activity, so they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    view7f08050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw, "method 'onViewClicked'");
    view7f0801b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MySeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
    target.type = null;
    target.gridview = null;
    target.reset = null;
    target.btnok = null;
    target.integral = null;
    target.integralWait = null;
    target.drawerLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // target.
    view7f080646.setOnClickListener(null);
    view7f080646 = null;
    view7f08049c.setOnClickListener(null);
    view7f08049c = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f08050b.setOnClickListener(null);
    view7f08050b = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
  }
}
