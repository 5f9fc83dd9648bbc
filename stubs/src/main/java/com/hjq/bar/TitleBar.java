// Stand-in for TitleBar (com.hjq.bar), not served by any registry: a bar with a back text on the
// left, the title in the middle and an optional right text. XML attributes: app:title,
// app:rightTitle.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrenia.fnyx.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // Shows the text 返回 on the left, while the library by default shows a back-arrow icon
        // there with no text.
        leftView = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL, 15);
        titleView = addText(null, Gravity.CENTER, 18);
        rightView = addText(null, Gravity.END | Gravity.CENTER_VERTICAL, 15);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        a.recycle();
    }

    private TextView addText(CharSequence text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == leftView) listener.onLeftClick(v);
        else if (v == titleView) listener.onTitleClick(v);
        else listener.onRightClick(v);
    }
}
