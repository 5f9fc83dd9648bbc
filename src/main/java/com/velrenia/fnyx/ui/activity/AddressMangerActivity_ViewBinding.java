/*
 * Wires an address-management screen's views into the activity's fields and routes taps on three
 * of them to its onViewClicked handler, then undoes all of it in unbind. The one-argument
 * constructor searches the activity's window decor view, so the layout must already be set. After
 * unbind the activity's view fields are null and the three click views hold no listener.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  /**
   * Marks the bindings as live; unbind clears it, and a second unbind finds it null and throws.
   */
  private AddressMangerActivity target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View addView;

  private View areaView;

  private View saveView;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // findRequiredView fails at once if the layout lacks the id, so a layout change shows up here
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // The debouncing listener drops a tap repeated too quickly and passes the clicked view on, so
    // one handler serves add, area and save alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLine = Utils.findRequiredViewAsType(source, R.id.editLine, "field 'editLine'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.def = Utils.findRequiredViewAsType(source, R.id.def, "field 'def'", CheckBox.class);
    // Save has no field in the activity; it is found only to attach the click handler.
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
    AddressMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
    target.add = null;
    target.editLine = null;
    target.name = null;
    target.mobile = null;
    target.area = null;
    target.address = null;
    target.def = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    addView.setOnClickListener(null);
    addView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
