/*
 * Plays a muted list video on top of the Jzvd player with every user control removed: the click,
 * touch, progress, buffer and wifi-dialog hooks are left empty. Each state callback first lets the
 * Jzvd superclass run, then sets the start button, loading spinner and thumbnail through one of
 * the show*Ui methods, and then reports the resulting state through postStatusChange.
 * postStatusChange defers its work to the UI thread, where it updates PlayerStateHelper and
 * forwards the state to statusListener. setControlVisibility depends on the views bound in init.
 * onVideoSizeChanged rescales every video to the screen width minus 30dp while keeping its aspect
 * ratio.
 */
package com.renraria.community.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.jzvd.Jzvd;
import cn.jzvd.R;

import cn.jzvd.JZDataSource;

import app.util.ScreenUtils;
import app.callback.IndexCallback;
import app.callback.PlayerStateHelper;

/**
 * 没有控制条的视频播放控件
 */
public class PureListVideoView extends Jzvd {
    /**
     * Cover image looked up from the app's own R in init and handed out by getThumbImageView.
     */
    public ImageView thumbView;
    /**
     * Spinner that is made visible only by showLoadingUi.
     */
    public ProgressBar loadingView;

    //播放状态回调变量
    public IndexCallback statusListener;

    public PureListVideoView(Context context) {
        super(context);
    }

    public PureListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the same result as showPlayingUi and showPauseUi: start button and thumbnail shown,
     * spinner hidden.
     */
    public void showStartUi() {
        // Widgets are changed only when screen is 0 or 1; any other screen leaves their visibility
        // as it was.
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE);
            updateStartButton();
        }
    }

    public void showPlayingUi() {
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE);
            updateStartButton();
        }
    }

    public void showPauseUi() {
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE);
            updateStartButton();
        }
    }

    /**
     * Unlike the other states, the thumbnail is also hidden here; updateStartButton then shows the
     * start button again because the state is error.
     */
    public void showErrorUi() {
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            updateStartButton();
        }
    }

    /**
     * updateStartButton is not called here, so all three widgets stay hidden whatever the state
     * is.
     */
    public void hideAllUi() {
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        }
    }

    /**
     * The start button starts out hidden; updateStartButton shows it again only for the three
     * states it checks.
     */
    public void showLoadingUi() {
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setControlVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
            updateStartButton();
        }
    }

    /**
     * 设置开始按钮、加载进度条和封面图的显隐
     *
     * @param startButtonVisibility 开始按钮显隐
     * @param loadingVisibility     加载进度条显隐
     * @param thumbVisibility       封面图显隐
     */
    public void setControlVisibility(int startButtonVisibility, int loadingVisibility, int thumbVisibility) {
        // Relies on init(Context) having bound startButton, loadingView and thumbView; findViewById
        // gives null for an id missing from the layout.
        this.startButton.setVisibility(startButtonVisibility);
        loadingView.setVisibility(loadingVisibility);
        thumbView.setVisibility(thumbVisibility);
    }

    public void updateStartButton() {
        // Shows the start button only for state equal to 4, 6 or 7; other values keep what
        // setControlVisibility just set.
        if (state == STATE_PLAYING) {
            this.startButton.setVisibility(View.VISIBLE);
        } else if (state == STATE_ERROR) {
            this.startButton.setVisibility(View.VISIBLE);
        } else if (state == STATE_AUTO_COMPLETE) {
            this.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init(Context context) {
        // Inflates into this view before the lookups below; start, surface_container and loading
        // come from the library's R and thumb from the app's R, so the layout must define all four
        // ids.
        View.inflate(context, getLayoutId(), this);
        // VIDEO_IMAGE_DISPLAY_TYPE is static, so this applies to every Jzvd instance, not just
        // this view.
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 2;
        this.startButton = findViewById(R.id.start);
        textureViewContainer = findViewById(R.id.surface_container);
        thumbView = findViewById(com.renraria.community.R.id.thumb);
        loadingView = findViewById(R.id.loading);

        // The screen size is read from the display metrics once, when init runs.
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        //init
        state = STATE_IDLE;
    }

    /**
     * Left empty, as are onClick, onTouch, setBufferProgress, resetProgressAndTime and onProgress,
     * so the superclass versions of these never run for this view.
     */
    @Override
    public void showWifiDialog() {
        //防止调用了这些方法
    }

    @Override
    public void setUp(JZDataSource dataSource, int screen, Class mediaPlayerClass) {
        // setScreen is called after super.setUp, so the screen value is applied once the data
        // source is set.
        super.setUp(dataSource, screen, mediaPlayerClass);
        setScreen(screen);
    }

    @Override
    public void onClick(View v) {
        //防止调用了这些方法
    }


    /**
     * 后台线程发送的进度，子类可覆写该方法更新ui
     */
    @Override
    public void setBufferProgress(int bufferProgress) {
        //防止调用了这些方法
    }

    @Override
    public void resetProgressAndTime() {
        //防止调用了这些方法
    }

    @Override
    public int getLayoutId() {
        return com.renraria.community.R.layout.pure_list_video;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Muted after super.onPrepared(); if mediaInterface is still null here, nothing is muted.
        setVolume(0f);
        // Reports the state that super.onPrepared left behind.
        postStatusChange(state);
    }

    public void setUp(String dataSourceUrl) {
        // Wraps the URL with an empty key and uses screen 0, so the show*Ui methods do change the
        // widgets.
        setUp(new JZDataSource(dataSourceUrl, ""), 0);
    }

    /**
     * 设置音量，传0即静音
     */
    public void setVolume(float volume) {
        // Does nothing before a media interface exists, for example before preparation.
        if (mediaInterface != null) {
            mediaInterface.setVolume(volume, volume);
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Does not call super.onStateAutoComplete(); state is set to 6 first so showStartUi makes
        // the start button visible.
        state = STATE_AUTO_COMPLETE;
        // The progress timer is cancelled because this view shows no progress.
        cancelProgressTimer();
        showStartUi();
        postStatusChange(state);
    }

    @Override
    public void onStatePlaying() {
        // The superclass sets state before it is posted, so listeners get the new state.
        super.onStatePlaying();
        showPlayingUi();
        postStatusChange(state);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        showPauseUi();
        postStatusChange(state);
    }

    /**
     * Returning false leaves the touch event unconsumed, so it can reach other handlers, such as
     * the parent list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //防止调用了这些方法
        return false;
    }

    @Override
    public void onStateError() {
        super.onStateError();
        showErrorUi();
        postStatusChange(state);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        hideAllUi();
        postStatusChange(state);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        showLoadingUi();
        postStatusChange(state);
    }

    /**
     * 时间 & 进度
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        //防止调用了这些方法
    }

    @Override
    public void changeUrl(int urlMapIndex, long seekToInAdvance) {
        super.changeUrl(urlMapIndex, seekToInAdvance);
        // The start button is hidden after super.changeUrl() has run.
        startButton.setVisibility(INVISIBLE);
        // Reports the state as it stands after the URL change.
        postStatusChange(state);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Example: a 1080px screen at density 3 gives 1080 - 90 = 990; a 1920x1080 video then gets
        // height 990 * 0.5625 = 556.875, truncated to 556.
        int scaledWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);
        super.onVideoSizeChanged(scaledWidth, (int) (scaledWidth * ((float) height / width)));
    }

    public void setPlayerStatusChangeListener(IndexCallback listener) {
        statusListener = listener;
    }

    /**
     * Final, so subclasses cannot change how state changes are reported.
     */
    public final void postStatusChange(final int info) {
        try {
            // Runs later on the UI thread with the info captured now, even if state changes
            // meanwhile.
            post(() -> {
                Activity activity = null;
                // When the context is not an Activity, the helper receives null.
                if (getContext() instanceof Activity) activity = ((Activity) getContext());
                // The playing flag is true only when info equals 4.
                PlayerStateHelper.updatePlayingState(activity, info == 4);
                if (statusListener != null) statusListener.onIndex(info);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageView getThumbImageView() {
        return thumbView;
    }
}
