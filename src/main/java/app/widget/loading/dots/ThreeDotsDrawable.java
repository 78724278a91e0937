/*
 * Draws three dots that pulse in scale one after another. createAnimators builds one repeating 1
 * to 0.3 to 1 animator per dot with staggered delays, and each writes its dot's entry in scales
 * and invalidates. drawContent then reads scales to size each circle.
 */
package app.widget.loading.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.widget.loading.BaseLoadingDrawable;

import java.util.ArrayList;

public class ThreeDotsDrawable extends BaseLoadingDrawable {
    public float[] scales = new float[]{1f, 1f, 1f};

    @Override
    public void drawContent(Canvas canvas, Paint dotPaint) {
        // Example with 100x40 bounds: radius is (40-8)/6 ≈ 5.33 and startX is 50-(10.67+4) ≈
        // 35.33, giving centers at 35.33, 50 and 64.67 with 4 px gaps. The middle dot sits at the
        // center, and the integer division in getWidth()/2 rounds odd sizes down.
        float radius = (Math.min(getWidth(), getHeight()) - 8f) / 6;
        float startX = getWidth() / 2 - (radius * 2 + 4f);
        float startY = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + radius * 2 * i + 4f * i, startY);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, dotPaint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The start delays apply only before the first cycle; all three share a 750 ms period, so
        // the 120 ms offsets persist on every repeat.
        int delays[] = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            // -1 is ValueAnimator.INFINITE, so only stop ends these animators.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            setUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // index is captured per loop pass, so each listener updates only its own dot.
                    scales[index] = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
