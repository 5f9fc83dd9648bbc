/*
 * Looks up the title bar, refresh layout and list of a PastActivity by id and stores them in its
 * fields, then clears them on unbind. Each lookup throws if the id is missing from the layout or
 * the view has another type, so a layout change fails as soon as binding runs.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class PastActivity_ViewBinding implements Unbinder {
  private PastActivity target;

  public PastActivity_ViewBinding(PastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastActivity_ViewBinding(PastActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read once and the holder is nulled, so a second unbind reaches the check below
    // and throws.
    PastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smart = null;
    target.recycle = null;
  }
}
