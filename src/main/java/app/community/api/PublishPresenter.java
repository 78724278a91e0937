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
import app.util.CacheStore;
import app.util.FileStorage;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.Logger2;
import app.integration.GsonUtils;
import app.bitmap.BitmapUtils;
import app.community.api2.CommunityServiceHolder;

import g.a.f_2;
import g.a.g_2;
import g.a.h_2;
import g.a.i_2;
import g.a.j_2;
import g.a.r.d_2;
import g.a.r.e_2;
import g.a.o.c.a;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Presenter for the publish screen. It reads a file, builds the image requests, compresses photos
 * and uploads them to Qiniu. The upload ticket is cached under "qi_niu_upload_ticket".
 */
public class PublishPresenter extends BasePresenter2 {

    /**
     * Reads the whole file into one String using the platform default charset. The buffer size
     * comes from available() and is filled by a single read call. Any exception is printed and
     * null is returned.
     */
    public void readFileContent(final String filePath, final j_2<String> observer) {
        f_2.c(filePath).b(filePath1 -> {
            try (FileInputStream inputStream = new FileInputStream(new File(filePath1))) {
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                return new String(buffer, 0, length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).a(a.a()).b(g.a.v.a.b()).a(observer);

    }

    /**
     * selectedNo is one-based and index is zero-based, so selectedNo 1 becomes index 0.
     */
    public PostImageReq buildPostImageReq(PhotoInfoVO photoInfoVO) {
        PostImageReq postImageReq = new PostImageReq();
        postImageReq.setIndex(photoInfoVO.getSelectedNo() - 1);
        postImageReq.setResourceurl(photoInfoVO.getQiNiuImageUrl());
        postImageReq.setType(0);
        return postImageReq;
    }

    /**
     * Appends "|" after every key, so keys a and b give "a|b|". An empty list gives an empty
     * string. The rule id is always 1.
     */
    public DrawingReq buildDrawingReq(List<PhotoInfoVO> photoList) {
        StringBuilder labelBuilder = new StringBuilder();
        for (PhotoInfoVO photoInfoVO : photoList) {
            labelBuilder.append(photoInfoVO.getQiNiuImageUrl()).append("|");
        }
        DrawingReq drawingReq = new DrawingReq();
        return drawingReq.setImages(labelBuilder.toString()).setRuleid(1);
    }

    public void releaseMoment(ReleaseMomentReq releaseMomentReq, PresenterObserver<ReleaseMomentVO> observer) {
        CommunityServiceHolder.getInstance().getService().releaseMoment(releaseMomentReq).b(g.a.v.a.b()).a(a.a()).a(observer);
    }

    public void requestUploadCertificate(ImageUploadCertificateReq certificateReq, PresenterObserver<ImageUploadCertificateVO> observer) {
        CommunityServiceHolder.getInstance().getService().getImageUploadCertificate(certificateReq).b(g.a.v.a.b()).a(a.a()).a(observer);
    }

    public void requestTopics(TopicReq topicReq, PresenterObserver<List<TopicVO>> observer) {
        CommunityServiceHolder.getInstance().getService().getTopicList(topicReq).b(g.a.v.a.b()).a(a.a()).a(observer);
    }

    /**
     * Renumbers photos 1..n in list order after items are added or removed. Only photos whose
     * number changed are written. buildPostImageReq derives the request index from this number.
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
     * Uploads one photo from its imageCapturePath. The key is resourcepath, then "/" if it is
     * missing, then width-height, then "/" and the file name. For example, "img/p" with a 800x600
     * "a.jpg" gives "img/p/800-600/a.jpg". On success that key is stored as the photo's
     * qiNiuImageUrl.
     */
    public f_2<PhotoInfoVO> uploadToQiniu(final UploadManager uploadManager, final PhotoInfoVO photoInfoVO) {
        // A one-element array so the anonymous callbacks can change the count. It is created once
        // per call and is shared by every run of the body below.
        final int[] retryTimes = {0};
        return f_2.a(new h_2<PhotoInfoVO>() {
            @Override
            public void a(g_2<PhotoInfoVO> emitter) {
                String imageFilePath = photoInfoVO.getImageCapturePath();
                String imageFileName = ImageUtils.getFileName(photoInfoVO.getImageCapturePath());
                int[] imageSize = ImageUtils.getImageSize(imageFilePath);
                StringBuilder sbKey = new StringBuilder();
                // The ticket is read each time this body runs, so a ticket saved after a 401 is
                // used by any later run.
                ImageUploadCertificateVO uploadCertificateVO = GsonUtils.fromJson(
                        getUploadTicket(), ImageUploadCertificateVO.class);
                // If resourcepath is null, the upload is still made, with an empty key and an
                // empty token.
                String uploadToken = "";
                // If the cached ticket is missing or cannot be parsed, nothing is uploaded and
                // nothing is emitted.
                if (uploadCertificateVO != null) {
                    if (uploadCertificateVO.getResourcepath() != null) {
                        sbKey.append(uploadCertificateVO.getResourcepath());
                        if (!uploadCertificateVO.getResourcepath().endsWith("/")) {
                            sbKey.append("/");
                        }
                        sbKey.append(imageSize[0] + "-" + imageSize[1] + "/");
                        sbKey.append(imageFileName);
                        uploadToken = uploadCertificateVO.getTicket();
                    }
                    String sbKeyString = "subscribe: sbKey = " + sbKey.toString();
                    uploadManager.put(imageFilePath,
                            sbKey.toString(), uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        Logger2.logError("七牛图片上传成功>>> host: "
                                                + (info.host) + ",key: " + key);
                                        photoInfoVO.setQiNiuImageUrl(key);
                                        emitter.b(photoInfoVO);
                                        emitter.a();
                                    } else {
                                        Logger2.logError("七牛图片上传失败>>> statusCode: " + info.statusCode +
                                                ",error: " + info.error);
                                        // the error message carries the status code so the retry step can spot a 401
                                        if (retryTimes[0] < 3) {
                                            emitter.a(new Exception(String.valueOf(info.statusCode)));
                                        } else {
                                            // After three 401 refreshes, a failed upload completes
                                            // without a value, so this photo never gets a url.
                                            emitter.a();
                                        }
                                    }
                                }
                            }, null);
                }
            }
        }).c(new d_2<f_2<Throwable>, i_2<?>>() {
            @Override
            public i_2<?> apply(f_2<Throwable> errors) throws Exception {
                return errors.a(new d_2<Throwable, i_2<?>>() {
                    @Override
                    public i_2<?> apply(Throwable throwable) throws Exception {
                        // Only a 401 fetches a new certificate and counts toward the limit of
                        // three. The fetch is not awaited; its ticket is only cached for later
                        // runs.
                        if (Objects.equals(throwable.getMessage(), "401")) {
                            Logger2.logError("token过期或失效，重新获取");
                            ImageUploadCertificateReq certificateReq = new ImageUploadCertificateReq("0");
                            PublishPresenter.this.requestUploadCertificate(certificateReq,
                                    new PresenterObserver<ImageUploadCertificateVO>(null) {
                                        @Override
                                        public void onSuccess(BaseBean<ImageUploadCertificateVO> response) {
                                            if (response != null && response.getData() != null) {
                                                PublishPresenter.this.saveUploadTicket(response.getData().getTicket());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error, int code) {
                                        }
                                    });
                            retryTimes[0]++;
                        }
                        return f_2.b(throwable);
                    }
                });
            }
        });
    }

    /**
     * Returns an empty string when no ticket has been cached. It shares its key with
     * saveUploadTicket.
     */
    public String getUploadTicket() {
        return CacheStore.getString("qi_niu_upload_ticket", "");
    }

    /**
     * Compresses each photo into targetFile, then uploads it with one shared UploadManager. The
     * observer receives each photo after its upload.
     */
    public void uploadPhotos(List<PhotoInfoVO> mPhotoInfoDatas, File targetFile, j_2<PhotoInfoVO> observer) {
        UploadManager uploadManager = new UploadManager();
        f_2.a(mPhotoInfoDatas)
                .a((PhotoInfoVO photo) -> compressPhoto(photo, targetFile))
                .a((PhotoInfoVO photoInfoVO) -> uploadToQiniu(uploadManager, photoInfoVO))
                .b(g.a.v.a.b())
                .a(a.a())
                .a(observer);
    }

    /**
     * Mutates photo so that imageCapturePath points at the saved JPEG, which uploadToQiniu reads.
     * A null bitmap, after decoding or after compressing, ends the chain without a value.
     */
    public f_2<PhotoInfoVO> compressPhoto(final PhotoInfoVO photo, final File imageFilePath) {
        return f_2.b(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return BitmapUtils.decodeFile(new File(photo.getImageUri()));
            }
        }).a(new e_2<Bitmap>() {
            @Override
            public boolean a(Bitmap bitmap) throws Exception {
                return bitmap != null;
            }
        }).b(new d_2<Bitmap, Bitmap>() {
            @Override
            public Bitmap apply(Bitmap bitmap) throws Exception {
                return ImageUtils.compressBitmap(bitmap, 150);
            }
        }).a(new e_2<Bitmap>() {
            @Override
            public boolean a(Bitmap bitmap) throws Exception {
                return bitmap != null;
            }
        }).b(new d_2<Bitmap, PhotoInfoVO>() {
            @Override
            public PhotoInfoVO apply(Bitmap bitmap) throws Exception {
                // The name is a timestamp, three random alphanumerics, "-" and the width/height
                // ratio to one decimal. For example, 1200x800 gives "1.5".
                String name = System.currentTimeMillis() +
                        FormatUtils.randomAlphanumeric(3) +
                        "-" + AppUtil.formatOneDecimal((double) (bitmap.getWidth() * 1.0 / bitmap.getHeight()));
                String savePath = FileStorage.getImageFilePath(imageFilePath, name);
                boolean success = BitmapUtils.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG);
                // The path is set whether or not the save succeeded.
                photo.setImageCapturePath(savePath);
                Logger2.logInfo(success ? ("保存成功：") : ("保存失败：") + savePath);
                return photo;
            }
        });
    }

    /**
     * Overwrites the ticket that getUploadTicket returns.
     */
    public void saveUploadTicket(String ticket) {
        CacheStore.putString("qi_niu_upload_ticket", ticket);
    }
}
