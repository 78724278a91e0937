/*
 * Prepares and publishes a post. Photos are decoded, compressed and saved as JPEG files, then
 * uploaded to Qiniu with a cached upload ticket, and the keys that come back are turned into
 * request objects for the community service. uploadPhotos chains compressPhoto and uploadToQiniu
 * for each photo. uploadToQiniu reads the ticket through getUploadTicket; on a 401 it fetches a
 * fresh certificate through requestUploadCertificate, stores it with saveUploadTicket and
 * resubscribes. The cache entry "qi_niu_upload_ticket" is the state these methods share. Work runs
 * on the io scheduler and results arrive on the Android main thread.
 */
package app.community.api;

import android.graphics.Bitmap;

import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.TopicVO;
import com.renraria.community.mvp.bean.request.DrawingReq;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;
import com.renraria.community.mvp.bean.request.PostImageReq;
import com.renraria.community.mvp.bean.request.ReleaseMomentReq;
import com.renraria.community.mvp.bean.request.TopicReq;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.util.AppUtil;
import app.util.cache.CacheStore;
import app.util.FileStorage;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.Logger2;
import app.integration.GsonUtils;
import app.bitmap.BitmapSaver;
import app.community.api2.CommunityServiceHolder;
import app.net.api.ApiConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PublishPresenter extends BasePresenter2 {

    /**
     * Reads the whole file into one String using the platform default charset. The buffer size
     * comes from available() and is filled by a single read call. Any exception is printed and
     * passed to the observer.
     */
    public void readFileContent(final String filePath, final Observer<String> observer) {
        // The file is read inside map, so the read runs on the io thread chosen by subscribeOn and
        // the String reaches the observer on the main thread.
        Observable.just(filePath).map(filePath1 -> {
            try (FileInputStream inputStream = new FileInputStream(new File(filePath1))) {
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                return new String(buffer, 0, length);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(observer);

    }

    /**
     * selectedNo counts from 1 and the server index counts from 0, so a photo selected third gets
     * index 2. The resource URL is the Qiniu key that uploadToQiniu stored on the photo.
     */
    public PostImageReq buildPostImageReq(PhotoInfoVO photoInfoVO) {
        PostImageReq postImageReq = new PostImageReq();
        postImageReq.setIndex(photoInfoVO.getSelectedNo() - 1);
        postImageReq.setResourceurl(photoInfoVO.getQiNiuImageUrl());
        postImageReq.setType(0);
        return postImageReq;
    }

    /**
     * Each key is followed by "|", so the string keeps a trailing separator: keys "a" and "b" give
     * "a|b|". An empty list gives "".
     */
    public DrawingReq buildDrawingReq(List<PhotoInfoVO> photoList) {
        StringBuilder labelBuilder = new StringBuilder();
        for (PhotoInfoVO photoInfoVO : photoList) {
            labelBuilder.append(photoInfoVO.getQiNiuImageUrl()).append("|");
        }
        return new DrawingReq().setImages(labelBuilder.toString()).setRuleid(1);
    }

    /**
     * Sends the finished post and returns a ReleaseMomentVO to the observer on the main thread.
     */
    public void releaseMoment(ReleaseMomentReq releaseMomentReq, PresenterObserver<ReleaseMomentVO> observer) {
        CommunityServiceHolder.getInstance().getService().releaseMoment(releaseMomentReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Used directly and also by the 401 retry path in uploadToQiniu to get a new upload
     * certificate.
     */
    public void requestUploadCertificate(ImageUploadCertificateReq certificateReq, PresenterObserver<ImageUploadCertificateVO> observer) {
        CommunityServiceHolder.getInstance().getService().getImageUploadCertificate(certificateReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void requestTopics(TopicReq topicReq, PresenterObserver<List<TopicVO>> observer) {
        CommunityServiceHolder.getInstance().getService().getTopicList(topicReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Renumbers photos 1..n in list order after the list changes. For example, after the middle
     * one of three photos is removed, the remaining two get 1 and 2. Only photos whose number
     * differs are written.
     */
    public void refreshSelectedNumbers(List<PhotoInfoVO> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoVO photoInfoVO = photoList.get(i);
            int selectedNo = i + 1;
            if (photoInfoVO.getSelectedNo() != selectedNo) {
                photoInfoVO.setSelectedNo(selectedNo);
            }
        }
    }

    /**
     * A one-element array so the anonymous callbacks can change the count. It lives as long as the
     * returned Observable, so it keeps counting across resubscriptions caused by retryWhen.
     */
    public Observable<PhotoInfoVO> uploadToQiniu(final UploadManager uploadManager, final PhotoInfoVO photoInfoVO) {
        final int[] retryTimes = {0};
        return Observable.create(new ObservableOnSubscribe<PhotoInfoVO>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoInfoVO> emitter) {
                // Uploads the compressed file, whose path compressPhoto wrote into
                // imageCapturePath, not the original image URI.
                String imageFilePath = photoInfoVO.getImageCapturePath();
                String imageFileName = ImageUtils.getFileName(photoInfoVO.getImageCapturePath());
                int[] imageSize = ImageUtils.getImageSize(imageFilePath);
                StringBuilder sbKey = new StringBuilder();
                // The ticket is parsed again on every subscription, so a resubscription after a
                // 401 reads whatever ticket is cached at that moment.
                ImageUploadCertificateVO uploadCertificateVO = GsonUtils.fromJson(
                        getUploadTicket(), ImageUploadCertificateVO.class);
                String uploadToken = "";
                if (uploadCertificateVO != null) {
                    if (uploadCertificateVO.getResourcepath() != null) {
                        sbKey.append(uploadCertificateVO.getResourcepath());
                        if (!uploadCertificateVO.getResourcepath().endsWith("/")) {
                            sbKey.append("/");
                        }
                        // The key is the resource path with a guaranteed trailing slash, then
                        // "width-height/", then the file name. For example, path "img", size 1080
                        // and 1920, and file "a.jpg" give "img/1080-1920/a.jpg".
                        sbKey.append(imageSize[0] + "-" + imageSize[1] + "/");
                        sbKey.append(imageFileName);
                        uploadToken = uploadCertificateVO.getTicket();
                    }
                    uploadManager.put(imageFilePath,
                            sbKey.toString(), uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // On success the key is stored on the photo as its image URL.
                                    // Later buildPostImageReq and buildDrawingReq read it from
                                    // there.
                                    if (info.isOK()) {
                                        Logger2.logError("七牛图片上传成功>>> host: "
                                                + (info.host) + ",key: " + key);
                                        photoInfoVO.setQiNiuImageUrl(key);
                                        emitter.onNext(photoInfoVO);
                                        emitter.onComplete();
                                    } else {
                                        Logger2.logError("七牛图片上传失败>>> statusCode: " + info.statusCode +
                                                ",error: " + info.error);
                                        // the error message carries the status code so the retry step can spot a 401
                                        if (retryTimes[0] < 3) {
                                            // While fewer than three 401 refreshes have happened,
                                            // each failure raises an error so that retryWhen can
                                            // act. After three refreshes, the next failure
                                            // completes without emitting, and that photo never
                                            // reaches the observer.
                                            emitter.onError(new Exception(String.valueOf(info.statusCode)));
                                        } else {
                                            emitter.onComplete();
                                        }
                                    }
                                }
                            }, null);
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // Only the exact message "401" triggers a refresh. Any other status code
                        // passes on as an error and ends the upload chain.
                        if (Objects.equals(throwable.getMessage(), "401")) {
                            Logger2.logError("token过期或失效，重新获取");
                            // The certificate request is asynchronous. Its callback saves the new
                            // ticket as JSON under the same cache key that getUploadTicket reads.
                            ImageUploadCertificateReq certificateReq = new ImageUploadCertificateReq("0");
                            PublishPresenter.this.requestUploadCertificate(certificateReq,
                                    new PresenterObserver<ImageUploadCertificateVO>(null) {
                                        @Override
                                        public void onSuccess(BaseBean<ImageUploadCertificateVO> response) {
                                            if (response != null && response.getData() != null) {
                                                PublishPresenter.this.saveUploadTicket(GsonUtils.toJson(response.getData()));
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error, int code) {
                                        }
                                    });
                            // This count is the one checked in the failure branch above. Three 401
                            // refreshes raise it to 3.
                            retryTimes[0]++;
                            // Emitting a value from the handler makes retryWhen resubscribe, which
                            // runs the whole upload again, including reading the ticket.
                            return Observable.just(throwable);
                        }
                        // An error from the handler ends the retry loop and passes the original
                        // throwable downstream.
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

    /**
     * Returns the certificate as a JSON string, or "" when nothing has been saved yet.
     */
    public String getUploadTicket() {
        return CacheStore.getString("qi_niu_upload_ticket", "");
    }

    /**
     * One UploadManager is shared by all photos in this batch. Because flatMap merges the inner
     * streams, the observer receives photos in the order their uploads finish, which can differ
     * from the list order.
     */
    public void uploadPhotos(List<PhotoInfoVO> mPhotoInfoDatas, File targetFile, Observer<PhotoInfoVO> observer) {
        UploadManager uploadManager = new UploadManager(ApiConfig.uploadConfiguration().build());
        Observable.fromIterable(mPhotoInfoDatas)
                .flatMap((PhotoInfoVO photo) -> compressPhoto(photo, targetFile))
                .flatMap((PhotoInfoVO photoInfoVO) -> uploadToQiniu(uploadManager, photoInfoVO))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Decoding is deferred, so it happens at subscription time on the io thread. When the decode
     * or the compression gives null, the stream is empty and the photo is dropped from the batch
     * without an error.
     */
    public Observable<PhotoInfoVO> compressPhoto(final PhotoInfoVO photo, final File imageFilePath) {
        return Observable.defer(new Callable<ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> call() {
                Bitmap bitmap = BitmapSaver.decodeFile(new File(photo.getImageUri()));
                return bitmap == null ? Observable.<Bitmap>empty() : Observable.just(bitmap);
            }
        }).filter(new Predicate<Bitmap>() {
            @Override
            public boolean test(Bitmap bitmap) throws Exception {
                return bitmap != null;
            }
        }).flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(Bitmap bitmap) throws Exception {
                // The result is wrapped the same way as the decode, so a null compressed bitmap
                // also ends this photo's stream quietly.
                Bitmap compressed = ImageUtils.compressBitmap(bitmap, 150);
                return compressed == null ? Observable.<Bitmap>empty() : Observable.just(compressed);
            }
        }).filter(new Predicate<Bitmap>() {
            @Override
            public boolean test(Bitmap bitmap) throws Exception {
                return bitmap != null;
            }
        }).map(new Function<Bitmap, PhotoInfoVO>() {
            @Override
            public PhotoInfoVO apply(Bitmap bitmap) throws Exception {
                // The name joins the current millis, three random characters, "-" and the
                // width-to-height ratio to one decimal. For example, a 1080 by 1920 bitmap has a
                // ratio of 0.5625, which is formatted to one decimal.
                String name = System.currentTimeMillis() +
                        FormatUtils.randomAlphanumeric(3) +
                        "-" + AppUtil.formatOneDecimal(bitmap.getWidth() * 1.0 / bitmap.getHeight());
                String savePath = FileStorage.getImageFilePath(imageFilePath, name);
                boolean success = BitmapSaver.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG);
                // The photo now points at the saved JPEG, and uploadToQiniu reads this path.
                photo.setImageCapturePath(savePath);
                Logger2.logInfo((success ? "保存成功：" : "保存失败：") + savePath);
                return photo;
            }
        });
    }

    /**
     * Stores the certificate JSON that uploadToQiniu parses on each upload attempt.
     */
    public void saveUploadTicket(String ticket) {
        CacheStore.putString("qi_niu_upload_ticket", ticket);
    }
}
