/*
 * Resolves app-specific directories and file paths, creating directories on demand, and decodes
 * Base64 text into a PNG file. The community image and video directories sit under getAppFilesDir.
 * That method picks external app storage when the medium is mounted and internal storage
 * otherwise, while the draft box always lives under internal storage. The three path helpers mark
 * their file for deletion at VM exit before returning its absolute path. saveBase64Image writes
 * into the community image directory.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

    public static File getAppFilesDir(Context context) {
        String state = Environment.getExternalStorageState();
        File folder = null;
        // Only a mounted external medium uses getExternalFilesDir; every other state falls back to
        // internal storage. getExternalFilesDir can still return null, which the community helpers
        // check.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            folder = context.getExternalFilesDir(null);
        } else {
            folder = context.getFilesDir();
        }
        return folder;
    }

    public static File getDraftBoxDir(Context context) {
        File folder = context.getFilesDir();
        if (folder != null) {
            folder = new File(folder.getAbsoluteFile() + "/draftBox");
            if (!folder.exists()) folder.mkdirs();
        }
        return folder;
    }

    public static File getCommunityImageDir(Context context) {
        File dir = getAppFilesDir(context);
        File file;
        // A null from getAppFilesDir makes the internal files root itself the target, without the
        // community subpath.
        if (dir != null) {
            file = new File(dir.getAbsoluteFile() + "/community/image");
        } else {
            file = context.getFilesDir();
        }
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public static File getCommunityVideoDir(Context context) {
        File dir = getAppFilesDir(context);
        File file;
        if (dir != null) {
            file = new File(dir.getAbsoluteFile() + "/community/video");
        } else {
            file = context.getFilesDir();
        }
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public static String getImageFilePath(File dir, String name) {
        String filePath = name + ".jpg";
        File file = new File(dir, filePath);
        // deleteOnExit schedules removal when the VM exits normally; the path is returned whether
        // or not the file exists yet.
        file.deleteOnExit();
        return file.getAbsolutePath();
    }

    public static String getVideoFilePath(File dir, String name) {
        String file = name + ".mp4";
        File moviePath = new File(dir, file);
        moviePath.deleteOnExit();
        return moviePath.getAbsolutePath();
    }

    public static String getDraftBoxFilePath(File dir) {
        String file = "MomentDraftBox.dt";
        File moviePath = new File(dir, file);
        moviePath.deleteOnExit();
        return moviePath.getAbsolutePath();
    }

    public static File saveBase64Image(Context context, String base64) {
        // 以当前的时间命名图片名
        FileOutputStream fos = null;
        // Names come from the millisecond clock, so two saves in the same millisecond share a name
        // and the second overwrites the first.
        String filename = System.currentTimeMillis() + ".png";
        File file = null;
        try {
            File dir = getCommunityImageDir(context);
            file = new File(dir.getAbsolutePath(), filename);
            if (!file.exists()) file.createNewFile();
            // Malformed Base64 raises IllegalArgumentException, which reaches the caller because
            // only IOException is caught below.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            byte[] buffer = new byte[1024];
            fos = new FileOutputStream(file);
            int len;
            // Copies in 1024-byte chunks; for example, 2500 decoded bytes take writes of 1024,
            // 1024 and 452.
            while ((len = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (file != null) file.delete();
            file = null;
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // null is returned when an IOException struck; any partly written file is deleted
        // first.
        return file;
    }
}
