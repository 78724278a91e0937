/*
 * Shared setup for the publish tests: starting the host and signing in, handing a finished
 * activity's result to its caller, and filling a media store for the app's queries. mediaStore
 * writes real image files and one video file under the app's external files directory. It records
 * a row per file in two static lists and registers MediaStoreProvider under the "media" authority.
 * The provider answers each query from those lists at the moment of the query.
 */
package com.renraria.community.publish;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestHost;

/** A signed-in user, the device's media store holding pictures and a video, and results handed back. */
public final class PublishSupport {
    private PublishSupport() {
    }

    /** The start of a publish test: the host made this test's, and a new user signed in. */
    static TestHost.User signIn() {
        // The host must be started before signing in.
        TestHost.start();
        return TestHost.signIn();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        TestHost.await(callee::isFinishing);
        // The callee's own start intent, result code and result intent go to the caller as the
        // system would deliver them after a finish. The settle afterwards lets the caller act on
        // the result.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        TestHost.settle(100);
    }

    /** Puts this many pictures and one video of the given length in the device's media store. */
    public static void mediaStore(int pictures, long videoMillis) throws IOException {
        // Both storage permissions are granted so the app's album may read the store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        // The lists are static, so they are cleared first; a call leaves only the rows it adds.
        MediaStoreProvider.images.clear();
        MediaStoreProvider.videos.clear();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < pictures; i++) {
            File png = new File(dir, "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            // Every picture is opaque and has its own colour: i = 0 gives 0xff203040, i = 1 gives
            // 0xff406080 and i = 2 gives 0xff6090c0.
            bitmap.eraseColor(0xff000000 | (0x203040 * (i + 1)));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Map<String, Object> row = new HashMap<>();
            row.put("_data", png.getPath());
            row.put("bucket_display_name", "Camera");
            row.put("mime_type", "image/png");
            // Dates fall by one second per picture, so picture 0 is the newest. With 3 pictures
            // the dates are now, now - 1 and now - 2.
            row.put("date_added", now - i);
            row.put("_size", png.length());
            MediaStoreProvider.images.add(row);
        }
        File video = new File(dir, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The video file is 64 KiB of zero bytes, which gives its row a _size of 65536.
            out.write(new byte[64 * 1024]);
        }
        Map<String, Object> row = new HashMap<>();
        row.put("_data", video.getPath());
        row.put("bucket_display_name", "Camera");
        row.put("mime_type", "video/mp4");
        // The video is dated one second before the last picture, so with 1 picture it is dated now
        // - 1.
        row.put("date_added", now - pictures);
        row.put("_size", video.length());
        row.put("duration", videoMillis);
        row.put("_id", 7L);
        row.put("width", 640);
        row.put("height", 360);
        MediaStoreProvider.videos.add(row);
        // The provider is registered after the rows exist. It keeps no copy and reads the static
        // lists on each query.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** The device's media store: the rows the test put there, under the columns asked for. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<Map<String, Object>> images = new ArrayList<>();
        static final List<Map<String, Object>> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns follow the requested projection, which must not be null; a column
            // missing from a row comes back as null. Selection, its arguments and the sort order
            // are ignored, so rows come back in the order they were added.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path containing /video/ selects the video rows; every other URI gets the pictures.
            for (Map<String, Object> row : uri.getPath().contains("/video/") ? videos : images) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Nothing is typed or written: insert gives null, and delete and update change no rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
