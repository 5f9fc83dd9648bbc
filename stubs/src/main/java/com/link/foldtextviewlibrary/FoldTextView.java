// Stand-in for FoldTextView (com.link.foldtextviewlibrary), not served by any registry:
// a TextView that shows text longer than three lines cut to three, ending in a tappable 展开, and
// when opened shows it all with a tappable 收起.
package com.link.foldtextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class FoldTextView extends TextView {
    private static final int FOLD_LINES = 3;
    // Set by TextView's constructor through setText, so no field initialisers here.
    private CharSequence full;
    private boolean expanded, internal;
    private int laidWidth;

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!internal) {
            full = text == null ? "" : text;
            expanded = false;
            laidWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width > 0 && width != laidWidth) {
            laidWidth = width;
            fold();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fold() {
        if (full == null) return;
        CharSequence shown = full;
        Layout layout = new StaticLayout(full, getPaint(), laidWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() > FOLD_LINES) {
            String label = expanded ? " 收起" : "…展开";
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(full, 0, expanded ? full.length() : Math.max(layout.getLineEnd(FOLD_LINES - 1) - label.length() - 1, 0));
            int start = sb.length();
            sb.append(label);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    expanded = !expanded;
                    fold();
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = sb;
        }
        internal = true;
        setText(shown);
        internal = false;
    }
}
