/*
 * Callback pair for an image load started through ImageLoader3.showImageListener; its two methods
 * mirror the arguments of Glide's request-listener success and failure callbacks.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Glide图片加载监听器接口
 */
public interface ImageLoadListener {
    void onDrawableReady(Drawable drawable, Object model, Target<Drawable> target,
                         DataSource dataSource, boolean isFirstResource);

    void onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource);
}
