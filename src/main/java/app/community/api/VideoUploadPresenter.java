/*
 * Prepares a video for posting and uploads it to Qiniu storage. compressVideoFile writes
 * videoCompressPath, which uploadVideoFile then uploads, and createCoverImage writes
 * imageCompressPath, which uploadCoverImage uploads. The VideoInfoVO passed along is mutated at
 * each step, so these calls need to run in that order. Upload tickets are stored as JSON strings
 * in CacheStore under two keys and parsed into ImageUploadCertificateVO to build each object key
 * and token. VideoCache holds the upload and publish state between screens.
 */
package app.community.api;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import app.mvp.base.BasePresenter2;
import app.integration.GsonUtils;
import app.bitmap.BitmapSaver;
import app.util.AppUtil;
import app.util.cache.CacheStore;
import app.util.FileStorage;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.Logger2;
import app.net.observer.PresenterObserver;
import app.community.VideoUploader;
import app.community.api2.CommunityServiceHolder;
import app.net.api.ApiConfig;
import community.media.VideoCache;
import videocompressor.VideoCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class VideoUploadPresenter extends BasePresenter2 implements VideoUploader {

    /**
     * The resulting certificate is what saveImageUploadTicket and saveVideoUploadTicket store.
     * TicketRefreshHandler calls this with a request built from "0" after a 401 upload error.
     */
    @Override
    public void requestImageUploadCertificate(ImageUploadCertificateReq req, PresenterObserver<ImageUploadCertificateVO> o) {
        CommunityServiceHolder.getInstance().getService().getImageUploadCertificate(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Extracts a frame, saves it as the cover, and uploads it, all on io, with the result
     * delivered on the main thread. A null videoInfo returns without ever calling the observer.
     */
    @Override
    public void uploadVideoCover(final VideoInfoVO videoInfo, final File filePath, Observer<VideoInfoVO> o) {
        if (videoInfo == null) {
            return;
        }

        // Uses the plain upload configuration, without the resume recorder and chunking that
        // buildUploadConfiguration adds for video.
        final UploadManager uploadManager = new UploadManager(ApiConfig.uploadConfiguration().build());
        Observable.fromCallable(() -> videoInfo)
                .flatMap(new Function<VideoInfoVO, ObservableSource<VideoInfoVO>>() {
                    @Override
                    public ObservableSource<VideoInfoVO> apply(VideoInfoVO videoInfoVO) throws Exception {
                        // If no frame can be extracted or compressed, the filters drop it, and the
                        // observer gets onComplete without any item.
                        return createCoverImage(videoInfoVO, filePath);
                    }
                })
                .flatMap(new Function<VideoInfoVO, ObservableSource<VideoInfoVO>>() {
                    @Override
                    public ObservableSource<VideoInfoVO> apply(VideoInfoVO videoInfo) throws Exception {
                        return uploadCoverImage(uploadManager, videoInfo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    @Override
    public void clearTempFiles() {
        // Clears only the publish info in VideoCache. cancelUpload clears the upload info
        // separately.
        VideoCache.getInstance().clearPublishInfo();
    }

    /**
     * Compresses the video file.
     *
     * @param videoInfo The VideoInfoVO object.
     * @param file The video file.
     * @param task The VideoCompressor.Task object.
     * @param o The Observer.
     */
    @Override
    public void compressVideoWithProgress(final VideoInfoVO videoInfo,
                                          final File file,
                                          final VideoCompressor.Task task,
                                          Observer<Float> o) {
        // Compression runs on the computation scheduler, and each progress value is delivered on
        // the main thread.
        compressVideoFile(videoInfo, file, task)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Uploads the compressed video to Qiniu after a delay of one second.
     *
     * @param videoInfo The VideoInfoVO object containing information about the video.
     * @param filePath The directory used for the upload records.
     * @param o The Observer receiving the uploaded video info.
     * @param progressHandler The handler receiving the upload progress.
     */
    @Override
    public void uploadVideoToQiniu(final VideoInfoVO videoInfo,
                                   final File filePath,
                                   Observer<VideoInfoVO> o,
                                   UpProgressHandler progressHandler) {
        // A null videoInfo returns silently, and the observer is never subscribed.
        if (videoInfo == null) {
            return;
        }

        // The resume records are written under filePath, so an interrupted chunked upload of the
        // same file can continue.
        Configuration config = buildUploadConfiguration(filePath);
        UploadManager uploadManager = new UploadManager(config);
        // delay without a scheduler argument emits on RxJava's computation scheduler, so the
        // upload is started from there after one second.
        Observable.fromCallable(() -> videoInfo)
                .delay(1, TimeUnit.SECONDS)
                .flatMap(new Function<VideoInfoVO, ObservableSource<VideoInfoVO>>() {
                    @Override
                    public ObservableSource<VideoInfoVO> apply(VideoInfoVO videoInfo) throws Exception {
                        return uploadVideoFile(uploadManager, videoInfo, progressHandler);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Creates a cover image for a video.
     *
     * @param videoInfo   The video information object.
     * @param filePath    The location used for the cover image file.
     * @return            An Observable that emits the video information with the cover image path set.
     */
    public Observable<VideoInfoVO> createCoverImage(final VideoInfoVO videoInfo, final File filePath) {
        return Observable
                .fromCallable(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() throws Exception {
                        // A null frame is filtered out one step later, which ends the chain empty.
                        return ImageUtils.extractVideoFrame(videoInfo.getVideoUri()); //获取某一帧图片
                    }
                })
                .filter(new Predicate<Bitmap>() {
                    @Override
                    public boolean test(Bitmap bitmap) throws Exception {
                        return bitmap != null;
                    }
                })
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        // The compressed bitmap is checked for null again before it is used.
                        return ImageUtils.compressBitmap(bitmap, 500); //压缩图片
                    }
                })
                .filter(new Predicate<Bitmap>() {
                    @Override
                    public boolean test(Bitmap bitmap) throws Exception {
                        return bitmap != null;
                    }
                })
                .map(new Function<Bitmap, VideoInfoVO>() {
                    @Override
                    public VideoInfoVO apply(Bitmap bitmap) throws Exception {
                        // The name is the current time in milliseconds, then three random
                        // alphanumerics, then a dash, then the width/height ratio formatted by
                        // formatPriceDown. Example: a 1080x1920 frame passes 0.5625 to the
                        // formatter.
                        String fileName = System.currentTimeMillis() + FormatUtils.randomAlphanumeric(3) + "-" + AppUtil.formatPriceDown(1.0 * bitmap.getWidth() / bitmap.getHeight());
                        String imagePath = FileStorage.getImageFilePath(filePath, fileName);
                        // The save result is only logged. imageCompressPath is set even if saving
                        // failed.
                        Logger2.logInfo((BitmapSaver.saveBitmap(bitmap, imagePath,
                                Bitmap.CompressFormat.JPEG) ? "视频封面图保存成功：" : "保存失败：") + imagePath);
                        videoInfo.setImageCompressPath(imagePath);

                        // Width and height from the frame are used only when the video's own
                        // values are 0, so known dimensions are never overwritten.
                        if (videoInfo.getVideoWidth() == 0) {
                            videoInfo.setVideoWidth(bitmap.getWidth());
                        }

                        if (videoInfo.getVideoHeight() == 0) {
                            videoInfo.setVideoHeight(bitmap.getHeight());
                        }

                        return videoInfo;
                    }
                });
    }

    /**
     * Uploads the cover image of a video.
     *
     * @param uploadManager the upload manager for uploading the image
     * @param videoInfo     the VideoInfoVO object containing the cover image path
     * @return an Observable emitting the VideoInfoVO object with the uploaded image key
     */
    public Observable<VideoInfoVO> uploadCoverImage(final UploadManager uploadManager, final VideoInfoVO videoInfo) {
        // The counter is created outside create, so every resubscription caused by retryWhen
        // shares it.
        final int[] tokenRetry = {0};
        return Observable.create(new ObservableOnSubscribe<VideoInfoVO>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoInfoVO> e) throws Exception {
                String imagePath = videoInfo.getImageCompressPath();
                // The object key is the cover file's name, prefixed with the certificate's
                // resourcepath when that path is present.
                String key = ImageUtils.getFileName(imagePath);
                String token;

                StringBuilder keyBuilder = new StringBuilder();
                ImageUploadCertificateVO uploadCertificate = GsonUtils.fromJson(getImageUploadTicket(), ImageUploadCertificateVO.class);
                if (uploadCertificate != null) {
                    if (uploadCertificate.getResourcepath() != null) {
                        keyBuilder.append(uploadCertificate.getResourcepath());
                        // Adds a separator only when one is missing. Example: resourcepath "img"
                        // and file "a.jpg" give "img/a.jpg", and "img/" gives the same key.
                        if (!uploadCertificate.getResourcepath().endsWith("/")) {
                            keyBuilder.append("/");
                        }
                    }
                    keyBuilder.append(key);
                    token = uploadCertificate.getTicket();
                } else {
                    token = "";
                }

                uploadManager.put(imagePath, keyBuilder.toString(), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the key that Qiniu returns is stored as the cover URL, and
                        // the stream ends.
                        if (info.isOK()) {
                            Logger2.logError("七牛图片上传成功>>> host: " + info.host + ",key: " + key);
                            videoInfo.setQiNiuImageUrl(key);
                            e.onNext(videoInfo);
                            e.onComplete();
                        } else {
                            Logger2.logError("七牛图片上传失败>>> statusCode: " + info.statusCode + ",error: " + info.error);
                            // The status code becomes the error message, which is what the retry
                            // handler sees. Once the counter reaches 3, a failure completes the
                            // stream without emitting anything.
                            if (tokenRetry[0] < 3) {
                                e.onError(new Exception(String.valueOf(info.statusCode)));
                            } else {
                                e.onComplete();
                            }
                        }
                    }
                }, null);
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            // retryWhen subscribes again only when the source returned here emits an item, and an
            // error from it ends the stream. TokenRetryHandler receives each failure together with
            // the shared counter.
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                return throwableObservable.flatMap(new TokenRetryHandler(VideoUploadPresenter.this, tokenRetry));
            }
        });
    }

    /**
     * Compresses a video file.
     *
     * @param videoInfo  the VideoInfoVO object containing information about the video
     * @param filePath   the location for the compressed video
     * @param task       the VideoCompressor.Task object representing the compression task
     * @return           an Observable that emits the progress of the video compression operation
     */
    public Observable<Float> compressVideoFile(final VideoInfoVO videoInfo,
                                               final File filePath,
                                               final VideoCompressor.Task task) {
        // Emits compression progress values and completes when the task reports 1. The progress
        // listener sets videoCompressPath before completion, and uploadVideoFile depends on that
        // path.
        return Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> e) throws Exception {
                // With any argument null, nothing is emitted and the stream never terminates.
                if (videoInfo == null || filePath == null || task == null) {
                    return;
                }

                // Below Lollipop there is no compression: the original URI becomes the compressed
                // path, and progress jumps straight to 1.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    videoInfo.setVideoCompressPath(videoInfo.getVideoUri());
                    e.onNext(1.00f);
                    e.onComplete();
                } else {
                    // Dimensions already on videoInfo are kept, and metadata fills only the ones
                    // that are 0. Bitrate is always read from the file. A missing metadata value
                    // makes parseInt throw, which reaches the subscriber as onError. The retriever
                    // is released in either case.
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    long oriWidth = videoInfo.getVideoWidth();
                    long oriHeight = videoInfo.getVideoHeight();
                    int oriBitrate;
                    try {
                        retr.setDataSource(videoInfo.getVideoUri());     // video Path
                        if (oriWidth == 0) {
                            oriWidth = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        }

                        if (oriHeight == 0) {
                            oriHeight = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        }

                        oriBitrate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    } finally {
                        retr.release();
                    }
                    int width, height;
                    int bitrate;

                    // The scale factor is chosen from the shorter side. Below 360 the size grows
                    // by 7/4, below 480 by 4/3, below 720 by 3/2, below 1080 it shrinks to 9/10,
                    // and otherwise it is halved. Example: 720x1280 has a shorter side of 720, so
                    // it becomes 648x1152.
                    if ((oriWidth < oriHeight ? (int) oriWidth : (int) oriHeight) < 360) {
                        width = (int) (oriWidth * 7 / 4);
                        height = (int) (oriHeight * 7 / 4);
                    } else if ((oriWidth < oriHeight ? (int) oriWidth : (int) oriHeight) < 480) {
                        width = (int) (oriWidth * 4 / 3);
                        height = (int) (oriHeight * 4 / 3);
                    } else if ((oriWidth < oriHeight ? (int) oriWidth : (int) oriHeight) < 720) {
                        width = (int) (oriWidth * 3 / 2);
                        height = (int) (oriHeight * 3 / 2);
                    } else if ((oriWidth < oriHeight ? (int) oriWidth : (int) oriHeight) < 1080) {
                        width = (int) (oriWidth * 9 / 10);
                        height = (int) (oriHeight * 9 / 10);
                    } else {
                        width = (int) (oriWidth / 2);
                        height = (int) (oriHeight / 2);
                    }

                    // Example: for 648x1152 the estimate is 6*648*1152 = 4478976. If the source
                    // bitrate is lower, the original dimensions and bitrate are kept instead, so
                    // the output never asks for more than the source has.
                    bitrate = 2 * 3 * width * height;       // 估算码率：宽*高*3*2
                    if (bitrate > oriBitrate) {               // 估算码率大于原码率时使用原码率
                        width = (int) oriWidth;
                        height = (int) oriHeight;
                        bitrate = oriBitrate;
                    }

                    Logger2.logDebug("Video info: originWidth>>" + oriWidth + ",originHeight>>" + oriHeight + ",originBitrate>>" + oriBitrate);
                    Logger2.logDebug("Video info: width>>" + width + ",height>>" + height + ",bitrate>>" + bitrate);

                    // The output name follows the cover naming scheme, but the ratio is formatted
                    // with formatOneDecimal.
                    String fileName = System.currentTimeMillis() + FormatUtils.randomAlphanumeric(3) + "-" + AppUtil.formatOneDecimal(1.0 * width / height);
                    String outputPath = FileStorage.getVideoFilePath(filePath, fileName);
                    task.setSource(videoInfo.getVideoUri());
                    task.setOutput(outputPath);

                    // When either target side is 0, the task keeps its own size, and the original
                    // dimensions are recorded as the output size.
                    if (width != 0 && height != 0) {
                        task.setWidth(width);
                        task.setHeight(height);
                        videoInfo.setVideoOutWidth(width)
                                .setVideoOutHeight(height);
                    } else {
                        videoInfo.setVideoOutWidth(oriWidth)
                                .setVideoOutHeight(oriHeight);
                    }

                    // A bitrate of 0 leaves the task's bitrate unchanged.
                    if (bitrate != 0) {
                        task.setBitrate(bitrate);
                    }

                    task.setProgressListener(progress -> {
                        e.onNext(progress);
                        // Completion depends on the task reporting exactly 1f. Any other final
                        // value leaves the stream open and videoCompressPath unset.
                        if (progress == 1f) {
                            videoInfo.setVideoCompressPath(outputPath);
                            e.onComplete();
                        }
                    });
                    task.start();
                }
            }
        });

    }


    /**
     * Uploads a video.
     *
     * @param uploadManager   the upload manager for uploading the video
     * @param videoInfo      the VideoInfoVO object containing information about the video
     * @param progressHandler the progress handler for tracking the upload progress
     * @return an Observable emitting the uploaded VideoInfoVO object
     */
    public Observable<VideoInfoVO> uploadVideoFile(final UploadManager uploadManager, final VideoInfoVO videoInfo, final UpProgressHandler progressHandler) {
        // Shared across resubscriptions, as in uploadCoverImage, and incremented by
        // TicketRefreshHandler.
        final int[] tokenRetry = {0};
        return Observable.create(new ObservableOnSubscribe<VideoInfoVO>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoInfoVO> e) throws Exception {
                String key, token;
                String videoPath = videoInfo.getVideoCompressPath();

                // From Lollipop on, the key is the compressed file's name. Earlier versions upload
                // the original file, so a key is built from the time, three random characters, the
                // one-decimal width/height ratio and the file's extension. Example: "/d/clip.mp4"
                // supplies ".mp4".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    key = ImageUtils.getFileName(videoPath);
                } else {
                    String fileType = videoPath == null || !videoPath.contains(".") ? "" : videoPath.substring(videoPath.lastIndexOf("."));
                    key = System.currentTimeMillis() + FormatUtils.randomAlphanumeric(3) + "-" + AppUtil.formatOneDecimal(1.0 * videoInfo.getVideoWidth() / videoInfo.getVideoHeight()) + fileType;
                }

                StringBuilder keyBuilder = new StringBuilder();
                // The video ticket is stored separately from the image ticket, and a refresh after
                // a 401 replaces it.
                ImageUploadCertificateVO uploadCertificate = GsonUtils.fromJson(getVideoUploadTicket(), ImageUploadCertificateVO.class);
                if (uploadCertificate != null) {
                    if (uploadCertificate.getResourcepath() != null) {
                        keyBuilder.append(uploadCertificate.getResourcepath());
                        if (!uploadCertificate.getResourcepath().endsWith("/")) {
                            keyBuilder.append("/");
                        }
                    }
                    keyBuilder.append(key);
                    token = uploadCertificate.getTicket();
                } else {
                    token = "";
                }

                // With no compressed path, the failure is only logged, and nothing is emitted to
                // the subscriber.
                if (videoPath != null) {
                    uploadManager.put(videoPath, keyBuilder.toString(), token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Logger2.logError("七牛视频上传成功>>> host: " + info.host + ",key: " + key);
                                videoInfo.setQiNiuVideoUrl(key);
                                e.onNext(videoInfo);
                                e.onComplete();
                            } else {
                                Logger2.logError("七牛视频上传失败>>> statusCode: " + info.statusCode + ",error: " + info.error);
                                if (tokenRetry[0] < 3) {
                                    // The message is the numeric status code, so an HTTP 401
                                    // produces the "401" that TicketRefreshHandler checks for.
                                    e.onError(new Exception(String.valueOf(info.statusCode)));
                                } else {
                                    e.onComplete();
                                }
                            }
                        }
                    }, new UploadOptions(null, null, false, progressHandler, null));
                } else {
                    Logger2.logError("七牛视频上传失败>>> 视频地址为空");
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                // On a 401, TicketRefreshHandler requests a new certificate in the background,
                // saves it as the video ticket and increments the counter. It always returns
                // Observable.error, so the failure is passed on to the observer instead of
                // triggering a new subscription.
                return throwableObservable.flatMap(new TicketRefreshHandler(VideoUploadPresenter.this, tokenRetry));
            }
        });
    }

    @Override
    public void releaseVideo(ReleaseVideoReq req, PresenterObserver<ReleaseMomentVO> o) {
        // Posts the finished video request, with the response delivered on the main thread.
        CommunityServiceHolder.getInstance().getService().releaseVideo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    @Override
    public void deleteFile(File filePath) {
        // Deletes recursively and ignores a null argument. clearFile does the same thing.
        if (filePath != null) {
            ImageUtils.deleteRecursively(filePath);
        }
    }

    @Override
    public void saveImageUploadTicket(String ticket) {
        // Stores the JSON that getImageUploadTicket reads back for cover uploads.
        CacheStore.putString("qi_niu_upload_ticket", ticket);
    }

    @Override
    public void clearFile(File filePath) {
        if (filePath != null) {
            ImageUtils.deleteRecursively(filePath);
        }
    }

    @Override
    public void saveVideoUploadTicket(String ticket) {
        // TicketRefreshHandler calls this with a new ticket.
        CacheStore.putString("qi_niu_video_upload_ticket", ticket);
    }

    /**
     * Saves the given VideoInfoVO object to the VideoCache.
     *
     * @param videoInfoVO the VideoInfoVO object to be saved
     */
    @Override
    public void saveVideoInfo(VideoInfoVO videoInfoVO) {
        // Stores the upload state in VideoCache. cancelUpload clears it.
        VideoCache.getInstance().saveUploadInfo(videoInfoVO);
    }

    /**
     * Cancel the upload of a video by clearing the upload information in VideoCache.
     */
    @Override
    public void cancelUpload() {
        VideoCache.getInstance().clearUploadInfo();
    }

    /**
     * Submits a release video request to the VideoCache.
     *
     * @param req the release video request
     */
    @Override
    public void submitReleaseVideo(ReleaseVideoReq req) {
        // Stored in VideoCache, not sent. clearTempFiles clears it.
        VideoCache.getInstance().savePublishInfo(req);
    }

    /**
     * 读取缓存的七牛图片上传凭证
     * @return token
     */
    public String getImageUploadTicket() {
        // Returns the stored certificate JSON, which the upload methods parse with GsonUtils.
        return CacheStore.getString("qi_niu_upload_ticket", "");
    }

    /**
     * 读取缓存的七牛视频上传凭证
     * @return token
     */
    public String getVideoUploadTicket() {
        // Read for each subscription of uploadVideoFile, so a ticket saved after a refresh is used
        // on the next upload attempt.
        return CacheStore.getString("qi_niu_video_upload_ticket", "");
    }

    /**
     * Builds the upload configuration for a video file.
     *
     * @param file The directory used for the upload records.
     * @return The constructed upload configuration.
     */
    public Configuration buildUploadConfiguration(File file) {
        // file is used as the directory for resume records, not as the video to upload.
        String videoPath = file.getAbsolutePath();

        FileRecorder fileRecorder = null;
        try {
            // 指定记录断点的文件夹目录：videoPath
            fileRecorder = new FileRecorder(videoPath);
        } catch (Exception e) {
            // If the recorder cannot be created, null is passed on to the configuration.
            e.printStackTrace();
        }

        //设置每次分片上传长度, putThreshhold>chunkSize
        int chunkSize = 512 * 1024;

        //设置当文件大于putThreshhold的时候采用分片
        int putThreshhold = 4 * 1024 * 1024;

        KeyGenerator keyGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                // The record key joins the upload key and the reversed absolute path. Example: key
                // "v/a.mp4" with file "/d/a.mp4" gives "v/a.mp4_._4pm.a/d/". The same key and file
                // therefore always find the same resume record.
                return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
            }
        };

        /*
         *  设置分片上传时，每片的大小以及断点记录等。
         *
         */
        return ApiConfig.uploadConfiguration()
                .chunkSize(chunkSize)                 //分片上传时，每片的大小
                .putThreshhold(putThreshhold)        //启用分片上传门限值
                .connectTimeout(30)                     // 链接超时
                .responseTimeout(120)                  // 服务器响应超时
                .recorder(fileRecorder, keyGen)        //分片上传时，可以记录部分上传的文件记录等，这里使用FileRecorder。
                .build();
    }
}
