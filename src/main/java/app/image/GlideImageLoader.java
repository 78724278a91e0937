/*
 * Runs the ImageLoader2 display calls through Glide. Each method gets a RequestManager from
 * getRequestManager for the caller's Activity, Fragment or Context. It then builds RequestOptions
 * with a placeholder, the DATA disk cache strategy and, where asked, a crop or an ImageOptions
 * transformation, and loads a URL string or a drawable resource. Last it calls into() on the
 * ImageView, which starts the request. pauseRequests and resumeRequests act on the manager chosen
 * for a given context, and displayWithListener forwards Glide's load callbacks to an
 * ImageLoadListener.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.renraria.base_component.R;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every request passes loading_error and DiskCacheStrategy.DATA, except displayWithPlaceholder, which passes only
 * the caller's placeholder. Every request applies DrawableTransitionOptions.withCrossFade() before the target.
 */
public class GlideImageLoader extends ImageLoader2 {

    // 默认请求选项
    public RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.drawable.loading_error)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

    @Override
    public void display(Object context, String uri, ImageView imageView) {
        RequestManager requestManager = getRequestManager(context);

        // Only display() reads the public defaultOptions field, so assigning new options to it
        // changes later display() calls and no other method.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(defaultOptions);
        // The transition has to be set before into(), because into() builds and starts the request
        // from the builder as it stands.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayNoTransition(Object context, String uri, ImageView imageView) {
        // Same as display() plus dontAnimate(), which makes Glide decode animated images such as
        // GIFs as still images; the cross-fade is still added below.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayRoundedCorners(Object context, String uri, ImageView imageView, int radius) {
        // radius goes straight to ImageOptions.createRoundedOptions. DATA stores only the source
        // bytes on disk, so the transformed result is rebuilt from the cached source whenever it
        // is not in memory.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new Transformation[]{ImageOptions.createRoundedOptions(radius)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayResId(Object context, @DrawableRes int resId, ImageView imageView) {
        // Loads a drawable resource id instead of a URL, with the same options as
        // displayNoTransition.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(resId).apply(options);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayNoCrossFade(Object context, String uri, ImageView imageView, int placeHolder) {
        // placeholder() is called twice, and the later call with placeHolder replaces
        // loading_error, so the caller's drawable is what shows while loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .dontAnimate()
                .placeholder(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayCircle(Object context, String uri, ImageView imageView) {
        // Border width 0 and the e6e6e6 colour resource, turned into a colour int, go to
        // ImageOptions.createCircleBorderOptions. Both the colour and the border options use the
        // ImageView's own context, so imageView must be non-null even when context is a Fragment.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .circleCrop()
                .transform(new Transformation[]{ImageOptions.createCircleBorderOptions(imageView.getContext(), 0, ContextCompat.getColor(imageView.getContext(), R.color.color_e6e6e6))});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayResized(Object context, String uri, ImageView imageView, int cornerRadiusDp, int blurRadius) {
        // No size is requested here; cornerRadiusDp and blurRadius are both handed to
        // ImageOptions.createBlurredRoundedOptions as one transformation.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new Transformation[]{ImageOptions.createBlurredRoundedOptions(cornerRadiusDp, blurRadius)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayCircleTransformed(Object context, String uri, ImageView imageView, int cornerRadius, RoundedCornersTransformation.CornerType transform) {
        // centerCrop() comes first in the options, and then cornerRadius and the CornerType are
        // passed to ImageOptions.createTransformOptions.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .transform(new Transformation[]{ImageOptions.createTransformOptions(cornerRadius, transform)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    /**
     * Activity is tested before Context because an Activity is also a Context. The branch taken
     * picks the Glide.with overload, which ties requests to that Activity's or Fragment's
     * lifecycle or to the Context passed. Fragment here is the androidx class, which is not a
     * Context. Any other object, null included, throws IllegalArgumentException, so every method
     * of this class that calls this throws it for such a context.
     */
    public final RequestManager getRequestManager(Object context) {
        if (context instanceof Activity) {
            return Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            return Glide.with((Fragment) context);
        } else if (context instanceof Context) {
            return Glide.with((Context) context);
        }
        throw new IllegalArgumentException("context type is no correct");
    }

    @Override
    public void displayResIdRounded(Object context, @DrawableRes Integer resId, ImageView imageView, int radius) {
        // Same options as displayRoundedCorners, but the model is a boxed drawable resource id.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new Transformation[]{ImageOptions.createRoundedOptions(radius)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(resId).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void resumeRequests(Object context) {
        // Acts on the manager for this context, so it resumes only requests started with the same
        // Activity, Fragment or Context.
        getRequestManager(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Object context) {
        // Requests of that manager are held until resumeRequests is called with the same context.
        getRequestManager(context).pauseRequests();
    }

    @Override
    public void displayWithBorder(Object context, String uri, ImageView imageView, float borderWidth) {
        // colorLight is a colour resource id, not a colour int; displayRoundedWithBorder resolves
        // it with ContextCompat.getColor. A radius of 0 is passed.
        int colorLight = R.color.color_e6e6e6;
        displayRoundedWithBorder(context, uri, imageView, 0f, colorLight, borderWidth);
    }

    @Override
    public void displayCircleWithBorder(Object context, String uri, ImageView imageView, float borderWidth, @ColorInt int borderColor) {
        // Unlike in displayRoundedWithBorder, borderColor here is already a colour int and is
        // passed on unresolved, together with borderWidth and the view's context.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .circleCrop()
                .transform(new Transformation[]{ImageOptions.createCircleBorderOptions(imageView.getContext(), borderWidth, borderColor)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayRoundedWithBorder(Object context, String uri, ImageView imageView, float radius, int borderColor, float borderWidth) {
        // borderColor must be a colour resource id, because ContextCompat.getColor throws
        // Resources.NotFoundException for an id that does not exist.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .circleCrop()
                .transform(new Transformation[]{ImageOptions.createBorderOptions(
                        radius,
                        ContextCompat.getColor(imageView.getContext(), borderColor),
                        borderWidth
                )});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayWithTransform(Object context, String uri, ImageView imageView, int placeholder,
                                     RoundedCornersTransformation.CornerType transform) {
        // The int named placeholder is not given to placeholder(); it and the CornerType go to
        // ImageOptions.createCropOptions, after centerCrop().
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .transform(new Transformation[]{ImageOptions.createCropOptions(placeholder, transform)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void displayWithPlaceholder(Object context, String uri, ImageView imageView, @DrawableRes int placeHolder) {
        // The caller's placeHolder is the only placeholder, and no transformation is applied.
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());

        requestBuilder.into(imageView);
    }

    @Override
    public void displayResIdResized(Object context, @DrawableRes int resId, ImageView imageView, int borderWidth, int borderColor) {
        // Loads a resource id through the same circle crop and border options as
        // displayCircleWithBorder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .circleCrop()
                .transform(new Transformation[]{ImageOptions.createCircleBorderOptions(imageView.getContext(), borderWidth, borderColor)});

        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(resId).apply(options);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }


    @Override
    public void displayWithListener(Object context, String uri, ImageView imageView, boolean noTransition, ImageLoadListener listener) {
        RequestOptions baseOptions = new RequestOptions()
                .placeholder(R.drawable.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // Without the flag the options match display(); with it, they add the dontAnimate() call used by
        // displayNoTransition.
        if (noTransition) {
            baseOptions = baseOptions.dontAnimate();
        }

        // No transition is set on this builder, unlike in the other display methods.
        RequestManager requestManager = getRequestManager(context);
        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(uri)
                .apply(baseOptions);

        // listener must be non-null, since both callbacks call it without a check.
        requestBuilder.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                             boolean isFirstResource) {
                listener.onLoadFailed(e, model, target, isFirstResource);
                // Returning false leaves the failure to Glide, which still shows its error or
                // placeholder drawable on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                             Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onDrawableReady(resource, model, target, dataSource, isFirstResource);
                // Returning false lets Glide still set the drawable on the ImageView after the
                // listener has seen it.
                return false;
            }
        });

        requestBuilder.into(imageView);
    }
}
