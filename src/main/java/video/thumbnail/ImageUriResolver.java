package video.thumbnail;

import android.content.Context;

/**
 * Gives the image uri an album cell shows for a video: the video file itself, whose first frame the
 * image loader draws.
 */
public class ImageUriResolver {
    private final Context context;

    public ImageUriResolver(Context context) {
        this.context = context;
    }

    public String resolve(String videoPath) {
        return videoPath;
    }
}
