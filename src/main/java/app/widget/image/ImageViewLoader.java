package app.widget.image;

import android.widget.ImageView;

import app.image.ImageLoader3;
import f.k.a.d_2;
import f.k.a.f_2;

public class ImageViewLoader implements f_2 {
    @Override
    public void a(ImageView view, String url) {
        ImageLoader3.getInstance().showImage(view.getContext(), url, view);
    }

    /**
     * Passes imageSource.h() as the url to the String overload above.
     */
    @Override
    public void a(ImageView view, d_2 imageSource) {
        a(view, imageSource.h());
    }


}
