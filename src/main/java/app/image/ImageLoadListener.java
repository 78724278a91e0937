package app.image;

import android.graphics.drawable.Drawable;

import f.d.a.m.p.q;

/**
 * Glide图片加载监听器接口
 */
public interface ImageLoadListener {
    /**
     * Called once per load: with the drawable on success, or with the error on failure.
     */
    void onDrawableReady(Drawable drawable, Object model, f.d.a.q.j.h_2<Drawable> target,
                         f.d.a.m.a dataSource, boolean isFirstResource);

    void onLoadFailed(q e, Object model, f.d.a.q.j.h_2<Drawable> target, boolean isFirstResource);
}
