/*
 * Binds the title bar and the wx field of EditWeChatActivity by id under a root view, with no
 * click listeners. unbind clears both fields once and throws on a second call.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.fnyx.R;

public class EditWeChatActivity_ViewBinding implements Unbinder {
  private EditWeChatActivity target;

  public EditWeChatActivity_ViewBinding(EditWeChatActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditWeChatActivity_ViewBinding(EditWeChatActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", EditText.class);
  }

  @Override
  public void unbind() {
    EditWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.wx = null;
  }
}
