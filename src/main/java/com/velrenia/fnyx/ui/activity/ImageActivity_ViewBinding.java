/*
 * Binds the pager and counter of ImageActivity and wires the close and download views to its
 * onClick through debounced listeners. The two views are kept in fields, so unbind can detach
 * their listeners as well as clear the bound fields.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.fnyx.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * The close view, kept so unbind can remove its click listener.
   */
  private View view7f08014a;

  /**
   * The download view, kept for the same reason.
   */
  private View view7f0801ae;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field when the view is missing or of another
    // type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    // Checks only that the view exists, since only a click listener is attached to it. The
    // description names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f08014a = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.nums = null;

    // Detaches each listener before dropping its view reference, so the views no longer call into
    // the activity.
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
