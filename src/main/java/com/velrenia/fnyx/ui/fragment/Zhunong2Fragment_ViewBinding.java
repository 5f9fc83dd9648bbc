/*
 * Wires a Zhunong2Fragment's layout into its fields. The constructor looks up four views by id
 * inside the given root and checks each one's type. It also gives the search view a debounced
 * click listener that calls the fragment's onClick. unbind undoes all of this exactly once.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;

public class Zhunong2Fragment_ViewBinding implements Unbinder {
  private Zhunong2Fragment target;

  /**
   * Held only so unbind can detach the search click listener later.
   */
  private View view7f0804ee;

  public Zhunong2Fragment_ViewBinding(final Zhunong2Fragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The search view is looked up without a type first, so one reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0804ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Zhunong2Fragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.edit = null;
    target.search = null;

    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
  }
}
