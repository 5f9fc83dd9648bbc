/*
 * Binds the eight views of AreaCenterActivity's layout into its fields by id, throwing if a
 * required view is missing. unbind sets the same fields back to null.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class AreaCenterActivity_ViewBinding implements Unbinder {
  private AreaCenterActivity target;

  public AreaCenterActivity_ViewBinding(AreaCenterActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AreaCenterActivity_ViewBinding(AreaCenterActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found under source.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.agentType = Utils.findRequiredViewAsType(source, R.id.agentType, "field 'agentType'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.orderNums = Utils.findRequiredViewAsType(source, R.id.orderNums, "field 'orderNums'", TextView.class);
    target.peopleNums = Utils.findRequiredViewAsType(source, R.id.peopleNums, "field 'peopleNums'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaCenterActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so calling it again throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.area = null;
    target.agentType = null;
    target.amount = null;
    target.orderNums = null;
    target.peopleNums = null;
    target.smart = null;
    target.recycle = null;
  }
}
