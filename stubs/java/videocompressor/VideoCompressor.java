// Stand-in for the video compressor the app calls as f.g.a.VideoCompressor / f.g.a.e_2 (the library
// is not identified for sure and none is served on Maven Central; the shape fits yellowcath's
// VideoProcessor). Plain stand-in: a Task copies the source video to the output unchanged (the size
// and bitrate asked for are not applied), on its own thread, reporting progress from 0 to 1 to its
// listener; exactly 1f means done. A failed copy is logged and reports no 1f.
package videocompressor;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    public static Task with(Context context) {
        return new Task(context.getApplicationContext());
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static final class Task {
        private final Context context;
        private String source;
        private String output;
        private ProgressListener listener;

        Task(Context context) {
            this.context = context;
        }

        /** A file path, or a content: or file: URI. */
        public Task setSource(String source) {
            this.source = source;
            return this;
        }

        public Task setOutput(String output) {
            this.output = output;
            return this;
        }

        public Task setWidth(int width) {
            return this;
        }

        public Task setHeight(int height) {
            return this;
        }

        public Task setBitrate(int bitrate) {
            return this;
        }

        public Task setProgressListener(ProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the copy and returns at once. */
        public void start() {
            new Thread(this::copy, "VideoCompressor").start();
        }

        private void copy() {
            File outFile = new File(output);
            boolean isUri = source.startsWith("content:") || source.startsWith("file:");
            long total = isUri ? -1 : new File(source).length();
            report(0f);
            try (InputStream in = isUri ? context.getContentResolver().openInputStream(Uri.parse(source)) : new FileInputStream(source)) {
                if (outFile.getParentFile() != null) {
                    outFile.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(outFile)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            report(Math.min(0.99f, (float) done / total));
                        }
                    }
                }
                report(1f);
            } catch (Exception e) {
                Log.e("VideoCompressor", "copy of " + source + " failed", e);
            }
        }

        private void report(float progress) {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }
}
