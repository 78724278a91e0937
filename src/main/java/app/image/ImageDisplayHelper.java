package app.image;

import android.widget.ImageView;

/**
 * 图片加载工具类
 *
 */
public class ImageDisplayHelper {
    
    /**
     * 加载网络图片，占位图参数未使用
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param placeholderResId 占位图资源ID（未使用）
     * @param imageView 目标ImageView
     */
    public static void displayImage(Object context, String url,
                                    int placeholderResId, ImageView imageView) {
        // Goes through ImageLoader3, not GlideImageLoader.
        ImageLoader3.getInstance().showImage(context, url, imageView);
    }
    
    /**
     * 加载网络图片，占位图参数未使用
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param placeholderResId 占位图资源ID（未使用）
     * @param imageView 目标ImageView
     */
    public static void loadImage(Object context, String url,
                                 int placeholderResId, ImageView imageView) {
        // Behaves exactly like displayImage.
        ImageLoader3.getInstance().showImage(context, url, imageView);
    }

    public static void displayImageFallback(Object context, String url,
                                            int placeholderResId, ImageView imageView) {
        displayImage(context, url, placeholderResId, imageView);
    }
}
