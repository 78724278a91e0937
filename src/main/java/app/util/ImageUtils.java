/*
 * Loads bundled fonts, checks storage state, reads image sizes and video frames, compresses and
 * watermarks bitmaps, and saves bitmaps as JPEG files. Saves go to a fixed folder under the
 * external storage root, followed by a media scan broadcast. Every save path ends in
 * saveBitmapToFile. saveBitmap calls it directly when storage permission is held, or else through
 * requestStorageAndSave via AndPermission. The watermark variants ask through PermissionRequester,
 * composite with overlayBitmap and then save. Duration formatting and URL file-name extraction sit
 * alongside.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import com.renraria.base_component.R;

import app.core.base.util.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class ImageUtils {
    /**
     * Folder name under the external storage root into which saveBitmapToFile writes.
     */
    private static final String SAVED_IMAGE_DIR = "示例应用";

    /**
     * 所有中等粗细字体
     */
    public static Typeface loadSemiBoldFont(Context context) {
        try {
            // Any failure while loading the asset returns null, so callers must handle a null
            // Typeface.
            return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/Poppins-SemiBold.ttf");
        } catch (Exception e) {
            return null;
        }
    }

    public static File getStorageDir(Context context) {
        // The external root is used only when isExternalWritable holds; otherwise internal files
        // storage is used.
        return isExternalWritable() ? Environment.getExternalStorageDirectory() : context.getFilesDir();
    }

    /**
     * 所有汉字加粗字体
     */
    public static Typeface loadHeavyFont(Context context) {
        try {
            return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/PuHuiTi-Heavy.otf");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isExternalWritable() {
        String state = Environment.getExternalStorageState();
        // Needs both a mounted medium and a writable root directory; any other state reports
        // false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory().getPath());
            return file.canWrite();
        } else {
            return false;
        }
    }

    public static Bitmap extractVideoFrame(String filePath) {
        Bitmap bitmap;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            // A path that cannot be opened throws a RuntimeException here, and null is returned.
            // The finally block releases the retriever's native resources on both paths.
            bitmap = media.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            try { media.release(); } catch (Exception e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    public static int[] getImageSize(final String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating pixels, so large images cost no
        // bitmap memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static void deleteRecursively(File file) {
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    // Children go first because File.delete fails on a non-empty directory. A null
                    // listing becomes an exception that is caught below and ends the walk at that
                    // point.
                    for (File child : Objects.requireNonNull(file.listFiles())) {
                        deleteRecursively(child);
                    }
                }
                if(!file.delete()) {
                    // A file that cannot be removed now is scheduled for removal at VM exit.
                    file.deleteOnExit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        saveBitmap(context, bitmap);
    }

    public static void requestStorageAndSave(final Context context, final Bitmap bitmap, final boolean tips){
        // The rationale handler runs when needed and a grant saves through saveBitmapToFile. A
        // denial shows a toast only for permissions the user always denies. The callbacks must be
        // set before start().
        PermissionRequest request = AndPermission.with(context).runtime().permission(Permission.Group.STORAGE);
        request.rationale(new PermissionRationaleHandler());
        request.onGranted(permissions -> saveBitmapToFile(context,bitmap,tips));
        request.onDenied(permissions -> {
            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                ToastUtils.show(ResourceUtil.getStringById(R.string.request_permission_desc));
            }
        });
        request.start();
    }

    public static String formatDuration(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // ms must be non-null since the arithmetic unboxes it. Example: 3,725,000 ms gives 0 days,
        // 1 hour, 2 minutes and 5 seconds.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuilder sb = new StringBuilder();
        // Days use a full-width colon and hours appear only when nonzero. Minutes and seconds
        // always appear padded to two digits, so 3,725,000 ms gives "01:02:05" and 65,000 ms gives
        // "01:05".
        if (day > 0) {
            sb.append(day);
            sb.append("：");
        }
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(":");
            } else {
                sb.append(hour);
                sb.append(":");
            }
        }
        if (minute >= 0) {
            if (minute < 10) {
                sb.append("0");
                sb.append(minute);
                sb.append(":");
            } else {
                sb.append(minute);
                sb.append(":");
            }
        }
        if (second >= 0) {
            if (second < 10) {
                sb.append("0");
                sb.append(second);
            } else {
                sb.append(second);
            }
        }
        return sb.toString();
    }

    // 带内边距
    public static Bitmap addWatermarkWithPadding(Context context, Bitmap src, Bitmap mark, int horizontalPaddingDp, int verticalPaddingDp) {
        // Places mark near the top-right corner. x is inset from the right edge by horizontalPaddingDp,
        // and y is verticalPaddingDp down from the top.
        return overlayBitmap(src, mark, src.getWidth() - mark.getWidth() - ScreenUtils.dpToPxInt(horizontalPaddingDp), ScreenUtils.dpToPxInt(verticalPaddingDp));
    }

    public static String getFileName(String url) {
        // Drops everything from the last '?' on, then returns the text after the last '/';
        // "a/b.jpg?w=1" gives "b.jpg", and a string without '/' comes back whole.
        if (url.contains("?")) {
            int index = url.lastIndexOf("?");
            String path = url.substring(0, index);
            String params = url.substring(index + 1);
            url = path;
        }
        if (url.contains("/")) {
            return url.substring(url.lastIndexOf("/") + 1);
        } else {
            return url;
        }
    }

    /**
     * 压缩图片
     */
    public static Bitmap compressBitmap(Bitmap image, int kb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 while the size in whole KB exceeds kb. The loop
        // breaks once quality would fall below 30, so 30 is the lowest quality tried. Sizes are
        // truncated KB, so 1535 bytes count as 1.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        String msg = "压缩前图片大小===>" + baos.toByteArray().length / 1024 + "kb";
        while ((baos.toByteArray().length / 1024) > kb) { // 循环判断如果压缩后图片是否大于kb,大于继续压缩
            options -= 10;// 每次都减少10
            if (options < 30) break;
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        msg = "压缩后大小===>" + baos.toByteArray().length / 1024 + "kb";
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The input bitmap is recycled, so callers must not use it afterwards; the result is a new
        // bitmap decoded from the compressed JPEG bytes.
        if (!image.isRecycled()) {
            image.recycle();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    public static void requestPermissionAndWatermark(final Activity activity, final Bitmap bitmap, final Bitmap mark, final boolean showTips, final int horizontalPaddingDp, final int verticalPaddingDp) {
        // The watermarked bitmap is built and saved only when the grant callback reports true; on
        // refusal nothing happens.
        PermissionRequester.requestPermissions(activity, grants -> {
            if (grants) {
                saveBitmapToFile(activity, getWatermarkedBitmap(activity, bitmap, mark, horizontalPaddingDp, verticalPaddingDp), showTips);
            }
        }, Permission.Group.STORAGE);
    }

    /**
     * 描水印
     */
    public static Bitmap getWatermarkedBitmap(Context context, Bitmap bitmap, Bitmap mark, int horizontalPaddingDp, int verticalPaddingDp) {
        // Places mark at the bottom-right corner, inset by horizontalPaddingDp horizontally and verticalPaddingDp
        // vertically. Example: a 1080 px wide bitmap, a 200 px mark and horizontalPaddingDp 16 at density 3
        // give x = 1080 - 200 - 48 = 832.
        return overlayBitmap(bitmap, mark, bitmap.getWidth() - mark.getWidth() - ScreenUtils.dpToPxInt(horizontalPaddingDp), bitmap.getHeight() - mark.getHeight() - ScreenUtils.dpToPxInt(verticalPaddingDp));
    }

    public static void saveBitmap(Context context, Bitmap bitmap){
        // Both branches save with tips on; without the permission the save waits for the request
        // result.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            saveBitmapToFile(context, bitmap, true);
        } else {
            requestStorageAndSave(context, bitmap, true);
        }
    }

    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, boolean showTips) {
        // Writes to the fixed folder at the external root rather than to getStorageDir; mkdir
        // creates only this last level.
        File appDir = new File(Environment.getExternalStorageDirectory(), SAVED_IMAGE_DIR);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names, so two saves in the same millisecond overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // The explicit close is followed by the automatic close of try-with-resources; a
            // second close on FileOutputStream has no effect.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 格式为 JPEG，照相机拍出的图片为JPEG格式的，PNG格式的不能显示在相册中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }

            // 保存图片后发送广播通知更新画廊数据库
            Uri uri = Uri.fromFile(new File(file.getPath()));
            // The scan broadcast asks the media scanner to index the new file so it appears in the
            // gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            if (showTips) {
                ToastUtils.show(ResourceUtil.getStringById(R.string.poster_save_success));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 描水印并保存
     */
    public static void saveWatermarkedWithPermission(Activity activity, Bitmap bitmap, Bitmap mark, int horizontalPaddingDp, int verticalPaddingDp) {
        PermissionRequester.requestPermissions(activity, grants -> {
            if (grants) {
                // The fourth and fifth arguments arrive in addWatermarkWithPadding as horizontalPaddingDp and
                // verticalPaddingDp, in that order.
                saveBitmapToFile(activity, addWatermarkWithPadding(activity, bitmap, mark, horizontalPaddingDp, verticalPaddingDp), true);
            }
        }, Permission.Group.STORAGE);
    }

    /**
     * Returns null for a null src. Otherwise the overlay is drawn at the given offsets over an
     * ARGB_8888 copy of the same size, and whatever falls outside is clipped.
     */
    public static Bitmap overlayBitmap(Bitmap src, Bitmap overlay, int fixedX, int fixedY) {
        if (src == null) {
            return null;
        }
        //创建新的图片
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //将原始图片画入新的图片
        canvas.drawBitmap(src, 0, 0, null);
        // 在指定位置叠加上另一张图片
        canvas.drawBitmap(overlay, fixedX, fixedY, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
