/*
 * Base class for animated loading drawables: subclasses supply createAnimators and drawContent,
 * and this class runs the animators and paints with a shared anti-aliased fill Paint. start builds
 * the animator list once, attaches the listeners registered through setUpdateListener, and starts
 * each animator. stop ends the started animators and strips their listeners, which the next start
 * re-adds from the map. Each bounds change stores a copy that getWidth and getHeight read.
 */
package app.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseLoadingDrawable extends Drawable implements Animatable {

    /**
     * The default bounds, so getWidth and getHeight return 0 until a bounds change arrives.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();

    public ArrayList<ValueAnimator> animators;

    /**
     * Keyed by animator so that startAnimators can reattach listeners after stopAnimators removes
     * them all.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    /**
     * Makes createAnimators run at most once per drawable, even across repeated start and stop
     * cycles.
     */
    public boolean initialized;

    /**
     * Stored and returned by getAlpha only; this class never applies it to paint.
     */
    public int alpha = 255;

    public Rect bounds = EMPTY_BOUNDS;

    public Paint paint;

    public void setColor(int color) {
        paint.setColor(color);
    }

    public BaseLoadingDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, paint);
    }

    public abstract void drawContent(Canvas canvas, Paint paint);

    public int getHeight() {
        return bounds.height();
    }

    public int getWidth() {
        return bounds.width();
    }


    public void invalidate() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 1;
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public final void startAnimators() {
        // Requires animators to be non-null; start guarantees this by returning early when
        // createAnimators gave null.
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            // Only animators that have a registered listener get one attached; the rest run
            // without a callback.
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    public final void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Only started animators are touched, and end() jumps each one to its final value
                // rather than leaving it mid-frame.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void start() {
        // Runs first so that the null check below sees the subclass's list; a null list makes
        // start do nothing.
        initAnimators();
        if (animators == null) {
            return;
        }
        // Because started animators report isStarted even during their start delay, a second start
        // call returns here.
        if (isStarted()) {
            return;
        }
        startAnimators();
        invalidateSelf();
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    // Only the first animator's state is checked
    @Override
    public boolean isRunning() {
        // A null or empty list counts as not running.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    public final boolean isStarted() {
        // Needs animators to be non-null; an empty list gives false, and otherwise only the first
        // animator decides.
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }


    public final void initAnimators() {
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
        }
    }

    public void setUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        updateListeners.put(animator, updateListener);
    }

    public void updateBounds(Rect bounds) {
        setBoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setBoundsRect(int left, int top, int right, int bottom) {
        // Builds a new Rect from the values, so later changes to the caller's Rect do not move the
        // stored bounds.
        this.bounds = new Rect(left, top, right, bottom);
    }

}
