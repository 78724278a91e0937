/*
 * Queries MediaStore for external images and videos and groups each row into an AlbumInfoVO keyed
 * by the row's bucket display name. collectAlbums runs the image loader and then the video loader
 * on one shared map, so a bucket holding both kinds ends up as one album with mixed items. Items
 * are tagged type 1 for image and type 2 for video. Each album's list is then sorted in place by
 * PhotoInfoVO's natural order. Both loaders print and swallow exceptions, so a failed query leaves
 * only what was gathered before it.
 */
package community.media;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import video.thumbnail.ImageUriResolver;

public class MediaScanner {
    /**
     * The loaders read cursor columns by position, so inserting or reordering entries here shifts
     * every index read below. The image loader reads only 0 (path), 1 (bucket) and 3 (date added).
     */
    public static final String[] IMAGE_PROJECTION = {
            "_data",                // 路径
            "bucket_display_name",  // 文件夹名称
            "mime_type",            // 图片类型
            "date_added",           // 添加时间
            "latitude",             // 纬度
            "longitude",            // 经度
            "_size",                // 大小
    };

    /**
     * The video loader reads indices 0, 1, 2, 3, 6, 7, 9, 10 and 11. Index 8 (resolution) and
     * indices 4 and 5 are fetched but never read.
     */
    public static final String[] VIDEO_PROJECTION = {
            "_data",                // 路径
            "bucket_display_name",  // 文件夹名称
            "mime_type",            // 视频类型
            "date_added",           // 添加时间
            "latitude",             // 纬度
            "longitude",            // 经度
            "_size",                // 大小
            "duration",             // 时长
            MediaStore.Video.Media.RESOLUTION,  // 分辨率
            "_id",                               //ID
            MediaStore.Video.Media.WIDTH,        //宽
            MediaStore.Video.Media.HEIGHT,       //高
    };

    public static void loadImageAlbums(Activity activity, Map<String, AlbumInfoVO> albumMap) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String imageUri = cursor.getString(0);
                    String bucketDisplayName = cursor.getString(1);
                    long dateAdded = cursor.getLong(3);
                    // 相册列表中只添加了photo照片，并没有添加Video类型
                    PhotoInfoVO photoInfo = new PhotoInfoVO();
                    photoInfo.setType(1);
                    photoInfo.setImageUri(imageUri);
                    photoInfo.setDate(dateAdded);
                    // Grouping is by bucket display name. HashMap accepts a null key, so rows with
                    // no bucket name share one album whose title is null.
                    AlbumInfoVO albumInfo = albumMap.get(bucketDisplayName);
                    if (albumInfo != null) {
                        albumInfo.addPhotos(photoInfo);
                    } else {
                        albumInfo = new AlbumInfoVO();
                        albumInfo.setTitle(bucketDisplayName);
                        albumInfo.addPhotos(photoInfo);
                        albumMap.put(bucketDisplayName, albumInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when a row throws partway
            // through the loop.
            if (cursor != null) cursor.close();
        }
    }

    public static void loadVideoAlbums(Activity activity, Map<String, AlbumInfoVO> albumMap) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String videoUri = cursor.getString(0);
                    String bucketDisplayName = cursor.getString(1);
                    String mimeType = cursor.getString(2);
                    long dateAdded = cursor.getLong(3);
                    long size = cursor.getLong(6);
                    long duration = cursor.getLong(7);
                    // Index 9 is "_id", because index 8 is the resolution column.
                    long videoID = cursor.getLong(9);
                    long videoWidth = cursor.getLong(10);
                    long videoHeight = cursor.getLong(11);

                    PhotoInfoVO photoInfo = new PhotoInfoVO();
                    photoInfo.setType(2);
                    photoInfo.setVideoUri(videoUri);
                    photoInfo.setVideoType(mimeType);
                    photoInfo.setDate(dateAdded);
                    photoInfo.setVideoSize(size);
                    photoInfo.setVideoDuration(duration);
                    photoInfo.setVideoID(videoID);
                    photoInfo.setVideoWidth(videoWidth);
                    photoInfo.setVideoHeight(videoHeight);
                    //设置缩略图
                    photoInfo.setImageUri(new ImageUriResolver(activity).resolve(videoUri));
                    AlbumInfoVO albumInfo = albumMap.get(bucketDisplayName);
                    if (albumInfo != null) {
                        albumInfo.addPhotos(photoInfo);
                    } else {
                        albumInfo = new AlbumInfoVO();
                        albumInfo.setTitle(bucketDisplayName);
                        albumInfo.addPhotos(photoInfo);
                        albumMap.put(bucketDisplayName, albumInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public static Map<String, AlbumInfoVO> collectAlbums(Activity activity){
        Map<String, AlbumInfoVO> albumMap = new HashMap<>();
        // Images must load first so their buckets exist; the video loader then appends to those
        // same AlbumInfoVO objects.
        loadImageAlbums(activity, albumMap);
        loadVideoAlbums(activity, albumMap);
        Map<String, AlbumInfoVO> modifyMap = new HashMap<>();
        for (Map.Entry<String, AlbumInfoVO> entry : albumMap.entrySet()) {
            String albumTitle = entry.getKey();
            AlbumInfoVO albumInfo = entry.getValue();
            // The sort reorders each album's own list in place. The new map holds the same
            // AlbumInfoVO instances as albumMap, not copies.
            Collections.sort(albumInfo.getPhotos());
            modifyMap.put(albumTitle, albumInfo);
        }
        return modifyMap;
    }
}
