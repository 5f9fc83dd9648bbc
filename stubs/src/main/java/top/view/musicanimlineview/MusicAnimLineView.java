// Stand-in for MusicAnimLineView (top.view.musicanimlineview), not served by any registry:
// four vertical bars whose heights rise and fall, driven by a repeating ValueAnimator.
package top.view.musicanimlineview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MusicAnimLineView extends View {
    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public MusicAnimLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF57B16);
    }

    public void startAnim() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (BARS * 2f - 1), h = getHeight();
        for (int i = 0; i < BARS; i++) {
            float level = 0.3f + 0.7f * (float) Math.abs(Math.sin(phase + i * 0.9));
            float left = i * 2 * w;
            canvas.drawRect(left, h * (1 - level), left + w, h, paint);
        }
    }
}
