package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.renraria.base_component.R;

import f.d.a.i_2;
import f.d.a.m.n_2;
import f.d.a.m.p.j_2;
import f.d.a.m.p.q;

/**
 * Every request passes loading_error and j_2.c, except displayWithPlaceholder, which passes only
 * the caller's placeholder. Every request applies c_2.d() before the target.
 */
public class GlideImageLoader extends ImageLoader2 {

    // 默认请求选项
    public f.d.a.q.f_2 defaultOptions = new f.d.a.q.f_2()
            .a(R.drawable.loading_error)
            .a(j_2.c);

    @Override
    public void display(Object context, String uri, ImageView imageView) {
        i_2 requestManager = getRequestManager(context);

        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(defaultOptions);
        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayNoTransition(Object context, String uri, ImageView imageView) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .c()
                .a(j_2.c);

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayRoundedCorners(Object context, String uri, ImageView imageView, int radius) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .a(new n_2[]{ImageOptions.createRoundedCornersOptions(radius)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayResId(Object context, @DrawableRes int resId, ImageView imageView) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .c()
                .a(j_2.c);

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(resId).a(options);
        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayNoCrossFade(Object context, String uri, ImageView imageView, int placeHolder) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .c()
                .a(placeHolder)
                .a(j_2.c);

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayCircle(Object context, String uri, ImageView imageView) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .b()
                .a(new n_2[]{ImageOptions.createBlurOptions((Context) context, 0, d.g.b.a.a((Context) context, R.color.color_e6e6e6))});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayResized(Object context, String uri, ImageView imageView, int width, int height) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .a(new n_2[]{ImageOptions.createCircleOptions(width, height)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);
        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayCircleTransformed(Object context, String uri, ImageView imageView, int cornerRadius, h.a.a.a.c_2.b transform) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .d()
                .a(new n_2[]{ImageOptions.createTransformOptions(cornerRadius, transform)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    /**
     * Activity must be tested before Context because an Activity is also a Context. Fragment means
     * the androidx type. Anything else, including null, throws IllegalArgumentException.
     */
    public final i_2 getRequestManager(Object context) {
        if (context instanceof Activity) {
            return f.d.a.b.a((Activity) context);
        } else if (context instanceof Fragment) {
            return f.d.a.b.a((Fragment) context);
        } else if (context instanceof Context) {
            return f.d.a.b.d((Context) context);
        }
        throw new IllegalArgumentException("context type is no correct");
    }

    @Override
    public void displayResIdRounded(Object context, @DrawableRes Integer resId, ImageView imageView, int radius) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .a(new n_2[]{ImageOptions.createRoundedCornersOptions(radius)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(resId).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void resumeRequests(Object context) {
        getRequestManager(context).k();
    }

    @Override
    public void pauseRequests(Object context) {
        getRequestManager(context).j();
    }

    @Override
    public void displayWithBorder(Object context, String uri, ImageView imageView, float borderWidth) {
        int colorLight = R.color.color_e6e6e6;
        displayRoundedWithBorder(context, uri, imageView, 0f, colorLight, borderWidth);
    }

    @Override
    public void displayCircleWithBorder(Object context, String uri, ImageView imageView, float borderWidth, @ColorInt int borderColor) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .b()
                .a(new n_2[]{ImageOptions.createBlurOptions((Context) context, borderWidth, borderColor)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayRoundedWithBorder(Object context, String uri, ImageView imageView, float radius, int borderColor, float borderWidth) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .b()
                .a(new n_2[]{ImageOptions.createBorderOptions(
                        radius,
                        d.g.b.a.a((Context) context, borderColor),
                        borderWidth
                )});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);
        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayWithTransform(Object context, String uri, ImageView imageView, int placeholder,
                                     h.a.a.a.c_2.b transform) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .d()
                .a(new n_2[]{ImageOptions.createCropOptions(placeholder, transform)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }

    @Override
    public void displayWithPlaceholder(Object context, String uri, ImageView imageView, @DrawableRes int placeHolder) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(placeHolder)
                .a(j_2.c);

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(uri).a(options);

        requestBuilder.a(f.d.a.m.r.f.c_2.d());

        requestBuilder.a(imageView);
    }

    @Override
    public void displayResIdResized(Object context, @DrawableRes int resId, ImageView imageView, int width, int height) {
        f.d.a.q.f_2 options = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c)
                .b()
                .a(new n_2[]{ImageOptions.createBlurOptions((Context) context, width, height)});

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager.a(resId).a(options);
        requestBuilder.a(f.d.a.m.r.f.c_2.d());
        requestBuilder.a(imageView);
    }


    @Override
    public void displayWithListener(Object context, String uri, ImageView imageView, boolean noTransition, ImageLoadListener listener) {
        f.d.a.q.f_2 baseOptions = new f.d.a.q.f_2()
                .a(R.drawable.loading_error)
                .a(j_2.c);

        // Without the flag the options match display(); with it, they add the c() call used by
        // displayNoTransition.
        if (noTransition) {
            baseOptions = (f.d.a.q.f_2) baseOptions.c();
        }

        i_2 requestManager = getRequestManager(context);
        f.d.a.h_2 requestBuilder = requestManager
                .a(uri)
                .a(baseOptions);

        requestBuilder.a(new f.d.a.q.e_2<Drawable>() {
            @Override
            public boolean a(q e, Object model, f.d.a.q.j.h_2<Drawable> target,
                             boolean isFirstResource) {
                listener.onLoadFailed(e, model, target, isFirstResource);
                return false;
            }

            @Override
            public boolean a(Drawable resource, Object model,
                             f.d.a.q.j.h_2<Drawable> target, f.d.a.m.a dataSource, boolean isFirstResource) {
                listener.onDrawableReady(resource, model, target, dataSource, isFirstResource);
                return false;
            }
        });

        requestBuilder.a(imageView);
    }
}
