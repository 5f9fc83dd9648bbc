/*
 * Wires the footprint screen's title bar, list and refresh layout into the activity's fields by
 * id, and clears them again on unbind. It registers no click handlers, so unbinding only has to
 * reset fields.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  public FootprintActivity_ViewBinding(FootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootprintActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.smart = null;
  }
}
