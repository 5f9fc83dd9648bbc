/*
 * Binds GoodsDetail2Fragment's recycler view from the inflated view, throwing if the id is
 * missing, and clears that field on unbind.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class GoodsDetail2Fragment_ViewBinding implements Unbinder {
  private GoodsDetail2Fragment target;

  public GoodsDetail2Fragment_ViewBinding(GoodsDetail2Fragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetail2Fragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
