/*
 * ButterKnife binding for AddbankActivity. The constructor finds each required view in source,
 * casts it and assigns it to the activity's field. For five views (btn, idCardTypeLine,
 * dateStartLine, dateEndLine, addressSelect) it also installs a debouncing click listener that
 * forwards to the activity's onClick. Those five views are kept in private fields so that unbind
 * can detach their listeners. unbind nulls every field it set and may succeed only once.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class AddbankActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is how a second call is detected.
   */
  private AddbankActivity target;

  /**
   * Kept apart from target.btn because unbind clears the activity's field first and still needs
   * this view to remove its listener.
   */
  private View btnClickView;

  private View idCardTypeLineClickView;

  private View dateStartLineClickView;

  private View dateEndLineClickView;

  private View addressSelectClickView;

  @UiThread
  public AddbankActivity_ViewBinding(AddbankActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // Lookup and cast are split so that the raw View can also be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    // The cast fails if the layout's view for this id is not a TextView.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.bankNums = Utils.findRequiredViewAsType(source, R.id.bankNums, "field 'bankNums'", EditText.class);
    target.bankAddressName = Utils.findRequiredViewAsType(source, R.id.bankAddressName, "field 'bankAddressName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bankAddress, "field 'bankAddress'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", EditText.class);
    target.idcardEdit = Utils.findRequiredViewAsType(source, R.id.idcardEdit, "field 'idcardEdit'", EditText.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bankType, "field 'bankType'", TextView.class);
    // changeLine1 to changeLine4 mix RelativeLayout and LinearLayout; the field types in
    // AddbankActivity and the layout's views must match these classes, or the cast throws.
    target.changeLine2 = Utils.findRequiredViewAsType(source, R.id.changeLine2, "field 'changeLine2'", RelativeLayout.class);
    target.changeLine1 = Utils.findRequiredViewAsType(source, R.id.changeLine1, "field 'changeLine1'", LinearLayout.class);
    target.changeLine3 = Utils.findRequiredViewAsType(source, R.id.changeLine3, "field 'changeLine3'", RelativeLayout.class);
    target.changeLine4 = Utils.findRequiredViewAsType(source, R.id.changeLine4, "field 'changeLine4'", LinearLayout.class);
    // Required like every other view here, so the layout must contain zhaoshangLine even when it
    // is not shown.
    target.zhaoshangLine = Utils.findRequiredViewAsType(source, R.id.zhaoshangLine, "field 'zhaoshangLine'", RelativeLayout.class);
    target.zhaoshangnums = Utils.findRequiredViewAsType(source, R.id.zhaoshangnums, "field 'zhaoshangnums'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardTypeLine, "field 'idCardTypeLine' and method 'onClick'");
    // Bound both as a field and as a click source, like btn above.
    target.idCardTypeLine = Utils.castView(view, R.id.idCardTypeLine, "field 'idCardTypeLine'", RelativeLayout.class);
    idCardTypeLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idCardType = Utils.findRequiredViewAsType(source, R.id.idCardType, "field 'idCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateStartLine, "field 'dateStartLine' and method 'onClick'");
    // Same pattern for the start-date row: the field is set, the raw view is kept, and clicks go
    // to onClick.
    target.dateStartLine = Utils.castView(view, R.id.dateStartLine, "field 'dateStartLine'", RelativeLayout.class);
    dateStartLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.dateStart, "field 'dateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateEndLine, "field 'dateEndLine' and method 'onClick'");
    // Same pattern for the end-date row.
    target.dateEndLine = Utils.castView(view, R.id.dateEndLine, "field 'dateEndLine'", RelativeLayout.class);
    dateEndLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressSelect, "field 'addressSelect' and method 'onClick'");
    // Same pattern for the address row, the last clickable view bound.
    target.addressSelect = Utils.castView(view, R.id.addressSelect, "field 'addressSelect'", RelativeLayout.class);
    addressSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddbankActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released right away.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.titlebar = null;
    target.check = null;
    target.btn = null;
    target.userName = null;
    target.bankNums = null;
    target.bankAddressName = null;
    target.bankName = null;
    target.bankAddress = null;
    target.mobileEdit = null;
    target.idcardEdit = null;
    target.bankType = null;
    target.changeLine2 = null;
    target.changeLine1 = null;
    target.changeLine3 = null;
    target.changeLine4 = null;
    target.zhaoshangLine = null;
    target.zhaoshangnums = null;
    target.idCardTypeLine = null;
    target.idCardType = null;
    target.dateStartLine = null;
    target.dateStart = null;
    target.dateEndLine = null;
    target.dateEnd = null;
    target.addressSelect = null;

    // Listeners are removed through the kept views, since the activity's fields are already null
    // at this point.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    idCardTypeLineClickView.setOnClickListener(null);
    idCardTypeLineClickView = null;
    dateStartLineClickView.setOnClickListener(null);
    dateStartLineClickView = null;
    dateEndLineClickView.setOnClickListener(null);
    dateEndLineClickView = null;
    addressSelectClickView.setOnClickListener(null);
    // After this, the object holds no references and cannot be bound again.
    addressSelectClickView = null;
  }
}
