/*
 * Describes one picked media item, an image (type 1) or a video (type 2), and carries it across
 * components as a Parcelable. It holds checkbox and enabled state, local, captured and compressed
 * paths, remote addresses, tag data and sizes. equals and hashCode compare image URIs for type 1
 * and video URIs for type 2, so list and set lookups match a different instance for the same
 * media. compareTo orders items newest date first. The Parcel constructor mirrors the write order
 * of writeToParcel.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.community.bean.TagInfoVO;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfoVO implements Comparable<PhotoInfoVO>,Parcelable{

    /** CheckBox绑定属性 */
    public boolean                                    isChecked;
    /** 添加按钮绑定属性 */
    public boolean                                    isEnable        = true;
    /** 图片Uri */
    public String                                     imageUri;
    /** 时间 */
    public long                                       date;
    /** 选中序号 */
    public int                                        selectedNo;
    /** 选中状态 */
    public int                                        selectStatus;
    /** 类型：1 图片，2 视频 */
    public int                                        type            = 1;
    /** 拍照图片路径 */
    public String                                     imageCapturePath;
    /** 七牛图片地址*/
    public String                                     qiNiuImageUrl;
    /** 标签数据*/
    public List<TagInfoVO>                            tagInfoVOS;
    /** 图片宽 */
    public int                                        imageWidth;
    /** 图片高 */
    public int                                        imageHeight;
    /** 视频id */
    public long                                       videoID;
    /** 视频Uri */
    public String videoUri;
    /** 视频大小 */
    public long videoSize;
    /** 视频时长 */
    public long videoDuration;
    /** 视频宽 */
    public long videoWidth;
    /** 视频高 */
    public long videoHeight;
    /** 视频输出宽 */
    public long videoOutWidth;
    /** 视频输出高 */
    public long videoOutHeight;
    /** 图片压缩地址 */
    public String imageCompressPath;
    /** 视频压缩地址 */
    public String videoCompressPath;
    /** 七牛视频地址*/
    public String qiNiuVideoUrl;
    /** 视频类型*/
    public String videoType;

    /**
     * Starts with type 1 and isEnable true from the field initialisers; every other value is zero,
     * false or null until set.
     */
    public PhotoInfoVO() {
    }

    /**
     * Two instances are equal by URI only when both have the same type and the URIs for that type
     * are non-null on both sides. For example, two type-1 items with imageUri "a" are equal even
     * if their dates and selection state differ. A type-1 and a type-2 item, or a pair with a null
     * URI on either side, falls through to object identity.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof  PhotoInfoVO) {
            PhotoInfoVO temp = (PhotoInfoVO) o;
            // A type mismatch collapses to 0, which matches neither branch, so only the identity
            // check is left.
            int type = temp.getType() == this.type ? this.type : 0;
            if(type == 1){
                String uri = temp.getImageUri();
                if(imageUri != null && uri != null){
                    return imageUri.equals(uri);
                }
            } else  if(type == 2){
                String uri = temp.getVideoUri();
                if(videoUri != null && uri != null){
                    return videoUri.equals(uri);
                }
            }
        }
        // Reached for non-PhotoInfoVO arguments, differing types, types other than 1 and 2, and
        // null URIs.
        return super.equals(o);
    }

    /**
     * Hashes the same URI that equals compares, so equal items share a hash; an item without a URI
     * for its type uses the identity hash. Changing type, imageUri or videoUri while the item is
     * in a HashSet or is a HashMap key changes its hash and makes it unreachable there.
     */
    @Override
    public int hashCode() {
        if(type == 1){
            if(imageUri != null){
                return imageUri.hashCode();
            }
        } else  if(type == 2){
            if(videoUri != null){
                return videoUri.hashCode();
            }
        }
        return super.hashCode();
    }

    public long getDate() {
        return date;
    }

    public String getImageCapturePath() {
        return imageCapturePath;
    }

    public String getImageCompressPath() {
        return imageCompressPath;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageUri() {
        return imageUri;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getQiNiuImageUrl() {
        return qiNiuImageUrl;
    }

    public String getQiNiuVideoUrl() {
        return qiNiuVideoUrl;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public int getSelectedNo() {
        return selectedNo;
    }

    public List<TagInfoVO> getTagInfoVOS() {
        return tagInfoVOS;
    }

    public int getType() {
        return type;
    }

    public String getVideoCompressPath() {
        return videoCompressPath;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoHeight() {
        return videoHeight;
    }

    public long getVideoID() {
        return videoID;
    }

    public long getVideoOutHeight() {
        return videoOutHeight;
    }

    public long getVideoOutWidth() {
        return videoOutWidth;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public long getVideoWidth() {
        return videoWidth;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Setters return this so a picker entry can be built in one chained expression.
     */
    public PhotoInfoVO setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public PhotoInfoVO setDate(long date) {
        this.date = date;
        return this;
    }

    public PhotoInfoVO setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public PhotoInfoVO setImageCapturePath(String imageCapturePath) {
        this.imageCapturePath = imageCapturePath;
        return this;
    }

    public PhotoInfoVO setImageCompressPath(String imageCompressPath) {
        this.imageCompressPath = imageCompressPath;
        return this;
    }

    public PhotoInfoVO setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public PhotoInfoVO setImageUri(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public PhotoInfoVO setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public PhotoInfoVO setQiNiuImageUrl(String qiNiuImageUrl) {
        this.qiNiuImageUrl = qiNiuImageUrl;
        return this;
    }

    public PhotoInfoVO setQiNiuVideoUrl(String qiNiuVideoUrl) {
        this.qiNiuVideoUrl = qiNiuVideoUrl;
        return this;
    }

    public PhotoInfoVO setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
        return this;
    }

    public PhotoInfoVO setSelectedNo(int selectedNo) {
        this.selectedNo = selectedNo;
        return this;
    }

    public PhotoInfoVO setTagInfoVOS(List<TagInfoVO> tagInfoVOS) {
        this.tagInfoVOS = tagInfoVOS;
        return this;
    }

    /**
     * Changing the type switches which URI equals and hashCode use.
     */
    public PhotoInfoVO setType(int type) {
        this.type = type;
        return this;
    }

    public PhotoInfoVO setVideoCompressPath(String videoCompressPath) {
        this.videoCompressPath = videoCompressPath;
        return this;
    }

    public PhotoInfoVO setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    public PhotoInfoVO setVideoHeight(long videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public PhotoInfoVO setVideoID(long videoID) {
        this.videoID = videoID;
        return this;
    }

    public PhotoInfoVO setVideoOutHeight(long videoOutHeight) {
        this.videoOutHeight = videoOutHeight;
        return this;
    }

    public PhotoInfoVO setVideoOutWidth(long videoOutWidth) {
        this.videoOutWidth = videoOutWidth;
        return this;
    }

    public PhotoInfoVO setVideoSize(long videoSize) {
        this.videoSize = videoSize;
        return this;
    }

    public PhotoInfoVO setVideoType(String videoType) {
        this.videoType = videoType;
        return this;
    }

    public PhotoInfoVO setVideoUri(String videoUri) {
        this.videoUri = videoUri;
        return this;
    }

    public PhotoInfoVO setVideoWidth(long videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }

    /**
     * Sorts by date descending: the result is another.date minus this.date. With this.date 1000
     * and another.date 3000 the result is 2000, which is positive, so this item is placed after
     * the newer one.
     */
    @Override
    public int compareTo(PhotoInfoVO another) {
        // 按时间降序排列
        try {
            long result = (long) another.getDate() - this.getDate();
            // The difference is a long and may not fit an int, so it is clamped to plus or minus
            // Integer.MAX_VALUE before the cast. A plain cast could flip the sign and break the
            // ordering.
            if (result > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else if (result < -Integer.MAX_VALUE) {
                return -Integer.MAX_VALUE;
            }
            return (int) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors: booleans as one byte
     * (1 or 0), the tag list with writeList, and the rest as ints, longs and strings. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUri);
        dest.writeLong(this.date);
        dest.writeInt(this.selectedNo);
        dest.writeInt(this.selectStatus);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageCapturePath);
        dest.writeString(this.qiNiuImageUrl);
        // writeList writes each tag through the generic value writer, so TagInfoVO must be a type
        // Parcel can write, such as Parcelable or Serializable.
        dest.writeList(this.tagInfoVOS);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeLong(this.videoID);
        dest.writeString(this.videoUri);
        dest.writeLong(this.videoSize);
        dest.writeLong(this.videoDuration);
        dest.writeLong(this.videoWidth);
        dest.writeLong(this.videoHeight);
        dest.writeLong(this.videoOutWidth);
        dest.writeLong(this.videoOutHeight);
        dest.writeString(this.imageCompressPath);
        dest.writeString(this.videoCompressPath);
        dest.writeString(this.qiNiuVideoUrl);
        dest.writeString(this.videoType);
    }

    /**
     * Reads back in exactly the order of writeToParcel. A field added to one method must be added
     * at the same position in the other, or all later values shift.
     */
    public PhotoInfoVO(Parcel in) {
        this.type = in.readInt();
        // Any non-zero byte restores true, matching the 1 written for true.
        this.isEnable = in.readByte() != 0;
        this.imageUri = in.readString();
        this.date = in.readLong();
        this.selectedNo = in.readInt();
        this.selectStatus = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.imageCapturePath = in.readString();
        this.qiNiuImageUrl = in.readString();
        // readList appends into the given list, so a fresh ArrayList is created first. As a
        // result, a tag list written as null comes back empty rather than null.
        this.tagInfoVOS = new ArrayList<TagInfoVO>();
        in.readList(this.tagInfoVOS, TagInfoVO.class.getClassLoader());
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.videoID = in.readLong();
        this.videoUri = in.readString();
        this.videoSize = in.readLong();
        this.videoDuration = in.readLong();
        this.videoWidth = in.readLong();
        this.videoHeight = in.readLong();
        this.videoOutWidth = in.readLong();
        this.videoOutHeight = in.readLong();
        this.imageCompressPath = in.readString();
        this.videoCompressPath = in.readString();
        this.qiNiuVideoUrl = in.readString();
        this.videoType = in.readString();
    }

    /**
     * Framework entry point for rebuilding single items and arrays of items from parcels.
     */
    public static final Creator<PhotoInfoVO> CREATOR = new Creator<PhotoInfoVO>() {
        @Override
        public PhotoInfoVO createFromParcel(Parcel source) {
            return new PhotoInfoVO(source);
        }

        @Override
        public PhotoInfoVO[] newArray(int size) {
            return new PhotoInfoVO[size];
        }
    };
}
