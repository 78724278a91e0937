/*
 * Adapts the album library's loader to ImageLoader3: both overloads end in showImage using the
 * view's own context, and an AlbumFile contributes only its path.
 */
package app.widget.image;

import android.widget.ImageView;

import app.image.ImageLoader3;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class ImageViewLoader implements AlbumLoader {
    @Override
    public void load(ImageView view, String url) {
        // view must be non-null, because its context is read before loading.
        ImageLoader3.getInstance().showImage(view.getContext(), url, view);
    }

    /**
     * Passes imageSource.getPath() as the url to the String overload above.
     */
    @Override
    public void load(ImageView view, AlbumFile imageSource) {
        load(view, imageSource.getPath());
    }


}
