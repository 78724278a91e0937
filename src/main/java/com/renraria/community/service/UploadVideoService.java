/*
 * Runs a video post upload as a foreground service, so it is not tied to any screen. onCreate
 * creates and attaches the presenter; onStartCommand posts the ongoing notification, reads the
 * VideoInfoVO and ReleaseVideoReq extras and calls startVideoUpload. Through the ReleaseMomentView
 * callbacks the presenter can read the video info, request, compressor task and cache directories,
 * store the uploaded URLs in videoInfo, and report progress, success, failure and the final
 * result, which are posted on the event bus. resetReleaseForm stops the service, and onDestroy
 * clears temp files and stored release info, detaches the presenter, disposes subscriptions and
 * removes the notification.
 */
package com.renraria.community.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostVideoUploadResultVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.presenter.UploadVideoServicePresenter;

import app.event.bus.EventBusManager;
import app.util.FileStorage;
import app.util.ImageUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.ReleaseMomentPresenter2;
import app.community.ReleaseMomentView;
import videocompressor.VideoCompressor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class UploadVideoService extends Service implements ReleaseMomentView {

    /**
     * Created and attached in onCreate, which Android runs before the first onStartCommand.
     */
    public ReleaseMomentPresenter2 presenter;
    /**
     * Null until onStartCommand receives a non-null intent; each new start command replaces it and
     * releaseRequest.
     */
    public VideoInfoVO videoInfo;

    /**
     * Created on demand by addDisposable and set back to null by clearDisposables, so a later add
     * starts a fresh container.
     */
    public CompositeDisposable disposables;
    public ReleaseVideoReq releaseRequest;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void showUploadProgress(int progress) {
        // Result 1 carries progress, showReleaseSucceeded sends 2 and showReleaseFailed sends 3, all tagged with
        // the request type. These dereference videoInfo, so they must only run after
        // onStartCommand has set it.
        PostVideoUploadResultVO uploadResultVO = new PostVideoUploadResultVO()
                .setType(videoInfo.getReqType()).setResult(PostVideoUploadResultVO.LOAD_LOADING).setProgress(progress);
        // Progress, success and failure all use the same "event_update_user_info" key as the final
        // ReleaseMomentVO in showReleaseResult, so listeners must tell them apart by payload type.
        EventBusManager.getInstance().post("event_update_user_info", uploadResultVO);
    }

    @Override
    public void showReleaseSucceeded() {
        PostVideoUploadResultVO uploadResultVO = new PostVideoUploadResultVO()
                .setType(videoInfo.getReqType()).setResult(PostVideoUploadResultVO.LOAD_SUCCESS);
        EventBusManager.getInstance().post("event_update_user_info", uploadResultVO);
    }

    @Override
    public void goLogin() {
    }



    @Override
    public VideoInfoVO getVideoInfo() {
        return videoInfo;
    }

    @Override
    public void resetReleaseForm() {
        // Stopping the service leads to onDestroy, which runs the cleanup.
        stopSelf();
    }

    @Override
    public VideoCompressor.Task getUploadCallback() {
        // The compressor task uses the application context, not the service.
        return VideoCompressor.with(getApplicationContext());
    }

    @Override
    public ReleaseVideoReq getReleaseVideoReq() {
        return releaseRequest;
    }

    /**
     * clear disposes every subscription held, and nulling the field lets addDisposable build a new
     * container later.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public File getImageCacheFile() {
        return FileStorage.getCommunityImageDir(this);
    }

    @Override
    public File getVideoCacheFile() {
        return FileStorage.getCommunityVideoDir(this);
    }

    @Override
    public void finish() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        presenter = new UploadVideoServicePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Temp files and stored release info are cleared while the presenter is still attached;
        // subscriptions are disposed only after it is detached.
        presenter.clearAllTempFile();
        presenter.clearReleaseMomentInfo();
        presenter.detachView();
        clearDisposables();

        // 停止前台服务--参数：表示是否移除之前的通知
        stopForeground(true);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 创建通知渠道（8.0才有）
        String channelId = getPackageName();
        String name = getResources().getString(R.string.app_name);
        // completion resolves the route to its destination class, which the Intent needs, so
        // tapping the notification opens that screen.
        Postcard postcard = ARouter.getInstance().build("/main3/path_main");
        LogisticsCenter.completion(postcard);
        Intent mainIntent = new Intent(this, postcard.getDestination());
        Notification notification;
        {
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setContentIntent(PendingIntent.getActivity(this, 0, mainIntent, 0))
                    .setSmallIcon(R.mipmap.stock_ic_launcher_round)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.community_video_uploading))
                    .setWhen(System.currentTimeMillis());
            // Channels exist only from Android 8.0; the builder gets the channel id only if the
            // channel was actually created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
                // Minimum importance, no lights, no badge, and hidden on the lock screen.
                NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId(channelId);
                }
            }

            notification = builder.build();
            // Assigning defaults replaces any earlier flags with sound only.
            notification.defaults = Notification.DEFAULT_SOUND;

            // 设置为前台服务
            startForeground(1, notification);

        }
        // The notification is posted before the intent is checked. START_NOT_STICKY keeps the
        // system from restarting the service with a null intent and no upload; an interrupted
        // upload stays in VideoCache for the retry.
        if (intent != null) {

            // Extras are keyed by the simple class names, so callers must use the same keys; a
            // missing extra leaves the field null.
            videoInfo = intent.getParcelableExtra(VideoInfoVO.class.getSimpleName());

            releaseRequest = intent.getParcelableExtra(ReleaseVideoReq.class.getSimpleName());
            // The upload starts only after both fields are set, because the callbacks read them.
            presenter.startVideoUpload();

        }
        return START_NOT_STICKY;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created on the first add, after clearDisposables, or before anything
        // else has been added.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void showReleaseFailed() {
        PostVideoUploadResultVO uploadResultVO = new PostVideoUploadResultVO()
                .setType(videoInfo.getReqType()).setResult(PostVideoUploadResultVO.LOAD_FAILED);
        EventBusManager.getInstance().post("event_update_user_info", uploadResultVO);
    }

    @Override
    public void showLoadingView(boolean canBack) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void reLogin() {

    }

    @Override
    public void showReleaseResult(ReleaseMomentVO data) {
        // After the result, an empty-string event goes out on "personal_home_refresh0", and the
        // draft box file is deleted before the success toast.
        EventBusManager.getInstance().post("event_update_user_info", data);
        EventBusManager.getInstance().post("personal_home_refresh0", "");
        File dir = FileStorage.getDraftBoxDir(this);
        String filePath = FileStorage.getDraftBoxFilePath(dir);
        File imageCacheFile = new File(filePath);
        ImageUtils.deleteRecursively(imageCacheFile);
        ToastUtils.show(getResources().getString(R.string.community_PostVideoPublishSuccessToast));
    }

    @Override
    public void setUploadedVideoUrl(String videoUrl) {
        // URLs reported while videoInfo is still null are ignored.
        if (getVideoInfo() != null) {
            getVideoInfo().setQiNiuVideoUrl(videoUrl);
        }

    }

    @Override
    public void setUploadedCoverUrl(String coverUrl) {
        if (getVideoInfo() != null) {
            getVideoInfo().setQiNiuImageUrl(coverUrl);
        }
    }

}
