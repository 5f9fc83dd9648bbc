/*
 * Builds the privacy consent dialog, which cannot be cancelled. It picks either the text passed in
 * or a built-in string, turns the two agreement titles inside that text into tappable links that
 * open a web page, and reports the answer through a listener. Each button dismisses the dialog
 * before calling the listener.
 */
package com.velrenia.fnyx.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.activity.WebviewActivity;

/**
 * Privacy consent shown on first launch. 《用户协议》 and 《隐私政策》 in the text open their pages
 * in WebviewActivity; btn1 (同意) reports true, btn2 (不同意) reports false, both dismiss first.
 */
public class PrivacyDialog extends Dialog {

    private OnbtnClickListener listener;

    public interface OnbtnClickListener {
        void buttons(boolean isConfirm);
    }

    /**
     * An empty text shows the built-in privacy summary.
     */
    public PrivacyDialog(Activity activity, String text) {
        super(activity, R.style.DialogStyle);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        // A non-empty text replaces the built-in summary completely. The link titles are then
        // searched for in whichever text is shown.
        String s = text.isEmpty() ? activity.getString(R.string.privacy_content) : text;
        SpannableString span = new SpannableString(s);
        link(activity, span, s, "《用户协议》", "http://shop.example/wap/pages/article/index?id_type=1&id=2");
        link(activity, span, s, "《隐私政策》", "http://shop.example/wap/pages/article/index?id_type=1&id=5");
        TextView content = findViewById(R.id.content);
        content.setText(span);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it, the titles
        // would render but do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn1).setOnClickListener(v -> click(true));
        findViewById(R.id.btn2).setOnClickListener(v -> click(false));
    }

    /**
     * Marks only the first occurrence of word in s as a link that starts WebviewActivity with the
     * url in the url extra. If the word is absent, the text stays plain. Example: a word found at
     * index 10 with length 6 gets a span over 10 to 16.
     */
    private static void link(Activity activity, SpannableString span, String s, String word, String url) {
        int i = s.indexOf(word);
        if (i < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        }, i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void click(boolean isConfirm) {
        dismiss();
        // The listener is used without a check, so setListener has to be called before either
        // button can be tapped.
        listener.buttons(isConfirm);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
}
