// Stand-in for TitleBar's click listener (com.hjq.bar.OnTitleBarListener), the old View-argument form.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
