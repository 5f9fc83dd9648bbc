/*
 * Connects the views of a GroupOrderDetailActivity to its fields and disconnects them again. The
 * constructor looks up each view by id under a root view and stores it in the activity. unbind
 * clears the same nine fields. Construct it once the layout is set, and call unbind at most once,
 * because a second call throws.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

import org.raphets.roundimageview.RoundImageView;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private GroupOrderDetailActivity target;

  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent under
    // source or the view is not of the given class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.peopleNums = Utils.findRequiredViewAsType(source, R.id.peopleNums, "field 'peopleNums'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.zpeopleNums = Utils.findRequiredViewAsType(source, R.id.zpeopleNums, "field 'zpeopleNums'", TextView.class);
    target.teamNums = Utils.findRequiredViewAsType(source, R.id.teamNums, "field 'teamNums'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupOrderDetailActivity target = this.target;
    // Reading and clearing target first makes any repeated unbind stop here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img = null;
    target.name = null;
    target.peopleNums = null;
    target.price = null;
    target.oldprice = null;
    target.zpeopleNums = null;
    target.teamNums = null;
    target.recycle = null;
  }
}
