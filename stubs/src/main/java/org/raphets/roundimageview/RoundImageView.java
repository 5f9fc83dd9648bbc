// Stand-in for RoundImageView (org.raphets.roundimageview), not served by any registry:
// an ImageView whose drawing is clipped to a rounded rectangle (10dp corners).
package org.raphets.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
